package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.SettleBean;

/**
 * The order being created or confirmed on the settle screen.
 */
public class SettleModel extends BaseLangViewModel {

    private SettleBean settleBean;

    public SettleBean getSettleBean() {
        return settleBean;
    }

    public void setSettleBean(SettleBean settleBean) {
        this.settleBean = settleBean;
    }
}
