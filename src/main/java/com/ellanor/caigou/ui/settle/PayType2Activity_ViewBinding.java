/*
 * Binds the payment-type screen's views to fields of a PayType2Activity and sends clicks on five
 * of them to its handler methods. The constructor looks up each view by resource id inside the
 * source view and assigns it to the matching field on the target. The four pay checkboxes and the
 * confirm text view also get debounced click listeners that call the target's click methods. Those
 * five views are kept in private fields so that unbind can detach their listeners. Construction
 * comes first, and unbind may run only once; after it, the target's view fields and this object's
 * references are all null.
 */
package com.ellanor.caigou.ui.settle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Generic over T so a subclass of PayType2Activity can be bound with its own type; only fields and
 * methods that PayType2Activity declares are touched here.
 */
public class PayType2Activity_ViewBinding<T extends PayType2Activity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Holds the cb_pay_wx view so unbind can remove its click listener; the next four fields do the
   * same for cb_pay_ali, cb_pay_offline, cb_pay_online and tv_pay_ok, in that order.
   */
  private View view2131296342;

  private View view2131296339;

  private View view2131296340;

  private View view2131296341;

  private View view2131297757;

  /**
   * Every lookup is required: if source lacks one of the ids, or the view found there is not of
   * the expected class, the Butter Knife utility throws, and its message names the field through
   * the quoted description string. Fields assigned before such a failure stay set on the target.
   */
  @UiThread
  public PayType2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_paytip = Utils.findRequiredViewAsType(source, R.id.tv_paytip, "field 'tv_paytip'", TextView.class);
    target.ll_offline_pt = Utils.findRequiredViewAsType(source, R.id.ll_offline_pt, "field 'll_offline_pt'", LinearLayout.class);
    target.et_pay_bankname = Utils.findRequiredViewAsType(source, R.id.et_pay_bankname, "field 'et_pay_bankname'", EditText.class);
    target.et_pay_branch = Utils.findRequiredViewAsType(source, R.id.et_pay_branch, "field 'et_pay_branch'", EditText.class);
    target.et_pay_bankno = Utils.findRequiredViewAsType(source, R.id.et_pay_bankno, "field 'et_pay_bankno'", EditText.class);
    target.et_pay_arrivename = Utils.findRequiredViewAsType(source, R.id.et_pay_arrivename, "field 'et_pay_arrivename'", EditText.class);
    // Clickable views are first found untyped because the same View is needed both for the typed
    // field and for attaching the listener. The description also names the method, so a missing
    // view is reported against both.
    View view = Utils.findRequiredView(source, R.id.cb_pay_wx, "field 'cb_pay_wx' and method 'clickPayWx'");
    target.cb_pay_wx = Utils.castView(view, R.id.cb_pay_wx, "field 'cb_pay_wx'", CheckBox.class);
    view2131296342 = view;
    // The anonymous listener captures target directly, so the view keeps the activity reachable
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pay_ali, "field 'cb_pay_ali' and method 'clickPayAli'");
    target.cb_pay_ali = Utils.castView(view, R.id.cb_pay_ali, "field 'cb_pay_ali'", CheckBox.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayAli();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pay_offline, "field 'cb_pay_offline' and method 'clickPayOffline'");
    target.cb_pay_offline = Utils.castView(view, R.id.cb_pay_offline, "field 'cb_pay_offline'", CheckBox.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayOffline();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pay_online, "field 'cb_pay_online' and method 'clickPayOnline'");
    target.cb_pay_online = Utils.castView(view, R.id.cb_pay_online, "field 'cb_pay_online'", CheckBox.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayOnline();
      }
    });
    target.rl_pay_online = Utils.findRequiredViewAsType(source, R.id.rl_pay_online, "field 'rl_pay_online'", RelativeLayout.class);
    target.tv_seltip = Utils.findRequiredViewAsType(source, R.id.tv_seltip, "field 'tv_seltip'", TextView.class);
    target.ll_pay_sel = Utils.findRequiredViewAsType(source, R.id.ll_pay_sel, "field 'll_pay_sel'", LinearLayout.class);
    target.ll_online_pay = Utils.findRequiredViewAsType(source, R.id.ll_online_pay, "field 'll_online_pay'", LinearLayout.class);
    target.ll_offline_pay = Utils.findRequiredViewAsType(source, R.id.ll_offline_pay, "field 'll_offline_pay'", LinearLayout.class);
    target.iv_pay_sel = Utils.findRequiredViewAsType(source, R.id.iv_pay_sel, "field 'iv_pay_sel'", ImageView.class);
    target.tv_pay_sel = Utils.findRequiredViewAsType(source, R.id.tv_pay_sel, "field 'tv_pay_sel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_ok, "field 'tv_pay_ok' and method 'clickPayOk'");
    target.tv_pay_ok = Utils.castView(view, R.id.tv_pay_ok, "field 'tv_pay_ok'", TextView.class);
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayOk();
      }
    });
    target.ll_offline_ptpay = Utils.findRequiredViewAsType(source, R.id.ll_offline_ptpay, "field 'll_offline_ptpay'", LinearLayout.class);
    target.et_pay_mybankname = Utils.findRequiredViewAsType(source, R.id.et_pay_mybankname, "field 'et_pay_mybankname'", EditText.class);
    target.et_pay_mybankno = Utils.findRequiredViewAsType(source, R.id.et_pay_mybankno, "field 'et_pay_mybankno'", EditText.class);
    target.et_pay_fkname = Utils.findRequiredViewAsType(source, R.id.et_pay_fkname, "field 'et_pay_fkname'", EditText.class);
    target.tv_paywx_title = Utils.findRequiredViewAsType(source, R.id.tv_paywx_title, "field 'tv_paywx_title'", TextView.class);
    target.tv_alipay_title = Utils.findRequiredViewAsType(source, R.id.tv_alipay_title, "field 'tv_alipay_title'", TextView.class);
    target.tv_offlinepay_title = Utils.findRequiredViewAsType(source, R.id.tv_offlinepay_title, "field 'tv_offlinepay_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_paytip = null;
    target.ll_offline_pt = null;
    target.et_pay_bankname = null;
    target.et_pay_branch = null;
    target.et_pay_bankno = null;
    target.et_pay_arrivename = null;
    target.cb_pay_wx = null;
    target.cb_pay_ali = null;
    target.cb_pay_offline = null;
    target.cb_pay_online = null;
    target.rl_pay_online = null;
    target.tv_seltip = null;
    target.ll_pay_sel = null;
    target.ll_online_pay = null;
    target.ll_offline_pay = null;
    target.iv_pay_sel = null;
    target.tv_pay_sel = null;
    target.tv_pay_ok = null;
    target.ll_offline_ptpay = null;
    target.et_pay_mybankname = null;
    target.et_pay_mybankno = null;
    target.et_pay_fkname = null;
    target.tv_paywx_title = null;
    target.tv_alipay_title = null;
    target.tv_offlinepay_title = null;

    // Detaching each listener drops the reference from the view back to the activity that the
    // anonymous listener holds; without this step, the views would still reach the activity after
    // unbinding.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;

    // Clearing target last makes a second unbind call fail with IllegalStateException at the null
    // check above.
    this.target = null;
  }
}
