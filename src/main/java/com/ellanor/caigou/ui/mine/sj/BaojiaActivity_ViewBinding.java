/*
 * Connects BaojiaActivity to its layout. The constructor assigns thirteen views to the activity's
 * fields and attaches debouncing click listeners to four views. Those four views are kept here so
 * that unbind can remove their listeners. After unbind nulls target, a second unbind throws.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class BaojiaActivity_ViewBinding<T extends BaojiaActivity> implements Unbinder {
  /**
   * The bound activity. Once it is set to null, the bindings count as released.
   */
  protected T target;

  /**
   * These view fields are kept only so unbind can clear each one's click listener.
   */
  private View view2131297810;

  private View view2131297495;

  private View view2131297877;

  private View view2131296897;

  @UiThread
  public BaojiaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_goodimg_item = Utils.findRequiredViewAsType(source, R.id.iv_goodimg_item, "field 'iv_goodimg_item'", ImageView.class);
    target.tv_goodname_item = Utils.findRequiredViewAsType(source, R.id.tv_goodname_item, "field 'tv_goodname_item'", TextView.class);
    target.tv_goodnum_item = Utils.findRequiredViewAsType(source, R.id.tv_goodnum_item, "field 'tv_goodnum_item'", TextView.class);
    target.tv_goodbj_item = Utils.findRequiredViewAsType(source, R.id.tv_goodbj_item, "field 'tv_goodbj_item'", TextView.class);
    target.iv_ycbj = Utils.findRequiredViewAsType(source, R.id.iv_ycbj, "field 'iv_ycbj'", ImageView.class);
    target.et_sxsl = Utils.findRequiredViewAsType(source, R.id.et_sxsl, "field 'et_sxsl'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // tv_send is both a field and a click target, so it is found once as a plain View and then
    // cast with castView. That way the same instance is stored and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'sendBaojia'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view2131297810 = view;
    // The debouncing listener ignores a repeat tap that arrives before the first click has been
    // handled, so a quick double tap on send does not call sendBaojia twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBaojia();
      }
    });
    target.ll_tjgood = Utils.findRequiredViewAsType(source, R.id.ll_tjgood, "field 'll_tjgood'", LinearLayout.class);
    target.rl_good_tj = Utils.findRequiredViewAsType(source, R.id.rl_good_tj, "field 'rl_good_tj'", RelativeLayout.class);
    target.iv_goodimg_tj = Utils.findRequiredViewAsType(source, R.id.iv_goodimg_tj, "field 'iv_goodimg_tj'", ImageView.class);
    target.tv_goodname_tj = Utils.findRequiredViewAsType(source, R.id.tv_goodname_tj, "field 'tv_goodname_tj'", TextView.class);
    target.tv_goodprice_item = Utils.findRequiredViewAsType(source, R.id.tv_goodprice_item, "field 'tv_goodprice_item'", TextView.class);
    // This view and the next two are bound only for clicks. The activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_add_tjsp, "method 'clickAddTjsp'");
    view2131297495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddTjsp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tjsp_delete, "method 'clickDelTJSP'");
    view2131297877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelTJSP();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ycbj, "method 'clickYCBJ'");
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYCBJ();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases every view reference held in the activity's fields.
    target.iv_goodimg_item = null;
    target.tv_goodname_item = null;
    target.tv_goodnum_item = null;
    target.tv_goodbj_item = null;
    target.iv_ycbj = null;
    target.et_sxsl = null;
    target.et_content = null;
    target.tv_send = null;
    target.ll_tjgood = null;
    target.rl_good_tj = null;
    target.iv_goodimg_tj = null;
    target.tv_goodname_tj = null;
    target.tv_goodprice_item = null;

    // Clearing each listener drops the anonymous object that captured target.
    view2131297810.setOnClickListener(null);
    view2131297810 = null;
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
    view2131297877.setOnClickListener(null);
    view2131297877 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;

    // Cleared last so the guard above catches any repeated unbind.
    this.target = null;
  }
}
