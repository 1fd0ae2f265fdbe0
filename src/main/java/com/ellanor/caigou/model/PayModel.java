/*
 * Keeps payment data for a view model: two UserBankBean slots, a payment result string, a
 * PayTypeBean, a UserCouponBean and a CoreSystemBean list. Each field starts null and is read or
 * replaced only through its getter and setter.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.PayTypeBean;
import com.ellanor.caigou.model.api.UserBankBean;
import com.ellanor.caigou.model.api.UserCouponBean;

import java.util.List;

public class PayModel extends BaseLangViewModel {
    private UserBankBean userBankBean;
    /**
     * A plain string with no parsing here; it is null until setPayResult is called.
     */
    private String payResult;
    private PayTypeBean payTypeBean;

    private UserCouponBean userCouponBean;

    /**
     * A second UserBankBean slot beside userBankBean, set and read through different accessors.
     * Nothing here copies one into the other, so the two may hold the same object or different
     * ones.
     */
    private UserBankBean myUserBankBean;

    private List<CoreSystemBean> coreSystemBeanList;

    public List<CoreSystemBean> getCoreSystemBeanList() {
        return coreSystemBeanList;
    }

    public void setCoreSystemBeanList(List<CoreSystemBean> coreSystemBeanList) {
        this.coreSystemBeanList = coreSystemBeanList;
    }

    public UserBankBean getMyUserBankBean() {
        return myUserBankBean;
    }

    public void setMyUserBankBean(UserBankBean myUserBankBean) {
        this.myUserBankBean = myUserBankBean;
    }

    public PayTypeBean getPayTypeBean() {
        return payTypeBean;
    }

    public void setPayTypeBean(PayTypeBean payTypeBean) {
        this.payTypeBean = payTypeBean;
    }

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }

    public UserBankBean getUserBankBean() {
        return userBankBean;
    }

    public void setUserBankBean(UserBankBean userBankBean) {
        this.userBankBean = userBankBean;
    }

    public UserCouponBean getUserCouponBean() {
        return userCouponBean;
    }

    public void setUserCouponBean(UserCouponBean userCouponBean) {
        this.userCouponBean = userCouponBean;
    }
}
