/*
 * One screen serves both purchase requests and dispatch orders, chosen by the boolean "isDHD"
 * extra. initData reads the flag and sets the title and the two button labels to match. The first
 * button opens MydhActivity or MyCgdActivity depending on the flag. The second opens
 * CaigouEditActivity and passes the same flag on. Back goes through exitToActivity with
 * MainActivity as the destination instead of the base behaviour. No presenter is created here.
 */
package com.ellanor.caigou.ui.caigou;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.presenter.CaigouPresenter;
import com.ellanor.caigou.ui.mine.MyCgdActivity;
import com.ellanor.caigou.ui.mine.sj.MydhActivity;

import java.util.Observable;

/**
 * 发布采购需求
 */

public class CaigouApplyActivity extends BaseLangActivity<CaigouPresenter> {

    @BindView(R.id.tv_glcgxq)
    TextView tv_glcgxq;
    @BindView(R.id.tv_tjxdcgxq)
    TextView tv_tjxdcgxq;

    /**
     * False unless the launching intent carries "isDHD" set to true; it decides the titles, the
     * labels and which screens are opened.
     */
    private boolean isDHD;

    @Override
    public int getLayoutId() {
        return R.layout.activity_caigou_apply;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            isDHD = intent.getBooleanExtra("isDHD", false);
        }

        if (isDHD) {
            initTitleBar(true, "发布调货单");
            tv_glcgxq.setText("管理调货单");
            tv_tjxdcgxq.setText("提交新的调货需求");
        } else {
            initTitleBar(true, "发布采购需求");
            tv_glcgxq.setText("管理采购需求");
            tv_tjxdcgxq.setText("提交新的采购需求");
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @OnClick({R.id.tv_glcgxq})
    public void clickGLCGXQ() {
        if (isDHD) {
            Intent intent = new Intent(this, MydhActivity.class);
            ActivityUtil.getInstance().start(this, intent);
        } else {
            Intent intent = new Intent(this, MyCgdActivity.class);
            ActivityUtil.getInstance().start(this, intent);
        }

    }

    @OnClick({R.id.tv_tjxdcgxq})
    public void clickTJXDCGXQ() {
        Intent intent = new Intent(this, CaigouEditActivity.class);
        // Forwarding the flag makes the editor open in the same mode as this screen.
        intent.putExtra("isDHD", isDHD);
        ActivityUtil.getInstance().start(this, intent);
    }

    @Override
    protected void goBack() {
        ActivityUtil.getInstance().exitToActivity(this, MainActivity.class);
    }
}
