/*
 * Read-only, serializable payment state: whether payment has been made, and by which of the four
 * coded ways.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class PayTypeBean implements Serializable {
    private boolean ifHavePay;
    private int payWay; // 0 线下支付给商家, 1 线下支付给平台, 2 支付宝, 3 微信

    public boolean isIfHavePay() {
        return ifHavePay;
    }

    public int getPayWay() {
        return payWay;
    }
}
