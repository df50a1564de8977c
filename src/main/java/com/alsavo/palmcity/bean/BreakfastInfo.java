/*
 * Represents one breakfast item as it is listed and placed in the cart: identity, name, logo,
 * brief, price, sales and score, plus the chosen quantity and the buy_number and bre_price fields.
 * It is Parcelable so items can be passed between Android components. ShopCarAdapter reads and
 * writes its number field as the quantity picker changes.
 */
package com.alsavo.palmcity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakfastInfo implements Parcelable {
    private String bre_id;//": "11829",
    private String bre_name;//": "爽口",
    private String bre_logo;
    /**
     * Starts as "0" only for objects built with the no-arg constructor; ShopCarAdapter hides the
     * decrement control for that value. A copy rebuilt from a Parcel takes whatever was written
     * instead.
     */
    private String number = "0";//": "2",
    private String bre_brief;//": "口感不错",
    private String price;//": "20",
    private String sales;//": "16",
    private String score;//": "7.3",
    private String buy_number;//": "2",
    private String bre_price;//": "2",
    private String bre_log;//": "1"

    public String getNumber() {
        return number;
    }


    /**
     * Takes the count as text; ShopCarAdapter passes the picker's string straight in, so no
     * numeric check happens here.
     */
    public void setNumber(String number) {
        this.number = number;
    }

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

    public String getBre_brief() {
        return bre_brief;
    }

    public void setBre_brief(String bre_brief) {
        this.bre_brief = bre_brief;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(String buy_number) {
        this.buy_number = buy_number;
    }

    public String getBre_price() {
        return bre_price;
    }

    public void setBre_price(String bre_price) {
        this.bre_price = bre_price;
    }

    public String getBre_log() {
        return bre_log;
    }

    public void setBre_log(String bre_log) {
        this.bre_log = bre_log;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bre_id);
        dest.writeString(this.bre_name);
        dest.writeString(this.bre_logo);
        dest.writeString(this.number);
        dest.writeString(this.bre_brief);
        dest.writeString(this.price);
        dest.writeString(this.sales);
        dest.writeString(this.score);
        dest.writeString(this.buy_number);
        dest.writeString(this.bre_price);
        dest.writeString(this.bre_log);
    }

    public BreakfastInfo() {
    }

    /**
     * Overwrites the default number with the value from the Parcel, so a round trip keeps the
     * chosen quantity.
     */
    protected BreakfastInfo(Parcel in) {
        this.bre_id = in.readString();
        this.bre_name = in.readString();
        this.bre_logo = in.readString();
        this.number = in.readString();
        this.bre_brief = in.readString();
        this.price = in.readString();
        this.sales = in.readString();
        this.score = in.readString();
        this.buy_number = in.readString();
        this.bre_price = in.readString();
        this.bre_log = in.readString();
    }

    /**
     * Required by Parcelable under the name CREATOR; it rebuilds an item through the protected
     * Parcel constructor and sizes arrays for typed lists.
     */
    public static final Parcelable.Creator<BreakfastInfo> CREATOR = new Parcelable.Creator<BreakfastInfo>() {
        @Override
        public BreakfastInfo createFromParcel(Parcel source) {
            return new BreakfastInfo(source);
        }

        @Override
        public BreakfastInfo[] newArray(int size) {
            return new BreakfastInfo[size];
        }
    };
}
