/*
 * A generic base for screens. It adds itself to ActivityUtil's stack of open screens when created
 * and removes itself when destroyed. It fills an optional title bar, and it sends both the
 * title-bar back button and the hardware back key to goBack. It keeps one loading dialog per
 * screen, which is created on first use and closed before the screen is destroyed.
 */
package com.example.test.andlang.andlangutil;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.R;
import com.example.test.andlang.util.ActivityUtil;

import java.util.Observer;

import butterknife.ButterKnife;

/**
 * The base of every screen: the layout from getLayoutId(), its views bound by ButterKnife, then
 * initView, initPresenter and initData in that order. The screen observes its presenter's model.
 */
public abstract class BaseLangActivity<P extends BaseLangPresenter> extends AppCompatActivity implements Observer {

    /**
     * Stays null until a subclass's initPresenter assigns it, so initView must not use it;
     * initData runs afterwards and can.
     */
    public P presenter;
    /**
     * Created lazily by initLoading and reused for every later showWaitDialog; it is null until
     * the first call.
     */
    private Dialog waitDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initPresenter();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so that ActivityUtil.exitToActivity can find and finish
        // this screen; onDestroy removes it again.
        ActivityUtil.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks up the views in the content that was
        // just set; initView relies on the bound fields.
        ButterKnife.bind(this);
        initView();
        // The order matters: initData usually sends requests through the presenter, so the
        // presenter must exist first.
        initPresenter();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so a dialog that is still showing is not left
        // attached to a destroyed screen.
        dismissWaitDialog();
        ActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * The title bar (layout lang_title_bar): the back button, which calls goBack, and the title.
     */
    public void initTitleBar(boolean showBack, String title) {
        // Each view is looked up and null-checked, so a layout without the title bar, or with only
        // part of it, skips the missing parts instead of failing.
        View back = findViewById(R.id.lang_ll_back);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
        }
        TextView tvTitle = findViewById(R.id.lang_tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * A new title shows in the title bar too.
     */
    @Override
    public void setTitle(CharSequence title) {
        // Besides the window title, this updates the title bar's text, so a screen can rename
        // itself after initTitleBar.
        super.setTitle(title);
        TextView tvTitle = findViewById(R.id.lang_tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * The title bar with a text on its right that runs the listener.
     */
    public void initTitleBar(boolean showBack, String title, String right, View.OnClickListener listener) {
        initTitleBar(showBack, title);
        TextView tvRight = findViewById(R.id.lang_tv_right);
        if (tvRight != null) {
            tvRight.setText(right);
            tvRight.setVisibility(View.VISIBLE);
        }
        // Both right-side variants reveal the lang_ll_setting container and attach the click to
        // it, not to the text or icon itself.
        setRightListener(listener);
    }

    /**
     * The title bar with an icon on its right that runs the listener.
     */
    public void initTitleBar(boolean showBack, String title, int rightRes, View.OnClickListener listener) {
        initTitleBar(showBack, title);
        ImageView ivRight = findViewById(R.id.lang_iv_right);
        if (ivRight != null) {
            ivRight.setImageResource(rightRes);
            ivRight.setVisibility(View.VISIBLE);
        }
        setRightListener(listener);
    }

    private void setRightListener(View.OnClickListener listener) {
        View setting = findViewById(R.id.lang_ll_setting);
        if (setting != null) {
            setting.setVisibility(View.VISIBLE);
            setting.setOnClickListener(listener);
        }
    }

    /**
     * Colours the status bar; type 1 takes the colour resource given.
     */
    public void setStatusBar(int type, int colorRes) {
        // setStatusBarColor exists only from API 21. Any type other than 1, or an older device,
        // leaves the bar unchanged.
        if (type == 1 && Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(colorRes));
        }
    }

    public void initLoading() {
        if (waitDialog == null) {
            waitDialog = new Dialog(this, R.style.dialog_lhp2);
            waitDialog.setContentView(R.layout.lang_dialog_loading);
            // The back key cancels the loading dialog, but a touch outside it does not.
            waitDialog.setCancelable(true);
            waitDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void showWaitDialog() {
        initLoading();
        // Showing a dialog on a finishing screen can throw a window token error; the isShowing
        // check keeps repeated calls from stacking shows.
        if (!isFinishing() && !waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    public void dismissWaitDialog() {
        // Does nothing when the dialog was never created or is already hidden, so onDestroy can
        // call it unconditionally.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * By default this only finishes the screen. Subclasses override it to handle both the
     * title-bar back button and the back key in one place.
     */
    protected void goBack() {
        ActivityUtil.getInstance().exit(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling never runs and the back
        // key always goes through goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
