/*
 * Binds four views into RegistBuy5Activity and sends btn_ok_regist clicks to clickRegistOk through
 * a debounced listener. btnOkRegistView keeps the button so that unbind can remove its listener
 * after the target fields are set to null. unbind throws if the binding is already cleared.
 */
package com.ellanor.caigou.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class RegistBuy5Activity_ViewBinding<T extends RegistBuy5Activity> implements Unbinder {
  protected T target;

  private View btnOkRegistView;

  @UiThread
  public RegistBuy5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // The id must exist in source, or binding fails here. The same view serves as both the field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.btn_ok_regist, "field 'btn_ok_regist' and method 'clickRegistOk'");
    target.btn_ok_regist = Utils.castView(view, R.id.btn_ok_regist, "field 'btn_ok_regist'", Button.class);
    btnOkRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegistOk();
      }
    });
    target.tv_regist_state = Utils.findRequiredViewAsType(source, R.id.tv_regist_state, "field 'tv_regist_state'", TextView.class);
    target.iv_icon_top = Utils.findRequiredViewAsType(source, R.id.iv_icon_top, "field 'iv_icon_top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_top = null;
    target.btn_ok_regist = null;
    target.tv_regist_state = null;
    target.iv_icon_top = null;

    // Removing the listener drops its reference to the target, so the button no longer keeps the
    // activity reachable.
    btnOkRegistView.setOnClickListener(null);
    btnOkRegistView = null;

    this.target = null;
  }
}
