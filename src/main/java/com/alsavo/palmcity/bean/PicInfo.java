/*
 * Holds one pic string, which PinLunPicAdapter passes to setImageByUrl.
 */
package com.alsavo.palmcity.bean;

public class PicInfo {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
