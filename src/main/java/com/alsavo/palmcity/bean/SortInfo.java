/*
 * Holds one category: merchant_type_id and name, type_icon, is_opened and type, all as strings.
 */
package com.alsavo.palmcity.bean;

public class SortInfo {
    private String merchant_type_id;
    private String merchant_type_name;
    private String type_icon;
    /**
     * is_opened is a raw string flag. This class does not turn it into a boolean, so callers
     * compare the text themselves.
     */
    private String is_opened;
    /**
     * type is separate from merchant_type_id, and nothing here relates the two.
     */
    private String type;

    public String getMerchant_type_id() {
        return merchant_type_id;
    }

    public void setMerchant_type_id(String merchant_type_id) {
        this.merchant_type_id = merchant_type_id;
    }

    public String getMerchant_type_name() {
        return merchant_type_name;
    }

    public void setMerchant_type_name(String merchant_type_name) {
        this.merchant_type_name = merchant_type_name;
    }

    public String getType_icon() {
        return type_icon;
    }

    public void setType_icon(String type_icon) {
        this.type_icon = type_icon;
    }

    public String getIs_opened() {
        return is_opened;
    }

    public void setIs_opened(String is_opened) {
        this.is_opened = is_opened;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
