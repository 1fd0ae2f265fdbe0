/*
 * Connects LiuyanActivity's list and input field to its layout and routes taps on tv_send and
 * iv_add_img to clickSend and clickAddImg. Each clickable view is kept so unbind can detach its
 * listener.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class LiuyanActivity_ViewBinding<T extends LiuyanActivity> implements Unbinder {
  protected T target;

  private View viewSend;

  private View viewAddImg;

  @UiThread
  public LiuyanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv_liuyan = Utils.findRequiredViewAsType(source, R.id.lv_liuyan, "field 'lv_liuyan'", ListView.class);
    target.et_liuyan = Utils.findRequiredViewAsType(source, R.id.et_liuyan, "field 'et_liuyan'", EditText.class);
    // tv_send is used only for its click handler, so no field on target is set for it.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'clickSend'");
    // The view is kept here because the local variable is reused for the next lookup.
    viewSend = view;
    // The debouncing listener ignores quick repeat taps, so one double tap does not send the same
    // text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
    // A missing iv_add_img view throws, and the description names clickAddImg as the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_add_img, "method 'clickAddImg'");
    viewAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_liuyan = null;
    target.et_liuyan = null;

    // Clearing each listener releases the anonymous class that holds target, before the stored
    // view is dropped.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewAddImg.setOnClickListener(null);
    viewAddImg = null;

    this.target = null;
  }
}
