/*
 * Carries a single GoodDetailBean for a view model; it is null until setGoodDetailBean stores one,
 * and the getter hands back that same object.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.GoodDetailBean;

public class GoodModel extends BaseLangViewModel {
    private GoodDetailBean goodDetailBean;

    public GoodDetailBean getGoodDetailBean() {
        return goodDetailBean;
    }

    public void setGoodDetailBean(GoodDetailBean goodDetailBean) {
        this.goodDetailBean = goodDetailBean;
    }
}
