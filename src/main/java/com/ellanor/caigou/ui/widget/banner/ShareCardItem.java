/*
 * Holds the list that ShareCardView.setCardData copies. A null list is read as a banner with no
 * pages.
 */
package com.ellanor.caigou.ui.widget.banner;

import java.util.List;

/**
 * The pages of a banner.
 */
public class ShareCardItem {

    private List<ActivityBean> dataList;

    public List<ActivityBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ActivityBean> dataList) {
        this.dataList = dataList;
    }
}
