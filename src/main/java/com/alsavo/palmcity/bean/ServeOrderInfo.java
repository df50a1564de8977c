/*
 * Holds one service order: ids, status, merchant name, buy count and total price as strings, plus
 * the ordered goods as a nested ServeInfo. ServerOrderDetails extends it with location, times and
 * codes.
 */
package com.alsavo.palmcity.bean;

public class ServeOrderInfo {
    private String city_order_id;
    private String order_sn;
    private String status;
    /**
     * This merchant_name and the goods_info's own merchant_name are separate fields, and nothing
     * keeps them equal.
     */
    private String merchant_name;
    /**
     * buy_number and total_price are text. Nothing here checks that the total matches count times
     * price.
     */
    private String buy_number;
    private String total_price;
    private ServeInfo goods_info;

    public String getCity_order_id() {
        return city_order_id;
    }

    public void setCity_order_id(String city_order_id) {
        this.city_order_id = city_order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(String buy_number) {
        this.buy_number = buy_number;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public ServeInfo getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(ServeInfo goods_info) {
        this.goods_info = goods_info;
    }
}
