/*
 * Read-only, serializable record of one posted entry with the author's nickname, avatar URL, time,
 * text and an optional image. It has no setters, so its fields can be filled only by
 * reflection-based mapping such as deserialization.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class LiuyanBean implements Serializable {
    private String nickName;
    private String heardUrl;
    private String createTime;
    private String remark;
    private String imgUrl;
    private int userType; // 2 shown on the left, others on the right

    public String getNickName() {
        return nickName;
    }

    public String getHeardUrl() {
        return heardUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getUserType() {
        return userType;
    }
}
