/*
 * Binds RegistBuy41Activity's two fields, rl_top and lv_seller_regist, to required views under the
 * given root, with no click handlers. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.ellanor.caigou.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class RegistBuy41Activity_ViewBinding<T extends RegistBuy41Activity> implements Unbinder {
  protected T target;

  @UiThread
  public RegistBuy41Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // Throws if lv_seller_regist is missing from the layout or is not a ListView.
    target.lv_seller_regist = Utils.findRequiredViewAsType(source, R.id.lv_seller_regist, "field 'lv_seller_regist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_top = null;
    target.lv_seller_regist = null;

    this.target = null;
  }
}
