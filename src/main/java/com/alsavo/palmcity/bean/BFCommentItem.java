/*
 * Holds one comment being written for an item: an id, a bre_log value, text, a score and picked
 * image Uris. It is Parcelable so it can be passed between components. The getters supply defaults
 * for empty text and score and create the picture list on first access.
 */
package com.alsavo.palmcity.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BFCommentItem implements Parcelable {
    private String bre_id;
    private String bre_log;

    /**
     * Null or empty content reads as "", so callers can append to it or measure it without a null
     * check.
     */
    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * An unset or empty score reads as "5".
     */
    public String getScore() {
        return TextUtils.isEmpty(score) ? "5" : score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Creates and stores an empty list on the first call, so items added to the returned list are
     * kept on this object.
     */
    public List<Uri> getComment_pic() {
        return (comment_pic == null) ? (comment_pic = new ArrayList<>()) : comment_pic;
    }

    public void setComment_pic(ArrayList<Uri> comment_pic) {
        if (this.comment_pic == null) {
            this.comment_pic = new ArrayList<>();
        }
        this.comment_pic = comment_pic;
    }

    private String content;
    private String score;


    private ArrayList<Uri> comment_pic;


    public String getBre_id() {
        return bre_id;
    }

    public void setBre_id(String bre_id) {
        this.bre_id = bre_id;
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
        dest.writeString(this.bre_log);
        dest.writeString(this.content);
        dest.writeString(this.score);
        // Fields are written in this exact order and read back in the same order by the Parcel
        // constructor; changing one side without the other shifts every later value.
        dest.writeTypedList(this.comment_pic);
    }

    public BFCommentItem() {
    }

    protected BFCommentItem(Parcel in) {
        this.bre_id = in.readString();
        this.bre_log = in.readString();
        this.content = in.readString();
        this.score = in.readString();
        this.comment_pic = in.createTypedArrayList(Uri.CREATOR);
    }

    public static final Parcelable.Creator<BFCommentItem> CREATOR = new Parcelable.Creator<BFCommentItem>() {
        @Override
        public BFCommentItem createFromParcel(Parcel source) {
            return new BFCommentItem(source);
        }

        @Override
        public BFCommentItem[] newArray(int size) {
            return new BFCommentItem[size];
        }
    };
}
