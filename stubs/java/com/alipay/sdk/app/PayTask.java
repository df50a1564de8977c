// Stands in for the Alipay SDK (com.alipay.sdk.app): plain stand-in for billing (no payment is made).
package com.alipay.sdk.app;

import android.app.Activity;

import com.and.yzy.frame.util.RetrofitUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * pay() answers "cancelled by the user" unless a test in this package has set answer; a paid answer
 * (9000) first sends the payment notice of the order to its notify_url, as the gateway would.
 */
public class PayTask {
    static volatile String answer;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        String a = answer;
        if (a == null) {
            return "resultStatus={6001};memo={用户取消};result={}";
        }
        Matcher m = Pattern.compile("out_trade_no=\"([^\"]*)\".*notify_url=\"([^\"]*)\"").matcher(orderInfo);
        if (a.contains("{9000}") && m.find()) {
            FormBody form = new FormBody.Builder().add("out_trade_no", m.group(1)).add("trade_status", "TRADE_SUCCESS").build();
            try {
                RetrofitUtils.client().newCall(new Request.Builder().url(m.group(2)).post(form).build()).execute().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return a;
    }

    public String getVersion() {
        return "15.0.0";
    }
}
