/*
 * Mutable, serializable holder for one region string. RegistBrandBean keeps a list of these, which
 * starts with one blank row.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class RegAddrBean implements Serializable {
    private String addr;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
