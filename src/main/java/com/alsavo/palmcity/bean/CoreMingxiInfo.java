/*
 * Holds one record line: title, creation time, an integral_num amount and a symbol, all as strings
 * with no checks.
 */
package com.alsavo.palmcity.bean;

public class CoreMingxiInfo {
    private String title;
    private String create_time;
    /**
     * integral_num and symbol are separate strings. Nothing here joins them, so a display must
     * combine them itself.
     */
    private String integral_num;
    private String symbol;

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

    public String getIntegral_num() {
        return integral_num;
    }

    public void setIntegral_num(String integral_num) {
        this.integral_num = integral_num;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
