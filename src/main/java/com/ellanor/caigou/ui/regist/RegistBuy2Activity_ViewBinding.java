/*
 * Binds five views of RegistBuy2Activity to its fields and attaches debounced click listeners to
 * the next view and the phone view. The two clickable views are also kept here so unbind can
 * remove their listeners. unbind nulls every field it set on the activity, detaches both
 * listeners, then clears the target, so a second unbind throws.
 */
package com.ellanor.caigou.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class RegistBuy2Activity_ViewBinding<T extends RegistBuy2Activity> implements Unbinder {
  protected T target;

  private View viewTvRegistBuyNext;

  private View viewTvRegistPhone;

  @UiThread
  public RegistBuy2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // One lookup serves both the field and the click listener. castView then checks that the found
    // view is a TextView, matching the field type.
    view = Utils.findRequiredView(source, R.id.tv_regist_buy_next, "field 'tv_regist_buy_next' and method 'clickRegistBuyNext'");
    target.tv_regist_buy_next = Utils.castView(view, R.id.tv_regist_buy_next, "field 'tv_regist_buy_next'", TextView.class);
    viewTvRegistBuyNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegistBuyNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_phone, "field 'tv_regist_phone' and method 'clickKefu'");
    // The phone view is cast to Button to match the activity field. initData styles it and sets
    // its label there.
    target.tv_regist_phone = Utils.castView(view, R.id.tv_regist_phone, "field 'tv_regist_phone'", Button.class);
    viewTvRegistPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKefu();
      }
    });
    // The checkbox and agreement text are bound only as fields, with no listener.
    // clickRegistBuyNext reads the checkbox state, and initData sets the text.
    target.rb_checkall_item = Utils.findRequiredViewAsType(source, R.id.rb_checkall_item, "field 'rb_checkall_item'", CheckBox.class);
    target.tv_rzxy_content = Utils.findRequiredViewAsType(source, R.id.tv_rzxy_content, "field 'tv_rzxy_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding. Any later use of
    // them in RegistBuy2Activity would see null.
    target.rl_top = null;
    target.tv_regist_buy_next = null;
    target.tv_regist_phone = null;
    target.rb_checkall_item = null;
    target.tv_rzxy_content = null;

    // Each listener is removed from the stored view, so the view no longer calls into the
    // activity.
    viewTvRegistBuyNext.setOnClickListener(null);
    viewTvRegistBuyNext = null;
    viewTvRegistPhone.setOnClickListener(null);
    viewTvRegistPhone = null;

    this.target = null;
  }
}
