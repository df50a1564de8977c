/*
 * Holds a name, phone, gender, delivery_id, place name and address, plus lat and lng, all as
 * strings. BreakfastOrderInfo carries one as get_info. PeisongItem has the same place_name,
 * place_address, lat and lng fields but is not related by type.
 */
package com.alsavo.palmcity.bean;

public class GetAddress {
    private String name;
    private String phone;
    /**
     * gender is stored as received, and no values are checked or mapped here.
     */
    private String gender;
    private String delivery_id;
    private String place_name;
    private String place_address;
    /**
     * lat and lng are text, so any numeric use needs parsing, which throws on null or non-numeric
     * values.
     */
    private String lat;
    private String lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public String getPlace_address() {
        return place_address;
    }

    public void setPlace_address(String place_address) {
        this.place_address = place_address;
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
}
