/*
 * Second step of the phone-code flow. It reads the phone number and two mode flags from the
 * launching Intent, then waits for NumberCodeView to report a complete code and sends that code
 * through LoginPresenter. The same screen serves three flows, and isFindpwd takes priority over
 * bindPhone everywhere, with the registration branch as the fallback when both are false. Results
 * arrive as string tags in update, which opens the next screen, shows a toast, or returns to
 * MainActivity.
 */
package com.ellanor.caigou.ui.login;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.presenter.LoginPresenter;
import com.ellanor.caigou.ui.widget.NumberCodeView;

import java.util.Observable;

public class Regist2Activity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;
    @BindView(R.id.number_code_view)
    NumberCodeView number_code_view;
    @BindView(R.id.tv_phone_tip)
    TextView tv_phone_tip;

    private String phone;
    private boolean isFindpwd;//是否是找回密码
    private boolean bindPhone;//是否绑定手机号


    @Override
    public int getLayoutId() {
        return R.layout.activity_regist2;
    }

    @Override
    public void initView() {
        initTitleBar(true, "注册");
        initLoading();
        lang_iv_back.setImageResource(R.mipmap.back_blue);
        setStatusBar(1, R.color.lang_colorBackGroud);
        // The code is submitted only from onInputFinish, and the wait dialog is shown before the
        // request goes out. onInputIng is empty, so partial input triggers nothing.
        number_code_view.setOnNumberInputListener(new NumberCodeView.OnNumberInputListener() {
            @Override
            public void onInputFinish() {
                showWaitDialog();
                if (isFindpwd) {//找回密码第一步
                    presenter.reqFindPwdOne(phone, number_code_view.getInputCode());
                } else if (bindPhone) {//绑定手机号
                    presenter.reqBindPhone(phone, number_code_view.getInputCode());
                } else {//注册第一步
                    presenter.reqRegByAppOne(phone, number_code_view.getInputCode(), "", 0);
                }

            }

            @Override
            public void onInputIng() {

            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);

    }

    @Override
    public void initData() {
        // If the Intent is null, phone stays null and the tip text is never set. Both flags keep
        // their false defaults, so the screen follows the registration branch.
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
            isFindpwd = intent.getBooleanExtra("isFindpwd", false);
            bindPhone = intent.getBooleanExtra("bindPhone", false);
            tv_phone_tip.setText("验证码已发送至 +86" + phone);
        }
        // Titles are applied in this order, so if both flags were true, the bind-phone title would
        // be the one left on screen.
        if (isFindpwd) {
            initTitleBar(true, "找回密码");
        }
        if (bindPhone) {
            initTitleBar(true, "绑定手机号");
        }

    }

    @OnClick(R.id.tv_resend_code)
    public void clickResendCode() {
        // Uses the same flag priority as onInputFinish to pick the type string passed to
        // reqSendSms.
        showWaitDialog();
        if (isFindpwd) {
            presenter.reqSendSms(phone, "4", -1);//找回密码短信
        } else if (bindPhone) {
            presenter.reqSendSms(phone, "3", -1);//绑定手机号短信
        } else {
            presenter.reqSendSms(phone, "1", -1);//注册短信
        }

    }


    @Override
    public void update(Observable observable, Object o) {
        if ("reqSendSms".equals(o)) {
            ToastUtil.show(Regist2Activity.this, "短信验证码已发送");
        } else if ("reqRegByAppOne".equals(o)) {//注册第一步成功
            Intent intent = new Intent(Regist2Activity.this, Regist3Activity.class);
            intent.putExtra("phone", phone);
            ActivityUtil.getInstance().start(Regist2Activity.this, intent);
        } else if ("reqFindPwdOne".equals(o)) {//找回密码第一步成功
            Intent intent = new Intent(Regist2Activity.this, FindPwdActivity.class);
            intent.putExtra("phone", phone);
            ActivityUtil.getInstance().start(Regist2Activity.this, intent);
        } else if ("reqBindPhone".equals(o)) {//绑定手机号成功
            ToastUtil.show(Regist2Activity.this, "绑定成功");
            ActivityUtil.getInstance().exitToActivity(Regist2Activity.this, MainActivity.class);
        }
    }
}
