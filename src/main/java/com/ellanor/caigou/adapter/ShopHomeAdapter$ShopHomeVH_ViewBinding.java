/*
 * Looks up each view that ShopHomeVH needs in its item view and assigns it to the holder's fields;
 * unbind sets them all back to null. ButterKnife.bind in the ShopHomeVH constructor creates it
 * with the holder and its item view.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ShopHomeAdapter$ShopHomeVH_ViewBinding<T extends ShopHomeAdapter.ShopHomeVH> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public ShopHomeAdapter$ShopHomeVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the message
    // names the field.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RelativeLayout.class);
    target.iv_good_img1 = Utils.findRequiredViewAsType(source, R.id.iv_good_img1, "field 'iv_good_img1'", ImageView.class);
    target.iv_good_img2 = Utils.findRequiredViewAsType(source, R.id.iv_good_img2, "field 'iv_good_img2'", ImageView.class);
    target.tv_shop_rx_brand = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_brand, "field 'tv_shop_rx_brand'", TextView.class);
    target.iv_shop_rx_name = Utils.findRequiredViewAsType(source, R.id.iv_shop_rx_name, "field 'iv_shop_rx_name'", TextView.class);
    target.tv_shop_rx_unit = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_unit, "field 'tv_shop_rx_unit'", TextView.class);
    target.tv_shop_rx_unitnum = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_unitnum, "field 'tv_shop_rx_unitnum'", TextView.class);
    target.iv_shop_rx_price = Utils.findRequiredViewAsType(source, R.id.iv_shop_rx_price, "field 'iv_shop_rx_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_content = null;
    target.iv_good_img1 = null;
    target.iv_good_img2 = null;
    target.tv_shop_rx_brand = null;
    target.iv_shop_rx_name = null;
    target.tv_shop_rx_unit = null;
    target.tv_shop_rx_unitnum = null;
    target.iv_shop_rx_price = null;

    this.target = null;
  }
}
