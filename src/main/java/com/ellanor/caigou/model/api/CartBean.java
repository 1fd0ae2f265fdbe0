/*
 * Groups one shop's cart lines: the shop id and name, the goods list, a stored total and an
 * all-checked flag that starts out true. A list adapter can be attached to the bean. It is
 * transient, so Java serialization skips it and it comes back null after the bean is read in
 * again.
 */
package com.ellanor.caigou.model.api;

import com.ellanor.caigou.adapter.CartSkuAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class CartBean implements Serializable {
    /**
     * Starts true, so a new cart reads as fully selected until setAllCheck(false) is called.
     */
    private boolean isAllCheck=true;
    private String shopId;
    private String shopName;
    private ArrayList<TradeCarGoods> tradeCarGoodsList;
    /**
     * Stored as given and null until set; it is not recomputed when tradeCarGoodsList changes.
     */
    private BigDecimal goodsTotal;

    public BigDecimal getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(BigDecimal goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    private transient CartSkuAdapter cartSkuAdapter;


    public CartSkuAdapter getCartSkuAdapter() {
        return cartSkuAdapter;
    }

    public void setCartSkuAdapter(CartSkuAdapter cartSkuAdapter) {
        this.cartSkuAdapter = cartSkuAdapter;
    }


    public boolean isAllCheck() {
        return isAllCheck;
    }

    public void setAllCheck(boolean allCheck) {
        isAllCheck = allCheck;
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

    public ArrayList<TradeCarGoods> getTradeCarGoodsList() {
        return tradeCarGoodsList;
    }

    public void setTradeCarGoodsList(ArrayList<TradeCarGoods> tradeCarGoodsList) {
        this.tradeCarGoodsList = tradeCarGoodsList;
    }
}
