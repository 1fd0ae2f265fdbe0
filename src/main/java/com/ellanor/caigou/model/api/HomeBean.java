/*
 * Holds four lists: top banner, category and bootomBanner entries as ActivityBean, and brand
 * entries as BrandBean. Each list is null until set, and each getter returns the same reference
 * its setter received.
 */
package com.ellanor.caigou.model.api;

import com.ellanor.caigou.ui.widget.banner.ActivityBean;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {
    private List<ActivityBean> topBanner;
    private List<ActivityBean> category;
    private List<BrandBean> brand;
    /**
     * The field and its accessors share the spelling bootomBanner, so the bean property follows
     * that spelling.
     */
    private List<ActivityBean> bootomBanner;

    public List<ActivityBean> getTopBanner() {
        return topBanner;
    }

    public void setTopBanner(List<ActivityBean> topBanner) {
        this.topBanner = topBanner;
    }

    public List<ActivityBean> getCategory() {
        return category;
    }

    public void setCategory(List<ActivityBean> category) {
        this.category = category;
    }

    public List<BrandBean> getBrand() {
        return brand;
    }

    public void setBrand(List<BrandBean> brand) {
        this.brand = brand;
    }

    public List<ActivityBean> getBootomBanner() {
        return bootomBanner;
    }

    public void setBootomBanner(List<ActivityBean> bootomBanner) {
        this.bootomBanner = bootomBanner;
    }
}
