/*
 * Serializable data for one banner page. ShareCardView shows imgMaxUrl, or imgMinUrl when that is
 * empty, and passes the whole bean to its tap listener.
 */
package com.ellanor.caigou.ui.widget.banner;

import java.io.Serializable;

/**
 * Serializable lets a bean be put into an Intent or Bundle.
 */
public class ActivityBean implements Serializable {
    private String id;
    private String title;
    private String description;
    private String imgUrl;
    private String imgMaxUrl;
    private String imgMinUrl;
    private String linkUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgMaxUrl() {
        return imgMaxUrl;
    }

    /**
     * Only the two image urls have setters. The other fields have getters only.
     */
    public void setImgMaxUrl(String imgMaxUrl) {
        this.imgMaxUrl = imgMaxUrl;
    }

    public String getImgMinUrl() {
        return imgMinUrl;
    }

    public void setImgMinUrl(String imgMinUrl) {
        this.imgMinUrl = imgMinUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
