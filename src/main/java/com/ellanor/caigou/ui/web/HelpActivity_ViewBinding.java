/*
 * Sets HelpActivity's iv_help field to the ImageView with id iv_help under the given root view,
 * and nulls it on unbind. unbind also drops the target, so it may be called only once per binding.
 */
package com.ellanor.caigou.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Binds only the help image.
 */
public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HelpActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds the target already dropped and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_help = null;

    this.target = null;
  }
}
