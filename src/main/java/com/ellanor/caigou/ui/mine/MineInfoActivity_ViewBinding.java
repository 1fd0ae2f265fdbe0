/*
 * Connects the profile screen's views to its activity fields and routes clicks on its seven rows
 * to the matching activity methods. The constructor finds every required view in source and throws
 * if one is missing or of the wrong type. unbind undoes all of it: it nulls the fields, removes
 * the row listeners and drops target. Binding must therefore come before unbind, and unbind may
 * run only once.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.PredicateLayout;

public class MineInfoActivity_ViewBinding<T extends MineInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Row views are kept only so unbind can remove their click listeners later.
   */
  private View cnameView;
  private View mineTxView;
  private View nameView;
  private View cglbView;
  private View cgxzView;
  private View cgplView;
  private View emailView;

  @UiThread
  public MineInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.pl_mine_cglb = Utils.findRequiredViewAsType(source, R.id.pl_mine_cglb, "field 'pl_mine_cglb'", PredicateLayout.class);
    target.iv_mine_tx_tip = Utils.findRequiredViewAsType(source, R.id.iv_mine_tx_tip, "field 'iv_mine_tx_tip'", ImageView.class);
    target.tv_mine_name_tip = Utils.findRequiredViewAsType(source, R.id.tv_mine_name_tip, "field 'tv_mine_name_tip'", TextView.class);
    target.tv_mine_phone_tip = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone_tip, "field 'tv_mine_phone_tip'", TextView.class);
    target.tv_mine_cname_tip = Utils.findRequiredViewAsType(source, R.id.tv_mine_cname_tip, "field 'tv_mine_cname_tip'", TextView.class);
    View view;
    // The company row is both a bound field and a click target. It is found once, cast for the
    // field, and given the listener on the same view.
    view = Utils.findRequiredView(source, R.id.rl_mine_cname, "field 'rl_mine_cname' and method 'clickCname'");
    target.rl_mine_cname = Utils.castView(view, R.id.rl_mine_cname, "field 'rl_mine_cname'", RelativeLayout.class);
    cnameView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on a row opens one
    // screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickCname();
      }
    });
    target.tv_mine_email_tip = Utils.findRequiredViewAsType(source, R.id.tv_mine_email_tip, "field 'tv_mine_email_tip'", TextView.class);
    target.tv_mine_cgxz_tip = Utils.findRequiredViewAsType(source, R.id.tv_mine_cgxz_tip, "field 'tv_mine_cgxz_tip'", TextView.class);
    target.tv_mine_cgpl_tip = Utils.findRequiredViewAsType(source, R.id.tv_mine_cgpl_tip, "field 'tv_mine_cgpl_tip'", TextView.class);
    // The avatar row has no field in the activity; only mineTxView keeps it reachable for unbind.
    view = Utils.findRequiredView(source, R.id.rl_mine_tx, "method 'clickMineTX'");
    mineTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickMineTX();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_name, "method 'clickName'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_cglb, "method 'clickCGLB'");
    cglbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickCGLB();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_cgxz, "method 'clickCGXZ'");
    cgxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickCGXZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_cgpl, "method 'clickCGPL'");
    cgplView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickCGPL();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_email, "method 'clickEmail'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickEmail();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pl_mine_cglb = null;
    target.iv_mine_tx_tip = null;
    target.tv_mine_name_tip = null;
    target.tv_mine_phone_tip = null;
    target.tv_mine_cname_tip = null;
    target.rl_mine_cname = null;
    target.tv_mine_email_tip = null;
    target.tv_mine_cgxz_tip = null;
    target.tv_mine_cgpl_tip = null;

    // The anonymous listeners capture target, so removing them stops the row views from keeping
    // the activity reachable after unbind.
    cnameView.setOnClickListener(null);
    cnameView = null;
    mineTxView.setOnClickListener(null);
    mineTxView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    cglbView.setOnClickListener(null);
    cglbView = null;
    cgxzView.setOnClickListener(null);
    cgxzView = null;
    cgplView.setOnClickListener(null);
    cgplView = null;
    emailView.setOnClickListener(null);
    emailView = null;

    this.target = null;
  }
}
