/*
 * Entry screen for registration, offering a buyer path and a seller path. The buyer path starts
 * RegistBuy1Activity. The seller path starts RegistBuy2Activity with RegistType 2. Both are
 * started for a result under REQ_REGIST. When a path reports RESULT_OK, this screen calls
 * exitResult with RESULT_OK, so the success goes on to whoever opened it.
 */
package com.ellanor.caigou.ui.regist;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.ellanor.caigou.R;

import java.util.Observable;

public class RegistNew1Activity extends BaseLangActivity {

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;
    /**
     * Shared by both paths, so onActivityResult does not tell buyer from seller.
     */
    private final static int REQ_REGIST = 100;
    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_new1;
    }

    @Override
    public void initView() {
        initTitleBar(true,"");
        // Makes the title bar transparent, swaps in the back2 icon and sets the status bar to the
        // grey background.
        rl_top.setBackgroundColor(getResources().getColor(R.color.transparent));
        lang_iv_back.setImageResource(R.mipmap.back2);
        setStatusBar(1, R.color.colorGreyBg);
        StatusBarUtils.setTextColorStatusBar(this,true);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @OnClick(R.id.tv_regist_buy)
    public void clickRegistBuy(){
        // The buyer intent carries no RegistType extra, so readers such as RegistBuy5Activity fall
        // back to 0.
        Intent intent = new Intent(this,RegistBuy1Activity.class);
        ActivityUtil.getInstance().startResult(this,
                intent,REQ_REGIST);
    }
    @OnClick(R.id.tv_regist_sell)
    public void clickRegistSell(){
        Intent intent = new Intent(this,RegistBuy2Activity.class);
        intent.putExtra("RegistType",2);
        ActivityUtil.getInstance().startResult(this,
                intent,REQ_REGIST);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and results other than RESULT_OK, are only passed on to the
        // superclass.
        if(resultCode == Activity.RESULT_OK && requestCode == REQ_REGIST){
            ActivityUtil.getInstance().exitResult(this,null,Activity.RESULT_OK);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
