/*
 * One image of a good: its address and a type telling where it is shown. The type is 0 when unset,
 * which is neither listed kind.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class ImageListBean implements Serializable {
    private String imgUrl;
    private int type; // 1 top banner, 2 bottom images

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }
}
