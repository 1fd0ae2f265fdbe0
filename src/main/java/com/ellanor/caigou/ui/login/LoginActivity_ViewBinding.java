/*
 * Wires a LoginActivity to its inflated layout. The constructor looks up each required view under
 * source, stores the typed ones in the activity's fields, and attaches debounced click listeners
 * that forward to the activity's handler methods. Views that only carry a listener are kept in
 * private fields so unbind can detach them later. unbind may be called only once after
 * construction. It reverses the binding by clearing the activity's fields, removing every listener
 * and dropping the target.
 */
package com.ellanor.caigou.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * References like this one are held so unbind can remove the listener. The activity has no field
   * for them, except tv_regist_phone, which it also receives as a Button.
   */
  private View tvRegistPhoneView;

  private View btnLoginView;

  private View tvFindpwdView;

  private View tvRegistLyView;

  private View ivLoginQqView;

  private View ivLoginWxView;

  private View ivLoginWbView;

  private View tvRegistView;

  /**
   * Each lookup throws, with the quoted field or method name in its message, if the id is not
   * found under source or the view has the wrong type. The debouncing wrappers suppress rapid
   * repeat clicks, so one tap fires at most one handler call.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.ce_login_username = Utils.findRequiredViewAsType(source, R.id.ce_login_username, "field 'ce_login_username'", CleanableEditText.class);
    target.ce_login_pwd = Utils.findRequiredViewAsType(source, R.id.ce_login_pwd, "field 'ce_login_pwd'", CleanableEditText.class);
    target.lang_iv_back = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
    // One lookup serves both the Button field and the click handler, so the view is found once and
    // then cast separately.
    View view = Utils.findRequiredView(source, R.id.tv_regist_phone, "field 'tv_regist_phone' and method 'clickKefu'");
    target.tv_regist_phone = Utils.castView(view, R.id.tv_regist_phone, "field 'tv_regist_phone'", Button.class);
    tvRegistPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_findpwd, "method 'clickFindPwd'");
    tvFindpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFindPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_ly, "method 'clickLy'");
    tvRegistLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLy();
      }
    });
    // The three views below share clickThreeLogin and pass the tapped view p0 to it. The activity
    // must tell them apart by that view, for example by its id.
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'clickThreeLogin'");
    ivLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThreeLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "method 'clickThreeLogin'");
    ivLoginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThreeLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wb, "method 'clickThreeLogin'");
    ivLoginWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThreeLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'goRegist'");
    tvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegist();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is checked before anything is cleared, so a repeated unbind throws before it
    // dereferences listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_top = null;
    target.ce_login_username = null;
    target.ce_login_pwd = null;
    target.lang_iv_back = null;
    target.tv_regist_phone = null;

    // The anonymous listeners capture target, so removing them means these views no longer hold a
    // reference back to the activity.
    tvRegistPhoneView.setOnClickListener(null);
    tvRegistPhoneView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvFindpwdView.setOnClickListener(null);
    tvFindpwdView = null;
    tvRegistLyView.setOnClickListener(null);
    tvRegistLyView = null;
    ivLoginQqView.setOnClickListener(null);
    ivLoginQqView = null;
    ivLoginWxView.setOnClickListener(null);
    ivLoginWxView = null;
    ivLoginWbView.setOnClickListener(null);
    ivLoginWbView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;

    this.target = null;
  }
}
