/*
 * Gathers the data a view model holds together: a UserBean, a HomeBean, and lists of
 * CoreSystemBean, GoodBean and DongtaiBean. Every field starts null and changes only through its
 * setter, which stores the given reference as is. No method reads one field to set another, so the
 * fields can be set in any order.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.DongtaiBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.HomeBean;
import com.ellanor.caigou.model.api.UserBean;

import java.util.List;

//UI界面合成类
public class MainModel extends BaseLangViewModel {

    private UserBean userBean;

    private List<CoreSystemBean> coreSystemBeanList;

    private List<GoodBean> goodBeanList;

    private List<DongtaiBean> dongtaiBeanList;

    private HomeBean homeBean;

    public List<CoreSystemBean> getCoreSystemBeanList() {
        return coreSystemBeanList;
    }

    /**
     * A null list is stored as given, so getCoreSystemBeanList returns null both before any set
     * and after a null set.
     */
    public void setCoreSystemBeanList(List<CoreSystemBean> coreSystemBeanList) {
        this.coreSystemBeanList = coreSystemBeanList;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public List<GoodBean> getGoodBeanList() {
        return goodBeanList;
    }

    public void setGoodBeanList(List<GoodBean> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }

    public List<DongtaiBean> getDongtaiBeanList() {
        return dongtaiBeanList;
    }

    /**
     * The same list object is returned to every reader, so edits made through one getter call are
     * seen by the next.
     */
    public void setDongtaiBeanList(List<DongtaiBean> dongtaiBeanList) {
        this.dongtaiBeanList = dongtaiBeanList;
    }

    public HomeBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }
}
