/*
 * Binds the popup's views. It finds lv_cgtype and bottom_view in the source view, passes each list
 * tap's position to clickItem, and sends bottom_view clicks to onViewClicked. unbind clears the
 * field and both listeners, and may run only once.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.CustomListView;
import com.ellanor.caigou.R;

/**
 * Wires the popup's type list and the dimmed area below it.
 */
public class SelectCgdtTypePop_ViewBinding<T extends SelectCgdtTypePop> implements Unbinder {
  protected T target;

  private View lvCgtypeView;

  private View bottomViewView;

  @UiThread
  public SelectCgdtTypePop_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.lv_cgtype, "field 'lv_cgtype' and method 'clickItem'");
    target.lv_cgtype = Utils.castView(view, R.id.lv_cgtype, "field 'lv_cgtype'", CustomListView.class);
    lvCgtypeView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the tapped row's position, which becomes clickItem's index.
        target.clickItem(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_view, "method 'onViewClicked'");
    bottomViewView = view;
    // The debouncing listener ignores rapid repeat clicks on the dimmed area.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lv_cgtype = null;

    ((AdapterView<?>) lvCgtypeView).setOnItemClickListener(null);
    lvCgtypeView = null;
    bottomViewView.setOnClickListener(null);
    bottomViewView = null;

    // Clearing target last makes a second unbind throw at the check above.
    this.target = null;
  }
}
