// Stands in for the WeChat Pay client of the private framework com.and.yzy.frame: plain stand-in
// (billing). It never pays: the order stays unpaid unless a test in this package sets paid, and
// then it sends the payment notice of a paid order to notifyUrl, as the gateway would.
package com.and.yzy.frame.wxpay;

import android.content.Context;

import com.and.yzy.frame.util.RetrofitUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WxPay {
    static boolean paid;

    public WxPay(Context context) {
    }

    public void pay(String body, String totalFee, String outTradeNo, String notifyUrl) {
        if (!paid) {
            return;
        }
        String xml = "<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code>"
                + "<out_trade_no>" + outTradeNo + "</out_trade_no><total_fee>" + totalFee + "</total_fee></xml>";
        Request request = new Request.Builder().url(notifyUrl)
                .post(RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), xml)).build();
        RetrofitUtils.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
