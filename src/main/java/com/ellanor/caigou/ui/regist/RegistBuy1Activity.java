/*
 * First step of the registration flow, where the user picks one of two buyer types. Each choice
 * starts RegistBuy2Activity for a result and passes RegistType 0 or 1. When that screen, or a
 * later step it starts, returns RESULT_OK under REQ_REGIST, this screen also finishes with
 * RESULT_OK, so a finished registration closes every step back to whoever opened this one. A fast
 * repeat tap shows a toast and starts nothing.
 */
package com.ellanor.caigou.ui.regist;

import android.content.Intent;

import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;

import java.util.Observable;

/**
 * 注册ACT_01
 */
public class RegistBuy1Activity extends BaseLangActivity {
    /**
     * Request code for the next step. onActivityResult matches on it, so a result under any other
     * code is ignored here.
     */
    private final static int REQ_REGIST = 100;
    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_buy1;
    }
    @Override
    public void initView() {
        initTitleBar(true, "买家类型");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @OnClick(R.id.tv_regist_buy_c)
    public void clickRegistBuyC() {
        if (ButtonUtil.isFastDoubleClick(R.id.tv_regist_buy_c)) {
            //双击事件
            ToastUtil.show(RegistBuy1Activity.this, R.string.tip_btn_fast);
            return;
        }

        Intent registType2 = new Intent(RegistBuy1Activity.this, RegistBuy2Activity.class);
        // The c view sends RegistType 0 and the u view sends 1. RegistBuy2Activity passes the
        // value on unchanged, and only 2 there switches to the seller style.
        registType2.putExtra("RegistType", 0);
        ActivityUtil.getInstance().startResult(this, registType2, REQ_REGIST);
    }

    @OnClick(R.id.tv_regist_buy_u)
    public void clickRegistBuyU() {
        if (ButtonUtil.isFastDoubleClick(R.id.tv_regist_buy_u)) {
            //双击事件
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }

        Intent registType2 = new Intent(this, RegistBuy2Activity.class);
        registType2.putExtra("RegistType", 1);
        ActivityUtil.getInstance().startResult(this, registType2, REQ_REGIST);
    }

    /**
     * 注册成功退出
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a success closes this screen. A cancel or back press from step two leaves it open
        // so the user can pick again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_REGIST:
                    ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
