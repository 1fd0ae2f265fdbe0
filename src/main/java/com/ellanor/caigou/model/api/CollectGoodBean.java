/*
 * One saved good: the good's id, when it was saved, and the good itself in shopGoods.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class CollectGoodBean implements Serializable {
    private String goodsId;
    private String createTime;
    private GoodBean shopGoods;

    public String getGoodsId() {
        return goodsId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public GoodBean getShopGoods() {
        return shopGoods;
    }
}
