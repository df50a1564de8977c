package com.and.yzy.frame.wxpay;

/** Sets the WeChat Pay stand-in to pay; reset() makes it leave orders unpaid again. */
public class PaidWxPay {
    public static void set() {
        WxPay.paid = true;
    }

    public static void reset() {
        WxPay.paid = false;
    }
}
