/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it and stores it in a field of the fragment. It then attaches
 * debounced click listeners that forward taps to the fragment's handler methods. unbind undoes
 * both steps: it nulls the fragment's view fields and detaches the listeners. The fragment is the
 * shared state, written during construction and cleared during unbind. Build one instance per
 * inflated layout on the UI thread, and call unbind once when the views go away, because a second
 * call throws.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.banner.ShareCardView2;
import com.ellanor.caigou.ui.widget.swipe.RefreshLayout;

/**
 * Typed as T extends HomeFragment, so an instance of any subclass can be passed as the target, and
 * every field write and handler call below resolves against HomeFragment's members.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and unbind checks it
   * for null to detect a repeated call.
   */
  protected T target;

  /**
   * Each of the eight private View fields keeps one clickable view found in the constructor, held
   * only so that unbind can remove the listener set on it.
   */
  private View view2131296797;

  private View view2131296798;

  private View view2131296799;

  private View view2131296800;

  private View view2131296867;

  private View view2131296805;

  private View view2131296865;

  private View view2131296868;

  /**
   * Each lookup uses ButterKnife's Utils, which throws IllegalStateException with the given
   * description when the id is absent from source, or when a typed lookup finds a view of another
   * class. A layout missing any of these ids therefore fails here rather than later with a
   * NullPointerException.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is assigned, stored in its own field, and then given a
    // listener.
    View view;
    // The results are written straight into target's fields, so those fields in HomeFragment must
    // be visible to this class in the same package, which means they cannot be private.
    target.sw_refresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'sw_refresh'", RefreshLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.iv_banner_bottom = Utils.findRequiredViewAsType(source, R.id.iv_banner_bottom, "field 'iv_banner_bottom'", ImageView.class);
    target.ll_home_class = Utils.findRequiredViewAsType(source, R.id.ll_home_class, "field 'll_home_class'", LinearLayout.class);
    target.ll_home_brand = Utils.findRequiredViewAsType(source, R.id.ll_home_brand, "field 'll_home_brand'", LinearLayout.class);
    target.rl_class1 = Utils.findRequiredViewAsType(source, R.id.rl_class1, "field 'rl_class1'", RelativeLayout.class);
    target.rl_class2 = Utils.findRequiredViewAsType(source, R.id.rl_class2, "field 'rl_class2'", RelativeLayout.class);
    target.rl_class3 = Utils.findRequiredViewAsType(source, R.id.rl_class3, "field 'rl_class3'", RelativeLayout.class);
    target.rl_class4 = Utils.findRequiredViewAsType(source, R.id.rl_class4, "field 'rl_class4'", RelativeLayout.class);
    target.rl_class5 = Utils.findRequiredViewAsType(source, R.id.rl_class5, "field 'rl_class5'", RelativeLayout.class);
    target.iv_class_img1 = Utils.findRequiredViewAsType(source, R.id.iv_class_img1, "field 'iv_class_img1'", ImageView.class);
    target.iv_class_img2 = Utils.findRequiredViewAsType(source, R.id.iv_class_img2, "field 'iv_class_img2'", ImageView.class);
    target.iv_class_img3 = Utils.findRequiredViewAsType(source, R.id.iv_class_img3, "field 'iv_class_img3'", ImageView.class);
    target.iv_class_img4 = Utils.findRequiredViewAsType(source, R.id.iv_class_img4, "field 'iv_class_img4'", ImageView.class);
    target.iv_class_img5 = Utils.findRequiredViewAsType(source, R.id.iv_class_img5, "field 'iv_class_img5'", ImageView.class);
    target.tv_class_img1 = Utils.findRequiredViewAsType(source, R.id.tv_class_img1, "field 'tv_class_img1'", TextView.class);
    target.tv_class_img2 = Utils.findRequiredViewAsType(source, R.id.tv_class_img2, "field 'tv_class_img2'", TextView.class);
    target.tv_class_img3 = Utils.findRequiredViewAsType(source, R.id.tv_class_img3, "field 'tv_class_img3'", TextView.class);
    target.tv_class_img4 = Utils.findRequiredViewAsType(source, R.id.tv_class_img4, "field 'tv_class_img4'", TextView.class);
    target.tv_class_img5 = Utils.findRequiredViewAsType(source, R.id.tv_class_img5, "field 'tv_class_img5'", TextView.class);
    target.rl_brand1 = Utils.findRequiredViewAsType(source, R.id.rl_brand1, "field 'rl_brand1'", RelativeLayout.class);
    target.rl_brand2 = Utils.findRequiredViewAsType(source, R.id.rl_brand2, "field 'rl_brand2'", RelativeLayout.class);
    target.rl_brand3 = Utils.findRequiredViewAsType(source, R.id.rl_brand3, "field 'rl_brand3'", RelativeLayout.class);
    target.rl_brand4 = Utils.findRequiredViewAsType(source, R.id.rl_brand4, "field 'rl_brand4'", RelativeLayout.class);
    target.rl_brand5 = Utils.findRequiredViewAsType(source, R.id.rl_brand5, "field 'rl_brand5'", RelativeLayout.class);
    target.rl_brand6 = Utils.findRequiredViewAsType(source, R.id.rl_brand6, "field 'rl_brand6'", RelativeLayout.class);
    target.rl_brand7 = Utils.findRequiredViewAsType(source, R.id.rl_brand7, "field 'rl_brand7'", RelativeLayout.class);
    target.rl_brand8 = Utils.findRequiredViewAsType(source, R.id.rl_brand8, "field 'rl_brand8'", RelativeLayout.class);
    target.iv_brand_img1 = Utils.findRequiredViewAsType(source, R.id.iv_brand_img1, "field 'iv_brand_img1'", ImageView.class);
    target.iv_brand_img2 = Utils.findRequiredViewAsType(source, R.id.iv_brand_img2, "field 'iv_brand_img2'", ImageView.class);
    target.iv_brand_img3 = Utils.findRequiredViewAsType(source, R.id.iv_brand_img3, "field 'iv_brand_img3'", ImageView.class);
    target.iv_brand_img4 = Utils.findRequiredViewAsType(source, R.id.iv_brand_img4, "field 'iv_brand_img4'", ImageView.class);
    target.iv_brand_img5 = Utils.findRequiredViewAsType(source, R.id.iv_brand_img5, "field 'iv_brand_img5'", ImageView.class);
    target.iv_brand_img6 = Utils.findRequiredViewAsType(source, R.id.iv_brand_img6, "field 'iv_brand_img6'", ImageView.class);
    target.iv_brand_img7 = Utils.findRequiredViewAsType(source, R.id.iv_brand_img7, "field 'iv_brand_img7'", ImageView.class);
    target.iv_brand_img8 = Utils.findRequiredViewAsType(source, R.id.iv_brand_img8, "field 'iv_brand_img8'", ImageView.class);
    target.tv_brand_name1 = Utils.findRequiredViewAsType(source, R.id.tv_brand_name1, "field 'tv_brand_name1'", TextView.class);
    target.tv_brand_name2 = Utils.findRequiredViewAsType(source, R.id.tv_brand_name2, "field 'tv_brand_name2'", TextView.class);
    target.tv_brand_name3 = Utils.findRequiredViewAsType(source, R.id.tv_brand_name3, "field 'tv_brand_name3'", TextView.class);
    target.tv_brand_name4 = Utils.findRequiredViewAsType(source, R.id.tv_brand_name4, "field 'tv_brand_name4'", TextView.class);
    target.tv_brand_name5 = Utils.findRequiredViewAsType(source, R.id.tv_brand_name5, "field 'tv_brand_name5'", TextView.class);
    target.tv_brand_name6 = Utils.findRequiredViewAsType(source, R.id.tv_brand_name6, "field 'tv_brand_name6'", TextView.class);
    target.tv_brand_name7 = Utils.findRequiredViewAsType(source, R.id.tv_brand_name7, "field 'tv_brand_name7'", TextView.class);
    target.tv_brand_name8 = Utils.findRequiredViewAsType(source, R.id.tv_brand_name8, "field 'tv_brand_name8'", TextView.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView2.class);
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", ListView.class);
    target.lv_banner_bottom = Utils.findRequiredViewAsType(source, R.id.lv_banner_bottom, "field 'lv_banner_bottom'", ListView.class);
    target.ll_home_theme = Utils.findRequiredViewAsType(source, R.id.ll_home_theme, "field 'll_home_theme'", LinearLayout.class);
    target.iv_theme_img1 = Utils.findRequiredViewAsType(source, R.id.iv_theme_img1, "field 'iv_theme_img1'", ImageView.class);
    target.iv_theme_img2 = Utils.findRequiredViewAsType(source, R.id.iv_theme_img2, "field 'iv_theme_img2'", ImageView.class);
    target.iv_theme_img3 = Utils.findRequiredViewAsType(source, R.id.iv_theme_img3, "field 'iv_theme_img3'", ImageView.class);
    // The four ll_home_btn views all route to clickHomeTopBtn and pass the tapped view, so the
    // fragment must tell them apart from that argument, for example by its id.
    view = Utils.findRequiredView(source, R.id.ll_home_btn1, "method 'clickHomeTopBtn'");
    view2131296797 = view;
    // DebouncingOnClickListener runs doClick only while clicks are enabled, then disables them
    // until the main thread re-enables them. A quick double tap on this or any other bound view
    // therefore runs a handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the final constructor parameter target, so this listener keeps the fragment
        // reachable from the view until unbind detaches it.
        target.clickHomeTopBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_btn2, "method 'clickHomeTopBtn'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHomeTopBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_btn3, "method 'clickHomeTopBtn'");
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHomeTopBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_btn4, "method 'clickHomeTopBtn'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHomeTopBtn(p0);
      }
    });
    // The remaining four handlers take no arguments, so the clicked view is dropped and each of
    // these views maps to exactly one method.
    view = Utils.findRequiredView(source, R.id.ll_rxdp_more, "method 'clickRxdpMore'");
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRxdpMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jxpp_more, "method 'clickJxppMore'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJxppMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rmpl_more, "method 'clickRmplMore'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRmplMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'clickSearch'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so that the guard and the nulling below read one value.
    T target = this.target;
    // A null target means unbind already ran, and repeating it throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field keeps the fragment from holding on to views after they are torn down.
    // Code in the fragment that touches these fields after unbind sees null.
    target.sw_refresh = null;
    target.ll_top = null;
    target.iv_banner_bottom = null;
    target.ll_home_class = null;
    target.ll_home_brand = null;
    target.rl_class1 = null;
    target.rl_class2 = null;
    target.rl_class3 = null;
    target.rl_class4 = null;
    target.rl_class5 = null;
    target.iv_class_img1 = null;
    target.iv_class_img2 = null;
    target.iv_class_img3 = null;
    target.iv_class_img4 = null;
    target.iv_class_img5 = null;
    target.tv_class_img1 = null;
    target.tv_class_img2 = null;
    target.tv_class_img3 = null;
    target.tv_class_img4 = null;
    target.tv_class_img5 = null;
    target.rl_brand1 = null;
    target.rl_brand2 = null;
    target.rl_brand3 = null;
    target.rl_brand4 = null;
    target.rl_brand5 = null;
    target.rl_brand6 = null;
    target.rl_brand7 = null;
    target.rl_brand8 = null;
    target.iv_brand_img1 = null;
    target.iv_brand_img2 = null;
    target.iv_brand_img3 = null;
    target.iv_brand_img4 = null;
    target.iv_brand_img5 = null;
    target.iv_brand_img6 = null;
    target.iv_brand_img7 = null;
    target.iv_brand_img8 = null;
    target.tv_brand_name1 = null;
    target.tv_brand_name2 = null;
    target.tv_brand_name3 = null;
    target.tv_brand_name4 = null;
    target.tv_brand_name5 = null;
    target.tv_brand_name6 = null;
    target.tv_brand_name7 = null;
    target.tv_brand_name8 = null;
    target.home_banner = null;
    target.rv_home = null;
    target.lv_banner_bottom = null;
    target.ll_home_theme = null;
    target.iv_theme_img1 = null;
    target.iv_theme_img2 = null;
    target.iv_theme_img3 = null;

    // Listeners are removed before the fields are dropped, since each anonymous listener
    // references the fragment. Without this, a view still referenced elsewhere would keep the
    // fragment alive.
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296868.setOnClickListener(null);
    view2131296868 = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
