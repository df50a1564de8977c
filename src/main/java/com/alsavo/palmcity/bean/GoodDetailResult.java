/*
 * Extends ServerDetailResult with goods name, brief, two prices, detail and merchant_id. One
 * object therefore also carries the inherited merchant name, score, sales, location, share_url,
 * comment and is_collect fields.
 */
package com.alsavo.palmcity.bean;

public class GoodDetailResult extends ServerDetailResult {
    private String goods_name;
    private String goods_brief;
    /**
     * goods_price and shop_price are separate strings. Nothing here compares them or picks which
     * one to show.
     */
    private String goods_price;
    private String shop_price;
    /**
     * goods_detail is kept as one string and is not parsed.
     */
    private String goods_detail;
    private String merchant_id;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_brief() {
        return goods_brief;
    }

    public void setGoods_brief(String goods_brief) {
        this.goods_brief = goods_brief;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }
}
