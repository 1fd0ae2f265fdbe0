/*
 * Connects SettingActivity to its layout. The constructor looks up three text views from the
 * source view and stores them in the activity's fields. It also finds nine clickable rows and
 * buttons, and gives each one a debouncing listener that calls the matching click method on the
 * activity. The clickable views are kept in fields so that unbind can remove their listeners.
 * unbind may run only once after construction; a second call throws because target has already
 * been cleared.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each of these view fields holds one clicked view. The only reason to keep it is so unbind can
   * detach that view's listener later.
   */
  private View view2131297353;

  private View view2131297352;

  private View view2131297350;

  private View view2131297354;

  private View view2131297351;

  private View view2131297349;

  private View view2131297356;

  private View view2131297355;

  private View view2131297661;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_setting_wdzl_tip = Utils.findRequiredViewAsType(source, R.id.tv_setting_wdzl_tip, "field 'tv_setting_wdzl_tip'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_setting_gywm_tip = Utils.findRequiredViewAsType(source, R.id.tv_setting_gywm_tip, "field 'tv_setting_gywm_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_wdzl, "method 'clickWDZL'");
    view2131297353 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap cannot open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWDZL();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_tongzhi, "method 'clickTZ'");
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_pingfen, "method 'clickPingfen'");
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPingfen();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_xgmm, "method 'clickXGMM'");
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXGMM();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_qchc, "method 'clickQCHC'");
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQCHC();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_gywm, "method 'clickGywm'");
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGywm();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_yszc, "method 'clickYszc'");
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYszc();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_yhxy, "method 'clickYhxy'");
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYhxy();
      }
    });
    // The logout button is bound only for its click. The activity has no field for it, so nothing
    // is assigned to target here.
    view = Utils.findRequiredView(source, R.id.tv_loginout, "method 'clickLoginOut'");
    view2131297661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against running unbind twice, because target is the only record of whether bindings
    // are live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the text view fields drops the activity's references into the layout.
    target.tv_setting_wdzl_tip = null;
    target.tv_version = null;
    target.tv_setting_gywm_tip = null;

    // Clearing each listener releases the anonymous listener, which captured target. Nulling the
    // field then releases the view itself.
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131297661.setOnClickListener(null);
    view2131297661 = null;

    // Cleared last, after every view is released, so the guard above trips on any later call.
    this.target = null;
  }
}
