/*
 * Holds two ClassBean references, oneClass and twoClass, plus a list twoClassList, as a
 * serializable holder with plain accessors.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

public class ShopClassBean implements Serializable {
    private ClassBean oneClass;
    /**
     * Nothing here requires twoClass to be an element of twoClassList.
     */
    private ClassBean twoClass;
    private List<ClassBean> twoClassList;

    public List<ClassBean> getTwoClassList() {
        return twoClassList;
    }

    public void setTwoClassList(List<ClassBean> twoClassList) {
        this.twoClassList = twoClassList;
    }

    public ClassBean getOneClass() {
        return oneClass;
    }

    public void setOneClass(ClassBean oneClass) {
        this.oneClass = oneClass;
    }

    public ClassBean getTwoClass() {
        return twoClass;
    }

    public void setTwoClass(ClassBean twoClass) {
        this.twoClass = twoClass;
    }
}
