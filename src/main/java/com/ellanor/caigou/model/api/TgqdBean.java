/*
 * Serializable display item with a title, an int image reference and an image URL string. Only
 * imgResouse and title have setters; imgUrl can only be read.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class TgqdBean implements Serializable {
    private int imgResouse;
    private String imgUrl;
    private String title;

    public int getImgResouse() {
        return imgResouse;
    }

    public void setImgResouse(int imgResouse) {
        this.imgResouse = imgResouse;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
