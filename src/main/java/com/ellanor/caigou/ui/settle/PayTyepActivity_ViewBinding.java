/*
 * Connects the two pay views in the source layout to PayTyepActivity's click methods and removes
 * those links again on unbind. The constructor looks up each view, keeps a reference to it and
 * attaches a click listener that calls the target. unbind clears the listeners and the stored
 * references and works only once.
 */
package com.ellanor.caigou.ui.settle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class PayTyepActivity_ViewBinding<T extends PayTyepActivity> implements Unbinder {
  protected T target;

  private View view2131297760;

  private View view2131297761;

  @UiThread
  public PayTyepActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.tv_pay_xj, "method 'clickPayXJ'");
    view2131297760 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one is handled,
    // so a double tap starts only one payment flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayXJ();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_zz, "method 'clickPayZZ'");
    view2131297761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayZZ();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks bindings that were already cleared, so a second call fails here instead
    // of touching null views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    view2131297761.setOnClickListener(null);
    view2131297761 = null;

    this.target = null;
  }
}
