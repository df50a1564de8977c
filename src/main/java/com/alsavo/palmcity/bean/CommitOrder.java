/*
 * Carries one order line (an item id, its name, the quantity bought and the bre_price value), all
 * as strings. It is Parcelable so a list of lines can be passed between components.
 */
package com.alsavo.palmcity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommitOrder implements Parcelable {
    private String bre_id;
    private String bre_name;
    private String buy_number;
    private String bre_price;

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bre_id);
        dest.writeString(this.bre_name);
        dest.writeString(this.buy_number);
        dest.writeString(this.bre_price);
    }

    public CommitOrder() {
    }

    protected CommitOrder(Parcel in) {
        this.bre_id = in.readString();
        this.bre_name = in.readString();
        this.buy_number = in.readString();
        this.bre_price = in.readString();
    }

    /**
     * Builds instances through the protected Parcel constructor, which is how Android restores
     * them from an Intent or Bundle.
     */
    public static final Parcelable.Creator<CommitOrder> CREATOR = new Parcelable.Creator<CommitOrder>() {
        @Override
        public CommitOrder createFromParcel(Parcel source) {
            return new CommitOrder(source);
        }

        @Override
        public CommitOrder[] newArray(int size) {
            return new CommitOrder[size];
        }
    };
}
