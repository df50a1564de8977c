/*
 * Holds one merchant summary: id, logo, name, sales, score and address. Each is a String stored
 * and returned unchanged, so a field that was never set reads as null.
 */
package com.alsavo.palmcity.bean;

public class GoodInfo {
    private String merchant_id;
    private String logo;
    private String merchant_name;
    private String sales;
    private String score;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Declared after the accessors but behaves like the other fields; getAddress and setAddress
     * read and write it.
     */
    private String address;

}
