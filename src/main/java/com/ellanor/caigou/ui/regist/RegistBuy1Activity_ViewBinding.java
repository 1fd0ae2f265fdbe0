/*
 * Connects the two buyer-type views of RegistBuy1Activity to clickRegistBuyC and clickRegistBuyU.
 * Each click goes through a debouncing listener, and the view is kept so unbind can detach its
 * listener. After unbind the target is null, and a second unbind throws.
 */
package com.ellanor.caigou.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class RegistBuy1Activity_ViewBinding<T extends RegistBuy1Activity> implements Unbinder {
  protected T target;

  private View viewRegistBuyC;

  private View viewRegistBuyU;

  @UiThread
  public RegistBuy1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The quoted text names the method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_regist_buy_c, "method 'clickRegistBuyC'");
    viewRegistBuyC = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while another debounced
    // click is still pending. This sits on top of the activity's own isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegistBuyC();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_buy_u, "method 'clickRegistBuyU'");
    viewRegistBuyU = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegistBuyU();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice fails instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewRegistBuyC.setOnClickListener(null);
    viewRegistBuyC = null;
    viewRegistBuyU.setOnClickListener(null);
    viewRegistBuyU = null;

    this.target = null;
  }
}
