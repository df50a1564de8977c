/*
 * Extends ServeOrderInfo with address, lat and lng, service_line, use_time, create_time, coupon_sn
 * and qrcode. One object thus carries the order summary, its nested ServeInfo and these detail
 * fields.
 */
package com.alsavo.palmcity.bean;

public class ServerOrderDetails extends ServeOrderInfo {
    private String address;
    private String lat;
    private String lng;
    private String service_line;
    /**
     * use_time and create_time are text and are not parsed here.
     */
    private String use_time;
    private String create_time;
    /**
     * coupon_sn is separate from the inherited order_sn, and the two are never compared here.
     */
    private String coupon_sn;
    /**
     * qrcode is kept exactly as received. Nothing here renders or checks it.
     */
    private String qrcode;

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

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCoupon_sn() {
        return coupon_sn;
    }

    public void setCoupon_sn(String coupon_sn) {
        this.coupon_sn = coupon_sn;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
