package com.alsavo.palmcity.bean;

public class SortMenu {
    private String merchant_type_id;
    private String merchant_type_name;
    private boolean isSelect;

    public SortMenu() {
    }

    /**
     * A sort option rather than a category: its id is "-1".
     */
    public SortMenu(String merchant_type_name, boolean isSelect) {
        this.merchant_type_id = "-1";
        this.merchant_type_name = merchant_type_name;
        this.isSelect = isSelect;
    }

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

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
