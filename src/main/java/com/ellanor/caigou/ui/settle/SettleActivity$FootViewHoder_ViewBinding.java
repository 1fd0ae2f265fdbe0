/*
 * Wires the settlement footer's views into a FootViewHoder. The constructor looks up each view in
 * the inflated footer by id and stores it on the target's fields. It attaches click listeners to
 * the address row, the invoice row and the cancel-invoice text, which forward to clickSettleAddr,
 * clickSettleFp and onClickCancelFp. Those three views are also kept in this object's own fields
 * so unbind can detach their listeners. unbind nulls every target field, removes the listeners and
 * drops the target, so a second call throws.
 */
package com.ellanor.caigou.ui.settle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SettleActivity$FootViewHoder_ViewBinding<T extends SettleActivity.FootViewHoder> implements Unbinder {
  /**
   * Stays set from construction until unbind; unbind treats null as already unbound and throws.
   */
  protected T target;

  /**
   * The address row, kept only so unbind can remove its click listener; the next two fields do the
   * same for the invoice row and the cancel-invoice text.
   */
  private View view2131297357;

  private View view2131297359;

  private View view2131297522;

  @UiThread
  public SettleActivity$FootViewHoder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the footer has no view with this id; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_settle_addr, "field 'rl_settle_addr' and method 'clickSettleAddr'");
    target.rl_settle_addr = Utils.castView(view, R.id.rl_settle_addr, "field 'rl_settle_addr'", RelativeLayout.class);
    view2131297357 = view;
    // The debouncing listener ignores a click that comes too soon after another, so a double tap
    // does not launch the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSettleAddr();
      }
    });
    target.tv_addr_name = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'tv_addr_name'", TextView.class);
    target.tv_addr_default = Utils.findRequiredViewAsType(source, R.id.tv_addr_default, "field 'tv_addr_default'", TextView.class);
    target.tv_addr_address = Utils.findRequiredViewAsType(source, R.id.tv_addr_address, "field 'tv_addr_address'", TextView.class);
    target.rl_remarke = Utils.findRequiredViewAsType(source, R.id.rl_remarke, "field 'rl_remarke'", RelativeLayout.class);
    target.et_settle_remarke = Utils.findRequiredViewAsType(source, R.id.et_settle_remarke, "field 'et_settle_remarke'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_settle_fp, "field 'rl_settle_fp' and method 'clickSettleFp'");
    target.rl_settle_fp = Utils.castView(view, R.id.rl_settle_fp, "field 'rl_settle_fp'", RelativeLayout.class);
    view2131297359 = view;
    // The invoice row's clicks go to clickSettleFp, which opens the invoice picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSettleFp();
      }
    });
    target.tv_fp_name = Utils.findRequiredViewAsType(source, R.id.tv_fp_name, "field 'tv_fp_name'", TextView.class);
    target.tv_fp_default = Utils.findRequiredViewAsType(source, R.id.tv_fp_default, "field 'tv_fp_default'", TextView.class);
    target.tv_fp_sh = Utils.findRequiredViewAsType(source, R.id.tv_fp_sh, "field 'tv_fp_sh'", TextView.class);
    target.tv_fp_tip = Utils.findRequiredViewAsType(source, R.id.tv_fp_tip, "field 'tv_fp_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_fp, "field 'tv_cancel_fp' and method 'onClickCancelFp'");
    target.tv_cancel_fp = Utils.castView(view, R.id.tv_cancel_fp, "field 'tv_cancel_fp'", TextView.class);
    view2131297522 = view;
    // The cancel-invoice text's clicks go to onClickCancelFp, which toggles the invoice request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelFp();
      }
    });
    target.rl_settle_fptip = Utils.findRequiredViewAsType(source, R.id.rl_settle_fptip, "field 'rl_settle_fptip'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first makes a repeated unbind fail here, before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_settle_addr = null;
    target.tv_addr_name = null;
    target.tv_addr_default = null;
    target.tv_addr_address = null;
    target.rl_remarke = null;
    target.et_settle_remarke = null;
    target.rl_settle_fp = null;
    target.tv_fp_name = null;
    target.tv_fp_default = null;
    target.tv_fp_sh = null;
    target.tv_fp_tip = null;
    target.tv_cancel_fp = null;
    target.rl_settle_fptip = null;

    // Clearing the listeners drops the anonymous classes' references to target, so the views no
    // longer hold the holder.
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
