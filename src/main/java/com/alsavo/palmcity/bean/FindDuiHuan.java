/*
 * Plain holder for one entry with id, goods name, logo, brief, need_integral and get_method, each
 * a string that stays null until set.
 */
package com.alsavo.palmcity.bean;

public class FindDuiHuan {
    private String id;
    private String goods_name;
    /**
     * goods_logo is kept as given. Nothing here checks that it is a usable image address.
     */
    private String goods_logo;
    private String goods_brief;
    /**
     * need_integral is text, so comparing it with a balance needs parsing, which throws on null or
     * non-numeric values.
     */
    private String need_integral;
    private String get_method;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_logo() {
        return goods_logo;
    }

    public void setGoods_logo(String goods_logo) {
        this.goods_logo = goods_logo;
    }

    public String getGoods_brief() {
        return goods_brief;
    }

    public void setGoods_brief(String goods_brief) {
        this.goods_brief = goods_brief;
    }

    public String getNeed_integral() {
        return need_integral;
    }

    public void setNeed_integral(String need_integral) {
        this.need_integral = need_integral;
    }

    public String getGet_method() {
        return get_method;
    }

    public void setGet_method(String get_method) {
        this.get_method = get_method;
    }
}
