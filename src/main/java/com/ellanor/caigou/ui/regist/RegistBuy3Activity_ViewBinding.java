/*
 * Connects RegistBuy3Activity's annotated view fields and click methods to the views under a given
 * root. The constructor looks up each required view, casts it to its field's type and attaches
 * debounced click listeners that call clickNext, clickKefu, clickYZM and clickYQ. unbind undoes
 * all of this: it nulls the fields, detaches the four listeners and drops the target, and calling
 * it a second time throws.
 */
package com.ellanor.caigou.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class RegistBuy3Activity_ViewBinding<T extends RegistBuy3Activity> implements Unbinder {
  protected T target;

  /**
   * The four view fields keep the clickable views so that unbind can detach their listeners later.
   */
  private View view2131296325;

  private View view2131297795;

  private View view2131296804;

  private View view2131296899;

  @UiThread
  public RegistBuy3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of the wrong type, and the description
    // string names the field in that error.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    View view;
    // btn_next is both a bound field and a click source, so the raw view is fetched once, cast for
    // the field and also used to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clickNext'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    view2131296325 = view;
    // DebouncingOnClickListener drops a second click delivered before its re-enable runs, which
    // limits rapid repeat presses of Next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_phone, "field 'tv_regist_phone' and method 'clickKefu'");
    target.tv_regist_phone = Utils.castView(view, R.id.tv_regist_phone, "field 'tv_regist_phone'", Button.class);
    view2131297795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKefu();
      }
    });
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    target.et_user_code = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'et_user_code'", EditText.class);
    target.tv_regist_name = Utils.findRequiredViewAsType(source, R.id.tv_regist_name, "field 'tv_regist_name'", TextView.class);
    target.tv_hqyzm = Utils.findRequiredViewAsType(source, R.id.tv_hqyzm, "field 'tv_hqyzm'", TextView.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
    target.tv_yqzm = Utils.findRequiredViewAsType(source, R.id.tv_yqzm, "field 'tv_yqzm'", TextView.class);
    target.et_yq_code = Utils.findRequiredViewAsType(source, R.id.et_yq_code, "field 'et_yq_code'", EditText.class);
    target.tv_regist_ly = Utils.findRequiredViewAsType(source, R.id.tv_regist_ly, "field 'tv_regist_ly'", TextView.class);
    target.rl_regist_phone = Utils.findRequiredViewAsType(source, R.id.rl_regist_phone, "field 'rl_regist_phone'", RelativeLayout.class);
    // ll_hqyzm and ll_yqzm are bound only for clicks and have no field, so their descriptions
    // mention just the method.
    view = Utils.findRequiredView(source, R.id.ll_hqyzm, "method 'clickYZM'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYZM();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yqzm, "method 'clickYQ'");
    view2131296899 = view;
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
    // A null target means unbind already ran, so the second call fails rather than acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, which is why its handler checks tv_hqyzm and
    // tv_yqzm before updating them.
    target.rl_top = null;
    target.btn_next = null;
    target.tv_regist_phone = null;
    target.et_user_name = null;
    target.et_user_phone = null;
    target.et_user_code = null;
    target.tv_regist_name = null;
    target.tv_hqyzm = null;
    target.et_pwd = null;
    target.et_pwd2 = null;
    target.tv_yqzm = null;
    target.et_yq_code = null;
    target.tv_regist_ly = null;
    target.rl_regist_phone = null;

    // Clearing each listener breaks the link from the views back to the target activity.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131297795.setOnClickListener(null);
    view2131297795 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;

    this.target = null;
  }
}
