/*
 * Connects CgllClass2Activity's views. The constructor stores the list view in the activity field
 * and routes next-button clicks to clickNext through a debouncing listener. unbind clears both and
 * throws on a second call, because target is already null.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class CgllClass2Activity_ViewBinding<T extends CgllClass2Activity> implements Unbinder {
  protected T target;

  private View tvNextView;

  @UiThread
  public CgllClass2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only the view reference is taken here; no item-click listener is attached to the list.
    target.lv_cgll_class = Utils.findRequiredViewAsType(source, R.id.lv_cgll_class, "field 'lv_cgll_class'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'clickNext'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lv_cgll_class = null;

    // Removing the listener stops the button from calling a finished activity after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
