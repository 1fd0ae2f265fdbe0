/*
 * Holds the many pieces of data one view model carries side by side: a UserBean, a shop id with
 * its AnnouncementBean, a ClassBrandBean, and lists of CaigouBean, CollectGoodBean,
 * CollectShopBean, ClassBean, CoreSystemBean, AddrBean, FapiaoBean, MineZqBean and CouponBean.
 * Each field is private, starts null, and is read or replaced only through its own getter and
 * setter. No method reads one field to set another, so the fields are independent and can be
 * filled in any order, and any field that was never set reads back as null.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.model.api.AnnouncementBean;
import com.ellanor.caigou.model.api.CaigouBean;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ClassBrandBean;
import com.ellanor.caigou.model.api.CollectGoodBean;
import com.ellanor.caigou.model.api.CollectShopBean;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.CouponBean;
import com.ellanor.caigou.model.api.FapiaoBean;
import com.ellanor.caigou.model.api.MineZqBean;
import com.ellanor.caigou.model.api.UserBean;

import java.util.List;

//UI界面合成类
public class MineModel extends BaseLangViewModel {
    private UserBean userBean;

    private List<CaigouBean> caigouBeanList;

    private List<CollectGoodBean> collectGoodBeanList;

    private List<CollectShopBean> collectShopBeanList;

    /**
     * Stored apart from shopId with no link between them, so updating one leaves the other as it
     * was.
     */
    private AnnouncementBean shopAnnouncement;

    /**
     * A plain string with no format check; an empty or null id is stored as given.
     */
    private String shopId;

    private ClassBrandBean classBrandBean;

    private List<ClassBean> classBeanList;

    private List<CoreSystemBean> coreSystemBeanList;

    private List<AddrBean> addrBeanList;

    private List<FapiaoBean> fapiaoBeanList;

    private List<MineZqBean> mineZqBeanList;

    private List<CouponBean> couponBeanList;

    public List<CouponBean> getCouponBeanList() {
        return couponBeanList;
    }

    /**
     * Replaces the whole list reference rather than merging into the old one, so passing null
     * clears it.
     */
    public void setCouponBeanList(List<CouponBean> couponBeanList) {
        this.couponBeanList = couponBeanList;
    }

    public List<MineZqBean> getMineZqBeanList() {
        return mineZqBeanList;
    }

    public void setMineZqBeanList(List<MineZqBean> mineZqBeanList) {
        this.mineZqBeanList = mineZqBeanList;
    }

    public List<FapiaoBean> getFapiaoBeanList() {
        return fapiaoBeanList;
    }

    public void setFapiaoBeanList(List<FapiaoBean> fapiaoBeanList) {
        this.fapiaoBeanList = fapiaoBeanList;
    }

    public List<AddrBean> getAddrBeanList() {
        return addrBeanList;
    }

    /**
     * The list passed in is kept, not copied, so later adds or removes on the caller's list change
     * what getAddrBeanList returns.
     */
    public void setAddrBeanList(List<AddrBean> addrBeanList) {
        this.addrBeanList = addrBeanList;
    }

    public List<CoreSystemBean> getCoreSystemBeanList() {
        return coreSystemBeanList;
    }

    public void setCoreSystemBeanList(List<CoreSystemBean> coreSystemBeanList) {
        this.coreSystemBeanList = coreSystemBeanList;
    }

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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public AnnouncementBean getShopAnnouncement() {
        return shopAnnouncement;
    }

    public void setShopAnnouncement(AnnouncementBean shopAnnouncement) {
        this.shopAnnouncement = shopAnnouncement;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    /**
     * Overwrites any earlier UserBean; no field here is derived from it, so the lists keep their
     * contents.
     */
    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public List<CaigouBean> getCaigouBeanList() {
        return caigouBeanList;
    }

    public void setCaigouBeanList(List<CaigouBean> caigouBeanList) {
        this.caigouBeanList = caigouBeanList;
    }

    public List<CollectGoodBean> getCollectGoodBeanList() {
        return collectGoodBeanList;
    }

    public void setCollectGoodBeanList(List<CollectGoodBean> collectGoodBeanList) {
        this.collectGoodBeanList = collectGoodBeanList;
    }

    public List<CollectShopBean> getCollectShopBeanList() {
        return collectShopBeanList;
    }

    public void setCollectShopBeanList(List<CollectShopBean> collectShopBeanList) {
        this.collectShopBeanList = collectShopBeanList;
    }
}
