/*
 * Holds one place with id, place_name, place_address, lat, lng and number, all as strings.
 */
package com.alsavo.palmcity.bean;

public class PeisongItem {
    private String id;
    private String place_name;
    private String place_address;
    /**
     * lat and lng mirror the same-named fields of GetAddress. The two classes share no type, so
     * copying between them is field by field.
     */
    private String lat;
    private String lng;
    /**
     * number is text like the rest, so counting or comparing it needs parsing.
     */
    private String number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
