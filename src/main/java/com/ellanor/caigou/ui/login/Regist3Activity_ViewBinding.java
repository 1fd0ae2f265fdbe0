/*
 * Connects Regist3Activity to its layout. Seven typed views are stored in the activity's fields,
 * and four views get debounced listeners that call clickLeft, clickRight, clickOk and
 * clcikGongkai. Three of those four views are also activity fields, while the icon for
 * clcikGongkai is kept only here. unbind reverses the binding once and throws on any later call.
 */
package com.ellanor.caigou.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class Regist3Activity_ViewBinding<T extends Regist3Activity> implements Unbinder {
  protected T target;

  /**
   * These views are kept so unbind can detach their listeners. tvTopLeftView, tvTopRightView and
   * btnOkView refer to the same objects as the activity's tv_top_left, tv_top_right and btn_ok.
   */
  private View tvTopLeftView;

  private View tvTopRightView;

  private View btnOkView;

  private View ivGongkaiView;

  @UiThread
  public Regist3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.lang_iv_back = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
    // A single lookup supplies both the TextView field and the click target. A missing or
    // wrong-typed view fails here with a message naming both the field and the method.
    View view = Utils.findRequiredView(source, R.id.tv_top_left, "field 'tv_top_left' and method 'clickLeft'");
    target.tv_top_left = Utils.castView(view, R.id.tv_top_left, "field 'tv_top_left'", TextView.class);
    tvTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tv_top_right' and method 'clickRight'");
    target.tv_top_right = Utils.castView(view, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
    target.et_name_regist = Utils.findRequiredViewAsType(source, R.id.et_name_regist, "field 'et_name_regist'", EditText.class);
    target.et_pwd_regist = Utils.findRequiredViewAsType(source, R.id.et_pwd_regist, "field 'et_pwd_regist'", EditText.class);
    target.tv_name_tip = Utils.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'tv_name_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'clickOk'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
    // The password toggle icon is not stored on the activity, which only reacts to its taps.
    view = Utils.findRequiredView(source, R.id.iv_gongkai, "method 'clcikGongkai'");
    ivGongkaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clcikGongkai();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Fields are nulled before listeners are removed. Listener removal uses the private copies,
    // which stay valid after the activity's fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lang_iv_back = null;
    target.tv_top_left = null;
    target.tv_top_right = null;
    target.et_name_regist = null;
    target.et_pwd_regist = null;
    target.tv_name_tip = null;
    target.btn_ok = null;

    tvTopLeftView.setOnClickListener(null);
    tvTopLeftView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivGongkaiView.setOnClickListener(null);
    ivGongkaiView = null;

    this.target = null;
  }
}
