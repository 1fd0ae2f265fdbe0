/*
 * Holds the data one view model carries: an upload image URL, a CaigouBean, a UserBean and a
 * ClassBean list. Each private field starts null and is read or replaced only through its own
 * getter and setter pair.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.CaigouBean;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.UserBean;

import java.util.List;

public class CaigouModel extends BaseLangViewModel {
    private String upImgUrl;

    private CaigouBean caigouBean;

    private UserBean userBean;

    /**
     * The setter keeps the caller's list reference as it is, so later changes made to that list
     * through either side show up in getClassBeanList.
     */
    private List<ClassBean> classBeanList;

    public List<ClassBean> getClassBeanList() {
        return classBeanList;
    }

    public void setClassBeanList(List<ClassBean> classBeanList) {
        this.classBeanList = classBeanList;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public CaigouBean getCaigouBean() {
        return caigouBean;
    }

    public void setCaigouBean(CaigouBean caigouBean) {
        this.caigouBean = caigouBean;
    }

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }
}
