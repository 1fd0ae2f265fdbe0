/*
 * Connects ClassifyCategoryFragment's lv_class field to the ListView in its layout and clears the
 * field again on unbind.
 */
package com.ellanor.caigou.ui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ClassifyCategoryFragment_ViewBinding<T extends ClassifyCategoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassifyCategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the layout has no lv_class view or that view is not a ListView.
    target.lv_class = Utils.findRequiredViewAsType(source, R.id.lv_class, "field 'lv_class'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_class = null;

    this.target = null;
  }
}
