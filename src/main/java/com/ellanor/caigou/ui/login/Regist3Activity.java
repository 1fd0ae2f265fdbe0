/*
 * Final registration step, where the user enters a name and a password for the phone number passed
 * in the Intent. Both EditTexts report every edit to changeButtonState, which enables the confirm
 * button only while both fields hold non-blank text. The two top tabs switch isCompany between 1
 * and 0 and change the name hint and tip visibility to match. The icon bound to clcikGongkai
 * toggles whether the password is shown as typed or masked. A reqRegByAppTwo tag arriving in
 * update moves the user to LoginActivity.
 */
package com.ellanor.caigou.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.presenter.LoginPresenter;

import java.util.Observable;

public class Regist3Activity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;
    @BindView(R.id.tv_top_left)
    TextView tv_top_left;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.et_name_regist)
    EditText et_name_regist;
    @BindView(R.id.et_pwd_regist)
    EditText et_pwd_regist;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    @BindView(R.id.tv_name_tip)
    TextView tv_name_tip;

    /**
     * clickOk reads this flag to choose which empty-name message to show.
     */
    private int isCompany = 1;//是企业用户还是个人用户1:企业 0:个人
    private String phone;
    /**
     * Starts as false, so the first tap on the toggle icon switches the password to plain text.
     */
    private boolean isGongkai;//密码是否公开

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist3;
    }

    @Override
    public void initView() {
        initTitleBar(true, "创建密码");
        initLoading();
        lang_iv_back.setImageResource(R.mipmap.back_blue);
        setStatusBar(1, R.color.lang_colorBackGroud);
        // Only afterTextChanged does any work, so the button state is recomputed once for each
        // edit in either field.
        et_name_regist.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeButtonState();
            }
        });
        et_pwd_regist.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeButtonState();
            }
        });
    }

    /**
     * Works on trimmed text, so a name of three spaces counts as empty and keeps the button
     * disabled and grey. The enabled state and the colours always change together, so the button's
     * look matches whether it accepts clicks.
     */
    public void changeButtonState() {
        if (!BaseLangUtil.isEmpty(et_name_regist.getText().toString().trim()) && !BaseLangUtil.isEmpty(et_pwd_regist.getText().toString().trim())) {
            btn_ok.setBackgroundResource(R.mipmap.bg_red_btn);
            btn_ok.setTextColor(getResources().getColor(R.color.lang_colorWhite));
            btn_ok.setEnabled(true);
        } else {
            btn_ok.setBackgroundResource(R.mipmap.bg_grey_btn);
            btn_ok.setTextColor(getResources().getColor(R.color.colorBlackText));
            btn_ok.setEnabled(false);

        }
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
        }

    }

    /**
     * The checks run in a fixed order: name present, password present, then password length. Each
     * failure shows one toast and returns early. Unlike changeButtonState, these checks use
     * untrimmed text, so spaces count toward the length.
     */
    @OnClick(R.id.btn_ok)
    public void clickOk() {
        String name = et_name_regist.getText().toString();
        String pwd = et_pwd_regist.getText().toString();
        if (BaseLangUtil.isEmpty(name)) {
            if (isCompany == 1) {
                ToastUtil.show(this, "请输入公司名称");
            } else {
                ToastUtil.show(this, "请输入昵称");
            }
            return;
        }

        if (BaseLangUtil.isEmpty(pwd)) {
            ToastUtil.show(this, "请设置登录密码");
            return;
        }

        // Lengths from 6 to 20 inclusive are accepted. For example, "abcde" (5) is rejected,
        // "abcdef" (6) passes, and a 21-character password is rejected.
        if (pwd.length() < 6 || pwd.length() > 20) {
            ToastUtil.show(this, "密码需6-20位字符");
            return;
        }

        showWaitDialog();

    }

    @Override
    public void update(Observable observable, Object o) {
        if ("reqRegByAppTwo".equals(o)) {
            ActivityUtil.getInstance().exitToActivity(Regist3Activity.this, LoginActivity.class);
        }
    }

    /**
     * clickLeft and clickRight mirror each other. Each sets isCompany and swaps the red and white
     * backgrounds and text colours between the two tabs, so exactly one tab looks selected.
     */
    @OnClick(R.id.tv_top_left)
    public void clickLeft() {
        isCompany = 1;
        tv_top_left.setTextColor(getResources().getColor(R.color.lang_colorWhite));
        tv_top_left.setBackgroundResource(R.mipmap.bg_red_top);
        tv_top_right.setTextColor(getResources().getColor(R.color.colorBlackText));
        tv_top_right.setBackgroundResource(R.mipmap.bg_white_top);
        et_name_regist.setHint("请输入公司名称");
        tv_name_tip.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_top_right)
    public void clickRight() {
        isCompany = 0;
        tv_top_left.setTextColor(getResources().getColor(R.color.colorBlackText));
        tv_top_left.setBackgroundResource(R.mipmap.bg_white_top);
        tv_top_right.setTextColor(getResources().getColor(R.color.lang_colorWhite));
        tv_top_right.setBackgroundResource(R.mipmap.bg_red_top);
        et_name_regist.setHint("输入昵称");
        // GONE is used rather than INVISIBLE, so the tip takes up no layout space while personal
        // mode is selected.
        tv_name_tip.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_gongkai)
    public void clcikGongkai() {
        isGongkai = !isGongkai;
        if (isGongkai) {
            // HideReturnsTransformationMethod shows the characters as typed, while
            // PasswordTransformationMethod masks them.
            et_pwd_regist.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            et_pwd_regist.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        et_pwd_regist.postInvalidate();
        //切换后将EditText光标置于末尾
        CharSequence charSequence = et_pwd_regist.getText();
        // Selection needs a Spannable, so the cast is guarded. An EditText's text is normally an
        // Editable, which is a Spannable.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }


}
