/*
 * Connects MyCouponActivity's lv_coupon field to the ListView in its layout and clears the field
 * on unbind.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Binds only the coupon list and sets no listeners.
 */
public class MyCouponActivity_ViewBinding<T extends MyCouponActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the layout has no lv_coupon view or that view is not a ListView.
    target.lv_coupon = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'lv_coupon'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_coupon = null;

    this.target = null;
  }
}
