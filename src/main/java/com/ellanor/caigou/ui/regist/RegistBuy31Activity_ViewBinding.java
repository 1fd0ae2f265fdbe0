/*
 * Binds the registration form of RegistBuy31Activity in one pass over its layout: 25 activity
 * fields plus 10 debounced click listeners. Eight views are both a field and a click target. The
 * ll_hqyzm and ll_yqzm containers only get listeners and are held solely in this class. unbind
 * nulls the 25 fields, removes the 10 listeners and clears the target, so it can run once.
 */
package com.ellanor.caigou.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class RegistBuy31Activity_ViewBinding<T extends RegistBuy31Activity> implements Unbinder {
  protected T target;

  /**
   * Each private view below holds a view that received a listener in the constructor. Only these
   * are needed to detach the listeners later, since the fields on the activity are nulled
   * separately.
   */
  private View viewBtnNext;

  private View viewTvRegistPhone;

  private View viewTvRegistLy;

  private View viewTvAddrJydz;

  private View viewIvAddJycs;

  private View viewIvAddYyzz;

  private View viewIvAddFrsfz1;

  private View viewIvAddFrsfz2;

  /**
   * These two containers have no field on the activity, so these references are the only way
   * unbind can reach them.
   */
  private View viewLlHqyzm;

  private View viewLlYqzm;

  @UiThread
  public RegistBuy31Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // btn_next is cast to TextView even though its name suggests a button. A layout with a
    // different view type here would fail the cast at bind time.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clickNext'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    // The ids rl_top and tv_regist_phone are the same as in step two, but they are looked up in
    // this activity's own view tree.
    view = Utils.findRequiredView(source, R.id.tv_regist_phone, "field 'tv_regist_phone' and method 'clickKefu'");
    target.tv_regist_phone = Utils.castView(view, R.id.tv_regist_phone, "field 'tv_regist_phone'", Button.class);
    viewTvRegistPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKefu();
      }
    });
    // line_phone is bound as a plain View without a cast, so any view type in the layout fits.
    target.line_phone = Utils.findRequiredView(source, R.id.line_phone, "field 'line_phone'");
    view = Utils.findRequiredView(source, R.id.tv_regist_ly, "field 'tv_regist_ly' and method 'clickLy'");
    target.tv_regist_ly = Utils.castView(view, R.id.tv_regist_ly, "field 'tv_regist_ly'", TextView.class);
    viewTvRegistLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLy();
      }
    });
    // The input fields are bound without listeners. The activity reads their text when its click
    // handlers run.
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    target.et_user_code = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'et_user_code'", EditText.class);
    target.tv_regist_name = Utils.findRequiredViewAsType(source, R.id.tv_regist_name, "field 'tv_regist_name'", TextView.class);
    // tv_hqyzm is only a field. Taps are caught by its container ll_hqyzm, which calls clickYZM.
    target.tv_hqyzm = Utils.findRequiredViewAsType(source, R.id.tv_hqyzm, "field 'tv_hqyzm'", TextView.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
    // Likewise tv_yqzm is only a field, and its container ll_yqzm carries the clickYQ listener.
    target.tv_yqzm = Utils.findRequiredViewAsType(source, R.id.tv_yqzm, "field 'tv_yqzm'", TextView.class);
    target.et_yq_code = Utils.findRequiredViewAsType(source, R.id.et_yq_code, "field 'et_yq_code'", EditText.class);
    target.et_user_frname = Utils.findRequiredViewAsType(source, R.id.et_user_frname, "field 'et_user_frname'", EditText.class);
    // These three layouts are bound as LinearLayout fields only, with no listener.
    target.ll_frxingming = Utils.findRequiredViewAsType(source, R.id.ll_frxingming, "field 'll_frxingming'", LinearLayout.class);
    target.ll_yyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'll_yyzz'", LinearLayout.class);
    target.ll_frsfz = Utils.findRequiredViewAsType(source, R.id.ll_frsfz, "field 'll_frsfz'", LinearLayout.class);
    // The address text view is both a field and the trigger for clickJydz. The typed part of the
    // address goes in et_addr_address, bound just below.
    view = Utils.findRequiredView(source, R.id.tv_addr_jydz, "field 'tv_addr_jydz' and method 'clickJydz'");
    target.tv_addr_jydz = Utils.castView(view, R.id.tv_addr_jydz, "field 'tv_addr_jydz'", TextView.class);
    viewTvAddrJydz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJydz();
      }
    });
    target.et_addr_address = Utils.findRequiredViewAsType(source, R.id.et_addr_address, "field 'et_addr_address'", EditText.class);
    // Each of the four image views calls its own handler: clickJycs, clickYyzz, clickFrsfz1 and
    // clickFrsfz2. The field is kept so the activity can update that image.
    view = Utils.findRequiredView(source, R.id.iv_add_jycs, "field 'iv_add_jycs' and method 'clickJycs'");
    target.iv_add_jycs = Utils.castView(view, R.id.iv_add_jycs, "field 'iv_add_jycs'", ImageView.class);
    viewIvAddJycs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJycs();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_yyzz, "field 'iv_add_yyzz' and method 'clickYyzz'");
    target.iv_add_yyzz = Utils.castView(view, R.id.iv_add_yyzz, "field 'iv_add_yyzz'", ImageView.class);
    viewIvAddYyzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYyzz();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_frsfz1, "field 'iv_add_frsfz1' and method 'clickFrsfz1'");
    target.iv_add_frsfz1 = Utils.castView(view, R.id.iv_add_frsfz1, "field 'iv_add_frsfz1'", ImageView.class);
    viewIvAddFrsfz1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFrsfz1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_frsfz2, "field 'iv_add_frsfz2' and method 'clickFrsfz2'");
    target.iv_add_frsfz2 = Utils.castView(view, R.id.iv_add_frsfz2, "field 'iv_add_frsfz2'", ImageView.class);
    viewIvAddFrsfz2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFrsfz2();
      }
    });
    // rl_regist_phone is a field only. Of the phone views, only tv_regist_phone calls clickKefu.
    target.rl_regist_phone = Utils.findRequiredViewAsType(source, R.id.rl_regist_phone, "field 'rl_regist_phone'", RelativeLayout.class);
    // Binding a method only, so the error text mentions no field. The view is kept just so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.ll_hqyzm, "method 'clickYZM'");
    viewLlHqyzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYZM();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yqzm, "method 'clickYQ'");
    viewLlYqzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYQ();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, and a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 25 fields are reset, so code in RegistBuy31Activity that runs after unbinding will find
    // them null.
    target.rl_top = null;
    target.btn_next = null;
    target.tv_regist_phone = null;
    target.line_phone = null;
    target.tv_regist_ly = null;
    target.et_user_name = null;
    target.et_user_phone = null;
    target.et_user_code = null;
    target.tv_regist_name = null;
    target.tv_hqyzm = null;
    target.et_pwd = null;
    target.et_pwd2 = null;
    target.tv_yqzm = null;
    target.et_yq_code = null;
    target.et_user_frname = null;
    target.ll_frxingming = null;
    target.ll_yyzz = null;
    target.ll_frsfz = null;
    target.tv_addr_jydz = null;
    target.et_addr_address = null;
    target.iv_add_jycs = null;
    target.iv_add_yyzz = null;
    target.iv_add_frsfz1 = null;
    target.iv_add_frsfz2 = null;
    target.rl_regist_phone = null;

    // The ten listeners are removed one by one, and each stored view reference is dropped
    // afterwards.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvRegistPhone.setOnClickListener(null);
    viewTvRegistPhone = null;
    viewTvRegistLy.setOnClickListener(null);
    viewTvRegistLy = null;
    viewTvAddrJydz.setOnClickListener(null);
    viewTvAddrJydz = null;
    viewIvAddJycs.setOnClickListener(null);
    viewIvAddJycs = null;
    viewIvAddYyzz.setOnClickListener(null);
    viewIvAddYyzz = null;
    viewIvAddFrsfz1.setOnClickListener(null);
    viewIvAddFrsfz1 = null;
    viewIvAddFrsfz2.setOnClickListener(null);
    viewIvAddFrsfz2 = null;
    viewLlHqyzm.setOnClickListener(null);
    viewLlHqyzm = null;
    viewLlYqzm.setOnClickListener(null);
    viewLlYqzm = null;

    // The target is cleared last. The null check at the top depends on it to reject a second
    // unbind.
    this.target = null;
  }
}
