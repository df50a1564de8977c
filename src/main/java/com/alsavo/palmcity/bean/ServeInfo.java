/*
 * Adds merchant_name to the goods fields of ServerGoodInfo. ServeOrderInfo holds one of these as
 * goods_info.
 */
package com.alsavo.palmcity.bean;

public class ServeInfo extends ServerGoodInfo {
    private String merchant_name;

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }
}
