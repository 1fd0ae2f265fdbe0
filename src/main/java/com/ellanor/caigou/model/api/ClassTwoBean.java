/*
 * A second-level category with its id, name and the ClassBean entries under it; the name and child
 * list can be replaced, but the id cannot.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

public class ClassTwoBean implements Serializable {
    private String id;
    private String categoryName;
    private List<ClassBean> childList;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<ClassBean> getChildList() {
        return childList;
    }

    /**
     * Swaps in the given list reference rather than copying its items.
     */
    public void setChildList(List<ClassBean> childList) {
        this.childList = childList;
    }
}
