/*
 * Binds SearchShopActivity's views and click handlers. The constructor finds each required view in
 * source, assigns it to the activity's fields and attaches listeners that forward to clickItem,
 * clickShopLB, clickShopWZ, clickTitle and clickBack. Views that received listeners are also kept
 * here so unbind can detach them. unbind clears the activity's fields, removes the listeners and
 * nulls target, so a second call throws.
 */
package com.ellanor.caigou.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SearchShopActivity_ViewBinding<T extends SearchShopActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the views that received listeners so unbind can remove them. lang_ll_back has no
   * activity field and is reached only through view2131296720.
   */
  private View view2131296942;

  private View view2131296878;

  private View view2131296880;

  private View view2131296725;

  private View view2131296720;

  @UiThread
  public SearchShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    View view;
    // The description string names the field and method so that a missing view gives a readable
    // error.
    view = Utils.findRequiredView(source, R.id.lv_search_shop, "field 'lv_search_shop' and method 'clickItem'");
    target.lv_search_shop = Utils.castView(view, R.id.lv_search_shop, "field 'lv_search_shop'", ListView.class);
    view2131296942 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.clickItem(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_lb, "field 'll_shop_lb' and method 'clickShopLB'");
    target.ll_shop_lb = Utils.castView(view, R.id.ll_shop_lb, "field 'll_shop_lb'", LinearLayout.class);
    view2131296878 = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // run clickShopLB twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShopLB();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_wz, "field 'll_shop_wz' and method 'clickShopWZ'");
    target.ll_shop_wz = Utils.castView(view, R.id.ll_shop_wz, "field 'll_shop_wz'", LinearLayout.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShopWZ();
      }
    });
    target.iv_lb_arrow = Utils.findRequiredViewAsType(source, R.id.iv_lb_arrow, "field 'iv_lb_arrow'", ImageView.class);
    target.iv_wz_arrow = Utils.findRequiredViewAsType(source, R.id.iv_wz_arrow, "field 'iv_wz_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lang_tv_title, "field 'lang_tv_title' and method 'clickTitle'");
    target.lang_tv_title = Utils.castView(view, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitle();
      }
    });
    // The back button is bound only for its click; no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'clickBack'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.lv_search_shop = null;
    target.ll_shop_lb = null;
    target.ll_shop_wz = null;
    target.iv_lb_arrow = null;
    target.iv_wz_arrow = null;
    target.lang_tv_title = null;

    ((AdapterView<?>) view2131296942).setOnItemClickListener(null);
    view2131296942 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;

    this.target = null;
  }
}
