/*
 * Holds shop data for a view model: a ShopBean, an upload image URL, a UserBean, a ClassBrandBean,
 * an int postion, and lists of ClassBean, PinCheBean, CoreSystemBean and ImageListBean. Object
 * fields start null and the int starts at 0, and each is read and replaced only through its getter
 * and setter.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ClassBrandBean;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.ImageListBean;
import com.ellanor.caigou.model.api.PinCheBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.UserBean;

import java.util.List;

public class ShopModel extends BaseLangViewModel {

    private ShopBean shopBean;

    private String upImgUrl;

    private List<ClassBean> classBeanList;

    private ClassBrandBean classBrandBean;

    private List<PinCheBean> pinCheBeanList;

    private List<CoreSystemBean> coreSystemBeanList;

    private UserBean userBean;

    /**
     * Starts at 0 and takes any int, negative ones included. Nothing here checks it against the
     * size of classBeanList, twoClassBeanList or any other list, so a reader that indexes with it
     * has to check the bounds itself.
     */
    private int postion;

    /**
     * A second ClassBean list held apart from classBeanList; setting one never changes the other,
     * and each keeps the caller's list instance.
     */
    private List<ClassBean> twoClassBeanList;

    private List<ImageListBean> imageListBeanList;

    public List<ImageListBean> getImageListBeanList() {
        return imageListBeanList;
    }

    public void setImageListBeanList(List<ImageListBean> imageListBeanList) {
        this.imageListBeanList = imageListBeanList;
    }

    public List<ClassBean> getTwoClassBeanList() {
        return twoClassBeanList;
    }

    public void setTwoClassBeanList(List<ClassBean> twoClassBeanList) {
        this.twoClassBeanList = twoClassBeanList;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public List<CoreSystemBean> getCoreSystemBeanList() {
        return coreSystemBeanList;
    }

    public void setCoreSystemBeanList(List<CoreSystemBean> coreSystemBeanList) {
        this.coreSystemBeanList = coreSystemBeanList;
    }

    public List<PinCheBean> getPinCheBeanList() {
        return pinCheBeanList;
    }

    public void setPinCheBeanList(List<PinCheBean> pinCheBeanList) {
        this.pinCheBeanList = pinCheBeanList;
    }

    public ClassBrandBean getClassBrandBean() {
        return classBrandBean;
    }

    public void setClassBrandBean(ClassBrandBean classBrandBean) {
        this.classBrandBean = classBrandBean;
    }

    public List<ClassBean> getClassBeanList() {
        return classBeanList;
    }

    public void setClassBeanList(List<ClassBean> classBeanList) {
        this.classBeanList = classBeanList;
    }

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }

    public ShopBean getShopBean() {
        return shopBean;
    }

    /**
     * Replacing the ShopBean leaves upImgUrl, the lists and postion as they were, because nothing
     * here resets them.
     */
    public void setShopBean(ShopBean shopBean) {
        this.shopBean = shopBean;
    }
}
