/*
 * Connects ShopHomeFragment's view fields and its two click handlers to the views of an inflated
 * layout. The constructor looks up each view by id and stores it in the fragment;
 * Utils.findRequiredViewAsType fails at once if a view is missing or of another type. It then
 * wires the two hot-goods containers to clickRxsp1 and clickRxsp2. The clickable views are kept in
 * fields so unbind can detach their listeners. unbind may run only once, and afterwards the
 * fragment holds no view references.
 */
package com.ellanor.caigou.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.banner.ShareCardView2;

public class ShopHomeFragment_ViewBinding<T extends ShopHomeFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View clickRxsp1View;

  private View clickRxsp2View;

  /**
   * source must be the root of a layout containing every id looked up below, and the annotation
   * marks this for the UI thread.
   */
  @UiThread
  public ShopHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.cl_home = Utils.findRequiredViewAsType(source, R.id.cl_home, "field 'cl_home'", CoordinatorLayout.class);
    target.appbar_todaysale = Utils.findRequiredViewAsType(source, R.id.appbar_todaysale, "field 'appbar_todaysale'", AppBarLayout.class);
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
    target.ll_good_title = Utils.findRequiredViewAsType(source, R.id.ll_good_title, "field 'll_good_title'", LinearLayout.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView2.class);
    target.rl_shop_goodrx = Utils.findRequiredViewAsType(source, R.id.rl_shop_goodrx, "field 'rl_shop_goodrx'", RelativeLayout.class);
    target.iv_shopimg_rx = Utils.findRequiredViewAsType(source, R.id.iv_shopimg_rx, "field 'iv_shopimg_rx'", ImageView.class);
    target.iv_shop_rx_good1 = Utils.findRequiredViewAsType(source, R.id.iv_shop_rx_good1, "field 'iv_shop_rx_good1'", ImageView.class);
    target.tv_shop_rx_brand1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_brand1, "field 'tv_shop_rx_brand1'", TextView.class);
    target.tv_shop_rx_name1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_name1, "field 'tv_shop_rx_name1'", TextView.class);
    target.tv_shop_rx_unit1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_unit1, "field 'tv_shop_rx_unit1'", TextView.class);
    target.tv_shop_rx_unitnum1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_unitnum1, "field 'tv_shop_rx_unitnum1'", TextView.class);
    target.tv_shop_rx_price1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_price1, "field 'tv_shop_rx_price1'", TextView.class);
    target.iv_shop_rx_good2 = Utils.findRequiredViewAsType(source, R.id.iv_shop_rx_good2, "field 'iv_shop_rx_good2'", ImageView.class);
    target.tv_shop_rx_brand2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_brand2, "field 'tv_shop_rx_brand2'", TextView.class);
    target.tv_shop_rx_name2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_name2, "field 'tv_shop_rx_name2'", TextView.class);
    target.tv_shop_rx_unit2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_unit2, "field 'tv_shop_rx_unit2'", TextView.class);
    target.tv_shop_rx_unitnum2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_unitnum2, "field 'tv_shop_rx_unitnum2'", TextView.class);
    target.tv_shop_rx_price2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_rx_price2, "field 'tv_shop_rx_price2'", TextView.class);
    target.ll_shop_top = Utils.findRequiredViewAsType(source, R.id.ll_shop_top, "field 'll_shop_top'", LinearLayout.class);
    target.ll_cn_all = Utils.findRequiredViewAsType(source, R.id.ll_cn_all, "field 'll_cn_all'", LinearLayout.class);
    target.rl_cn_one = Utils.findRequiredViewAsType(source, R.id.rl_cn_one, "field 'rl_cn_one'", RelativeLayout.class);
    target.rl_cn_two = Utils.findRequiredViewAsType(source, R.id.rl_cn_two, "field 'rl_cn_two'", RelativeLayout.class);
    target.rl_cn_three = Utils.findRequiredViewAsType(source, R.id.rl_cn_three, "field 'rl_cn_three'", RelativeLayout.class);
    target.iv_tsfw1 = Utils.findRequiredViewAsType(source, R.id.iv_tsfw1, "field 'iv_tsfw1'", ImageView.class);
    target.iv_tsfw2 = Utils.findRequiredViewAsType(source, R.id.iv_tsfw2, "field 'iv_tsfw2'", ImageView.class);
    target.iv_tsfw3 = Utils.findRequiredViewAsType(source, R.id.iv_tsfw3, "field 'iv_tsfw3'", ImageView.class);
    target.tv_tsfw1 = Utils.findRequiredViewAsType(source, R.id.tv_tsfw1, "field 'tv_tsfw1'", TextView.class);
    target.tv_tsfw2 = Utils.findRequiredViewAsType(source, R.id.tv_tsfw2, "field 'tv_tsfw2'", TextView.class);
    target.tv_tsfw3 = Utils.findRequiredViewAsType(source, R.id.tv_tsfw3, "field 'tv_tsfw3'", TextView.class);
    target.tv_tsfw1_tip = Utils.findRequiredViewAsType(source, R.id.tv_tsfw1_tip, "field 'tv_tsfw1_tip'", TextView.class);
    target.tv_tsfw2_tip = Utils.findRequiredViewAsType(source, R.id.tv_tsfw2_tip, "field 'tv_tsfw2_tip'", TextView.class);
    target.tv_tsfw3_tip = Utils.findRequiredViewAsType(source, R.id.tv_tsfw3_tip, "field 'tv_tsfw3_tip'", TextView.class);
    // One local is reused for both clickable views before each is saved in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_shop_rxsp1, "method 'clickRxsp1'");
    clickRxsp1View = view;
    // DebouncingOnClickListener ignores a click arriving right after another, so a quick double
    // tap opens the detail screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRxsp1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_rxsp2, "method 'clickRxsp2'");
    clickRxsp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRxsp2();
      }
    });
  }

  /**
   * Subclasses that override this must call it, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cl_home = null;
    target.appbar_todaysale = null;
    target.rv_home = null;
    target.ll_good_title = null;
    target.home_banner = null;
    target.rl_shop_goodrx = null;
    target.iv_shopimg_rx = null;
    target.iv_shop_rx_good1 = null;
    target.tv_shop_rx_brand1 = null;
    target.tv_shop_rx_name1 = null;
    target.tv_shop_rx_unit1 = null;
    target.tv_shop_rx_unitnum1 = null;
    target.tv_shop_rx_price1 = null;
    target.iv_shop_rx_good2 = null;
    target.tv_shop_rx_brand2 = null;
    target.tv_shop_rx_name2 = null;
    target.tv_shop_rx_unit2 = null;
    target.tv_shop_rx_unitnum2 = null;
    target.tv_shop_rx_price2 = null;
    target.ll_shop_top = null;
    target.ll_cn_all = null;
    target.rl_cn_one = null;
    target.rl_cn_two = null;
    target.rl_cn_three = null;
    target.iv_tsfw1 = null;
    target.iv_tsfw2 = null;
    target.iv_tsfw3 = null;
    target.tv_tsfw1 = null;
    target.tv_tsfw2 = null;
    target.tv_tsfw3 = null;
    target.tv_tsfw1_tip = null;
    target.tv_tsfw2_tip = null;
    target.tv_tsfw3_tip = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // fragment through these anonymous listeners.
    clickRxsp1View.setOnClickListener(null);
    clickRxsp1View = null;
    clickRxsp2View.setOnClickListener(null);
    clickRxsp2View = null;

    // target is cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
