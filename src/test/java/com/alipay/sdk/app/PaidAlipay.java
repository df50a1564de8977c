package com.alipay.sdk.app;

/** Sets the Alipay stand-in to pay (answer 9000); reset() makes it answer unpaid again. */
public class PaidAlipay {
    public static void set() {
        PayTask.answer = "resultStatus={9000};memo={};result={}";
    }

    public static void reset() {
        PayTask.answer = null;
    }
}
