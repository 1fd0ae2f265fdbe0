/*
 * Binds XunjiaActivity's seven view fields from source and routes clicks on tv_send and ll_24hour
 * to clickSend and click24Hour through debounced listeners. The two private View fields keep those
 * clicked views so unbind can strip their listeners. unbind does this after nulling the activity's
 * fields and before clearing target.
 */
package com.ellanor.caigou.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class XunjiaActivity_ViewBinding<T extends XunjiaActivity> implements Unbinder {
  protected T target;

  private View view2131297810;

  private View view2131296744;

  /**
   * Throws if any of these ids is missing from the layout. ll_24hour gets no activity field, only
   * the click binding to click24Hour.
   */
  @UiThread
  public XunjiaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_goodimg_item = Utils.findRequiredViewAsType(source, R.id.iv_goodimg_item, "field 'iv_goodimg_item'", ImageView.class);
    target.tv_goodname_item = Utils.findRequiredViewAsType(source, R.id.tv_goodname_item, "field 'tv_goodname_item'", TextView.class);
    target.tv_goodprice_item = Utils.findRequiredViewAsType(source, R.id.tv_goodprice_item, "field 'tv_goodprice_item'", TextView.class);
    target.et_sxsl = Utils.findRequiredViewAsType(source, R.id.et_sxsl, "field 'et_sxsl'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'clickSend'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view2131297810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
    target.iv_24hour = Utils.findRequiredViewAsType(source, R.id.iv_24hour, "field 'iv_24hour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_24hour, "method 'click24Hour'");
    view2131296744 = view;
    // A rapid second tap is dropped by the debouncing listener, so a double tap flips isCheck24
    // once instead of toggling it back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click24Hour();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_goodimg_item = null;
    target.tv_goodname_item = null;
    target.tv_goodprice_item = null;
    target.et_sxsl = null;
    target.et_content = null;
    target.tv_send = null;
    target.iv_24hour = null;

    view2131297810.setOnClickListener(null);
    view2131297810 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;

    this.target = null;
  }
}
