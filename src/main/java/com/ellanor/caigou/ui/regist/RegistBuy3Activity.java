/*
 * Collects registration details (a name or shop name, mobile number, SMS code, invite code and a
 * password typed twice) for one of three registration types read from the launching intent, and
 * drives the presenter's requests from them. clickNext validates the form and sends
 * reqRegByAppOne, and the presenter reports back through update() with a string tag. For types 0
 * and 2 that reply forwards the details to RegistBuy4Activity, while type 1 registers at once with
 * reqRegByAppTwo and then opens RegistBuy5Activity. The two code buttons start 60-second
 * countdowns on an executor thread that post ticks to the handler. A step started under REQ_REGIST
 * that returns RESULT_OK closes this screen with RESULT_OK as well.
 */
package com.ellanor.caigou.ui.regist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.presenter.LoginPresenter;

import java.util.Observable;

public class RegistBuy3Activity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.tv_regist_phone)
    Button tv_regist_phone;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.et_user_code)
    EditText et_user_code;
    @BindView(R.id.tv_regist_name)
    TextView tv_regist_name;
    @BindView(R.id.tv_hqyzm)
    TextView tv_hqyzm;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_pwd2)
    EditText et_pwd2;
    @BindView(R.id.tv_yqzm)
    TextView tv_yqzm;
    @BindView(R.id.et_yq_code)
    EditText et_yq_code;
    @BindView(R.id.tv_regist_ly)
    TextView tv_regist_ly;
    @BindView(R.id.rl_regist_phone)
    RelativeLayout rl_regist_phone;
    /**
     * 0 is enterprise procurement, 1 is individual buyer and 2 is seller, and it decides both the
     * styling and which branch update() takes.
     */
    private int registType;
    /**
     * The four fields are captured by clickNext and read later by update(), so they hold whatever
     * was last submitted, not live field contents.
     */
    private String nameStr;
    private String phoneStr;
    private String password;
    private String randomCode;
    private static final int REQ_REGIST = 100;//注册请求码


    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_buy3;
    }

    @Override
    public void initView() {
        initTitleBar(true, "企业采购主账号设置");
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            // A missing extra leaves 0, so the screen falls back to the enterprise flow.
            registType = intent.getIntExtra("RegistType", 0);
        }
        if (registType == 0) {
            setTitle("企业采购主账号设置");
        } else if (registType == 1) {
            setTitle("个人买家账号设置");
        } else if (registType == 2) {
            // Only the seller type relabels the name field as shop name and switches the top bar,
            // status bar, button and phone box to the red theme.
            setTitle("卖家主账号设置");
            tv_regist_name.setText("店铺名");
            rl_top.setBackgroundColor(getResources().getColor(R.color.colorRedText8));
            setStatusBar(1, R.color.colorRedText8);
            btn_next.setBackgroundColor(getResources().getColor(R.color.colorRedText8));
            rl_regist_phone.setBackgroundResource(R.drawable.bg_rect_stroke_red);
            tv_regist_phone.setTextColor(getResources().getColor(R.color.colorRedText8));
        }

        CGApp.getInstance().getSpUtil();
        // This overwrites the empty default of kfPhone, and clickKefu relies on that value being
        // non-empty before it dials.
        kfPhone = PreferencesUtil.getString(this, "KEFU_PHONE");
        tv_regist_phone.setText("拨打官方客服电话" + kfPhone);
    }

    /**
     * 倒计时获取验证码
     */
    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            // Sends 61 ticks (60 down to 0) one second apart, so the button stays disabled for
            // about a minute, and each tick is a new Message whose arg1 is the seconds left.
            for (int i = 60; i >= 0; i--) {
                try {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = i;
                    // Ticks go through the handler because this loop runs on an executor thread
                    // and only the handler may touch the views.
                    handler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 倒计时获取邀请码
     */
    private Runnable timeInviteTask = new Runnable() {
        @Override
        public void run() {
            for (int i = 60; i >= 0; i--) {
                try {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 drives the SMS-code label and what 2 the invite-code label, and the null
            // checks skip ticks that arrive after the views were cleared by unbind.
            switch (msg.what) {
                case 1:

                    if (tv_hqyzm != null) {
                        // For example arg1 = 45 shows "45S" with the label disabled, and the final
                        // tick of 0 restores the retry text and re-enables it.
                        if (msg.arg1 > 0) {
                            tv_hqyzm.setEnabled(false);
                            tv_hqyzm.setText(msg.arg1 + "S");
                        } else {
                            tv_hqyzm.setText("重新获取验证码");
                            tv_hqyzm.setEnabled(true);
                        }
                    }
                    break;
                case 2:
                    if (tv_yqzm != null) {
                        if (msg.arg1 > 0) {
                            tv_yqzm.setEnabled(false);
                            tv_yqzm.setText(msg.arg1 + "S");
                        } else {
                            tv_yqzm.setText("重新获取邀请码");
                            tv_yqzm.setEnabled(true);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void update(Observable o, Object arg) {
        // The presenter identifies each finished request by a string tag in arg, and a tag that
        // matches no branch is ignored.
        if ("reqSendSms".equals(arg)) {
            ToastUtil.show(this, "短信验证码已发送");
            // The countdown starts only after the send succeeds, so a failed request leaves the
            // button usable.
            ExecutorServiceUtil.getInstence().execute(timeTask);
        } else if ("reqRegByAppOne".equals(arg)) {

            if (registType == 0) {
                /********************** 1.1 企业采购注册 ***************************************/
                Intent intent = new Intent(this, RegistBuy4Activity.class);
                intent.putExtra("RegistType", registType);
                intent.putExtra("nameStr", nameStr);
                intent.putExtra("phoneStr", phoneStr);
                intent.putExtra("password", password);
                intent.putExtra("randomCode", randomCode);
                ActivityUtil.getInstance().startResult(this, intent, REQ_REGIST);
                /********************** 1.1 企业采购注册 ***************************************/
            } else if (registType == 1) {
                /********************** 1.2 个人采购 ***************************************/
                showWaitDialog();
                // Individual buyers skip the extra details screen, so empty strings fill the
                // remaining arguments and the stored name, phone, password and invite code are
                // sent directly.
                presenter.reqRegByAppTwo(nameStr, phoneStr, "", "", "", "", password, registType, randomCode, "", "", "");
                /********************** 1.2 个人采购 ***************************************/
            } else if (registType == 2) {
                /********************** 1.1 卖家注册 ***************************************/
                Intent intent = new Intent(this, RegistBuy4Activity.class);
                intent.putExtra("RegistType", registType);
                intent.putExtra("nameStr", nameStr);
                intent.putExtra("phoneStr", phoneStr);
                intent.putExtra("password", password);
                intent.putExtra("randomCode", randomCode);
                ActivityUtil.getInstance().startResult(this, intent, REQ_REGIST);
                /********************** 1.1 卖家注册 ***************************************/
            }
        } else if ("reqRegByAppTwo".equals(arg)) {
            /********************** 1.2 个人采购 ***************************************/
            Intent intent = new Intent(this, RegistBuy5Activity.class);
            // Only the type is passed on, and RegistBuy5Activity is started with REQ_REGIST so its
            // OK result closes this screen too.
            intent.putExtra("RegistType", registType);
            ActivityUtil.getInstance().startResult(this, intent, REQ_REGIST);
            /********************** 1.2 个人采购 ***************************************/
        } else if ("reqSendYqm".equals(arg)) {
            ToastUtil.show(this, "邀请码将以短信方式发送，请注意手机查收");
            ExecutorServiceUtil.getInstence().execute(timeInviteTask);
        }
    }

    @OnClick({R.id.btn_next})
    public void clickNext() {
        // Stored in fields rather than locals because update() forwards them after the
        // asynchronous reply arrives.
        nameStr = et_user_name.getText().toString().trim();
        phoneStr = et_user_phone.getText().toString().trim();
        password = et_pwd.getText().toString().trim();
        randomCode = et_yq_code.getText().toString().trim();
        String password2 = et_pwd2.getText().toString().trim();
        String code = et_user_code.getText().toString().trim();
        // Checks run in the order name, mobile, SMS code, invite code, password, confirmation,
        // match, and the first failure shows its toast and stops, so with type 2 and an empty name
        // the user sees "请输入店铺名".
        if (BaseLangUtil.isEmpty(nameStr)) {
            if (registType == 2) {
                ToastUtil.show(this, "请输入店铺名");
            } else {
                ToastUtil.show(this, "请输入姓名");
            }
            return;
        }
        if (!BaseLangUtil.isMobile(phoneStr)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        if (BaseLangUtil.isEmpty(code)) {
            ToastUtil.show(this, "请输入验证码");
            return;
        }
        if (BaseLangUtil.isEmpty(randomCode)) {
            ToastUtil.show(this, "请输入邀请码");
            return;
        }
        if (BaseLangUtil.isEmpty(password)) {
            ToastUtil.show(this, "请设置密码");
            return;
        }
        if (BaseLangUtil.isEmpty(password2)) {
            ToastUtil.show(this, "请确认密码");
            return;
        }
        if (!password.equals(password2)) {
            ToastUtil.show(this, "两次输入密码不一致");
            return;
        }
        showWaitDialog();
        // Only the phone, SMS code, invite code and type go out in this first request, and the
        // name and password wait in fields until update() handles the reply.
        presenter.reqRegByAppOne(phoneStr, code, randomCode, registType);
    }

    @OnClick({R.id.ll_hqyzm})
    public void clickYZM() {
        // The label is disabled while a countdown runs, so taps during those 60 seconds do
        // nothing.
        if (!tv_hqyzm.isEnabled()) {
            return;
        }
        String phoneStr = et_user_phone.getText().toString().trim();
        if (!BaseLangUtil.isMobile(phoneStr)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        // The double-click check comes after phone validation, so an invalid number is reported
        // even on a rapid second tap.
        if (ButtonUtil.isFastDoubleClick(R.id.ll_hqyzm)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        showWaitDialog();
        presenter.reqSendSms(phoneStr, "1", registType);
    }

    /**
     * Starts empty so that clickKefu does nothing if the preference was never stored.
     */
    private String kfPhone = "";
    @OnClick({R.id.tv_regist_phone})
    public void clickKefu() {
        if (BaseLangUtil.isEmpty(kfPhone)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in, and the user must still
        // place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kfPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 获取邀请码
     */
    @OnClick({R.id.ll_yqzm})
    public void clickYQ() {
        // Shares the same disable-during-countdown rule as clickYZM, driven by the what 2
        // messages.
        if (!tv_yqzm.isEnabled()) {
            return;
        }
        String phoneStr = et_user_phone.getText().toString().trim();
        if (!BaseLangUtil.isMobile(phoneStr)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        if (ButtonUtil.isFastDoubleClick(R.id.ll_yqzm)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        showWaitDialog();
        presenter.reqSendYqm(phoneStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When any step started with REQ_REGIST finishes with RESULT_OK, this screen exits with
        // RESULT_OK so the whole registration chain unwinds, and any other result keeps the form
        // open for edits.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_REGIST) {
                ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
