/*
 * Binds ConversationActivity's m_statusBar field to its view, and clears the field again in
 * unbind(), which throws if it is called twice.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ConversationActivity_ViewBinding<T extends ConversationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConversationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the layout has no m_statusBar view.
    target.m_statusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'm_statusBar'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_statusBar = null;

    this.target = null;
  }
}
