/*
 * Sets the activity's status-bar spacer field from the given view tree, and fails if that view is
 * missing. Unbinding clears both the field and the target.
 */
package com.ellanor.caigou.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class CartActivity_ViewBinding<T extends CartActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CartActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;

    this.target = null;
  }
}
