/*
 * Connects CgxzActivity's views. The constructor finds the list and the next button, stores the
 * list in the activity field, forwards row taps to clickItem with their position, and forwards
 * next clicks to clickNext through a debouncing listener. unbind detaches both listeners, clears
 * the references and throws when called again after the bindings are gone.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class CgxzActivity_ViewBinding<T extends CgxzActivity> implements Unbinder {
  protected T target;

  private View lvCgxzView;

  private View tvNextView;

  @UiThread
  public CgxzActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no lv_cgxz, so the layout must provide it for both
    // the field and the item handler.
    view = Utils.findRequiredView(source, R.id.lv_cgxz, "field 'lv_cgxz' and method 'clickItem'");
    target.lv_cgxz = Utils.castView(view, R.id.lv_cgxz, "field 'lv_cgxz'", ListView.class);
    lvCgxzView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3
      ) {
        // Only the tapped position reaches the activity; the other listener arguments are dropped.
        target.clickItem(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'clickNext'");
    tvNextView = view;
    // Debouncing makes a rapid double tap on next call clickNext only once.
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
    target.lv_cgxz = null;

    ((AdapterView<?>) lvCgxzView).setOnItemClickListener(null);
    lvCgxzView = null;
    // Clearing listeners before the references keeps the views from calling into the activity
    // after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
