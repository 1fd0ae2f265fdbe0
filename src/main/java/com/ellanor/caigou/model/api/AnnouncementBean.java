/*
 * One announcement's text; no setter exists, so it is read-only here.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class AnnouncementBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
