/*
 * Wires the activity's three views and its apply-button click for Butter Knife, and undoes this
 * wiring in unbind. The constructor looks up each required view by id in source, casting the
 * scroll view and grids to their types, and wraps clickWYRZ in a debouncing click listener. unbind
 * nulls the fields, removes the listener and clears target, so a second call throws
 * IllegalStateException.
 */
package com.ellanor.caigou.ui.shopregist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.CustomGridView;
import com.ellanor.caigou.R;

public class ShopWelRActivity_ViewBinding<T extends ShopWelRActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View tvWyrz;

  @UiThread
  public ShopWelRActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.sv_shrz = Utils.findRequiredViewAsType(source, R.id.sv_shrz, "field 'sv_shrz'", ScrollView.class);
    target.gv_tgqd = Utils.findRequiredViewAsType(source, R.id.gv_tgqd, "field 'gv_tgqd'", CustomGridView.class);
    target.gv_pinpai = Utils.findRequiredViewAsType(source, R.id.gv_pinpai, "field 'gv_pinpai'", CustomGridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_wyrz, "method 'clickWYRZ'");
    tvWyrz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWYRZ();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sv_shrz = null;
    target.gv_tgqd = null;
    target.gv_pinpai = null;

    tvWyrz.setOnClickListener(null);
    tvWyrz = null;

    this.target = null;
  }
}
