/*
 * Holds the detail of one item: id, name, logo, brief and full introduction, price, sales, score,
 * two comment fields, a collection flag and a share URL. Every value is kept as a String exactly
 * as set, with no parsing or defaults, so any field that was never set reads as null.
 */
package com.alsavo.palmcity.bean;

public class BreDetailResult {


    private String bre_id;
    private String  bre_name;
    private String bre_logo;
    private String bre_brief;
    private String bre_intro;
    /**
     * price, sales and score are stored as text, so any numeric use needs parsing by the caller,
     * which must cope with null and non-numeric values.
     */
    private String price;
    private String sales;
    private String score;
    private String all_comment;
    private String goods_comment;
    /**
     * Kept as a String, so callers compare its text rather than test a boolean.
     */
    private String is_collect;
    private String share_url;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setBre_id(String bre_id) {
        this.bre_id = bre_id;
    }

    public void setBre_name(String bre_name) {
        this.bre_name = bre_name;
    }

    public void setBre_logo(String bre_logo) {
        this.bre_logo = bre_logo;
    }

    public void setBre_brief(String bre_brief) {
        this.bre_brief = bre_brief;
    }

    public void setBre_intro(String bre_intro) {
        this.bre_intro = bre_intro;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setAll_comment(String all_comment) {
        this.all_comment = all_comment;
    }

    public void setGoods_comment(String goods_comment) {
        this.goods_comment = goods_comment;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getBre_id() {
        return bre_id;
    }

    public String getBre_name() {
        return bre_name;
    }


    public String getBre_logo() {
        return bre_logo;
    }

    public String getBre_brief() {
        return bre_brief;
    }

    public String getBre_intro() {
        return bre_intro;
    }

    public String getPrice() {
        return price;
    }

    public String getSales() {
        return sales;
    }

    public String getScore() {
        return score;
    }

    public String getAll_comment() {
        return all_comment;
    }

    public String getGoods_comment() {
        return goods_comment;
    }

    public String getIs_collect() {
        return is_collect;
    }
}
