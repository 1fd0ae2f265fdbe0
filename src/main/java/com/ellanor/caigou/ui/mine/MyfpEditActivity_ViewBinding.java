/*
 * Butter Knife view binding for MyfpEditActivity. The constructor looks up each annotated view in
 * the given root view by id, stores it in the activity's field and wires the delete row's click to
 * clickDelete. unbind reverses this by nulling those fields and removing the click listener.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class MyfpEditActivity_ViewBinding<T extends MyfpEditActivity> implements Unbinder {
  protected T target;

  private View rlAddrDeleteView;

  @UiThread
  public MyfpEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, and the quoted text names the field in that error.
    target.et_taxpayername = Utils.findRequiredViewAsType(source, R.id.et_taxpayername, "field 'et_taxpayername'", EditText.class);
    target.tv_taxpayernumber = Utils.findRequiredViewAsType(source, R.id.tv_taxpayernumber, "field 'tv_taxpayernumber'", EditText.class);
    target.et_bankname = Utils.findRequiredViewAsType(source, R.id.et_bankname, "field 'et_bankname'", EditText.class);
    target.et_bankaccount = Utils.findRequiredViewAsType(source, R.id.et_bankaccount, "field 'et_bankaccount'", EditText.class);
    target.et_reservemobile = Utils.findRequiredViewAsType(source, R.id.et_reservemobile, "field 'et_reservemobile'", EditText.class);
    target.et_registeraddress = Utils.findRequiredViewAsType(source, R.id.et_registeraddress, "field 'et_registeraddress'", EditText.class);
    target.sw_fp_default = Utils.findRequiredViewAsType(source, R.id.sw_fp_default, "field 'sw_fp_default'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_addr_delete, "field 'rl_addr_delete' and method 'clickDelete'");
    target.rl_addr_delete = Utils.castView(view, R.id.rl_addr_delete, "field 'rl_addr_delete'", RelativeLayout.class);
    // Kept so unbind can remove the click listener from this same view after the activity's field
    // has been nulled.
    rlAddrDeleteView = view;
    // Butter Knife's DebouncingOnClickListener drops a second click that arrives before the first
    // one's reset has been posted, so a double tap calls clickDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_taxpayername = null;
    target.tv_taxpayernumber = null;
    target.et_bankname = null;
    target.et_bankaccount = null;
    target.et_reservemobile = null;
    target.et_registeraddress = null;
    target.sw_fp_default = null;
    target.rl_addr_delete = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous class.
    rlAddrDeleteView.setOnClickListener(null);
    rlAddrDeleteView = null;

    this.target = null;
  }
}
