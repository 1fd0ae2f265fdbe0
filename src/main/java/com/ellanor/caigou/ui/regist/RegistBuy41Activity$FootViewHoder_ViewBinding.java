/*
 * Wires the footer holder's next button and customer-service phone button to their fields and
 * click handlers, and undoes that wiring on unbind. The constructor looks up each required view in
 * the source, stores it on the target and in a private field, and attaches a debouncing listener.
 * unbind clears the fields and listeners and may run only once.
 */
package com.ellanor.caigou.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class RegistBuy41Activity$FootViewHoder_ViewBinding<T extends RegistBuy41Activity.FootViewHoder> implements Unbinder {
  protected T target;

  private View view2131296325;

  private View view2131297795;

  @UiThread
  public RegistBuy41Activity$FootViewHoder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup throws with a message naming the field and method if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clickNext'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_phone, "field 'tv_regist_phone' and method 'clickKefu'");
    target.tv_regist_phone = Utils.castView(view, R.id.tv_regist_phone, "field 'tv_regist_phone'", Button.class);
    view2131297795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKefu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of this method, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_next = null;
    target.tv_regist_phone = null;

    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131297795.setOnClickListener(null);
    view2131297795 = null;

    this.target = null;
  }
}
