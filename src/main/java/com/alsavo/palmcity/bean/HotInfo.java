/*
 * Holds one search phrase string, stored and returned unchanged through its getter and setter.
 */
package com.alsavo.palmcity.bean;

public class HotInfo {
    //"search_phrases": "番茄炒蛋"
    private String search_phrases;

    public String getSearch_phrases() {
        return search_phrases;
    }

    public void setSearch_phrases(String search_phrases) {
        this.search_phrases = search_phrases;
    }
}
