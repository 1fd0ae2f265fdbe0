/*
 * Wires GoodDetailActivity to its layout. The constructor looks up each required view under source
 * and stores it in the activity's field. It also attaches debounced click listeners that forward
 * to the activity's click methods. Views that carry a listener are also kept in the private View
 * fields here, which exist so unbind can detach those listeners later. unbind reverses the
 * constructor: it nulls every activity field, removes every listener and drops target, so it can
 * succeed only once after construction.
 */
package com.ellanor.caigou.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.banner.ShareCardView;

/**
 * T lets a subclass of GoodDetailActivity reuse these bindings; every activity field assigned
 * below must be non-private, since it is written from this class in the same package.
 */
public class GoodDetailActivity_ViewBinding<T extends GoodDetailActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind treats null here as a sign it already ran.
   */
  protected T target;

  /**
   * Holds tv_good_gz only so unbind can remove its click listener; each private View field below
   * serves the same purpose for one clickable view.
   */
  private View view2131297598;

  private View view2131297832;

  private View view2131296875;

  private View view2131296753;

  private View view2131296819;

  private View view2131296720;

  private View view2131297265;

  private View view2131297493;

  /**
   * Must run on the main thread because it touches views. If any id is missing from the layout,
   * Utils.findRequiredView throws, and the quoted description names the field or method in the
   * error. A layout change that drops one of these ids therefore fails here rather than later
   * through a null field.
   */
  @UiThread
  public GoodDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.lang_iv_right = Utils.findRequiredViewAsType(source, R.id.lang_iv_right, "field 'lang_iv_right'", ImageView.class);
    // tv_good_gz is both a field and a click target, so it is looked up once as a plain View and
    // then cast, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_good_gz, "field 'tv_good_gz' and method 'clickShoucang'");
    target.tv_good_gz = Utils.castView(view, R.id.tv_good_gz, "field 'tv_good_gz'", TextView.class);
    view2131297598 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread. A fast double tap therefore calls clickShoucang once.
    // Because that enabled state is shared by all such listeners, taps on two bound views in the
    // same frame also yield only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShoucang();
      }
    });
    // good_banner must be a ShareCardView; a view of another type under this id makes
    // findRequiredViewAsType throw instead of returning it.
    target.good_banner = Utils.findRequiredViewAsType(source, R.id.good_banner, "field 'good_banner'", ShareCardView.class);
    target.tv_goodbanner_tip = Utils.findRequiredViewAsType(source, R.id.tv_goodbanner_tip, "field 'tv_goodbanner_tip'", TextView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.iv_shopimg = Utils.findRequiredViewAsType(source, R.id.iv_shopimg, "field 'iv_shopimg'", ImageView.class);
    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_guanzhu, "field 'tv_shop_guanzhu' and method 'clickGuanzhu'");
    target.tv_shop_guanzhu = Utils.castView(view, R.id.tv_shop_guanzhu, "field 'tv_shop_guanzhu'", TextView.class);
    view2131297832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGuanzhu();
      }
    });
    target.tv_hfsj = Utils.findRequiredViewAsType(source, R.id.tv_hfsj, "field 'tv_hfsj'", TextView.class);
    target.tv_hfl = Utils.findRequiredViewAsType(source, R.id.tv_hfl, "field 'tv_hfl'", TextView.class);
    target.tv_fwqy = Utils.findRequiredViewAsType(source, R.id.tv_fwqy, "field 'tv_fwqy'", TextView.class);
    target.ll_shop_dengji = Utils.findRequiredViewAsType(source, R.id.ll_shop_dengji, "field 'll_shop_dengji'", LinearLayout.class);
    target.tv_good_unit = Utils.findRequiredViewAsType(source, R.id.tv_good_unit, "field 'tv_good_unit'", TextView.class);
    target.tv_good_unitnum = Utils.findRequiredViewAsType(source, R.id.tv_good_unitnum, "field 'tv_good_unitnum'", TextView.class);
    target.tv_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
    target.tv_good_qdl = Utils.findRequiredViewAsType(source, R.id.tv_good_qdl, "field 'tv_good_qdl'", TextView.class);
    target.tv_good_no = Utils.findRequiredViewAsType(source, R.id.tv_good_no, "field 'tv_good_no'", TextView.class);
    target.tv_good_stock = Utils.findRequiredViewAsType(source, R.id.tv_good_stock, "field 'tv_good_stock'", TextView.class);
    target.tv_shop_dec = Utils.findRequiredViewAsType(source, R.id.tv_shop_dec, "field 'tv_shop_dec'", TextView.class);
    target.tv_zq_js = Utils.findRequiredViewAsType(source, R.id.tv_zq_js, "field 'tv_zq_js'", TextView.class);
    target.tv_good_dec = Utils.findRequiredViewAsType(source, R.id.tv_good_dec, "field 'tv_good_dec'", TextView.class);
    target.tv_good_ptsm = Utils.findRequiredViewAsType(source, R.id.tv_good_ptsm, "field 'tv_good_ptsm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tv_add_car' and method 'clickAddCar'");
    target.tv_add_car = Utils.castView(view, R.id.tv_add_car, "field 'tv_add_car'", TextView.class);
    view2131297493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddCar();
      }
    });
    target.ll_good_images = Utils.findRequiredViewAsType(source, R.id.ll_good_images, "field 'll_good_images'", LinearLayout.class);
    // ll_shop and the views after it are bound only to methods, so the activity gets no field for
    // them; the matching private View field is the only reference unbind has to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'clickShop'");
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "method 'clickGoCar'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'clickNews'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_canshu, "method 'clickCanshu'");
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCanshu();
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops it from holding the old view tree; any later read of
    // these fields in the activity yields null.
    target.mStatusBar = null;
    target.lang_iv_right = null;
    target.tv_good_gz = null;
    target.good_banner = null;
    target.tv_goodbanner_tip = null;
    target.tv_good_name = null;
    target.tv_good_price = null;
    target.iv_shopimg = null;
    target.tv_shopname = null;
    target.tv_shop_guanzhu = null;
    target.tv_hfsj = null;
    target.tv_hfl = null;
    target.tv_fwqy = null;
    target.ll_shop_dengji = null;
    target.tv_good_unit = null;
    target.tv_good_unitnum = null;
    target.tv_brand_name = null;
    target.tv_good_qdl = null;
    target.tv_good_no = null;
    target.tv_good_stock = null;
    target.tv_shop_dec = null;
    target.tv_zq_js = null;
    target.tv_good_dec = null;
    target.tv_good_ptsm = null;
    target.tv_add_car = null;
    target.ll_good_images = null;

    // Each anonymous listener captures target, so removing it cuts the path from the view back to
    // the activity before the reference itself is dropped.
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131297832.setOnClickListener(null);
    view2131297832 = null;
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;

    // Cleared last because the guard at the top of this method relies on it to reject a repeat
    // call.
    this.target = null;
  }
}
