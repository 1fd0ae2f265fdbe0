package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * A good with its id, name, number, picture, brand and shop. It also holds a unit and unit count,
 * a price range plus a single price, two stock counts, a sale status, text fields, and its image
 * and SKU lists. isShow is the only field with a setter, so it is the only field the app changes
 * itself.
 */
public class GoodBean implements Serializable {
    private String id;
    private String goodsName;
    private String goodsNo;
    private String goodsImgUrl;
    private String brandName;
    private String shopName;
    private String unit;
    private int unitCount;
    /**
     * minPrice, maxPrice and price are independent doubles that stay 0.0 when unset; none of them
     * is worked out from the others here.
     */
    private double minPrice;
    private double maxPrice;
    private double price;
    /**
     * orderStock and realStock are separate counts; neither is derived from the other in this
     * class.
     */
    private int orderStock;
    private int realStock;
    private int status; // 1 on sale, 2 taken off sale
    private String description;
    private String goodsExplain;
    /**
     * One list holds images of both kinds that ImageListBean.type names, so callers split it by
     * type.
     */
    private List<ImageListBean> goodsImgList;
    private List<GoodSkuBean> goodsSkuList;
    /**
     * Defaults to false until setShow is called.
     */
    private boolean isShow;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getUnit() {
        return unit;
    }

    public int getUnitCount() {
        return unitCount;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getPrice() {
        return price;
    }

    public int getOrderStock() {
        return orderStock;
    }

    public int getRealStock() {
        return realStock;
    }

    public int getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getGoodsExplain() {
        return goodsExplain;
    }

    public List<ImageListBean> getGoodsImgList() {
        return goodsImgList;
    }

    public List<GoodSkuBean> getGoodsSkuList() {
        return goodsSkuList;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
