package com.ellanor.caigou.model;

import com.ellanor.caigou.model.api.GoodBean;

/**
 * One row of a goods grid: two goods side by side, the second unset on an odd last row.
 */
public class HomeModel {

    private GoodBean goodBean1;

    private GoodBean goodBean2;

    public GoodBean getGoodBean1() {
        return goodBean1;
    }

    public void setGoodBean1(GoodBean goodBean1) {
        this.goodBean1 = goodBean1;
    }

    public GoodBean getGoodBean2() {
        return goodBean2;
    }

    public void setGoodBean2(GoodBean goodBean2) {
        this.goodBean2 = goodBean2;
    }
}
