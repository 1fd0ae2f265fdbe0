/*
 * Binds ShopRegist2Activity's seven view fields from source and sends taps on rl_shopclass and
 * tv_submit to clickShopClass and clcikSubmit through debouncing listeners. Those two views are
 * kept in private fields so unbind can detach their listeners. unbind then nulls the target's
 * fields and target itself, and it throws if called again.
 */
package com.ellanor.caigou.ui.shopregist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.CustomListView;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;

public class ShopRegist2Activity_ViewBinding<T extends ShopRegist2Activity> implements Unbinder {
  protected T target;

  /**
   * The two View fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131297366;

  private View view2131297865;

  @UiThread
  public ShopRegist2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_shopclass, "field 'rl_shopclass' and method 'clickShopClass'");
    target.rl_shopclass = Utils.castView(view, R.id.rl_shopclass, "field 'rl_shopclass'", RelativeLayout.class);
    view2131297366 = view;
    // Debouncing stops a quick double tap from running clickShopClass twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShopClass();
      }
    });
    // These five views have no click handler, so they are looked up and cast in one call and not
    // kept.
    target.lv_jylb = Utils.findRequiredViewAsType(source, R.id.lv_jylb, "field 'lv_jylb'", CustomListView.class);
    target.et_dpmc = Utils.findRequiredViewAsType(source, R.id.et_dpmc, "field 'et_dpmc'", CleanableEditText.class);
    target.et_lxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'et_lxr'", CleanableEditText.class);
    target.et_lxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'et_lxdh'", CleanableEditText.class);
    target.et_dpjs = Utils.findRequiredViewAsType(source, R.id.et_dpjs, "field 'et_dpjs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'clcikSubmit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131297865 = view;
    // Without debouncing, a double tap on submit could send two registration requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clcikSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_shopclass = null;
    target.lv_jylb = null;
    target.et_dpmc = null;
    target.et_lxr = null;
    target.et_lxdh = null;
    target.et_dpjs = null;
    target.tv_submit = null;

    // Removing the listeners drops their captured target from the views before the views
    // themselves are released.
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297865.setOnClickListener(null);
    view2131297865 = null;

    this.target = null;
  }
}
