/*
 * One grid cell: an Android resource id and a title, both filled in through setters by the code
 * that builds the grid.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class ComGridBean implements Serializable {
    private int resourceId;
    private String title;

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
