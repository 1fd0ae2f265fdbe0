/*
 * Connects AddrListActivity's lv_addr to its layout and passes taps on a row to clickAddrItem,
 * with the row's position.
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
 * Binds the address list; a tapped row goes to clickAddrItem.
 */
public class AddrListActivity_ViewBinding<T extends AddrListActivity> implements Unbinder {
  protected T target;

  private View lvAddrView;

  @UiThread
  public AddrListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_addr, "field 'lv_addr' and method 'clickAddrItem'");
    target.lv_addr = Utils.castView(view, R.id.lv_addr, "field 'lv_addr'", ListView.class);
    // The view is kept for unbind, because target.lv_addr is set to null before the listener is
    // removed.
    lvAddrView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the tapped row's position, which counts any header views the ListView has. The row
        // id p3 is not passed on.
        target.clickAddrItem(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_addr = null;

    ((AdapterView<?>) lvAddrView).setOnItemClickListener(null);
    // The view is dropped only after its item listener, which holds target, has been cleared.
    lvAddrView = null;

    this.target = null;
  }
}
