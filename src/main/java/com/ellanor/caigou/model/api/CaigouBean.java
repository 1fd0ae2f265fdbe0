/*
 * A purchase request. It holds the wanted item with its images, quantity, unit and description,
 * the poster's nickname and shop contact details, its status and quote count, and a list of shops.
 * All fields are read-only here.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

public class CaigouBean implements Serializable {
    private String id;
    private String goodsName;
    private String goodsImgUrl;
    private String detailImgUrl; // comma-separated image urls
    private String goodsCount;
    private String unit;
    private String descption;
    private String createTimeStr;
    private int status; // 0 待处理, 1 已关闭, 2 已完成
    private int priceCount;
    private String nickName;
    private String shopName;
    private String shopHeardImgUrl;
    private String shopContactTel;
    private boolean isCompany;
    private boolean isPrice; // already quoted
    private boolean isSelle;
    private List<ShopBean> shopList;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    /**
     * Returns the raw comma-joined string; splitting it into single addresses is left to the
     * caller.
     */
    public String getDetailImgUrl() {
        return detailImgUrl;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getUnit() {
        return unit;
    }

    public String getDescption() {
        return descption;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    /**
     * An int that was never set stays 0, which the field comment reads as 待处理.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Stays 0 when the reply leaves it out.
     */
    public int getPriceCount() {
        return priceCount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopHeardImgUrl() {
        return shopHeardImgUrl;
    }

    public String getShopContactTel() {
        return shopContactTel;
    }

    public boolean isCompany() {
        return isCompany;
    }

    public boolean isPrice() {
        return isPrice;
    }

    public boolean isSelle() {
        return isSelle;
    }

    public List<ShopBean> getShopList() {
        return shopList;
    }
}
