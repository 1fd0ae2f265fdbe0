/*
 * Carries a login result as a bind flag and a token string, each stored by its setter and returned
 * unchanged by its getter.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class AuthLoginBean implements Serializable {
    private boolean isBind;
    private String token;

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
