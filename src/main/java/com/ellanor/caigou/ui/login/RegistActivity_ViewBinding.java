/*
 * Attaches RegistActivity's three view fields to views found under the given root and detaches
 * them in unbind. Because unbind nulls target, a second call throws.
 */
package com.ellanor.caigou.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.DragImageView;

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegistActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or of another type, and the quoted field
    // name appears in the message.
    target.ce_regist_phone = Utils.findRequiredViewAsType(source, R.id.ce_regist_phone, "field 'ce_regist_phone'", CleanableEditText.class);
    target.lang_iv_back = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", DragImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ce_regist_phone = null;
    target.lang_iv_back = null;
    target.dragView = null;

    this.target = null;
  }
}
