/*
 * Butter Knife binding for ConfirmDialog. It fills four view fields on the dialog and routes its
 * cancel and ok buttons to the dialog's cancel and ok methods. Only the two clickable views are
 * kept here, because they are the only ones whose listeners unbind must clear. The dialog's own
 * fields are nulled directly through target.
 */
package com.example.test.andlang.widget.dialogview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.R;

public class ConfirmDialog_ViewBinding<T extends ConfirmDialog> implements Unbinder {
  protected T target;

  private View view2131492906;

  private View view2131492907;

  @UiThread
  public ConfirmDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'dialogCancelBtn' and method 'cancel'");
    // castView checks that the view found for dialog_cancel_btn really is a Button and throws with
    // this field name if it is not. This check comes before the listener is attached.
    target.dialogCancelBtn = Utils.castView(view, R.id.dialog_cancel_btn, "field 'dialogCancelBtn'", Button.class);
    view2131492906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok_btn, "field 'dialogOkBtn' and method 'ok'");
    target.dialogOkBtn = Utils.castView(view, R.id.dialog_ok_btn, "field 'dialogOkBtn'", Button.class);
    view2131492907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    // ll_confirm and tvTitle get no listener, so they are typed and assigned in one call and need
    // no kept view field.
    target.ll_confirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'll_confirm'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.TextTip, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so that the null check and the field clearing below all work
    // on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The dialog's view fields are cleared first, then the listeners, and target is cleared last,
    // so the null check above stays meaningful on any later call.
    target.dialogCancelBtn = null;
    target.dialogOkBtn = null;
    target.ll_confirm = null;
    target.tvTitle = null;

    view2131492906.setOnClickListener(null);
    view2131492906 = null;
    view2131492907.setOnClickListener(null);
    view2131492907 = null;

    this.target = null;
  }
}
