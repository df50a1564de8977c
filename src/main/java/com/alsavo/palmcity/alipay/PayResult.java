/*
 * Splits the raw answer on semicolons and keeps the text inside the braces of the resultStatus
 * part.
 */
package com.alsavo.palmcity.alipay;

import android.text.TextUtils;

/**
 * Alipay's answer "resultStatus={..};result={..};memo={..}"; only the status is read.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        // Null or empty input leaves resultStatus null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String param : rawResult.split(";")) {
            if (param.startsWith("resultStatus={") && param.endsWith("}")) {
                // Strips the prefix and the closing brace, so "resultStatus={42}" yields "42". A
                // later matching part would overwrite an earlier one.
                resultStatus = param.substring("resultStatus={".length(), param.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
