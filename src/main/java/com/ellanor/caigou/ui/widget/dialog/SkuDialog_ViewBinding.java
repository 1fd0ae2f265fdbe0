/*
 * Connects SkuDialog's annotated fields and click methods to views found in the inflated dialog
 * layout. The constructor looks up the five field views with their required types and assigns them
 * to the target. It then wires four clickable views, the minus, plus, confirm and close views, to
 * clickJian, clickJia, clickOk and cancelDialog. References to those four views are kept so that
 * unbind can detach their listeners, clear the target's fields and drop the target. A second call
 * to unbind throws.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.PredicateLayout;

public class SkuDialog_ViewBinding<T extends SkuDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the minus view, so that unbind can remove the listener attached to it.
   */
  private View view2131297600;

  private View view2131297599;

  private View view2131297719;

  private View view2131296601;

  @UiThread
  public SkuDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing from source or the view has a different
    // type, so a layout mismatch surfaces while the dialog is being built.
    target.pl_skulist = Utils.findRequiredViewAsType(source, R.id.pl_skulist, "field 'pl_skulist'", PredicateLayout.class);
    target.et_good_num = Utils.findRequiredViewAsType(source, R.id.et_good_num, "field 'et_good_num'", EditText.class);
    target.tv_sku_price = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'tv_sku_price'", TextView.class);
    target.rl_sku_bottom = Utils.findRequiredViewAsType(source, R.id.rl_sku_bottom, "field 'rl_sku_bottom'", RelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_good_jian, "method 'clickJian'");
    view2131297600 = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJian();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_jia, "method 'clickJia'");
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJia();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok_sku, "method 'clickOk'");
    view2131297719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_sku, "method 'cancelDialog'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of on the
    // null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pl_skulist = null;
    target.et_good_num = null;
    target.tv_sku_price = null;
    target.rl_sku_bottom = null;
    target.scroll_view = null;

    view2131297600.setOnClickListener(null);
    view2131297600 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131297719.setOnClickListener(null);
    view2131297719 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;

    // Clearing target is what makes the guard at the top of unbind reject any later call.
    this.target = null;
  }
}
