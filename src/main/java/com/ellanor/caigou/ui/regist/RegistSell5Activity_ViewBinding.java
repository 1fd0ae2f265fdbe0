/*
 * Binds the title bar, category ListView and phone button into RegistSell5Activity. It also
 * attaches debounced listeners that send tv_regist_phone clicks to clickKefu, btn_add_cargory
 * clicks to clickAddCargory and btn_next clicks to clickNext. Of the three clickable views, only
 * tv_regist_phone is also an activity field; the other two are held only in this binding's private
 * fields. unbind clears the three target fields, removes all three listeners through the saved
 * views and clears target, so it can run only once.
 */
package com.ellanor.caigou.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class RegistSell5Activity_ViewBinding<T extends RegistSell5Activity> implements Unbinder {
  protected T target;

  private View btnAddCargoryView;

  private View btnNextView;

  private View tvRegistPhoneView;

  @UiThread
  public RegistSell5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.lv_regist_sell_cargory = Utils.findRequiredViewAsType(source, R.id.lv_regist_sell_cargory, "field 'lv_regist_sell_cargory'", ListView.class);
    // Found once and used for both the field and the listener, so the two always refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.tv_regist_phone, "field 'tv_regist_phone' and method 'clickKefu'");
    target.tv_regist_phone = Utils.castView(view, R.id.tv_regist_phone, "field 'tv_regist_phone'", Button.class);
    tvRegistPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKefu();
      }
    });
    // btn_add_cargory must exist in the layout even though the activity has no field for it;
    // without it the constructor fails.
    view = Utils.findRequiredView(source, R.id.btn_add_cargory, "method 'clickAddCargory'");
    btnAddCargoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddCargory();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'clickNext'");
    btnNextView = view;
    // Debouncing drops a second click that arrives too soon after the first, which guards
    // clickNext's registration request against a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_top = null;
    target.lv_regist_sell_cargory = null;
    target.tv_regist_phone = null;

    // Each listener holds the target. Removing them through the saved views is the only path for
    // the two buttons that have no target field.
    tvRegistPhoneView.setOnClickListener(null);
    tvRegistPhoneView = null;
    btnAddCargoryView.setOnClickListener(null);
    btnAddCargoryView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
