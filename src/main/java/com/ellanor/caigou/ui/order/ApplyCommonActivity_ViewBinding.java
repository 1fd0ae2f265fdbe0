/*
 * Wires the views of an ApplyCommonActivity layout to the activity's fields and click handlers,
 * and later releases them. The constructor looks up each view by id in the source view, casts it,
 * and stores it on the target. Five image views and the commit view also get click listeners that
 * call back into the target. Those six clickable views are kept in private fields here, because
 * unbind must detach their listeners after it nulls the target's fields. Construction must come
 * before unbind, and unbind works only once: it clears target, and the next call throws.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * The type parameter lets this binding accept ApplyCommonActivity or any subclass while writing
 * the fields that class declares.
 */
public class ApplyCommonActivity_ViewBinding<T extends ApplyCommonActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Holds the first add-image view only so unbind can remove its click listener; the matching
   * field on the target is nulled separately.
   */
  private View view2131296567;

  private View view2131296568;

  private View view2131296569;

  private View view2131296570;

  private View view2131296571;

  /**
   * Holds the commit view, which has no field on the target, so this reference is the only way
   * unbind can reach it to remove its listener.
   */
  private View view2131297551;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is absent from source or the
   * view has another type. The quoted description names the field or method in that error, so a
   * layout change that drops or retypes one of these views fails here rather than later.
   */
  @UiThread
  public ApplyCommonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while it is cast, stored and given a
    // listener.
    View view;
    target.sv_apply_common = Utils.findRequiredViewAsType(source, R.id.sv_apply_common, "field 'sv_apply_common'", ScrollView.class);
    target.lv_apply_reason = Utils.findRequiredViewAsType(source, R.id.lv_apply_reason, "field 'lv_apply_reason'", ListView.class);
    target.tv_shopname_itme = Utils.findRequiredViewAsType(source, R.id.tv_shopname_itme, "field 'tv_shopname_itme'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_mjqr = Utils.findRequiredViewAsType(source, R.id.tv_order_mjqr, "field 'tv_order_mjqr'", TextView.class);
    target.tv_order_fksj = Utils.findRequiredViewAsType(source, R.id.tv_order_fksj, "field 'tv_order_fksj'", TextView.class);
    target.ll_orderfpqr_item = Utils.findRequiredViewAsType(source, R.id.ll_orderfpqr_item, "field 'll_orderfpqr_item'", LinearLayout.class);
    target.tv_orderfpqr_item = Utils.findRequiredViewAsType(source, R.id.tv_orderfpqr_item, "field 'tv_orderfpqr_item'", TextView.class);
    target.ll_orderfp_item = Utils.findRequiredViewAsType(source, R.id.ll_orderfp_item, "field 'll_orderfp_item'", LinearLayout.class);
    target.tv_fapiao_state = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_state, "field 'tv_fapiao_state'", TextView.class);
    target.tv_fapiao_fee = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_fee, "field 'tv_fapiao_fee'", TextView.class);
    target.tv_order_goodnum = Utils.findRequiredViewAsType(source, R.id.tv_order_goodnum, "field 'tv_order_goodnum'", TextView.class);
    target.tv_orderprice_item = Utils.findRequiredViewAsType(source, R.id.tv_orderprice_item, "field 'tv_orderprice_item'", TextView.class);
    target.tv_order_statetip = Utils.findRequiredViewAsType(source, R.id.tv_order_statetip, "field 'tv_order_statetip'", TextView.class);
    target.ll_other_reason = Utils.findRequiredViewAsType(source, R.id.ll_other_reason, "field 'll_other_reason'", LinearLayout.class);
    target.tv_apply_title = Utils.findRequiredViewAsType(source, R.id.tv_apply_title, "field 'tv_apply_title'", TextView.class);
    target.ll_apply_imgs = Utils.findRequiredViewAsType(source, R.id.ll_apply_imgs, "field 'll_apply_imgs'", LinearLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // The lookup and the cast are split, rather than one typed lookup, because the untyped view is
    // also needed for the listener and the private reference.
    view = Utils.findRequiredView(source, R.id.iv_add_img1, "field 'iv_add_img1' and method 'clickAddImg'");
    target.iv_add_img1 = Utils.castView(view, R.id.iv_add_img1, "field 'iv_add_img1'", ImageView.class);
    view2131296567 = view;
    // The debouncing listener drops a second click that arrives before it re-enables, so a quick
    // double tap does not call clickAddImg twice. The clicked view is passed on, so the single
    // clickAddImg handler receives whichever of the five slots was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddImg(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for the second through fifth image views,
    // each with its own private reference.
    view = Utils.findRequiredView(source, R.id.iv_add_img2, "field 'iv_add_img2' and method 'clickAddImg'");
    target.iv_add_img2 = Utils.castView(view, R.id.iv_add_img2, "field 'iv_add_img2'", ImageView.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_img3, "field 'iv_add_img3' and method 'clickAddImg'");
    target.iv_add_img3 = Utils.castView(view, R.id.iv_add_img3, "field 'iv_add_img3'", ImageView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_img4, "field 'iv_add_img4' and method 'clickAddImg'");
    target.iv_add_img4 = Utils.castView(view, R.id.iv_add_img4, "field 'iv_add_img4'", ImageView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_img5, "field 'iv_add_img5' and method 'clickAddImg'");
    target.iv_add_img5 = Utils.castView(view, R.id.iv_add_img5, "field 'iv_add_img5'", ImageView.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddImg(p0);
      }
    });
    // The remaining lookups bind a second group of layouts and labels; they get no listeners, so
    // they need no private reference here.
    target.ll_order_zhengyi = Utils.findRequiredViewAsType(source, R.id.ll_order_zhengyi, "field 'll_order_zhengyi'", LinearLayout.class);
    target.ll_zorder_zhengyi = Utils.findRequiredViewAsType(source, R.id.ll_zorder_zhengyi, "field 'll_zorder_zhengyi'", LinearLayout.class);
    target.tv_zshopname_itme = Utils.findRequiredViewAsType(source, R.id.tv_zshopname_itme, "field 'tv_zshopname_itme'", TextView.class);
    target.tv_orderzd_name = Utils.findRequiredViewAsType(source, R.id.tv_orderzd_name, "field 'tv_orderzd_name'", TextView.class);
    target.ll_buyer_item2 = Utils.findRequiredViewAsType(source, R.id.ll_buyer_item2, "field 'll_buyer_item2'", LinearLayout.class);
    target.tv_order_buyer2 = Utils.findRequiredViewAsType(source, R.id.tv_order_buyer2, "field 'tv_order_buyer2'", TextView.class);
    target.tv_orderzdnum_item = Utils.findRequiredViewAsType(source, R.id.tv_orderzdnum_item, "field 'tv_orderzdnum_item'", TextView.class);
    target.ll_order_hjprice2 = Utils.findRequiredViewAsType(source, R.id.ll_order_hjprice2, "field 'll_order_hjprice2'", LinearLayout.class);
    target.tv_orderzdprice_item = Utils.findRequiredViewAsType(source, R.id.tv_orderzdprice_item, "field 'tv_orderzdprice_item'", TextView.class);
    target.tv_orderzffs_item = Utils.findRequiredViewAsType(source, R.id.tv_orderzffs_item, "field 'tv_orderzffs_item'", TextView.class);
    target.ll_orderfkjz_item = Utils.findRequiredViewAsType(source, R.id.ll_orderfkjz_item, "field 'll_orderfkjz_item'", LinearLayout.class);
    target.tv_orderfkjz_item = Utils.findRequiredViewAsType(source, R.id.tv_orderfkjz_item, "field 'tv_orderfkjz_item'", TextView.class);
    target.ll_orderfkrq_item = Utils.findRequiredViewAsType(source, R.id.ll_orderfkrq_item, "field 'll_orderfkrq_item'", LinearLayout.class);
    target.tv_orderfkrq_item = Utils.findRequiredViewAsType(source, R.id.tv_orderfkrq_item, "field 'tv_orderfkrq_item'", TextView.class);
    // The commit view is found but not stored on the target; only its click is bound. Because
    // clickCommit takes no argument, the clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.tv_commit_apply, "method 'clickCommit'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
  }

  /**
   * Subclasses overriding this must call super, or the listeners set in the constructor stay
   * attached. A second call throws, because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and all the clearing act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the bound views, so any use of these fields after unbind
    // meets null instead of a stale view.
    target.sv_apply_common = null;
    target.lv_apply_reason = null;
    target.tv_shopname_itme = null;
    target.tv_order_no = null;
    target.tv_order_time = null;
    target.tv_order_mjqr = null;
    target.tv_order_fksj = null;
    target.ll_orderfpqr_item = null;
    target.tv_orderfpqr_item = null;
    target.ll_orderfp_item = null;
    target.tv_fapiao_state = null;
    target.tv_fapiao_fee = null;
    target.tv_order_goodnum = null;
    target.tv_orderprice_item = null;
    target.tv_order_statetip = null;
    target.ll_other_reason = null;
    target.tv_apply_title = null;
    target.ll_apply_imgs = null;
    target.et_remark = null;
    target.iv_add_img1 = null;
    target.iv_add_img2 = null;
    target.iv_add_img3 = null;
    target.iv_add_img4 = null;
    target.iv_add_img5 = null;
    target.ll_order_zhengyi = null;
    target.ll_zorder_zhengyi = null;
    target.tv_zshopname_itme = null;
    target.tv_orderzd_name = null;
    target.ll_buyer_item2 = null;
    target.tv_order_buyer2 = null;
    target.tv_orderzdnum_item = null;
    target.ll_order_hjprice2 = null;
    target.tv_orderzdprice_item = null;
    target.tv_orderzffs_item = null;
    target.ll_orderfkjz_item = null;
    target.tv_orderfkjz_item = null;
    target.ll_orderfkrq_item = null;
    target.tv_orderfkrq_item = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so leaving one attached would keep the activity reachable from its view.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;

    // Cleared last, which makes a repeat call fail the null check at the top.
    this.target = null;
  }
}
