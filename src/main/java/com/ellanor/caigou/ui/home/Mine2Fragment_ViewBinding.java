/*
 * Binds Mine2Fragment's views and click handlers from an inflated layout and releases them again,
 * implementing ButterKnife's Unbinder. The constructor writes seven view fields straight into the
 * target fragment. It then attaches a debouncing click listener to each of eleven views, each
 * forwarding to one click method on the target. Each of those views is also kept in a private
 * field. unbind reverses all of this once: it nulls the fragment's fields, detaches every listener
 * and drops the target. A second call throws.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class Mine2Fragment_ViewBinding<T extends Mine2Fragment> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects
   * that it has already run.
   */
  protected T target;

  /**
   * The view fields below exist only so unbind can reach the same views later to remove their
   * listeners; nothing else reads them.
   */
  private View view2131297679;

  private View view2131297321;

  private View view2131297328;

  private View view2131297329;

  private View view2131297308;

  private View view2131297693;

  private View view2131297316;

  private View view2131297327;

  private View view2131297690;

  private View view2131297686;

  private View view2131297319;

  @UiThread
  public Mine2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each value is copied into its own field before the
    // local is overwritten.
    View view;
    // The quoted description is used only in the failure message that names the missing or
    // mistyped field.
    target.iv_mine_head = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'iv_mine_head'", ImageView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_order_tip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tv_order_tip'", TextView.class);
    target.tv_zorder_tip = Utils.findRequiredViewAsType(source, R.id.tv_zorder_tip, "field 'tv_zorder_tip'", TextView.class);
    target.tv_zyorder_tip = Utils.findRequiredViewAsType(source, R.id.tv_zyorder_tip, "field 'tv_zyorder_tip'", TextView.class);
    target.tv_mine_kefu = Utils.findRequiredViewAsType(source, R.id.tv_mine_kefu, "field 'tv_mine_kefu'", TextView.class);
    // For click-only views the description names the handler method instead of a field, and no
    // cast is needed.
    view = Utils.findRequiredView(source, R.id.tv_mine_gz, "method 'clickWDGZ'");
    view2131297679 = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap calls clickWDGZ once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWDGZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_order, "method 'clickMineOrder'");
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_zorder, "method 'clickMineZOrder'");
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineZOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_zyorder, "method 'clickMineZYOrder'");
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineZYOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_addr, "method 'clickMineAddr'");
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineAddr();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_zq, "method 'clickMineZq'");
    view2131297693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineZq();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_fapiao, "method 'clickMyFp'");
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyFp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_zhaq, "method 'clickZhaq'");
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZhaq();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_yhq, "method 'clickMineYhq'");
    view2131297690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMineYhq();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting, "method 'clickSetting'");
    view2131297686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_kefu, "method 'clickKefu'");
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKefu();
      }
    });
  }

  /**
   * Must be called at most once per binding and before the views are discarded, so the listeners
   * no longer keep the fragment reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind instead of throwing a NullPointerException on the already
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_mine_head = null;
    target.tv_mine_name = null;
    target.tv_phone = null;
    target.tv_order_tip = null;
    target.tv_zorder_tip = null;
    target.tv_zyorder_tip = null;
    target.tv_mine_kefu = null;

    // Each listener is detached before its field is nulled; the other order would leave no
    // reference with which to detach it.
    view2131297679.setOnClickListener(null);
    view2131297679 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131297690.setOnClickListener(null);
    view2131297690 = null;
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;

    // Cleared last, after all target fields are nulled, so the guard above trips on any later
    // call.
    this.target = null;
  }
}
