/*
 * Connects FindPwdActivity's fields to its layout and routes btn_ok taps to clickOk.
 */
package com.ellanor.caigou.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Binds FindPwdActivity's two password fields and btn_ok, whose taps go to clickOk; unbind()
 * reverses both.
 */
public class FindPwdActivity_ViewBinding<T extends FindPwdActivity> implements Unbinder {
  protected T target;

  private View btnOkView;

  @UiThread
  public FindPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ce_findpwd_pwd = Utils.findRequiredViewAsType(source, R.id.ce_findpwd_pwd, "field 'ce_findpwd_pwd'", EditText.class);
    target.ce_findpwd_pwd2 = Utils.findRequiredViewAsType(source, R.id.ce_findpwd_pwd2, "field 'ce_findpwd_pwd2'", EditText.class);
    // A single lookup serves both the field and the click handler. The description names both in
    // the error thrown if btn_ok is missing.
    View view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'clickOk'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    // The view is kept so unbind can detach the listener even after target.btn_ok has been set to
    // null.
    btnOkView = view;
    // The debouncing listener ignores rapid repeat taps, so one double tap does not run clickOk
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ce_findpwd_pwd = null;
    target.ce_findpwd_pwd2 = null;
    target.btn_ok = null;

    // Removing the listener drops the anonymous class, which holds a reference to target.
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
