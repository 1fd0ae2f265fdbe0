package com.ellanor.caigou.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.NumberCodeView;

/**
 * Binds Regist2Activity's three view fields and routes taps on tv_resend_code to clickResendCode;
 * unbind() reverses both.
 */
public class Regist2Activity_ViewBinding<T extends Regist2Activity> implements Unbinder {
  protected T target;

  private View tvResendCodeView;

  @UiThread
  public Regist2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.lang_iv_back = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
    target.tv_phone_tip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tv_phone_tip'", TextView.class);
    target.number_code_view = Utils.findRequiredViewAsType(source, R.id.number_code_view, "field 'number_code_view'", NumberCodeView.class);
    View view = Utils.findRequiredView(source, R.id.tv_resend_code, "method 'clickResendCode'");
    tvResendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickResendCode();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws here, before the already nulled tvResendCodeView could be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lang_iv_back = null;
    target.tv_phone_tip = null;
    target.number_code_view = null;

    // The listener is removed before the view is dropped, so the view no longer references target.
    tvResendCodeView.setOnClickListener(null);
    tvResendCodeView = null;

    this.target = null;
  }
}
