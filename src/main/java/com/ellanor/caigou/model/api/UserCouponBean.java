/*
 * Read-only, serializable trade record: trade number, creation time and creator, goods count,
 * received total and an invoice flag, with a list of CouponBean entries. The total is a
 * BigDecimal, so compare it with compareTo, not equals, because equals also weighs scale: 1.0 and
 * 1.00 are not equal.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class UserCouponBean implements Serializable {
    private String tradeNo;
    private String createTime;
    private String createUserMobile;
    private String createUserRoleName;
    private int goodsCount;
    private BigDecimal rcvTotal;
    private boolean isNeedInvoice;
    private List<CouponBean> list;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserMobile() {
        return createUserMobile;
    }

    public String getCreateUserRoleName() {
        return createUserRoleName;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public BigDecimal getRcvTotal() {
        return rcvTotal;
    }

    public boolean isNeedInvoice() {
        return isNeedInvoice;
    }

    public List<CouponBean> getList() {
        return list;
    }
}
