/*
 * Bundles a goods record with its shop record, a stock count, two collect flags, shop content text
 * and a month length, all filled by setters. realStock is stored here on its own. Nothing in this
 * class reads it from shopGoods or writes it to shopGoods, so the two values can differ.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class GoodDetailBean implements Serializable {
    private GoodBean shopGoods;
    private ShopBean shopShop;
    private int realStock;
    /**
     * isCollect and isShopCollect are separate flags, exposed as the properties collect and
     * shopCollect; both are false by default and neither setter touches the other.
     */
    private boolean isCollect;
    private boolean isShopCollect;
    private String shopContent;
    private int monthLength;

    public int getMonthLength() {
        return monthLength;
    }

    public void setMonthLength(int monthLength) {
        this.monthLength = monthLength;
    }


    public String getShopContent() {
        return shopContent;
    }

    public void setShopContent(String shopContent) {
        this.shopContent = shopContent;
    }

    public boolean isShopCollect() {
        return isShopCollect;
    }

    public void setShopCollect(boolean shopCollect) {
        isShopCollect = shopCollect;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public int getRealStock() {
        return realStock;
    }

    public void setRealStock(int realStock) {
        this.realStock = realStock;
    }

    public GoodBean getShopGoods() {
        return shopGoods;
    }

    public void setShopGoods(GoodBean shopGoods) {
        this.shopGoods = shopGoods;
    }

    public ShopBean getShopShop() {
        return shopShop;
    }

    public void setShopShop(ShopBean shopShop) {
        this.shopShop = shopShop;
    }
}
