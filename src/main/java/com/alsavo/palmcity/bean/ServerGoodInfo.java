/*
 * Holds one goods entry: id, logo, name, brief, two prices and sales, all as strings. ServeInfo
 * extends it with merchant_name.
 */
package com.alsavo.palmcity.bean;

public class ServerGoodInfo {
    private String goods_id;
    private String goods_logo;
    private String goods_name;
    private String goods_brief;
    /**
     * goods_price and shop_price are kept apart. Nothing here says which one is shown or compares
     * them.
     */
    private String goods_price;
    private String shop_price;
    /**
     * sales is text and is not parsed here, so any counting needs parsing first.
     */
    private String sales;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_logo() {
        return goods_logo;
    }

    public void setGoods_logo(String goods_logo) {
        this.goods_logo = goods_logo;
    }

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

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }
}
