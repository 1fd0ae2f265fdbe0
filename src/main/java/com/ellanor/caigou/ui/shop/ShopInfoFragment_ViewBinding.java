/*
 * Connects the fragment's view fields to the views in an inflated layout and later disconnects
 * them. The constructor looks up each id in the source view and casts it to the field's type. In
 * ButterKnife, findRequiredViewAsType throws if the view is missing or has the wrong type. unbind
 * sets every field back to null so the fragment stops holding the views.
 */
package com.ellanor.caigou.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.banner.ShareCardView2;

public class ShopInfoFragment_ViewBinding<T extends ShopInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread, after the layout has been inflated into source.
   */
  @UiThread
  public ShopInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_shop_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_shop_jieshao, "field 'tv_shop_jieshao'", TextView.class);
    target.ll_pwh = Utils.findRequiredViewAsType(source, R.id.ll_pwh, "field 'll_pwh'", LinearLayout.class);
    target.tv_pwh = Utils.findRequiredViewAsType(source, R.id.tv_pwh, "field 'tv_pwh'", TextView.class);
    target.tv_zysp = Utils.findRequiredViewAsType(source, R.id.tv_zysp, "field 'tv_zysp'", TextView.class);
    target.tv_hfsj = Utils.findRequiredViewAsType(source, R.id.tv_hfsj, "field 'tv_hfsj'", TextView.class);
    target.tv_hfl = Utils.findRequiredViewAsType(source, R.id.tv_hfl, "field 'tv_hfl'", TextView.class);
    target.tv_fwqy = Utils.findRequiredViewAsType(source, R.id.tv_fwqy, "field 'tv_fwqy'", TextView.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView2.class);
    target.ll_shopbottom_images = Utils.findRequiredViewAsType(source, R.id.ll_shopbottom_images, "field 'll_shopbottom_images'", LinearLayout.class);
    target.tv_shop_dec = Utils.findRequiredViewAsType(source, R.id.tv_shop_dec, "field 'tv_shop_dec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_shop_jieshao = null;
    target.ll_pwh = null;
    target.tv_pwh = null;
    target.tv_zysp = null;
    target.tv_hfsj = null;
    target.tv_hfl = null;
    target.tv_fwqy = null;
    target.home_banner = null;
    target.ll_shopbottom_images = null;
    target.tv_shop_dec = null;

    // Clearing target is what makes any later unbind throw.
    this.target = null;
  }
}
