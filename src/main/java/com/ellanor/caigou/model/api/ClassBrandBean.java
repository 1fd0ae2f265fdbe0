/*
 * Holds two lists, brandCategaryList of BrandBean and twoList of ClassTwoBean. Each is null until
 * set, and each getter returns the same list reference its setter received.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

public class ClassBrandBean implements Serializable {
    private List<BrandBean> brandCategaryList;
    private List<ClassTwoBean> twoList;

    public List<BrandBean> getBrandCategaryList() {
        return brandCategaryList;
    }

    public void setBrandCategaryList(List<BrandBean> brandCategaryList) {
        this.brandCategaryList = brandCategaryList;
    }

    public List<ClassTwoBean> getTwoList() {
        return twoList;
    }

    public void setTwoList(List<ClassTwoBean> twoList) {
        this.twoList = twoList;
    }
}
