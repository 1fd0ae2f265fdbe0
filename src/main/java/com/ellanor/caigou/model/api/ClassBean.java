/*
 * A category with its id, name and image, plus a selection flag. Every field has a setter, so
 * screens can build entries and toggle their selection themselves.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class ClassBean implements Serializable {
    private String id;
    private String categoryName;
    private String imgUrl;
    /**
     * Java's default false means a new entry starts unselected.
     */
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Named after the property check rather than the field isCheck.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
