/*
 * Carries one saved bank card: its record id, bank name, card number, supported-bank id and icon
 * URL, all as strings. It also holds a boolean toggle that none of the string fields depend on.
 */
package com.alsavo.palmcity.bean;

public class BankInfo {

    private String m_bank_id;
    private String bank_name;
    private String card_number;
    private String support_bank_id;
    private String bank_icon;
    /**
     * Package-private, unlike the other fields, and not set by any constructor, so it starts
     * false.
     */
    boolean isShowCancle;

    public boolean isShowCancle() {
        return isShowCancle;
    }

    public void setShowCancle(boolean showCancle) {
        isShowCancle = showCancle;
    }

    public String getM_bank_id() {
        return m_bank_id;
    }

    public void setM_bank_id(String m_bank_id) {
        this.m_bank_id = m_bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getSupport_bank_id() {
        return support_bank_id;
    }

    public void setSupport_bank_id(String support_bank_id) {
        this.support_bank_id = support_bank_id;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public void setBank_icon(String bank_icon) {
        this.bank_icon = bank_icon;
    }
}
