/*
 * Binds the single tab-layout field of TjspActivity from the view hierarchy and clears it again on
 * unbind; no click listeners are involved. findRequiredViewAsType fails if ct_tjsp_layout is
 * missing or is not a CustomeTablayout.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahtrun.mytablayout.CustomeTablayout;
import com.ellanor.caigou.R;

public class TjspActivity_ViewBinding<T extends TjspActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TjspActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ct_tjsp_layout = Utils.findRequiredViewAsType(source, R.id.ct_tjsp_layout, "field 'ct_tjsp_layout'", CustomeTablayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ct_tjsp_layout = null;

    this.target = null;
  }
}
