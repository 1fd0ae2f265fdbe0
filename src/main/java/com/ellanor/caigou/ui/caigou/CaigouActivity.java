/*
 * Shows a screen with a status-bar placeholder and two buttons: back, and one that opens
 * CaigouEditActivity. On KitKat and newer it makes the system status bar translucent and sizes the
 * placeholder view to that bar's height, so the layout does not slide under it. On older releases
 * the placeholder stays hidden. The presenter is created, but initData and update do nothing here.
 */
package com.ellanor.caigou.ui.caigou;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.CaigouModel;
import com.ellanor.caigou.presenter.CaigouPresenter;

import java.util.Observable;

/**
 * 采购大厅
 */

public class CaigouActivity extends BaseLangActivity<CaigouPresenter> {

    @BindView(R.id.m_statusBar)
    View mStatusBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_caigou;
    }

    @Override
    public void initView() {
        // Hidden by default so that devices older than 4.4, where the status bar stays opaque,
        // show no empty strip.
        mStatusBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4
            StatusBarUtils.translateStatusBar(this);//透明状态栏
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            // Matches the real status bar height so the content starts directly below the
            // translucent bar.
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.colorLangTitle);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new CaigouPresenter(this, CaigouModel.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @OnClick({R.id.lang_ll_back})
    public void clickBack() {
        goBack();
    }

    @OnClick({R.id.tv_caigou_go})
    public void clickLLFB() {
        // A rapid repeat tap on this button shows a toast and starts nothing, so two editor
        // screens are not opened.
        if (ButtonUtil.isFastDoubleClick(R.id.tv_caigou_go)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }

        Intent intent = new Intent(this, CaigouEditActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

}
