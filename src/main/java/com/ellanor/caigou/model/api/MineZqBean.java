/*
 * Read-only, serializable record that pairs a shop name and its second-level category name with a
 * length counted in months. It has no setters.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class MineZqBean implements Serializable {
    private String shopName;
    private String shopTwoCategoryName;
    private int monthLength;

    public String getShopName() {
        return shopName;
    }

    public String getShopTwoCategoryName() {
        return shopTwoCategoryName;
    }

    public int getMonthLength() {
        return monthLength;
    }
}
