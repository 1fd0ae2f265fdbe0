/*
 * Holds one SKU variant: name and description, its own id and the goods id, an image URL, a
 * sequence number, a stock count, a price and a SKU number. Unlike most beans in this package it
 * does not implement Serializable. An object that holds one of these in a non-transient field
 * therefore fails Java serialization while that field is non-null.
 */
package com.ellanor.caigou.model.api;

public class GoodSkuBean {
    private String skuName;
    private String skuDescribe;
    private String id;
    private String goodsId;
    private String skuImgUrl;
    /**
     * seqNum and realStock are ints, so zero is both their default and a value that can be stored.
     */
    private int seqNum;
    private int realStock;
    /**
     * The price is a String, so callers must parse it, for example with new
     * BigDecimal(getOrigPrice()). That call throws NumberFormatException for non-numeric text and
     * NullPointerException while the price is unset.
     */
    private String origPrice;
    private String skuNo;

    public String getSkuDescribe() {
        return skuDescribe;
    }

    public void setSkuDescribe(String skuDescribe) {
        this.skuDescribe = skuDescribe;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrigPrice() {
        return origPrice;
    }

    public void setOrigPrice(String origPrice) {
        this.origPrice = origPrice;
    }

    public int getRealStock() {
        return realStock;
    }

    public void setRealStock(int realStock) {
        this.realStock = realStock;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }

    public String getSkuImgUrl() {
        return skuImgUrl;
    }

    public void setSkuImgUrl(String skuImgUrl) {
        this.skuImgUrl = skuImgUrl;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }
}
