/*
 * Read-only, serializable listing that holds the posting shop's name, avatar, phone and grade, and
 * a route from startAddress to endAddress with a send time and a fee. The cargo is described by a
 * goods name and three measures. Each measure is a number paired with its own unit string, so a
 * count of 3 means three of countUnit. A number and its unit must always be read together.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class PinCheBean implements Serializable {
    private String shopName;
    private String shopHeardImgUrl;
    private String shopContactTel;
    /**
     * An int grade, so it reads 0 when the field is not set.
     */
    private int shopGrade;
    private String createTime;
    private String startAddress;
    private String endAddress;
    private String sendTime;
    /**
     * The fee is a double, so amounts carry binary floating-point rounding. Format it before
     * display instead of comparing it exactly.
     */
    private double fee;
    private String goodsName;
    private int count;
    private String countUnit;
    private double weight;
    private String weightUnit;
    private double volume;
    private String volumeUnit;

    public String getShopName() {
        return shopName;
    }

    public String getShopHeardImgUrl() {
        return shopHeardImgUrl;
    }

    public String getShopContactTel() {
        return shopContactTel;
    }

    public int getShopGrade() {
        return shopGrade;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getSendTime() {
        return sendTime;
    }

    public double getFee() {
        return fee;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getCount() {
        return count;
    }

    public String getCountUnit() {
        return countUnit;
    }

    public double getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public double getVolume() {
        return volume;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }
}
