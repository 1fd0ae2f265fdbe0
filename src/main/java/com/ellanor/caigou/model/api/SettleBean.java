/*
 * Carries settlement data as a serializable holder: the CartBean goods list, postage, receivable
 * and invoice totals, the shop user's address and invoice details, a remark and a flag for whether
 * settlement payment is allowed. Accessors only store and return fields, so none of the totals is
 * computed from goodsList here.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SettleBean implements Serializable {
    private String remark;
    /**
     * setGoodsList stores the caller's list itself and getGoodsList returns it, so both share one
     * list and later changes show through either.
     */
    private List<CartBean> goodsList;
    private BigDecimal postageTotal;
    /**
     * Defaults to false until set.
     */
    private boolean ifCanSettlePay;
    private BigDecimal rcvTotal;
    private AddrBean shopUserAddr;
    private FapiaoBean shopUserInvoice;
    private BigDecimal invoiceAmount;

    public boolean isIfCanSettlePay() {
        return ifCanSettlePay;
    }

    public void setIfCanSettlePay(boolean ifCanSettlePay) {
        this.ifCanSettlePay = ifCanSettlePay;
    }

    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public BigDecimal getPostageTotal() {
        return postageTotal;
    }

    public void setPostageTotal(BigDecimal postageTotal) {
        this.postageTotal = postageTotal;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<CartBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CartBean> goodsList) {
        this.goodsList = goodsList;
    }

    public BigDecimal getRcvTotal() {
        return rcvTotal;
    }

    public void setRcvTotal(BigDecimal rcvTotal) {
        this.rcvTotal = rcvTotal;
    }

    public AddrBean getShopUserAddr() {
        return shopUserAddr;
    }

    public void setShopUserAddr(AddrBean shopUserAddr) {
        this.shopUserAddr = shopUserAddr;
    }

    public FapiaoBean getShopUserInvoice() {
        return shopUserInvoice;
    }

    public void setShopUserInvoice(FapiaoBean shopUserInvoice) {
        this.shopUserInvoice = shopUserInvoice;
    }
}
