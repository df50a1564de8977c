/*
 * Holds one order message: order_id, order_sn, order_type, title, create_time, order_time and
 * address, all as strings with no checks.
 */
package com.alsavo.palmcity.bean;

public class OrderMessageInfo {
    private String order_id;
    private String order_sn;
    /**
     * order_type is kept as a raw string, and this class does not interpret it.
     */
    private String order_type;
    private String title;
    /**
     * create_time and order_time are separate text fields. Nothing here parses or orders them.
     */
    private String create_time;
    private String order_time;
    private String address;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
