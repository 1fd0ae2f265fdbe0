package com.ellanor.caigou.ui.widget.wheel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Binds the wheel and the confirm/cancel buttons of dialog_select_common to WheelCommon.
 */
public class WheelCommon_ViewBinding<T extends WheelCommon> implements Unbinder {
  protected T target;

  private View viewConfirm;

  private View viewCancel;

  @UiThread
  public WheelCommon_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.wv_common = Utils.findRequiredViewAsType(source, R.id.wv_common, "field 'wv_common'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wv_common = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
