/*
 * Connects TimeDialog's picker field and its two click methods to views found in the inflated
 * layout. The constructor looks up the required picker view and assigns it to the target. It wires
 * the confirm view to ok1 and the cancel view to ok2, using listeners that drop rapid repeat
 * clicks. unbind clears the picker field, detaches both listeners and drops the target, and it
 * throws if called a second time.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

import top.defaults.view.DateTimePickerView;

public class TimeDialog_ViewBinding<T extends TimeDialog> implements Unbinder {
  protected T target;

  private View view2131297866;

  private View view2131297521;

  @UiThread
  public TimeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout lacks this id or the view is not a DateTimePickerView.
    target.dtpv_selectdata = Utils.findRequiredViewAsType(source, R.id.dtpv_selectdata, "field 'dtpv_selectdata'", DateTimePickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'ok1'");
    view2131297866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'ok2'");
    view2131297521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dtpv_selectdata = null;

    view2131297866.setOnClickListener(null);
    view2131297866 = null;
    view2131297521.setOnClickListener(null);
    view2131297521 = null;

    this.target = null;
  }
}
