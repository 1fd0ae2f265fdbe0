/*
 * Binds the title bar and back icon into RegistNew1Activity. It also attaches debounced listeners
 * on tv_regist_buy and tv_regist_sell that call clickRegistBuy and clickRegistSell. The two text
 * views are kept only in this binding, not on the activity. unbind therefore removes their
 * listeners through the private fields and then clears everything. A second unbind throws.
 */
package com.ellanor.caigou.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class RegistNew1Activity_ViewBinding<T extends RegistNew1Activity> implements Unbinder {
  protected T target;

  private View tvRegistBuyView;

  private View tvRegistSellView;

  @UiThread
  public RegistNew1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.lang_iv_back = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
    // The description names only the method because no activity field receives this view. A
    // missing id still makes the binding fail.
    view = Utils.findRequiredView(source, R.id.tv_regist_buy, "method 'clickRegistBuy'");
    tvRegistBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegistBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_sell, "method 'clickRegistSell'");
    tvRegistSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegistSell();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_top = null;
    target.lang_iv_back = null;

    // These views were never stored on the target, so the saved fields are the only way to remove
    // the listeners that hold it.
    tvRegistBuyView.setOnClickListener(null);
    tvRegistBuyView = null;
    tvRegistSellView.setOnClickListener(null);
    tvRegistSellView = null;

    this.target = null;
  }
}
