/*
 * Holds one item summary (its id, name, logo and price) as plain strings with no defaults, so any
 * field that was never set reads as null.
 */
package com.alsavo.palmcity.bean;

public class FindTuiJian {
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String bre_id;
    private String bre_name;
    private String bre_logo;

    public String getBre_id() {
        return bre_id;
    }

    public void setBre_id(String bre_id) {
        this.bre_id = bre_id;
    }

    public String getBre_name() {
        return bre_name;
    }

    public void setBre_name(String bre_name) {
        this.bre_name = bre_name;
    }

    public String getBre_logo() {
        return bre_logo;
    }

    public void setBre_logo(String bre_logo) {
        this.bre_logo = bre_logo;
    }

}
