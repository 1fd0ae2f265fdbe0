/*
 * Connects OrderZDetailActivity's list field to the ListView with id lv_zorder under the given
 * root view, and clears that field again on unbind. The constructor fills the field, and unbind
 * may then run once.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class OrderZDetailActivity_ViewBinding<T extends OrderZDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderZDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lv_zorder = Utils.findRequiredViewAsType(source, R.id.lv_zorder, "field 'lv_zorder'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_zorder = null;

    this.target = null;
  }
}
