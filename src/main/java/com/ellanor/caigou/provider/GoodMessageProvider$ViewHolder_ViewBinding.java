/*
 * Looks up the four card views of a GoodMessageProvider.ViewHolder by resource id and writes them
 * into its fields. unbind clears them again. The constructor fills the fields, and unbind nulls
 * them and the stored target, so unbind can succeed only once per binding.
 */
package com.ellanor.caigou.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class GoodMessageProvider$ViewHolder_ViewBinding<T extends GoodMessageProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodMessageProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when source has no view with that id or the view has another type, so the
    // inflated layout must contain all four ids with these classes.
    target.ll_conversation = Utils.findRequiredViewAsType(source, R.id.ll_conversation, "field 'll_conversation'", RelativeLayout.class);

    target.iv_goodimg_item = Utils.findRequiredViewAsType(source, R.id.iv_goodimg_item, "field 'iv_goodimg_item'", ImageView.class);

    target.tv_goodname_item = Utils.findRequiredViewAsType(source, R.id.tv_goodname_item, "field 'tv_goodname_item'", TextView.class);

    target.tv_goodprice_item = Utils.findRequiredViewAsType(source, R.id.tv_goodprice_item, "field 'tv_goodprice_item'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_conversation = null;
    target.iv_goodimg_item = null;
    target.tv_goodname_item = null;
    target.tv_goodprice_item = null;

    this.target = null;
  }
}
