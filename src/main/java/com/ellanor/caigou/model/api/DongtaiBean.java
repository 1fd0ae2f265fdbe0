package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * A shop's feed post: the shop's id, name and avatar, a title, description and update time. It
 * carries pictures both as a comma-joined imgUrl and as imgList, an optional video with its cover,
 * a collected flag, and the goods linked to the post.
 */
public class DongtaiBean implements Serializable {
    private String shopId;
    private String shopName;
    private String shopHeardImgUrl;
    private String title;
    private String description;
    private String updateTime;
    private String imgUrl; // comma-separated image urls
    /**
     * Unlike imgUrl this has a setter, so code can fill it from imgUrl; this class does not keep
     * the two in step.
     */
    private List<String> imgList;
    private String videoUrl;
    private String videoImgUrl;
    private boolean isCollect;
    private List<GoodBean> goodsList;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopHeardImgUrl() {
        return shopHeardImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Overwrites the address locally; videoImgUrl stays unchanged.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * Changes only this object's flag; nothing in this class sends the change anywhere.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public List<GoodBean> getGoodsList() {
        return goodsList;
    }
}
