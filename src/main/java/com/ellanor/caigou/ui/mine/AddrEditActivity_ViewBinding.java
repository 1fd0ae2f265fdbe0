/*
 * Connects AddrEditActivity's form fields to views under the given root and wires the area and
 * delete views to clickArea and clickDelete. Those two views are kept in fields so unbind can
 * remove their listeners. unbind then nulls every bound field and the target, and throws if called
 * again.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class AddrEditActivity_ViewBinding<T extends AddrEditActivity> implements Unbinder {
  protected T target;

  private View view2131297497;

  private View view2131297264;

  @UiThread
  public AddrEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.et_addr_name = Utils.findRequiredViewAsType(source, R.id.et_addr_name, "field 'et_addr_name'", EditText.class);
    target.et_addr_phone = Utils.findRequiredViewAsType(source, R.id.et_addr_phone, "field 'et_addr_phone'", EditText.class);
    target.et_addr_address = Utils.findRequiredViewAsType(source, R.id.et_addr_address, "field 'et_addr_address'", EditText.class);
    target.sw_addr_default = Utils.findRequiredViewAsType(source, R.id.sw_addr_default, "field 'sw_addr_default'", Switch.class);
    // One lookup serves both the field and the click handler: the view is found once, cast to
    // TextView for the field, and given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_addr_area, "field 'tv_addr_area' and method 'clickArea'");
    target.tv_addr_area = Utils.castView(view, R.id.tv_addr_area, "field 'tv_addr_area'", TextView.class);
    view2131297497 = view;
    // Debouncing drops rapid repeat taps, so a double tap does not open the picker or the delete
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addr_delete, "field 'rl_addr_delete' and method 'clickDelete'");
    target.rl_addr_delete = Utils.castView(view, R.id.rl_addr_delete, "field 'rl_addr_delete'", RelativeLayout.class);
    view2131297264 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_addr_name = null;
    target.et_addr_phone = null;
    target.et_addr_address = null;
    target.sw_addr_default = null;
    target.tv_addr_area = null;
    target.rl_addr_delete = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the unbound activity.
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;

    this.target = null;
  }
}
