/*
 * Butter Knife binding that hooks three required views in a BaseLangSelectPicDialog layout to the
 * dialog's ok1, ok2 and cancel methods through debouncing click listeners. It keeps each view so
 * that unbind can detach its listener. The constructor runs on the UI thread with the inflated
 * source. Only one unbind call succeeds, because a cleared target makes any later call throw.
 */
package com.example.test.andlang.widget.dialogview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.R;

public class BaseLangSelectPicDialog_ViewBinding<T extends BaseLangSelectPicDialog> implements Unbinder {
  protected T target;

  private View view2131492909;

  private View view2131492908;

  private View view2131492981;

  @UiThread
  public BaseLangSelectPicDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names this
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.dialog_xiangce_btn, "method 'ok1'");
    view2131492909 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls ok1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok1();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_paizhao_btn, "method 'ok2'");
    view2131492908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok2();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectpic_cancel_btn, "method 'cancel'");
    view2131492981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks a finished unbind, so a repeated call fails here and never reaches the
    // nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131492909.setOnClickListener(null);
    view2131492909 = null;
    view2131492908.setOnClickListener(null);
    view2131492908 = null;
    view2131492981.setOnClickListener(null);
    view2131492981 = null;

    this.target = null;
  }
}
