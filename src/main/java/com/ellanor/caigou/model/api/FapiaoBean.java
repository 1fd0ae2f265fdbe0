/*
 * Holds one record of an id, a default flag, a bank account and bank name, a registered address, a
 * reserved mobile number and a payer name and number. Every field is a String except the default
 * flag. Each accessor stores or returns its value unchanged, with no format checks.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class FapiaoBean implements Serializable {
    private String id;
    /**
     * The field keeps the is prefix while its accessors are isDefault/setDefault, so the bean
     * property is named default; it starts false.
     */
    private boolean isDefault;
    private String bankAccount;
    private String bankName;
    private String registerAddress;
    private String reserveMobile;
    private String taxPayerName;
    /**
     * Kept as a String, so any leading zeros or letters in the number are preserved exactly as
     * they were set.
     */
    private String taxPayerNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getReserveMobile() {
        return reserveMobile;
    }

    public void setReserveMobile(String reserveMobile) {
        this.reserveMobile = reserveMobile;
    }

    public String getTaxPayerName() {
        return taxPayerName;
    }

    public void setTaxPayerName(String taxPayerName) {
        this.taxPayerName = taxPayerName;
    }

    public String getTaxPayerNumber() {
        return taxPayerNumber;
    }

    public void setTaxPayerNumber(String taxPayerNumber) {
        this.taxPayerNumber = taxPayerNumber;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
