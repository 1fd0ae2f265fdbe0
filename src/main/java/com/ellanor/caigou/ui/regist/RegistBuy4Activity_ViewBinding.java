/*
 * Connects the RegistBuy4Activity layout to the activity. The constructor finds each view in
 * source by id, stores it in the target's fields, and attaches debounced click listeners that call
 * the target's click methods; unbind undoes all of this. The seven private View fields keep the
 * clickable views so unbind can still remove their listeners after the target's fields are set to
 * null. The constructor must run after the layout is in source. unbind can run only once, because
 * a second call finds target null and throws.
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

public class RegistBuy4Activity_ViewBinding<T extends RegistBuy4Activity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept apart from target.btn_next because this view also carries a listener that unbind must
   * remove, and the target field is cleared first.
   */
  private View btnNextView;

  private View tvRegistPhoneView;

  private View ivAddYyzzView;

  private View ivAddSfz1View;

  private View ivAddSfz2View;

  private View ivDlsqs1View;

  private View ivDlsqs2View;

  @UiThread
  public RegistBuy4Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // findRequiredView fails if the id is missing from source. The description names both the
    // field and the click method, so the failure message shows which binding broke.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clickNext'");
    // castView checks the found view against TextView, so a layout that uses another widget type
    // fails here rather than later inside the activity.
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    btnNextView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a rapid double
    // tap calls clickNext only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_phone, "field 'tv_regist_phone' and method 'clickKefu'");
    target.tv_regist_phone = Utils.castView(view, R.id.tv_regist_phone, "field 'tv_regist_phone'", Button.class);
    tvRegistPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKefu();
      }
    });
    // ll_sqs, et_company_name and et_company_user are bound as fields only, with no listener, so
    // unbind just clears them.
    target.ll_sqs = Utils.findRequiredViewAsType(source, R.id.ll_sqs, "field 'll_sqs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_yyzz, "field 'iv_add_yyzz' and method 'clickYYZZ'");
    target.iv_add_yyzz = Utils.castView(view, R.id.iv_add_yyzz, "field 'iv_add_yyzz'", ImageView.class);
    ivAddYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYYZZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_sfz1, "field 'iv_add_sfz1' and method 'clickSFZ1'");
    target.iv_add_sfz1 = Utils.castView(view, R.id.iv_add_sfz1, "field 'iv_add_sfz1'", ImageView.class);
    ivAddSfz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSFZ1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_sfz2, "field 'iv_add_sfz2' and method 'clickSFZ2'");
    target.iv_add_sfz2 = Utils.castView(view, R.id.iv_add_sfz2, "field 'iv_add_sfz2'", ImageView.class);
    ivAddSfz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSFZ2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dlsqs1, "field 'iv_dlsqs1' and method 'clickDlsqs1'");
    target.iv_dlsqs1 = Utils.castView(view, R.id.iv_dlsqs1, "field 'iv_dlsqs1'", ImageView.class);
    ivDlsqs1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDlsqs1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dlsqs2, "field 'iv_dlsqs2' and method 'clickDlsqs2'");
    target.iv_dlsqs2 = Utils.castView(view, R.id.iv_dlsqs2, "field 'iv_dlsqs2'", ImageView.class);
    ivDlsqs2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDlsqs2();
      }
    });
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_company_user = Utils.findRequiredViewAsType(source, R.id.et_company_user, "field 'et_company_user'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call, or a call after the target was cleared, stops here instead of reaching the
    // null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's view fields lets the views be collected even if the activity object
    // lives on.
    target.rl_top = null;
    target.btn_next = null;
    target.tv_regist_phone = null;
    target.ll_sqs = null;
    target.iv_add_yyzz = null;
    target.iv_add_sfz1 = null;
    target.iv_add_sfz2 = null;
    target.iv_dlsqs1 = null;
    target.iv_dlsqs2 = null;
    target.et_company_name = null;
    target.et_company_user = null;

    // Listeners are removed through the saved views because the target fields are already null.
    // Each anonymous listener holds the target, so a listener left attached would keep the
    // activity reachable from its view.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvRegistPhoneView.setOnClickListener(null);
    tvRegistPhoneView = null;
    ivAddYyzzView.setOnClickListener(null);
    ivAddYyzzView = null;
    ivAddSfz1View.setOnClickListener(null);
    ivAddSfz1View = null;
    ivAddSfz2View.setOnClickListener(null);
    ivAddSfz2View = null;
    ivDlsqs1View.setOnClickListener(null);
    ivDlsqs1View = null;
    ivDlsqs2View.setOnClickListener(null);
    ivDlsqs2View = null;

    // Cleared last, so that the next call to unbind fails at the check above.
    this.target = null;
  }
}
