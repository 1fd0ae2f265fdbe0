package com.ellanor.caigou.model;

import com.ellanor.caigou.model.api.ClassTwoBean;

/**
 * One row of a category page: type 1 is the recommended-brands row, type 2 a second-level
 * category with its children.
 */
public class ClassBrandModel {

    private int type;

    private ClassTwoBean classTwoBean;

    private boolean check;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ClassTwoBean getClassTwoBean() {
        return classTwoBean;
    }

    public void setClassTwoBean(ClassTwoBean classTwoBean) {
        this.classTwoBean = classTwoBean;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
