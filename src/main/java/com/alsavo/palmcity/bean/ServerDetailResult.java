/*
 * Holds merchant-level details: name, score, sales, address with lat and lng, service_line,
 * share_url, two comment fields and is_collect, all as strings. GoodDetailResult extends it with
 * goods fields, so code that needs only these shared fields can accept either type.
 */
package com.alsavo.palmcity.bean;

public class ServerDetailResult {
    private String merchant_name;
    /**
     * score is text. A rating view needs it parsed, which throws on null or non-numeric values.
     */
    private String score;
    private String sales;
    private String address;
    private String lat;
    private String lng;
    private String service_line;
    private String share_url;
    /**
     * goods_comment and all_comment are separate strings and are not parsed here.
     */
    private String goods_comment;
    private String all_comment;
    /**
     * is_collect is a raw string flag. This class does not turn it into a boolean, so changing the
     * collect state means setting a new string.
     */
    private String is_collect;

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getService_line() {
        return service_line;
    }

    public void setService_line(String service_line) {
        this.service_line = service_line;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getGoods_comment() {
        return goods_comment;
    }

    public void setGoods_comment(String goods_comment) {
        this.goods_comment = goods_comment;
    }

    public String getAll_comment() {
        return all_comment;
    }

    public void setAll_comment(String all_comment) {
        this.all_comment = all_comment;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }
}
