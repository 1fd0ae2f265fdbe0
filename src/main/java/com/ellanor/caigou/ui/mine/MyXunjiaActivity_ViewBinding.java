/*
 * Connects MyXunjiaActivity's lv_xujia field to the ListView in its layout and clears the field on
 * unbind.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Binds only the enquiry list and sets no listeners.
 */
public class MyXunjiaActivity_ViewBinding<T extends MyXunjiaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyXunjiaActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing lv_xujia view, or one that is not a ListView, throws here.
    target.lv_xujia = Utils.findRequiredViewAsType(source, R.id.lv_xujia, "field 'lv_xujia'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_xujia = null;

    this.target = null;
  }
}
