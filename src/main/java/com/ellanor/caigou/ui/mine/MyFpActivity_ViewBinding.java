/*
 * Connects MyFpActivity's lv_fp to its layout and passes the position of each tapped row to
 * clickFpItem.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Binds the invoice list; a tapped row goes to clickFpItem.
 */
public class MyFpActivity_ViewBinding<T extends MyFpActivity> implements Unbinder {
  protected T target;

  private View lvFpView;

  @UiThread
  public MyFpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_fp, "field 'lv_fp' and method 'clickFpItem'");
    target.lv_fp = Utils.castView(view, R.id.lv_fp, "field 'lv_fp'", ListView.class);
    // The view is kept so unbind can still reach the list after target.lv_fp is set to null.
    lvFpView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the row position as the ListView reports it, so any header rows are counted. The
        // id p3 is dropped.
        target.clickFpItem(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_fp = null;

    ((AdapterView<?>) lvFpView).setOnItemClickListener(null);
    // This runs after the listener is cleared, so no reference to target remains through the list.
    lvFpView = null;

    this.target = null;
  }
}
