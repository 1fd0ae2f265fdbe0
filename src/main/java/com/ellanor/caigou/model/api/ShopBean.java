/*
 * Describes a shop as one serializable data object: ids, display media such as images, banners and
 * video, leader and contact details, organization name and number, two category levels by id and
 * name, goods lists, and flags such as collect, hide and select. It contains no logic. Each
 * accessor pair reads or writes one field directly, so defaults (null for objects, 0 for numbers,
 * false for booleans) show through until a setter runs. List setters keep the caller's list rather
 * than a copy, so the bean and the caller share it.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the lists and their elements, so every non-null ImageListBean and
 * GoodBean inside them must be Serializable.
 */
public class ShopBean implements Serializable {
    private String businessImg; //营业执照
    /**
     * id and shopId are two separate fields; nothing here sets one from the other.
     */
    private String id;
    private String imgUrl;
    /**
     * The accessors isCollect and setCollect expose this field as the property collect.
     */
    private boolean isCollect;
    private String leader;
    /**
     * leaderCardNo and the two image fields after it are independent strings; nothing ties them
     * together or checks that all are set.
     */
    private String leaderCardNo;
    private String leaderCardNoBackImg;
    private String leaderCardNoFrontImg;
    private String leaderTel;
    private String organizeName; //机构全称
    /**
     * The accessors isInSide and setInSide name the property inSide; inSideNo is a separate string
     * and is not derived from this flag.
     */
    private boolean isInSide; // false 外部
    /**
     * Unset int fields such as shopGrade, status and organzeType read as 0, which is
     * indistinguishable from an explicit 0.
     */
    private int shopGrade;
    private String shopId;
    private String shopName;
    private int status;

    /**
     * Held as a String, so the value is not validated as a number here and sorts as text if
     * compared.
     */
    private String tradeCount;
    private String unit;


    private String videoImgUrl;
    /**
     * Separate from isCollect. Its accessors isShopCollect and setShopCollect give the property
     * name shopCollect, and setting one flag leaves the other unchanged.
     */
    private boolean isShopCollect;
    private String themeImgUrl;
    private String inSideNo;

    private List<ImageListBean> bannerList;
    /**
     * description and descption are two distinct fields with their own getters and setters; a
     * value written to one is not visible through the other.
     */
    private String description;
    private String descption;


    /**
     * goodsList, themeBootomGoods and themeHotGoods are three independent lists; nothing here
     * keeps them disjoint or in sync.
     */
    private List<GoodBean> goodsList;
    private String organizeNo; //机构编号
    private String shopContactName;
    private String shopContactTel;

    /**
     * Category ids and names are stored separately, so an id and its name can disagree if only one
     * of them is set.
     */
    private String shopOneCategoryId;
    private String shopTwoCategoryId;
    private String shopOneCategoryName;
    private String shopTwoCategoryName;
    private String shopIntroduction;
    private List<GoodBean> themeBootomGoods;
    private List<GoodBean> themeHotGoods;
    private String title;
    private String updateTime;
    private String userId;
    private String videoUrl;
    private int organzeType;
    /**
     * isHide and isSelect are exposed as the properties hide and select through isHide/setHide and
     * isSelect/setSelect.
     */
    private boolean isHide;
    private boolean isSelect;
    /**
     * Held as a double, unlike the BigDecimal amounts in OrderZQBean and SettleBean, so a value
     * such as 0.1 is kept as the nearest binary fraction.
     */
    private double price;


    /**
     * imgList and bannerList are separate lists of the same element type.
     */
    private List<ImageListBean> imgList;

    /**
     * replyTax, shopHeardImgUrl and replyTime are plain strings, and no format is checked.
     */
    private String replyTax;
    private String shopHeardImgUrl;
    private String replyTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isShopCollect() {
        return isShopCollect;
    }

    public void setShopCollect(boolean shopCollect) {
        isShopCollect = shopCollect;
    }

    public String getThemeImgUrl() {
        return themeImgUrl;
    }

    public void setThemeImgUrl(String themeImgUrl) {
        this.themeImgUrl = themeImgUrl;
    }

    public List<ImageListBean> getBannerList() {
        return bannerList;
    }

    /**
     * Keeps the caller's list; passing null makes getBannerList return null.
     */
    public void setBannerList(List<ImageListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<GoodBean> getThemeBootomGoods() {
        return themeBootomGoods;
    }

    public void setThemeBootomGoods(List<GoodBean> themeBootomGoods) {
        this.themeBootomGoods = themeBootomGoods;
    }

    public List<GoodBean> getThemeHotGoods() {
        return themeHotGoods;
    }

    public void setThemeHotGoods(List<GoodBean> themeHotGoods) {
        this.themeHotGoods = themeHotGoods;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDescption() {
        return descption;
    }

    public void setDescption(String descption) {
        this.descption = descption;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBusinessImg() {
        return businessImg;
    }

    public void setBusinessImg(String businessImg) {
        this.businessImg = businessImg;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getLeaderCardNo() {
        return leaderCardNo;
    }

    public void setLeaderCardNo(String leaderCardNo) {
        this.leaderCardNo = leaderCardNo;
    }

    public String getLeaderCardNoBackImg() {
        return leaderCardNoBackImg;
    }

    public void setLeaderCardNoBackImg(String leaderCardNoBackImg) {
        this.leaderCardNoBackImg = leaderCardNoBackImg;
    }

    public String getLeaderCardNoFrontImg() {
        return leaderCardNoFrontImg;
    }

    public void setLeaderCardNoFrontImg(String leaderCardNoFrontImg) {
        this.leaderCardNoFrontImg = leaderCardNoFrontImg;
    }

    public String getLeaderTel() {
        return leaderTel;
    }

    public void setLeaderTel(String leaderTel) {
        this.leaderTel = leaderTel;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getOrganizeNo() {
        return organizeNo;
    }

    public void setOrganizeNo(String organizeNo) {
        this.organizeNo = organizeNo;
    }

    public int getOrganzeType() {
        return organzeType;
    }

    public void setOrganzeType(int organzeType) {
        this.organzeType = organzeType;
    }

    public String getShopContactName() {
        return shopContactName;
    }

    public void setShopContactName(String shopContactName) {
        this.shopContactName = shopContactName;
    }

    public String getShopOneCategoryId() {
        return shopOneCategoryId;
    }

    public void setShopOneCategoryId(String shopOneCategoryId) {
        this.shopOneCategoryId = shopOneCategoryId;
    }

    public String getShopTwoCategoryId() {
        return shopTwoCategoryId;
    }

    public void setShopTwoCategoryId(String shopTwoCategoryId) {
        this.shopTwoCategoryId = shopTwoCategoryId;
    }

    public String getInSideNo() {
        return inSideNo;
    }

    public void setInSideNo(String inSideNo) {
        this.inSideNo = inSideNo;
    }

    public boolean isInSide() {
        return isInSide;
    }

    public void setInSide(boolean inSide) {
        isInSide = inSide;
    }

    public int getShopGrade() {
        return shopGrade;
    }

    public void setShopGrade(int shopGrade) {
        this.shopGrade = shopGrade;
    }

    public String getTradeCount() {
        return tradeCount;
    }

    public void setTradeCount(String tradeCount) {
        this.tradeCount = tradeCount;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getShopOneCategoryName() {
        return shopOneCategoryName;
    }

    public void setShopOneCategoryName(String shopOneCategoryName) {
        this.shopOneCategoryName = shopOneCategoryName;
    }

    public String getShopTwoCategoryName() {
        return shopTwoCategoryName;
    }

    public void setShopTwoCategoryName(String shopTwoCategoryName) {
        this.shopTwoCategoryName = shopTwoCategoryName;
    }

    public String getShopContactTel() {
        return shopContactTel;
    }

    public void setShopContactTel(String shopContactTel) {
        this.shopContactTel = shopContactTel;
    }

    public String getShopIntroduction() {
        return shopIntroduction;
    }

    public void setShopIntroduction(String shopIntroduction) {
        this.shopIntroduction = shopIntroduction;
    }

    public String getReplyTax() {
        return replyTax;
    }

    public void setReplyTax(String replyTax) {
        this.replyTax = replyTax;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShopHeardImgUrl() {
        return shopHeardImgUrl;
    }

    public void setShopHeardImgUrl(String shopHeardImgUrl) {
        this.shopHeardImgUrl = shopHeardImgUrl;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public List<ImageListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageListBean> imgList) {
        this.imgList = imgList;
    }

    public List<GoodBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the given list itself, so later changes the caller makes show through getGoodsList.
     */
    public void setGoodsList(List<GoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
