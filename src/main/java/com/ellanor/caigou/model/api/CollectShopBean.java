/*
 * One saved shop: its id and the shop itself, held in shopShop.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class CollectShopBean implements Serializable {
    private String shopId;
    private ShopBean shopShop;

    public String getShopId() {
        return shopId;
    }

    public ShopBean getShopShop() {
        return shopShop;
    }
}
