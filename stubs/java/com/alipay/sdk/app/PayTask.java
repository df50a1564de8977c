// Stands in for the Alipay SDK (com.alipay.sdk.app): plain stand-in for billing (no payment is made).
package com.alipay.sdk.app;

import android.app.Activity;

/** pay() answers "cancelled by the user" unless a test in this package has set answer. */
public class PayTask {
    static volatile String answer;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return answer != null ? answer : "resultStatus={6001};memo={用户取消};result={}";
    }

    public String getVersion() {
        return "15.0.0";
    }
}
