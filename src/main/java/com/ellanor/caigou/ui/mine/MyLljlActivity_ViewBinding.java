/*
 * Finds the SwipeListView by id under the given root and stores it in MyLljlActivity's lv_lljl.
 * unbind() clears that field and the target, and throws IllegalStateException if it is called a
 * second time.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.swipe.SwipeListView;
import com.ellanor.caigou.R;

public class MyLljlActivity_ViewBinding<T extends MyLljlActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyLljlActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the quoted description if the layout has no view with this id or the view is not
    // a SwipeListView.
    target.lv_lljl = Utils.findRequiredViewAsType(source, R.id.lv_lljl, "field 'lv_lljl'", SwipeListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_lljl = null;

    this.target = null;
  }
}
