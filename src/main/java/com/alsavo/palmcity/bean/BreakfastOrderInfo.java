/*
 * Plain holder for one breakfast order. Identifiers, status, price and time fields are strings,
 * bre_info lists BreakfastInfo (the type CollectBFAdapter binds), and get_info is a nested
 * GetAddress. No method checks or converts anything, and each getter returns exactly the reference
 * last set, which is null until set.
 */
package com.alsavo.palmcity.bean;

import java.util.List;

public class BreakfastOrderInfo {
    private String bre_order_id;
    private String order_sn;
    private String status;
    /**
     * Price and times are kept as text, so sorting or arithmetic on them needs parsing first.
     */
    private String total_price;
    private String get_time;
    private String true_get_time;
    private String pay_time;
    private String pay_type;
    private String qrcode;
    /**
     * Null when never set. Unlike PinLunInfo.getComment_pic, this getter does not create an empty
     * list.
     */
    private List<BreakfastInfo> bre_info;
    private GetAddress get_info;

    public String getBre_order_id() {
        return bre_order_id;
    }

    public void setBre_order_id(String bre_order_id) {
        this.bre_order_id = bre_order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getGet_time() {
        return get_time;
    }

    public void setGet_time(String get_time) {
        this.get_time = get_time;
    }

    public String getTrue_get_time() {
        return true_get_time;
    }

    public void setTrue_get_time(String true_get_time) {
        this.true_get_time = true_get_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public List<BreakfastInfo> getBre_info() {
        // Returns the held list itself, so edits through it change this order.
        return bre_info;
    }

    public void setBre_info(List<BreakfastInfo> bre_info) {
        this.bre_info = bre_info;
    }

    public GetAddress getGet_info() {
        return get_info;
    }

    public void setGet_info(GetAddress get_info) {
        this.get_info = get_info;
    }
}
