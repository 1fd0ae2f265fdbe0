/*
 * Connects MyZqActivity's lv_shop field to the ListView in its layout and clears the field on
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
 * Binds only the account-period list and sets no listeners.
 */
public class MyZqActivity_ViewBinding<T extends MyZqActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyZqActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing lv_shop view, or one that is not a ListView, throws here.
    target.lv_shop = Utils.findRequiredViewAsType(source, R.id.lv_shop, "field 'lv_shop'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_shop = null;

    this.target = null;
  }
}
