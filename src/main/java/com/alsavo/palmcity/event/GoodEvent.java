/*
 * Plain event object carrying an int code, a breakfast item id and a quantity, set by the
 * constructor and changeable through setters.
 */
package com.alsavo.palmcity.event;

public class GoodEvent {
    private int what;
    private String bre_id;
    /**
     * The quantity is kept as a String, so it must be converted before doing arithmetic.
     */
    private String number;

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }
    public String getBre_id() {
        return bre_id;
    }

    public void setBre_id(String bre_id) {
        this.bre_id = bre_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public GoodEvent(int what, String bre_id, String number) {
        this.what = what;
        this.bre_id = bre_id;
        this.number = number;
    }
}
