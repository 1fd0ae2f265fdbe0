/*
 * Serializable cart line: one sku of a good, with the good's identity, image, brand and unit
 * copied onto it, plus the sku's name, description, prices and a quantity. Besides server data it
 * carries two view flags, isChecked and isShowCanshu, which the UI changes through setters.
 * CartPresenter reads getSkuId and getGoodsId from a list of these lines to build comma-joined
 * ids.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class TradeCarSku implements Serializable {
    private String goodsId;
    private String skuId;
    private String goodsName;
    private String goodsImgUrl;
    private String brandName;
    private String unit;
    private int unitCount;
    private String skuName;
    private String skuDescribe;
    /**
     * Both prices are kept as strings, so any arithmetic must parse them first and must handle
     * null or non-numeric text at that point.
     */
    private String skuPrice;
    private String sellPrice;
    private int count;
    private int sellCount;
    /**
     * Defaults to false, so a line starts unchecked unless the incoming data or a setter sets it.
     */
    private boolean isChecked;
    private boolean isShowCanshu;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getUnitCount() {
        return unitCount;
    }

    public void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuDescribe() {
        return skuDescribe;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSellCount() {
        return sellCount;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The setter drops the "is" prefix, so bean-style tools see a property named checked, while
     * the field keeps the name isChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isShowCanshu() {
        return isShowCanshu;
    }

    public void setShowCanshu(boolean showCanshu) {
        isShowCanshu = showCanshu;
    }
}
