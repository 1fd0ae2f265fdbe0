/*
 * Pairs an upload image URL string with an AuthLoginBean for a view model; both start null, and
 * each getter returns exactly what its setter last stored, with no checks or copies.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.AuthLoginBean;

//UI界面合成类
public class LoginModel extends BaseLangViewModel {

    private String upImgUrl;

    private AuthLoginBean authLoginBean;

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }

    public AuthLoginBean getAuthLoginBean() {
        return authLoginBean;
    }

    public void setAuthLoginBean(AuthLoginBean authLoginBean) {
        this.authLoginBean = authLoginBean;
    }
}
