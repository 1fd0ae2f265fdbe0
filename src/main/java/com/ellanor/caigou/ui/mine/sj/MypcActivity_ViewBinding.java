/*
 * Connects MypcActivity's lv_mypc field to the ListView in its layout and clears the field on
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
 * Binds only the list of my carpools.
 */
public class MypcActivity_ViewBinding<T extends MypcActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MypcActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing lv_mypc view, or one that is not a ListView, throws here.
    target.lv_mypc = Utils.findRequiredViewAsType(source, R.id.lv_mypc, "field 'lv_mypc'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_mypc = null;

    this.target = null;
  }
}
