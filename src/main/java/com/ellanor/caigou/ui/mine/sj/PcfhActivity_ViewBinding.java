/*
 * Connects PcfhActivity's lv_pcfh field to the ListView in its layout and clears the field on
 * unbind.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Binds only the list of carpool shipments.
 */
public class PcfhActivity_ViewBinding<T extends PcfhActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PcfhActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing lv_pcfh view, or one that is not a ListView, throws here.
    target.lv_pcfh = Utils.findRequiredViewAsType(source, R.id.lv_pcfh, "field 'lv_pcfh'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_pcfh = null;

    this.target = null;
  }
}
