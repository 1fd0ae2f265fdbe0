/*
 * Connects ManGoodActivity's lv_mangood field to the ListView in its layout and clears the field
 * on unbind.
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
 * Binds only the goods list; the rows handle their own taps.
 */
public class ManGoodActivity_ViewBinding<T extends ManGoodActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ManGoodActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the layout has no lv_mangood view or that view is not a ListView.
    target.lv_mangood = Utils.findRequiredViewAsType(source, R.id.lv_mangood, "field 'lv_mangood'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_mangood = null;

    this.target = null;
  }
}
