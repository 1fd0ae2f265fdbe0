/*
 * Binds UpdatePwdActivity's three password fields and routes clicks on the next button to
 * clickNext. unbind clears the fields, removes the click listener and drops the target, so it may
 * run only once.
 */
package com.ellanor.caigou.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;

public class UpdatePwdActivity_ViewBinding<T extends UpdatePwdActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the next button so that unbind can remove its listener.
   */
  private View view2131297706;

  @UiThread
  public UpdatePwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ce_old_pwd = Utils.findRequiredViewAsType(source, R.id.ce_old_pwd, "field 'ce_old_pwd'", CleanableEditText.class);
    target.ce_new_pwd = Utils.findRequiredViewAsType(source, R.id.ce_new_pwd, "field 'ce_new_pwd'", CleanableEditText.class);
    target.ce_new_pwd2 = Utils.findRequiredViewAsType(source, R.id.ce_new_pwd2, "field 'ce_new_pwd2'", CleanableEditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_next, "method 'clickNext'");
    view2131297706 = view;
    // The debouncing listener ignores rapid repeat clicks, which keeps a double tap from sending
    // two update requests.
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

    target.ce_old_pwd = null;
    target.ce_new_pwd = null;
    target.ce_new_pwd2 = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the unbound activity.
    view2131297706.setOnClickListener(null);
    view2131297706 = null;

    this.target = null;
  }
}
