/*
 * Login screen offering phone-and-password login and third-party login through UMShareAPI for QQ,
 * Sina Weibo and WeChat. It also links to password recovery, registration, a customer-service dial
 * and a message dialog. Each login path ends in a presenter call, reqLogin or authLogin, whose
 * completion arrives in update and leads to loginSuccess. loginSuccess records the login flag,
 * then either returns RESULT_OK to the caller or moves to MainActivity, depending on the
 * activityBack extra. The type field is set when an icon is clicked and is read later by the auth
 * listener, which sends it with the platform data.
 */
package com.ellanor.caigou.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.presenter.LoginPresenter;
import com.ellanor.caigou.ui.regist.RegistNew1Activity;
import com.ellanor.caigou.ui.widget.dialog.LyDailog;
import com.ellanor.caigou.util.CGUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Observable;

public class LoginActivity extends BaseLangActivity<LoginPresenter> {

    @BindView(R.id.ce_login_username)
    CleanableEditText ce_login_username;
    @BindView(R.id.ce_login_pwd)
    CleanableEditText ce_login_pwd;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;
    @BindView(R.id.tv_regist_phone)
    Button tv_regist_phone;

    /**
     * Read from the "activityBack" extra; true makes loginSuccess finish with RESULT_OK instead of
     * opening MainActivity.
     */
    private boolean activityBack = false;
    /**
     * Loaded from preferences under KEFU_PHONE in initData; clickKefu does nothing while it is
     * empty.
     */
    private String kfPhone = "";
    private String type;//第三方登录类型 1qq，2微博，3微信

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        initTitleBar(true,"");
        rl_top.setBackgroundColor(this.getResources().getColor(R.color.transparent));
        lang_iv_back.setImageResource(R.mipmap.back2);
        setStatusBar(1,R.color.colorGreyBg);
        StatusBarUtils.setTextColorStatusBar(this,true);

        initLoading();
    }

    @Override
    public void initPresenter() {

        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            activityBack = intent.getBooleanExtra("activityBack",false);
        }

        CGApp.getInstance().getSpUtil();
        kfPhone = PreferencesUtil.getString(this,"KEFU_PHONE");
        // The number is appended straight to the label, so an empty value leaves only the label
        // text.
        tv_regist_phone.setText("拨打官方客服电话" + kfPhone);


    }

    @OnClick(R.id.btn_login)
    public void clickLogin(){
        // Values are sent untrimmed; the only checks are the two emptiness tests, with the phone
        // number checked first.
        String name = ce_login_username.getText().toString();
        String pwd = ce_login_pwd.getText().toString();
        if(BaseLangUtil.isEmpty(name)){
            ToastUtil.show(this,"请输入手机号");
            return;
        }
        if (BaseLangUtil.isEmpty(pwd)){
            ToastUtil.show(this,"请输入密码");
            return;
        }
        showWaitDialog();
        presenter.reqLogin(name,pwd);
    }
    
    
    @OnClick(R.id.tv_findpwd)
    public void clickFindPwd(){
        // Password recovery reuses RegistActivity, flagged by the isFindpwd extra.
        Intent intent2 = new Intent(this,RegistActivity.class);
        intent2.putExtra("isFindpwd",true);
        ActivityUtil.getInstance().start(this,intent2);
    }


    @OnClick(R.id.tv_regist_phone)
    public void clickKefu(){
        if(BaseLangUtil.isEmpty(kfPhone)){
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kfPhone));
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(this,intent2);
    }

    @OnClick(R.id.tv_regist_ly)
    public void clickLy(){
        // The dialog receives the presenter; update shows a confirmation toast when the presenter
        // reports reqAddMessage.
        new LyDailog(this, this.presenter);
    }

    @OnClick({R.id.iv_login_qq,R.id.iv_login_wb,R.id.iv_login_wx})
    public void clickThreeLogin(View v){
        // type is set before each auth request starts, because umAuthListener reads it when the
        // platform data arrives: "1" for QQ, "2" for SINA, "3" for WEIXIN.
        switch (v.getId()){
            case R.id.iv_login_qq:
                ToastUtil.show(this,"授权登录中，请稍候...");
                type = "1";
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.iv_login_wb:
                ToastUtil.show(this,"授权登录中，请稍候...");
                type = "2";
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
            case R.id.iv_login_wx:
                // WeChat is tried only when CGUtil reports the client as installed and supported;
                // otherwise a toast asks the user to install it.
                if(CGUtil.isWXAppInstalledAndSupported(this)){
                    ToastUtil.show(this,"授权登录中，请稍候...");
                    type = "3";
                    // An existing WeChat authorization is deleted first, and umAuthListener2
                    // requests the platform info once the deletion completes, so each WeChat login
                    // goes through a fresh authorization.
                    boolean isauth =  UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN);
                    if(isauth){
                        UMShareAPI.get(this).deleteOauth(this,SHARE_MEDIA.WEIXIN,umAuthListener2);
                    }else{
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                    }
                }else {
                    ToastUtil.show(this,"未检测到微信客户端，请安装");
                }
                break;
        }
    }
    /**
     * Shared by all three providers; a null data map is ignored without any message and without
     * showing the wait dialog.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if(data != null){
                // For third-party logins the wait dialog appears only here, after authorization
                // succeeds, not when the icon is clicked.
                showWaitDialog();
                presenter.authLogin(data,type);
            }
        }
        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Used only for the WeChat deletion step started in clickThreeLogin.
     */
    private UMAuthListener umAuthListener2 = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only success continues the login. A failed or cancelled deletion shows a
            // message.
            UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }
        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };


    @OnClick(R.id.tv_regist)
    public void goRegist(){
        Intent intent2 = new Intent(this,RegistNew1Activity.class);
        ActivityUtil.getInstance().start(this,intent2);
    }

    /**
     * Both login kinds share loginSuccess; any other notification value is ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        if("reqLogin".equals(data)){
            loginSuccess();
        }else if("authLogin".equals(data)){
            loginSuccess();
        }else if("reqAddMessage".equals(data)){
            ToastUtil.show(this,"留言成功");
        }
    }
    public void loginSuccess(){
        CGApp.getInstance().getSpUtil();
        // The islogin flag is written before leaving; with activityBack true, the caller receives
        // RESULT_OK with a null result intent.
        PreferencesUtil.putBoolean(this,"islogin",true);
        if(activityBack){
            ActivityUtil.getInstance().exitResult(this,null,Activity.RESULT_OK);
        }else {
            ActivityUtil.getInstance().exitToActivity(this,MainActivity.class);
        }
        // ryConnect is called after the exit call has been made, with this activity passed in.
        CGUtil.ryConnect(this);
    }

    /**
     * 第三方授权登录的结果需转交给UMShareAPI处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);
    }
}
