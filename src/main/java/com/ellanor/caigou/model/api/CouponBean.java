/*
 * A coupon from a shop. It holds the shop and coupon name, its kind, discount and threshold, a
 * claim window and a use window, a status, and whether it was already claimed.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class CouponBean implements Serializable {
    private String id;
    private String shopId;
    private String shopName;
    private String couponName;
    private int couponCategory; // 1 满减, 2 折扣
    private double discount;
    private String amount; // threshold of the coupon, "0" for none
    /**
     * obtainStratTime and obtainEndTime bound the claiming period; validStartTime and validEndTime
     * bound the period of use.
     */
    private String obtainStratTime;
    private String obtainEndTime;
    private String validStartTime;
    private String validEndTime;
    private int status;
    private boolean flag; // already claimed

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getCouponName() {
        return couponName;
    }

    /**
     * Stays 0 when unset, which is neither 1 nor 2 from the field comment.
     */
    public int getCouponCategory() {
        return couponCategory;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * A string, so any arithmetic on the threshold first has to parse it.
     */
    public String getAmount() {
        return amount;
    }

    public String getObtainStratTime() {
        return obtainStratTime;
    }

    public String getObtainEndTime() {
        return obtainEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFlag() {
        return flag;
    }
}
