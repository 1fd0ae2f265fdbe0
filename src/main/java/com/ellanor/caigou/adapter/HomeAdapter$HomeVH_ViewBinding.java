/*
 * Connects a HomeAdapter.HomeVH holder's fourteen view fields to the views inside one inflated
 * item, and later clears them. The constructor looks up each id under the source view with
 * ButterKnife's Utils.findRequiredViewAsType. That call throws if a view is missing or is of the
 * wrong class, so the item layout must contain every one of these ids with a matching type. unbind
 * nulls every field and then drops the target, so a second unbind fails fast instead of silently
 * doing nothing.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class HomeAdapter$HomeVH_ViewBinding<T extends HomeAdapter.HomeVH> implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public HomeAdapter$HomeVH_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the lookup fails; the
    // id and class arguments decide what is found.
    target.ll_good_item1 = Utils.findRequiredViewAsType(source, R.id.ll_good_item1, "field 'll_good_item1'", LinearLayout.class);
    target.ll_good_item2 = Utils.findRequiredViewAsType(source, R.id.ll_good_item2, "field 'll_good_item2'", LinearLayout.class);
    target.iv_good_img1 = Utils.findRequiredViewAsType(source, R.id.iv_good_img1, "field 'iv_good_img1'", ImageView.class);
    target.tv_good_title1 = Utils.findRequiredViewAsType(source, R.id.tv_good_title1, "field 'tv_good_title1'", TextView.class);
    target.tv_good_price1 = Utils.findRequiredViewAsType(source, R.id.tv_good_price1, "field 'tv_good_price1'", TextView.class);
    target.tv_good_brand1 = Utils.findRequiredViewAsType(source, R.id.tv_good_brand1, "field 'tv_good_brand1'", TextView.class);
    target.tv_shop_rx_unit1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_unit1, "field 'tv_shop_rx_unit1'", TextView.class);
    target.tv_shop_rx_unitnum1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_unitnum1, "field 'tv_shop_rx_unitnum1'", TextView.class);
    target.iv_good_img2 = Utils.findRequiredViewAsType(source, R.id.iv_good_img2, "field 'iv_good_img2'", ImageView.class);
    target.tv_good_title2 = Utils.findRequiredViewAsType(source, R.id.tv_good_title2, "field 'tv_good_title2'", TextView.class);
    target.tv_good_price2 = Utils.findRequiredViewAsType(source, R.id.tv_good_price2, "field 'tv_good_price2'", TextView.class);
    target.tv_good_brand2 = Utils.findRequiredViewAsType(source, R.id.tv_good_brand2, "field 'tv_good_brand2'", TextView.class);
    target.tv_shop_rx_unit2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_unit2, "field 'tv_shop_rx_unit2'", TextView.class);
    target.tv_shop_rx_unitnum2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_unitnum2, "field 'tv_shop_rx_unitnum2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against double unbinding: once the reference below has been cleared, every later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field lets the holder outlive its views without keeping the item's view
    // tree reachable.
    target.ll_good_item1 = null;
    target.ll_good_item2 = null;
    target.iv_good_img1 = null;
    target.tv_good_title1 = null;
    target.tv_good_price1 = null;
    target.tv_good_brand1 = null;
    target.tv_shop_rx_unit1 = null;
    target.tv_shop_rx_unitnum1 = null;
    target.iv_good_img2 = null;
    target.tv_good_title2 = null;
    target.tv_good_price2 = null;
    target.tv_good_brand2 = null;
    target.tv_shop_rx_unit2 = null;
    target.tv_shop_rx_unitnum2 = null;

    // Cleared last, after the fields, so the null check above rejects the next call.
    this.target = null;
  }
}
