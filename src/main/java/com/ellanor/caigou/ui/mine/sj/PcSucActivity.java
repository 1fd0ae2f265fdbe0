/*
 * Shows a success screen with a title bar and an OK button; tapping OK closes this activity
 * through ActivityUtil. It creates no presenter and ignores observer updates.
 */
package com.ellanor.caigou.ui.mine.sj;

import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;

import java.util.Observable;

public class PcSucActivity extends BaseLangActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_pc_suc;
    }

    @Override
    public void initView() {
        initTitleBar(true, "");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Invoked through the debounced listener that PcSucActivity_ViewBinding attaches to tv_ok.
     */
    @OnClick(R.id.tv_ok)
    public void clickOk(){
        ActivityUtil.getInstance().exit(PcSucActivity.this);
    }


}
