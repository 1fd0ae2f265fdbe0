/*
 * Holds one record tied to a shop as a plain serializable data object: money amounts as
 * BigDecimal, dates and times as unparsed strings, counts and codes as ints, and a nested
 * OrderBean under shopTrade. There is no logic in it. Each setter assigns its field and each
 * getter returns it, with no validation, defaulting or copying, so whatever a caller or mapper
 * sets is exactly what is read back.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Java serialization writes every field, so a non-null shopTrade must itself be Serializable or
 * writing throws NotSerializableException.
 */
public class OrderZQBean implements Serializable {

    private String id;
    /**
     * Amount fields start as null, not zero, until a setter runs, so arithmetic on them needs a
     * null check first.
     */
    private BigDecimal arrivalAmount;
    /**
     * Date and time values are kept as strings and no format is checked here, so comparing or
     * ordering them depends on what the producer supplied.
     */
    private String endDate;

    /**
     * invoiceAmount is stored independently of totalAmount and arrivalAmount; nothing here derives
     * one from another or keeps them consistent.
     */
    private BigDecimal invoiceAmount;
    private String invoiceEndTime;
    private String invoiceTime;
    /**
     * Exposed through isOpen() and setOpen(), so by JavaBean naming the property is open while the
     * field is isOpen.
     */
    private boolean isOpen;
    /**
     * Unset int fields read as 0, which cannot be told apart from an explicit 0.
     */
    private int orderCount;
    private String payerEndTime;
    private String payerTime;
    private String period;
    private String startDate;
    /**
     * status, payWay and disputeStatus are raw ints; no set of allowed values is enforced here.
     */
    private int status;
    private int payWay;
    private String payUserRoleName;
    private String payUserMobile;


    private String settlementMode;
    private BigDecimal totalAmount;
    private String shopId;
    private String shopName;
    /**
     * The getter returns the same OrderBean reference that was set, so edits made through it
     * change the object this bean holds.
     */
    private OrderBean shopTrade;
    private String yearAndMonthSettle;
    /**
     * The accessors isIfSettle and setIfSettle give the bean property the name ifSettle.
     */
    private boolean ifSettle;
    private String predictTime;
    private BigDecimal postageAmount;
    private int disputeStatus; //争议状态

    public String getPayUserMobile() {
        return payUserMobile;
    }

    public void setPayUserMobile(String payUserMobile) {
        this.payUserMobile = payUserMobile;
    }

    public String getPayUserRoleName() {
        return payUserRoleName;
    }

    public void setPayUserRoleName(String payUserRoleName) {
        this.payUserRoleName = payUserRoleName;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getSettlementMode() {
        return settlementMode;
    }

    public void setSettlementMode(String settlementMode) {
        this.settlementMode = settlementMode;
    }

    public int getDisputeStatus() {
        return disputeStatus;
    }

    public void setDisputeStatus(int disputeStatus) {
        this.disputeStatus = disputeStatus;
    }

    public BigDecimal getPostageAmount() {
        return postageAmount;
    }

    public void setPostageAmount(BigDecimal postageAmount) {
        this.postageAmount = postageAmount;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    public boolean isIfSettle() {
        return ifSettle;
    }

    public void setIfSettle(boolean ifSettle) {
        this.ifSettle = ifSettle;
    }

    public String getYearAndMonthSettle() {
        return yearAndMonthSettle;
    }

    public void setYearAndMonthSettle(String yearAndMonthSettle) {
        this.yearAndMonthSettle = yearAndMonthSettle;
    }

    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BigDecimal getArrivalAmount() {
        return arrivalAmount;
    }

    public void setArrivalAmount(BigDecimal arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getInvoiceEndTime() {
        return invoiceEndTime;
    }

    public void setInvoiceEndTime(String invoiceEndTime) {
        this.invoiceEndTime = invoiceEndTime;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getPayerEndTime() {
        return payerEndTime;
    }

    public void setPayerEndTime(String payerEndTime) {
        this.payerEndTime = payerEndTime;
    }

    public String getPayerTime() {
        return payerTime;
    }

    public void setPayerTime(String payerTime) {
        this.payerTime = payerTime;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public OrderBean getShopTrade() {
        return shopTrade;
    }

    public void setShopTrade(OrderBean shopTrade) {
        this.shopTrade = shopTrade;
    }


}
