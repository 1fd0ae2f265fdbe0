/*
 * Holds one order as a flat set of fields that setters fill and getters read, with no logic,
 * validation or derived values between them. The fields cover the shop and trade, payment and
 * amounts, invoice, delivery address, refund, dispute and delay, plus two separate goods lists.
 * Each getter returns exactly what its setter last stored. Fields are scattered, some declared
 * after the accessors that use them, which Java allows because instance fields are visible in
 * every method. As a Serializable object, all of its fields are written out by Java serialization,
 * including the lists, so their elements must be serializable too.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field starts at Java's default: zero for int, long and double, false for boolean, and null
 * for String, BigDecimal and the lists. A getter on an unfilled order can therefore return null.
 */
public class OrderBean implements Serializable {
    private String shopId;
    private String shopName;

    /**
     * disputeTradeStatus is declared near the end of the field block. Like the other int status
     * codes here, it has no named constants in this class, and zero is both the default and a
     * possible stored code.
     */
    public int getDisputeTradeStatus() {
        return disputeTradeStatus;
    }

    public void setDisputeTradeStatus(int disputeTradeStatus) {
        this.disputeTradeStatus = disputeTradeStatus;
    }

    private String tradeNo;
    private int tradeStatus;
    /**
     * Times such as createTime, payerTime and shopConfirmTime are Strings kept exactly as given;
     * nothing here parses, orders or checks them.
     */
    private String createTime;
    /**
     * This long sits alongside the String sureInvoiceTime; the two have separate setters, so one
     * can change without the other.
     */
    private long sureInvoiceSecond;

    public long getSureInvoiceSecond() {
        return sureInvoiceSecond;
    }

    public void setSureInvoiceSecond(long sureInvoiceSecond) {
        this.sureInvoiceSecond = sureInvoiceSecond;
    }

    public long getSureReceiverSecond() {
        return sureReceiverSecond;
    }

    public void setSureReceiverSecond(long sureReceiverSecond) {
        this.sureReceiverSecond = sureReceiverSecond;
    }

    /**
     * Paired the same way with the String sureReceiverTime, each set through its own setter.
     */
    private long sureReceiverSecond;
    private int payWay;

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getReceiveTimeStr() {
        return receiveTimeStr;
    }

    public void setReceiveTimeStr(String receiveTimeStr) {
        this.receiveTimeStr = receiveTimeStr;
    }

    public String getSendTimeStr() {
        return sendTimeStr;
    }

    public void setSendTimeStr(String sendTimeStr) {
        this.sendTimeStr = sendTimeStr;
    }

    private String receiveTimeStr;
    private String sendTimeStr;
    private String disputeImgUrl;
    private String disputeRejectReason;
    private String shopConfirmTime;
    private int disputeStatus;
    private String delayRejectReason;
    private int refundType;
    private int refundStatus;
    private int disputeType;
    private boolean disputeIfAsk;
    /**
     * goodsAmount and discountAmount are double, while invoiceAmount, refundPrice, couponAmount,
     * postageAmount and rcvTotal are BigDecimal. A double such as 0.1 is not stored exactly, so
     * convert it with BigDecimal.valueOf before mixing it with the BigDecimal amounts.
     */
    private double goodsAmount;
    private String addr;
    private String customerRemark;
    private String payerTime;
    private String payUserMobile;
    private String payUserRoleName;
    private String province;
    private String city;
    private String id;
    /**
     * This is a stored count, not computed from goodsList or tradeGoodsList; if it is set
     * separately it can differ from their sizes.
     */
    private int goodsCount;
    private String disputeTimeStr;
    private String sureCancleTime;
    private long lessSecond;
    private BigDecimal invoiceAmount;
    private String sureInvoiceTime;
    private String sureReceiverTime;
    private String disputeCloseTime;
    private String delayTimeStr;
    /**
     * This int goes with delayTimeStr and delayRejectReason. The field and its accessors all use
     * the spelling dealy, so renaming one without the others breaks the getter/setter pair.
     */
    private int dealyStatus;
    /**
     * The field keeps the is prefix while its accessors are isReturnAll/setReturnAll, so the bean
     * property is named returnAll. The same split applies to isNeedInvoice and isOpen.
     */
    private boolean isReturnAll;
    private double discountAmount;
    /**
     * Goods as TradeCarSku items, held apart from tradeGoodsList of TradeCarGoods; setting one
     * list leaves the other untouched.
     */
    private List<TradeCarSku> goodsList;
    private String refundTimeStr;
    private String  refundRejectReason;
    private String  refundImgUrl;
    private String  refundClosesTimeStr;
    private BigDecimal  refundPrice;
    private int disputeTradeStatus;

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    /**
     * Null until setCouponAmount is called, so getCouponAmount().add(x) on a fresh order throws
     * NullPointerException; check for null first.
     */
    private BigDecimal  couponAmount;
    /**
     * BigDecimal is immutable, so callers cannot change the stored amount through the returned
     * reference.
     */
    public BigDecimal getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(BigDecimal refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getDisputeImgUrl() {
        return disputeImgUrl;
    }

    public void setDisputeImgUrl(String disputeImgUrl) {
        this.disputeImgUrl = disputeImgUrl;
    }

    public String getDisputeRejectReason() {
        return disputeRejectReason;
    }

    public void setDisputeRejectReason(String disputeRejectReason) {
        this.disputeRejectReason = disputeRejectReason;
    }



    public String getRefundImgUrl() {
        return refundImgUrl;
    }

    public void setRefundImgUrl(String refundImgUrl) {
        this.refundImgUrl = refundImgUrl;
    }

    public String getRefundClosesTimeStr() {
        return refundClosesTimeStr;
    }

    public void setRefundClosesTimeStr(String refundClosesTimeStr) {
        this.refundClosesTimeStr = refundClosesTimeStr;
    }

    public String getRefundRejectReason() {
        return refundRejectReason;
    }

    public void setRefundRejectReason(String refundRejectReason) {
        this.refundRejectReason = refundRejectReason;
    }





    /**
     * Returns 0.0 both when no discount was set and when an explicit zero was stored; the two
     * cases cannot be told apart.
     */
    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }



    public boolean isReturnAll() {
        return isReturnAll;
    }

    public void setReturnAll(boolean returnAll) {
        isReturnAll = returnAll;
    }



    public boolean isDisputeIfAsk() {
        return disputeIfAsk;
    }

    public void setDisputeIfAsk(boolean disputeIfAsk) {
        this.disputeIfAsk = disputeIfAsk;
    }




    public int getDisputeType() {
        return disputeType;
    }

    public void setDisputeType(int disputeType) {
        this.disputeType = disputeType;
    }

    public String getDisputeTimeStr() {
        return disputeTimeStr;
    }

    public void setDisputeTimeStr(String disputeTimeStr) {
        this.disputeTimeStr = disputeTimeStr;
    }



    public String getSureCancleTime() {
        return sureCancleTime;
    }

    public void setSureCancleTime(String sureCancleTime) {
        this.sureCancleTime = sureCancleTime;
    }

    public long getLessSecond() {
        return lessSecond;
    }

    public void setLessSecond(long lessSecond) {
        this.lessSecond = lessSecond;
    }



    public String getSureInvoiceTime() {
        return sureInvoiceTime;
    }

    public void setSureInvoiceTime(String sureInvoiceTime) {
        this.sureInvoiceTime = sureInvoiceTime;
    }

    public String getDelayRejectReason() {
        return delayRejectReason;
    }

    public void setDelayRejectReason(String delayRejectReason) {
        this.delayRejectReason = delayRejectReason;
    }

    public String getSureReceiverTime() {
        return sureReceiverTime;
    }

    public void setSureReceiverTime(String sureReceiverTime) {
        this.sureReceiverTime = sureReceiverTime;
    }

    public String getDelayTimeStr() {
        return delayTimeStr;
    }

    public void setDelayTimeStr(String delayTimeStr) {
        this.delayTimeStr = delayTimeStr;
    }

    public int getDealyStatus() {
        return dealyStatus;
    }

    public void setDealyStatus(int dealyStatus) {
        this.dealyStatus = dealyStatus;
    }


    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this order's list.
     */
    public List<TradeCarSku> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<TradeCarSku> goodsList) {
        this.goodsList = goodsList;
    }

    public String getRefundTimeStr() {
        return refundTimeStr;
    }

    public void setRefundTimeStr(String refundTimeStr) {
        this.refundTimeStr = refundTimeStr;
    }

    /**
     * Declared as ArrayList rather than List, so setTradeGoodsList accepts only an ArrayList; any
     * other List must be copied into one first.
     */
    private ArrayList<TradeCarGoods> tradeGoodsList;
    private String createUserMobile;
    private String createUserRoleName;
    private String town;

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }
    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * taxPayerName and taxPayerNumber, declared below, are plain Strings stored on the order. They
     * have no link to any FapiaoBean, so changing one object does not change the other.
     */
    private String taxPayerName;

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

    private String taxPayerNumber;

    public String getInvoiceConfirmStr() {
        return invoiceConfirmStr;
    }

    public void setInvoiceConfirmStr(String invoiceConfirmStr) {
        this.invoiceConfirmStr = invoiceConfirmStr;
    }

    public String getDisputeCloseTime() {
        return disputeCloseTime;
    }

    public void setDisputeCloseTime(String disputeCloseTime) {
        this.disputeCloseTime = disputeCloseTime;
    }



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

    public String getShopConfirmTime() {
        return shopConfirmTime;
    }

    public void setShopConfirmTime(String shopConfirmTime) {
        this.shopConfirmTime = shopConfirmTime;
    }

    public String getInvoiceConfirmTime() {
        return invoiceConfirmTime;
    }

    public void setInvoiceConfirmTime(String invoiceConfirmTime) {
        this.invoiceConfirmTime = invoiceConfirmTime;
    }

    private String invoiceConfirmTime;
    private String invoiceConfirmStr;



    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }


    /**
     * postageAmount and rcvTotal are stored values. rcvTotal is not computed here from
     * goodsAmount, postageAmount, discountAmount or couponAmount, so any total read back is the
     * one last set.
     */
    private BigDecimal postageAmount;
    private BigDecimal rcvTotal;
    /**
     * Delivery details sit in separate fields, along with province, city, town and addr; nothing
     * in this class joins them into one address string.
     */
    private String sendTo;
    private String tel;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSendTo() {
        return sendTo;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }

    public String getPayerTime() {
        return payerTime;
    }

    public void setPayerTime(String payerTime) {
        this.payerTime = payerTime;
    }

    public ArrayList<TradeCarGoods> getTradeGoodsList() {
        return tradeGoodsList;
    }

    public void setTradeGoodsList(ArrayList<TradeCarGoods> tradeGoodsList) {
        this.tradeGoodsList = tradeGoodsList;
    }

    public String getCreateUserMobile() {
        return createUserMobile;
    }

    public void setCreateUserMobile(String createUserMobile) {
        this.createUserMobile = createUserMobile;
    }

    public String getCreateUserRoleName() {
        return createUserRoleName;
    }

    public void setCreateUserRoleName(String createUserRoleName) {
        this.createUserRoleName = createUserRoleName;
    }

    public int getDisputeStatus() {
        return disputeStatus;
    }

    public void setDisputeStatus(int disputeStatus) {
        this.disputeStatus = disputeStatus;
    }

    /**
     * Default false. Invoice fields such as invoiceAmount and taxPayerName can be filled whatever
     * this flag holds, because nothing here ties them together.
     */
    private boolean isNeedInvoice;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Not marked transient, so serialization writes it out along with the order data; false by
     * default.
     */
    private boolean isOpen;


    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public boolean isNeedInvoice() {
        return isNeedInvoice;
    }

    public void setNeedInvoice(boolean needInvoice) {
        isNeedInvoice = needInvoice;
    }

    public BigDecimal getPostageAmount() {
        return postageAmount;
    }

    public void setPostageAmount(BigDecimal postageAmount) {
        this.postageAmount = postageAmount;
    }

    public BigDecimal getRcvTotal() {
        return rcvTotal;
    }

    public void setRcvTotal(BigDecimal rcvTotal) {
        this.rcvTotal = rcvTotal;
    }

    public int getSettlementMode() {
        return settlementMode;
    }

    public void setSettlementMode(int settlementMode) {
        this.settlementMode = settlementMode;
    }

    /**
     * A raw int like payWay, stored as given and not checked against payWay or any other field.
     */
    private int settlementMode;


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

    /**
     * tradeNo is a String separate from id; both are stored as given, and neither is generated
     * here.
     */
    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
