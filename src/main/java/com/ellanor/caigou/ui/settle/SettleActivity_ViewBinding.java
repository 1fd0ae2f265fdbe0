/*
 * Binds a SettleActivity's list, price and tip text views and its checkout button from a root
 * view, and routes taps on the button to clickJiesuan through a listener that ignores rapid repeat
 * clicks. unbind reverses this by clearing the same fields, detaching the listener and dropping
 * target, so construction must come first and unbind may run only once.
 */
package com.ellanor.caigou.ui.settle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SettleActivity_ViewBinding<T extends SettleActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the button view so unbind can still reach it to remove the listener after the target's
   * field has been nulled.
   */
  private View view2131297527;

  @UiThread
  public SettleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv_settle = Utils.findRequiredViewAsType(source, R.id.lv_settle, "field 'lv_settle'", ListView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_coupon_tip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tip, "field 'tv_coupon_tip'", TextView.class);
    target.tv_dpshyf = Utils.findRequiredViewAsType(source, R.id.tv_dpshyf, "field 'tv_dpshyf'", TextView.class);
    // The button is looked up once and then cast, so one lookup serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_cart_jiesuan, "field 'tv_cart_jiesuan' and method 'clickJiesuan'");
    target.tv_cart_jiesuan = Utils.castView(view, R.id.tv_cart_jiesuan, "field 'tv_cart_jiesuan'", TextView.class);
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJiesuan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching the references cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_settle = null;
    target.tv_all_price = null;
    target.tv_coupon_tip = null;
    target.tv_dpshyf = null;
    target.tv_cart_jiesuan = null;

    // Removing the listener drops the anonymous class's captured reference to target.
    view2131297527.setOnClickListener(null);
    view2131297527 = null;

    this.target = null;
  }
}
