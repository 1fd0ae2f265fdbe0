/*
 * Carries the results of search, category and shop requests to the screens that show them. Each
 * field is a plain slot, written by its setter and read by its getter, with no checks or logic.
 * Until a setter runs, every list and bean here is null and total is 0.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ClassBrandBean;
import com.ellanor.caigou.model.api.CouponBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.ui.widget.banner.ActivityBean;

import java.util.List;

//UI界面合成类: search, categories and shop pages
public class SearchModel extends BaseLangViewModel {

    /**
     * The categories listed on the category page.
     */
    private List<ClassBean> classBeanList;

    /**
     * The brands and sub-categories that belong to one category.
     */
    private ClassBrandBean classBrandBean;

    /** The paged goods list; kept as one instance that each first page refills. */
    private List<GoodBean> goodBeanList;

    /** Number of goods matching the last search. */
    private int total;

    /** The last page of loosely-matching goods only; the screen appends it to goodBeanList. */
    private List<GoodBean> notInGoodBeanList;

    /**
     * The shops returned by a shop search.
     */
    private List<ShopBean> shopBeanList;

    /**
     * The single shop whose page is open.
     */
    private ShopBean shopBean;

    /**
     * The coupons shown for a shop or search page.
     */
    private List<CouponBean> couponBeanList;

    /**
     * The banner items, typed as the banner widget's ActivityBean.
     */
    private List<ActivityBean> activityBeanList;

    public List<ClassBean> getClassBeanList() {
        return classBeanList;
    }

    public void setClassBeanList(List<ClassBean> classBeanList) {
        this.classBeanList = classBeanList;
    }

    public ClassBrandBean getClassBrandBean() {
        return classBrandBean;
    }

    public void setClassBrandBean(ClassBrandBean classBrandBean) {
        this.classBrandBean = classBrandBean;
    }

    public List<GoodBean> getGoodBeanList() {
        return goodBeanList;
    }

    public void setGoodBeanList(List<GoodBean> goodBeanList) {
        // Replaces the reference outright, so a list taken earlier from getGoodBeanList still
        // points at the old instance.
        this.goodBeanList = goodBeanList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        // Stored as given; nothing here checks it against the size of goodBeanList.
        this.total = total;
    }

    public List<GoodBean> getNotInGoodBeanList() {
        return notInGoodBeanList;
    }

    public void setNotInGoodBeanList(List<GoodBean> notInGoodBeanList) {
        this.notInGoodBeanList = notInGoodBeanList;
    }

    public List<ShopBean> getShopBeanList() {
        return shopBeanList;
    }

    public void setShopBeanList(List<ShopBean> shopBeanList) {
        this.shopBeanList = shopBeanList;
    }

    public ShopBean getShopBean() {
        return shopBean;
    }

    public void setShopBean(ShopBean shopBean) {
        this.shopBean = shopBean;
    }

    public List<CouponBean> getCouponBeanList() {
        return couponBeanList;
    }

    public void setCouponBeanList(List<CouponBean> couponBeanList) {
        this.couponBeanList = couponBeanList;
    }

    public List<ActivityBean> getActivityBeanList() {
        return activityBeanList;
    }

    public void setActivityBeanList(List<ActivityBean> activityBeanList) {
        this.activityBeanList = activityBeanList;
    }
}
