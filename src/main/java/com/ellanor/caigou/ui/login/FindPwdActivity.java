/*
 * Second step of a password reset: the user enters a new password twice, and it is sent to the
 * presenter together with the phone number passed in the launching intent. The two text watchers
 * keep the confirm button grey and disabled while either field is blank after trimming. When the
 * presenter reports reqFindPwdTwo through update, the activity hands off to LoginActivity.
 */
package com.ellanor.caigou.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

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

public class FindPwdActivity extends BaseLangActivity<LoginPresenter>{
    @BindView(R.id.ce_findpwd_pwd)
    EditText ce_findpwd_pwd;
    @BindView(R.id.ce_findpwd_pwd2)
    EditText ce_findpwd_pwd2;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    /**
     * Taken from the "phone" extra in initData; it stays null if the intent lacks that extra, and
     * is then passed to the presenter as is.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void initView() {
        initTitleBar(true,"设置新密码");
        initLoading();


        // Both fields re-evaluate the button after every edit, so typing into either one updates
        // its state immediately.
        ce_findpwd_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonState();
            }
        });
        ce_findpwd_pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                changeButtonState();
            }
        });
    }
    /**
     * Whitespace-only input counts as empty because of trim, e.g. "  " in either field keeps the
     * button disabled and grey.
     */
    public void changeButtonState() {
        if(BaseLangUtil.isEmpty(ce_findpwd_pwd.getText().toString().trim())
                || BaseLangUtil.isEmpty(ce_findpwd_pwd2.getText().toString().trim())
                ) {
            btn_ok.setBackgroundResource(R.mipmap.bg_grey_btn);
            btn_ok.setTextColor(getResources().getColor(R.color.colorBlackText));
            btn_ok.setEnabled(false);
        }else {
            btn_ok.setBackgroundResource(R.mipmap.bg_red_btn);
            btn_ok.setTextColor(getResources().getColor(R.color.lang_colorWhite));
            btn_ok.setEnabled(true);
        }
    }


    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            phone = intent.getStringExtra("phone");
        }
    }

    @OnClick(R.id.btn_ok)
    public void clickOk(){
        String pwd1 = ce_findpwd_pwd.getText().toString().trim();
        String pwd2 = ce_findpwd_pwd2.getText().toString().trim();
        // Only pwd1 is tested for emptiness; an empty pwd2 is still caught by the mismatch check
        // below, since pwd1 is then non-empty.
        if(BaseLangUtil.isEmpty(pwd1)){
            ToastUtil.show(this,"请设置新密码");
            return;
        }
        // The comparison uses trimmed values, so "abc " and "abc" match and "abc" is what gets
        // sent, once as pwd1 and again as pwd2.
        if(!pwd1.equals(pwd2)){
            ToastUtil.show(this,"两次密码输入不一致");
            return;
        }
        showWaitDialog();
        presenter.reqFindPwdTwo(phone,pwd1,pwd2);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only the reqFindPwdTwo notification is acted on; any other value from the presenter is
        // ignored.
        if("reqFindPwdTwo".equals(data)){
            ActivityUtil.getInstance().exitToActivity(this,LoginActivity.class);
        }
    }
}
