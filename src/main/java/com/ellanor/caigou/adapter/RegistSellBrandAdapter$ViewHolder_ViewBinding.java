/*
 * Connects a RegistSellBrandAdapter.ViewHolder to the views of one inflated brand row by resource
 * id, and clears those references again on unbind.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class RegistSellBrandAdapter$ViewHolder_ViewBinding<T extends RegistSellBrandAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which lets a second unbind be detected.
   */
  protected T target;

  @UiThread
  public RegistSellBrandAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and checks its class. The quoted field name
    // goes into the error ButterKnife raises when the view is missing or has another type, so a
    // layout lacking any of these ids fails here at bind time.
    target.tv_regbrand_name = Utils.findRequiredViewAsType(source, R.id.tv_regbrand_name, "field 'tv_regbrand_name'", TextView.class);
    target.btn_add_brand = Utils.findRequiredViewAsType(source, R.id.btn_add_brand, "field 'btn_add_brand'", TextView.class);
    target.iv_add_ppsqs1 = Utils.findRequiredViewAsType(source, R.id.iv_add_ppsqs1, "field 'iv_add_ppsqs1'", ImageView.class);
    target.iv_add_ppsqs2 = Utils.findRequiredViewAsType(source, R.id.iv_add_ppsqs2, "field 'iv_add_ppsqs2'", ImageView.class);
    target.et_user_brandname = Utils.findRequiredViewAsType(source, R.id.et_user_brandname, "field 'et_user_brandname'", EditText.class);
    target.tv_regist_sqjyqy = Utils.findRequiredViewAsType(source, R.id.tv_regist_sqjyqy, "field 'tv_regist_sqjyqy'", TextView.class);
    target.tv_regist_ppsqtime = Utils.findRequiredViewAsType(source, R.id.tv_regist_ppsqtime, "field 'tv_regist_ppsqtime'", TextView.class);
    target.lv_regist_jylm = Utils.findRequiredViewAsType(source, R.id.lv_regist_jylm, "field 'lv_regist_jylm'", ListView.class);
    target.lv_regist_sqjyqy = Utils.findRequiredViewAsType(source, R.id.lv_regist_sqjyqy, "field 'lv_regist_sqjyqy'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views, so they are no longer
    // reachable through it.
    target.tv_regbrand_name = null;
    target.btn_add_brand = null;
    target.iv_add_ppsqs1 = null;
    target.iv_add_ppsqs2 = null;
    target.et_user_brandname = null;
    target.tv_regist_sqjyqy = null;
    target.tv_regist_ppsqtime = null;
    target.lv_regist_jylm = null;
    target.lv_regist_sqjyqy = null;

    this.target = null;
  }
}
