/*
 * Read-only, serializable tally of orders in four statuses, with one int per status as the field
 * comments name them. A field that is not set stays zero.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class OrderCountBean implements Serializable {
    private int one; // 待买家确认
    private int two; // 待付款
    private int three; // 待确认发票
    private int four; // 退款售后

    public int getOne() {
        return one;
    }

    public int getTwo() {
        return two;
    }

    public int getThree() {
        return three;
    }

    public int getFour() {
        return four;
    }
}
