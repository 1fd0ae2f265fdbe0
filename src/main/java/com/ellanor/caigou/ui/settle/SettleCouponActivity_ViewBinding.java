/*
 * Fills SettleCouponActivity's coupon list, order summary and price views from a root view and
 * routes taps on the checkout button to clickJiesuan through a listener that ignores rapid repeat
 * clicks. unbind nulls every field the constructor set, detaches that listener and clears target,
 * so a second unbind throws IllegalStateException.
 */
package com.ellanor.caigou.ui.settle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SettleCouponActivity_ViewBinding<T extends SettleCouponActivity> implements Unbinder {
  protected T target;

  /**
   * The checkout button is the one view given a listener, so it is the only view kept here for
   * unbind.
   */
  private View view2131297527;

  @UiThread
  public SettleCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv_coupon = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'lv_coupon'", ListView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_goodnum = Utils.findRequiredViewAsType(source, R.id.tv_order_goodnum, "field 'tv_order_goodnum'", TextView.class);
    target.tv_orderprice_item = Utils.findRequiredViewAsType(source, R.id.tv_orderprice_item, "field 'tv_orderprice_item'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_fapiao_tip = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_tip, "field 'tv_fapiao_tip'", TextView.class);
    target.ll_orderno_item = Utils.findRequiredViewAsType(source, R.id.ll_orderno_item, "field 'll_orderno_item'", LinearLayout.class);
    // The activity has no field for the checkout button, so the view is found only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_cart_jiesuan, "method 'clickJiesuan'");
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
    // Guards against a repeated unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_coupon = null;
    target.tv_order_no = null;
    target.tv_order_time = null;
    target.tv_order_goodnum = null;
    target.tv_orderprice_item = null;
    target.tv_all_price = null;
    target.tv_fapiao_tip = null;
    target.ll_orderno_item = null;

    // Detaching the listener drops the anonymous class's captured reference to target.
    view2131297527.setOnClickListener(null);
    view2131297527 = null;

    this.target = null;
  }
}
