/*
 * Holds ad_pic together with a type and a parameter string.
 */
package com.alsavo.palmcity.bean;

public class IndexPic {
    private String ad_pic;
    /**
     * type and parameter are opaque strings here. Whatever acts on them must interpret them
     * together.
     */
    private String type;
    private String parameter;

    public String getAd_pic() {
        return ad_pic;
    }

    public void setAd_pic(String ad_pic) {
        this.ad_pic = ad_pic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
