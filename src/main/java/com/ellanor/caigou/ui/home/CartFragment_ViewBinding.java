/*
 * Wires CartFragment's annotated fields and click methods to the views of an inflated layout, and
 * undoes that wiring in unbind(). The constructor looks up each required view, casts it to the
 * field's type and stores it on the target. Six views also get a DebouncingOnClickListener that
 * calls the matching fragment method. The views that carry listeners are kept in this object's own
 * fields, so unbind() can detach their listeners before it nulls the target's fields and its
 * reference to the target.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class CartFragment_ViewBinding<T extends CartFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null to detect a second call.
   */
  protected T target;

  /**
   * Holds the back row so unbind() can remove its listener; the five view fields below do the same
   * for the other clickable views.
   */
  private View view2131296720;

  private View view2131296724;

  private View view2131296338;

  private View view2131297527;

  private View view2131297525;

  private View view2131297526;

  @UiThread
  public CartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "field 'lang_ll_back' and method 'goBack'");
    // The same view serves as both a bound field and a click target, so it is looked up once and
    // then cast.
    target.lang_ll_back = Utils.castView(view, R.id.lang_ll_back, "field 'lang_ll_back'", LinearLayout.class);
    view2131296720 = view;
    // DebouncingOnClickListener ignores a second click posted right after the first, so a quick
    // double tap calls goBack() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_tv_right, "field 'lang_tv_right' and method 'clickManager'");
    target.lang_tv_right = Utils.castView(view, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManager();
      }
    });
    target.lv_cart = Utils.findRequiredViewAsType(source, R.id.lv_cart, "field 'lv_cart'", ListView.class);
    target.ll_cart_jiesuan = Utils.findRequiredViewAsType(source, R.id.ll_cart_jiesuan, "field 'll_cart_jiesuan'", LinearLayout.class);
    target.ll_cart_manager = Utils.findRequiredViewAsType(source, R.id.ll_cart_manager, "field 'll_cart_manager'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cb_check_all' and method 'clickCheckAll'");
    target.cb_check_all = Utils.castView(view, R.id.cb_check_all, "field 'cb_check_all'", CheckBox.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckAll();
      }
    });
    target.tv_cart_jsprice = Utils.findRequiredViewAsType(source, R.id.tv_cart_jsprice, "field 'tv_cart_jsprice'", TextView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_nodata_reload = Utils.findRequiredViewAsType(source, R.id.tv_nodata_reload, "field 'tv_nodata_reload'", TextView.class);
    // These three views are looked up only for their click handlers; the fragment keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_cart_jiesuan, "method 'clickJiesuan'");
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJiesuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart_delete, "method 'clickDeleteCar'");
    view2131297525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart_guanzhu, "method 'clickGzCar'");
    view2131297526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGzCar();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lang_tv_title = null;
    target.lang_ll_back = null;
    target.lang_tv_right = null;
    target.lv_cart = null;
    target.ll_cart_jiesuan = null;
    target.ll_cart_manager = null;
    target.cb_check_all = null;
    target.tv_cart_jsprice = null;
    target.rl_nodata = null;
    target.iv_no_data = null;
    target.tv_no_data = null;
    target.tv_nodata_reload = null;

    // Each listener is cleared before its reference is dropped, so the views stop calling into the
    // fragment.
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    view2131297525.setOnClickListener(null);
    view2131297525 = null;
    view2131297526.setOnClickListener(null);
    view2131297526 = null;

    this.target = null;
  }
}
