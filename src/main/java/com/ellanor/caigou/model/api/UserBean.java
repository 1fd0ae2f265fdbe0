/*
 * Read-only, serializable account profile: identifiers, contact and company details, purchase
 * preferences, a seller flag, six activity counters and a list of shop announcements.
 * CaigouPresenter stores one in CaigouModel when the seller info request succeeds. The counters
 * default to zero and the announcement list stays null when it is not filled, so readers must
 * guard against null before iterating.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {
    private String id;
    private String shopId;
    private String mobile;
    private String nickName;
    private String realName;
    private String heardUrl;
    private String companyName;
    private String email;
    private String purchaseNature;
    private String purchaseNum;
    private String purchaseType; // comma-separated
    private boolean isSeller;
    private int collectShopCount;
    private int purchaseCount;
    private int viewCount;
    private int tradeCount;
    private int settlementCount;
    private int disputeCount;
    private List<AnnouncementBean> shopAnnouncement;

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeardUrl() {
        return heardUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    public String getPurchaseNature() {
        return purchaseNature;
    }

    public String getPurchaseNum() {
        return purchaseNum;
    }

    /**
     * Returns the raw joined string: split it on commas to get each type, and expect null when it
     * is unset.
     */
    public String getPurchaseType() {
        return purchaseType;
    }

    public boolean isSeller() {
        return isSeller;
    }

    public int getCollectShopCount() {
        return collectShopCount;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public int getSettlementCount() {
        return settlementCount;
    }

    public int getDisputeCount() {
        return disputeCount;
    }

    public List<AnnouncementBean> getShopAnnouncement() {
        return shopAnnouncement;
    }
}
