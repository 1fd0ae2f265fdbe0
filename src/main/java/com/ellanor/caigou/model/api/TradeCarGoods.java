/*
 * Read-only, serializable good with a name, image, brand and unit, carrying two separate lists of
 * TradeCarSku entries. Neither list is initialised, so each stays null unless it is filled.
 * Callers need to check both for null before iterating.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

public class TradeCarGoods implements Serializable {
    private String goodsId;
    private String goodsName;
    private String goodsImgUrl;
    private String brandName;
    private String unit;
    private int unitCount;
    private List<TradeCarSku> tradeCarSkuList;
    private List<TradeCarSku> skuGoodsList;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getUnit() {
        return unit;
    }

    public int getUnitCount() {
        return unitCount;
    }

    public List<TradeCarSku> getTradeCarSkuList() {
        return tradeCarSkuList;
    }

    public List<TradeCarSku> getSkuGoodsList() {
        return skuGoodsList;
    }
}
