/*
 * Wires DataSelDialog's date picker field and routes both buttons to its onClick. unbind reverses
 * this in the same order: field, listeners, target. The constructor fills the field and listeners,
 * and unbind may then run once.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

import top.defaults.view.DateTimePickerView;

/**
 * Binds the date picker and the cancel/confirm buttons of dialog_select_data to DataSelDialog.
 */
public class DataSelDialog_ViewBinding<T extends DataSelDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public DataSelDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DateTimePickerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewCancel = view;
    // A debouncing listener drops a tap that comes right after another, and both buttons call the
    // same onClick, which must tell them apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewConfirm = view;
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
    // A repeated unbind finds the target already dropped and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.datePicker = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
