/*
 * Mutable, serializable record of one brand in a seller's registration form: name, category,
 * region, end time, images and two editable row lists. Callers edit the rows in place through the
 * lists that getClassList and getAddrList return, because no setter replaces either list.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One brand of a seller's registration. A new brand starts with one empty category row and one
 * empty region row, the rows that carry the "+" to add more.
 */
public class RegistBrandBean implements Serializable {
    private String brandName;
    private String category;
    private String address;
    private String endTime;
    private String imgUrl;
    private String dlsqsFrontImg;
    private String dlsqsBackImg;
    /**
     * Both lists are created at declaration, so they are never null and the constructor can add to
     * them straight away.
     */
    private List<RegClassBean> classList = new ArrayList<>();
    private List<RegAddrBean> addrList = new ArrayList<>();

    /**
     * Seeds each list with one blank row, so a new brand starts with size 1 in both lists. Code
     * that counts filled rows must skip entries whose fields are still null.
     */
    public RegistBrandBean() {
        classList.add(new RegClassBean());
        addrList.add(new RegAddrBean());
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDlsqsFrontImg() {
        return dlsqsFrontImg;
    }

    public void setDlsqsFrontImg(String dlsqsFrontImg) {
        this.dlsqsFrontImg = dlsqsFrontImg;
    }

    public String getDlsqsBackImg() {
        return dlsqsBackImg;
    }

    public void setDlsqsBackImg(String dlsqsBackImg) {
        this.dlsqsBackImg = dlsqsBackImg;
    }

    /**
     * Returns the bean's own list, not a copy, so adding or removing rows changes this brand
     * directly.
     */
    public List<RegClassBean> getClassList() {
        return classList;
    }

    public List<RegAddrBean> getAddrList() {
        return addrList;
    }
}
