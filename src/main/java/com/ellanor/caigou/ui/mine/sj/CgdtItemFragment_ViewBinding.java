/*
 * Connects CgdtItemFragment's lv_cgdt to its layout and passes the position of each tapped row to
 * clickItemCgdt.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Binds the fragment's list and its row taps.
 */
public class CgdtItemFragment_ViewBinding<T extends CgdtItemFragment> implements Unbinder {
  protected T target;

  private View listView;

  @UiThread
  public CgdtItemFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_cgdt, "field 'lv_cgdt' and method 'clickItemCgdt'");
    target.lv_cgdt = Utils.castView(view, R.id.lv_cgdt, "field 'lv_cgdt'", ListView.class);
    // The view is kept so unbind can detach the item listener after target.lv_cgdt is set to null.
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the row position, which includes any header rows the ListView has. The row id is
        // not passed on.
        target.clickItemCgdt(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lv_cgdt = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    // The view is dropped only after its listener, which captured target, has been removed.
    listView = null;

    this.target = null;
  }
}
