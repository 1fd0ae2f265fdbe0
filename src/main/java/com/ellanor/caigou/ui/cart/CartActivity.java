/*
 * Shows the cart as its own screen. Where the platform allows, it sizes and colours a spacer view
 * to fill the see-through status bar. It then adds one CartFragment under a fixed tag, or reuses
 * it if it already exists, and reloads the fragment's data each time the activity resumes. The
 * fragment gets an argument telling it that it sits inside an activity.
 */
package com.ellanor.caigou.ui.cart;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.StatusBarUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.home.CartFragment;

import java.util.Observable;

public class CartActivity extends BaseLangActivity {

    @BindView(R.id.m_statusBar)
    View mStatusBar;

    private CartFragment carF;
    public FragmentManager fManager;
    public static final String KEY_CAR = "car";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public void initView() {
        initLoading();
        mStatusBar.setVisibility(View.GONE);
        // Below KitKat the spacer stays gone, so the content is not pushed down under a status bar
        // that is not see-through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            // The spacer takes the status bar's own height, so the content starts just below it.
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.colorMain);
            StatusBarUtils.setTextColorStatusBar(this,false);
        }
        fManager = getSupportFragmentManager();
        // Looking the fragment up by tag first picks up one that the fragment manager restored
        // after the activity was recreated, so a second copy is not added to the container.
        carF = (CartFragment) fManager.findFragmentByTag(KEY_CAR);
        if (carF == null) {
            carF = new CartFragment();
            Bundle bd = new Bundle();
            bd.putBoolean("isActivity", true);
            carF.setArguments(bd);
            fManager.beginTransaction().add(R.id.mContainer, carF, KEY_CAR).commitAllowingStateLoss();
        }
        // This runs for both a new fragment and a reused one, so a reused fragment is made visible
        // even if it was hidden.
        fManager.beginTransaction().show(carF).commitAllowingStateLoss();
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

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment is refreshed on every resume, not only on first creation.
        if(carF != null){
            carF.refreshData();
        }
    }
}
