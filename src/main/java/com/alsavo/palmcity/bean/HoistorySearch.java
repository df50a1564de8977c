/*
 * Extending DataSupport lets LitePal save, query and delete these records.
 * IndexSearchHostoryAdapter shows searchString as the row text.
 */
package com.alsavo.palmcity.bean;

import org.litepal.crud.DataSupport;

/**
 * One recent search, stored with LitePal.
 */
public class HoistorySearch extends DataSupport {
    private String searchString;

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }
}
