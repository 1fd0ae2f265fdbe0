/*
 * Sets WebActivity's wv_web field to the WebView with id wv_web under the given root view, and
 * nulls it on unbind. unbind also drops the target, so it may be called only once per binding.
 */
package com.ellanor.caigou.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wv_web = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wv_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds the target already dropped and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wv_web = null;

    this.target = null;
  }
}
