/*
 * Binds the header holder's two text inputs and three image pickers: the business licence and both
 * sides of the legal representative's ID card. Text inputs are only looked up and cast. Each image
 * view is also kept in a private field and given a debouncing listener that calls the matching
 * click method on the target. unbind nulls all five target fields, detaches the three listeners
 * and then clears the target, so a later call throws.
 */
package com.ellanor.caigou.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class RegistBuy41Activity$HeadViewHoder_ViewBinding<T extends RegistBuy41Activity.HeadViewHoder> implements Unbinder {
  protected T target;

  private View view2131296577;

  private View view2131296565;

  private View view2131296566;

  @UiThread
  public RegistBuy41Activity$HeadViewHoder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Find and cast happen in one step because these fields have no click method; a missing id or
    // a wrong view type throws at bind time.
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_frname = Utils.findRequiredViewAsType(source, R.id.et_user_frname, "field 'et_user_frname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_yyzz, "field 'iv_add_yyzz' and method 'clickYyzz'");
    target.iv_add_yyzz = Utils.castView(view, R.id.iv_add_yyzz, "field 'iv_add_yyzz'", ImageView.class);
    view2131296577 = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap yields
    // one call to clickYyzz.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYyzz();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_frsfz1, "field 'iv_add_frsfz1' and method 'clickFrsfz1'");
    target.iv_add_frsfz1 = Utils.castView(view, R.id.iv_add_frsfz1, "field 'iv_add_frsfz1'", ImageView.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFrsfz1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_frsfz2, "field 'iv_add_frsfz2' and method 'clickFrsfz2'");
    target.iv_add_frsfz2 = Utils.castView(view, R.id.iv_add_frsfz2, "field 'iv_add_frsfz2'", ImageView.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFrsfz2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_user_name = null;
    target.et_user_frname = null;
    target.iv_add_yyzz = null;
    target.iv_add_frsfz1 = null;
    target.iv_add_frsfz2 = null;

    // Listeners are removed through the kept views because the target fields were already nulled
    // above.
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;

    this.target = null;
  }
}
