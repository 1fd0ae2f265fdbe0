/*
 * Shows the registration-submitted screen. initData reads RegistType from the launching intent.
 * When it is 2, it retitles the page and turns the title bar, status bar, button, state text and
 * icon red. Both the OK button and goBack go to the home activity with argument 0.
 */
package com.ellanor.caigou.ui.regist;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.util.CGJumpUtil;

import java.util.Observable;

public class RegistBuy5Activity extends BaseLangActivity {

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.btn_ok_regist)
    Button btn_ok_regist;
    @BindView(R.id.tv_regist_state)
    TextView tv_regist_state;
    @BindView(R.id.iv_icon_top)
    ImageView iv_icon_top;

    /**
     * 0=买家,2=卖家
     */
    private int registType;
    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_buy5;
    }

    @Override
    public void initView() {
        initTitleBar(true,"提交成功");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent!=null){
            // Falls back to 0 when the extra is absent, which keeps the default look; only the
            // value 2 applies the red theme.
            registType = intent.getIntExtra("RegistType",0);
        }
        if(registType == 2){
            setTitle("卖家企业信息");
            rl_top.setBackgroundColor(getResources().getColor(R.color.colorRedText8));
            setStatusBar(1, R.color.colorRedText8);
            btn_ok_regist.setBackgroundColor(getResources().getColor(R.color.colorRedText8));
            tv_regist_state.setTextColor(getResources().getColor(R.color.colorRedText8));
            iv_icon_top.setImageResource(R.mipmap.icon_regist_success_red);
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @OnClick(R.id.btn_ok_regist)
    public void clickRegistOk(){
        goBack();
    }

    @Override
    protected void goBack() {
        CGJumpUtil.goHomeActivity(this,0);
    }
}
