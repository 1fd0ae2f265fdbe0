/*
 * Connects an UpdateDialog to the views under source: it fills the close image, version text and
 * remark text fields and sends taps on the close and update buttons to clickClose and clickUpdate.
 * unbind undoes every one of these links and can run only once.
 */
package com.example.test.andlang.widget.dialogview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
  protected T target;

  private View ivCloseView;

  private View btnUpdateClickView;

  @UiThread
  public UpdateDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'clickClose'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a tap that arrives before the main thread has handled the
    // previous one, so a quick double tap calls clickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    target.tvVersionNo = Utils.findRequiredViewAsType(source, R.id.tv_version_no, "field 'tvVersionNo'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_update_remark, "field 'tvRemark'", TextView.class);
    // The update button has no field in the dialog, only a click method, so only its view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_update_click, "method 'clickUpdate'");
    btnUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.tvVersionNo = null;
    target.tvRemark = null;

    // Removing the listeners drops their references to the dialog, so the views no longer keep it
    // alive.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnUpdateClickView.setOnClickListener(null);
    btnUpdateClickView = null;

    this.target = null;
  }
}
