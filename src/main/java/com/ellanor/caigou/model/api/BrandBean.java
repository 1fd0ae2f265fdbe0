/*
 * A brand with its id, name and logo address; there are only getters, so nothing here changes
 * them.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class BrandBean implements Serializable {
    private String id;
    private String brandName;
    private String brandLogo;

    public String getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }
}
