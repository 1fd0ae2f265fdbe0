/*
 * A plain Serializable bean describing an app update offered by the server: the version, the
 * update type, the notes and a download URL. Being Serializable, it can be put into an Intent
 * extra or a Bundle.
 */
package com.example.test.andlang.model;

import java.io.Serializable;

/**
 * A version of the app that the server offers.
 */
public class SysVer implements Serializable {

    private String updateVer;
    /** 2: a forced update, the dialog can't be closed. */
    private int updateType;
    private String content;
    private String downUrl;

    public String getUpdateVer() {
        return updateVer;
    }

    public void setUpdateVer(String updateVer) {
        this.updateVer = updateVer;
    }

    /**
     * Any value other than 2 is not treated as a forced update by this bean; it only stores the
     * number.
     */
    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
