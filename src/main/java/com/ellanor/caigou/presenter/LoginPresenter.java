package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.model.api.AuthLoginBean;
import com.ellanor.caigou.util.CGHttpUtil;
import com.ellanor.caigou.util.Constants;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends login, registration, password and message requests, stores results in LoginModel and
 * notifies observers with the method name as the key.
 */
public class LoginPresenter extends BaseLangPresenter<LoginModel> {

    public LoginPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(activity, clazz);
    }

    @Override
    public void initModel() {
    }

    //登录
    public void reqLogin(String mobile, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        CGHttpUtil.postHttp(activity, Constants.REQ_LOGIN, params, AuthLoginBean.class, new LoginReply("reqLogin"));
    }

    /**
     * 三方登录: sends the platform profile that the sign-in service handed back, with type 1 QQ,
     * 2 Weibo, 3 WeChat.
     */
    public void authLogin(Map<String, String> data, String type) {
        Map<String, Object> params = new HashMap<>();
        params.putAll(data);
        params.put("type", type);
        CGHttpUtil.postHttp(activity, Constants.REQ_LOGINTHIRD, params, AuthLoginBean.class, new LoginReply("authLogin"));
    }

    /**
     * 发送短信验证码: type 1 registration, 3 bind phone, 4 find password; registType is -1 outside
     * registration.
     */
    public void reqSendSms(String mobile, String type, int registType) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);
        params.put("registType", registType);
        post(Constants.REQ_SENDSMS, params, "reqSendSms");
    }

    //找回密码--1: checks the SMS code
    public void reqFindPwdOne(String mobile, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        post(Constants.REQ_FINDPWDONE, params, "reqFindPwdOne");
    }

    //找回密码--2: sets the new password
    public void reqFindPwdTwo(String mobile, String newPasswordOne, String newPasswordTwo) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("newPasswordOne", newPasswordOne);
        params.put("newPasswordTwo", newPasswordTwo);
        post(Constants.REQ_FINDPWDTWO, params, "reqFindPwdTwo");
    }

    //绑定手机号: binds the phone to the logged-in (third-party) account
    public void reqBindPhone(String mobile, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        post("/shop/user/bindPhone", params, "reqBindPhone");
    }

    //注册第一步: checks the SMS code and the invitation code
    public void reqRegByAppOne(String mobile, String code, String randomCode, int registType) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("randomCode", randomCode);
        params.put("registType", registType);
        post(Constants.REQ_REGBYAPPONE, params, "reqRegByAppOne");
    }

    /**
     * 注册提交信息: realName for personal buyers, companyName, businessImg (营业执照), companyUser
     * (法人) and companyLegalIdCardImgUrl (法人身份证, comma-joined) for companies; manageImg,
     * manageAdr and manageAdrDetail are the business premises.
     */
    public void reqRegByAppTwo(String realName, String mobile, String companyName, String businessImg, String companyUser,
                               String companyLegalIdCardImgUrl, String password, int registType, String randomCode,
                               String manageImg, String manageAdr, String manageAdrDetail) {
        Map<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("mobile", mobile);
        params.put("companyName", companyName);
        params.put("businessImg", businessImg);
        params.put("companyUser", companyUser);
        params.put("companyLegalIdCardImgUrl", companyLegalIdCardImgUrl);
        params.put("password", password);
        params.put("registType", registType);
        params.put("randomCode", randomCode);
        params.put("manageImg", manageImg);
        params.put("manageAdr", manageAdr);
        params.put("manageAdrDetail", manageAdrDetail);
        post(Constants.REQ_REGBYAPPTWO, params, "reqRegByAppTwo");
    }

    //申请邀请码, sent by SMS
    public void reqSendYqm(String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        post(Constants.REQ_APPLY_RANDOM, params, "reqSendYqm");
    }

    //留言咨询
    public void reqAddMessage(String realName, String mobile, String title, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("mobile", mobile);
        params.put("title", title);
        params.put("content", content);
        post(Constants.REQ_ADD_Message, params, "reqAddMessage");
    }

    /**
     * @param serverUrl  服务器方法
     * @param isUpHeadImg 是否上传头像
     * @param type 类型
     */
    public void uploadImage(BaseLangActivity context, File file, String serverUrl, boolean isUpHeadImg, String type) {
        CGHttpUtil.upImage(context, file, serverUrl, isUpHeadImg, type, new LangImageUpInterface() {
            @Override
            public void success(String resp) {
                model.setUpImgUrl(resp);
                model.notifyData("uploadImage");
            }
        });
    }

    private void post(String path, Map<String, Object> params, String key) {
        Reply.post(this, path, params, key);
    }

    /**
     * Keeps the token of a successful login, which CGHttpUtil then sends with each request.
     */
    private class LoginReply extends Reply<AuthLoginBean> {
        private final String key;

        LoginReply(String key) {
            this.key = key;
        }

        @Override
        public void success(AuthLoginBean response) {
            PreferencesUtil.putString(activity, CGHttpUtil.TOKEN, response.getToken());
            model.setAuthLoginBean(response);
            model.notifyData(key);
        }
    }
}
