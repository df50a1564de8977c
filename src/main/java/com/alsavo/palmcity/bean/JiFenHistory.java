/*
 * Holds one record with goods name, creation time, use_integral, status and get_method, all as
 * strings that stay null until set.
 */
package com.alsavo.palmcity.bean;

public class JiFenHistory {
    private String goods_name;
    private String create_time;
    /**
     * use_integral is text and must be parsed before any arithmetic.
     */
    private String use_integral;
    /**
     * status and get_method are raw strings. Nothing here maps them to labels, so a display must
     * do that itself.
     */
    private String status;
    private String get_method;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUse_integral() {
        return use_integral;
    }

    public void setUse_integral(String use_integral) {
        this.use_integral = use_integral;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGet_method() {
        return get_method;
    }

    public void setGet_method(String get_method) {
        this.get_method = get_method;
    }
}
