/*
 * Binds the views of the order footer layout onto a FootViewHoder and later releases them. The
 * constructor finds each view by resource id under the given root and assigns it to the matching
 * holder field. unbind nulls those same fields and then drops the target, so it can run only once
 * after construction. ButterKnife finds this class by its name when FootViewHoder calls
 * ButterKnife.bind, so the name has to stay in step with the outer and inner class names.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * The type parameter lets this binding serve FootViewHoder or a subclass of it, since only the
 * fields declared on FootViewHoder are written.
 */
public class OrderDetailActivity$FootViewHoder_ViewBinding<T extends OrderDetailActivity.FootViewHoder> implements Unbinder {
  /**
   * Holder being bound. It is non-null from construction until unbind, and its null value
   * afterwards is how unbind detects a second call.
   */
  protected T target;

  /**
   * Annotated for main-thread use. Each lookup searches source for the id and casts the view to
   * the given widget class. A missing id, or a view of another class, makes ButterKnife throw
   * IllegalStateException naming the quoted field, so the footer layout and these ids must match.
   */
  @UiThread
  public OrderDetailActivity$FootViewHoder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when this lookup fails.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.ll_order_remark = Utils.findRequiredViewAsType(source, R.id.ll_order_remark, "field 'll_order_remark'", LinearLayout.class);
    target.tv_order_remark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tv_order_remark'", TextView.class);
    target.ll_seller_time = Utils.findRequiredViewAsType(source, R.id.ll_seller_time, "field 'll_seller_time'", LinearLayout.class);
    target.tv_seller_time = Utils.findRequiredViewAsType(source, R.id.tv_seller_time, "field 'tv_seller_time'", TextView.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.ll_zy_order = Utils.findRequiredViewAsType(source, R.id.ll_zy_order, "field 'll_zy_order'", LinearLayout.class);
    target.tv_zy_order = Utils.findRequiredViewAsType(source, R.id.tv_zy_order, "field 'tv_zy_order'", TextView.class);
    target.ll_fapiao_time = Utils.findRequiredViewAsType(source, R.id.ll_fapiao_time, "field 'll_fapiao_time'", LinearLayout.class);
    target.tv_fapiao_time = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_time, "field 'tv_fapiao_time'", TextView.class);
    target.ll_fapiao_info = Utils.findRequiredViewAsType(source, R.id.ll_fapiao_info, "field 'll_fapiao_info'", LinearLayout.class);
    target.tv_fapiao_tip = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_tip, "field 'tv_fapiao_tip'", TextView.class);
    target.tv_fapiao_no = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_no, "field 'tv_fapiao_no'", TextView.class);
    target.ll_bottom_btn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'll_bottom_btn'", LinearLayout.class);
    target.tv_left_btn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tv_left_btn'", TextView.class);
    target.tv_right_btn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
    target.tv_order_sqzy = Utils.findRequiredViewAsType(source, R.id.tv_order_sqzy, "field 'tv_order_sqzy'", TextView.class);
    // This is the only RelativeLayout in the footer holder. If the layout changes this view to
    // another container type, the class argument here and the field type must change together.
    target.rl_order_ycsh = Utils.findRequiredViewAsType(source, R.id.rl_order_ycsh, "field 'rl_order_ycsh'", RelativeLayout.class);
    target.tv_ordertip_item = Utils.findRequiredViewAsType(source, R.id.tv_ordertip_item, "field 'tv_ordertip_item'", TextView.class);
    target.tv_order_ycsh = Utils.findRequiredViewAsType(source, R.id.tv_order_ycsh, "field 'tv_order_ycsh'", TextView.class);
    target.tv_order_ddzj = Utils.findRequiredViewAsType(source, R.id.tv_order_ddzj, "field 'tv_order_ddzj'", TextView.class);
    target.tv_yf_fee = Utils.findRequiredViewAsType(source, R.id.tv_yf_fee, "field 'tv_yf_fee'", TextView.class);
    target.tv_good_allprice = Utils.findRequiredViewAsType(source, R.id.tv_good_allprice, "field 'tv_good_allprice'", TextView.class);
    target.tv_post_fee = Utils.findRequiredViewAsType(source, R.id.tv_post_fee, "field 'tv_post_fee'", TextView.class);
    target.tv_shop_discount = Utils.findRequiredViewAsType(source, R.id.tv_shop_discount, "field 'tv_shop_discount'", TextView.class);
    target.tv_coupon_discount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount, "field 'tv_coupon_discount'", TextView.class);
    target.ll_order_fhtime = Utils.findRequiredViewAsType(source, R.id.ll_order_fhtime, "field 'll_order_fhtime'", LinearLayout.class);
    target.tv_order_fhtime = Utils.findRequiredViewAsType(source, R.id.tv_order_fhtime, "field 'tv_order_fhtime'", TextView.class);
    target.ll_shsj_order = Utils.findRequiredViewAsType(source, R.id.ll_shsj_order, "field 'll_shsj_order'", LinearLayout.class);
    target.tv_shsj_order = Utils.findRequiredViewAsType(source, R.id.tv_shsj_order, "field 'tv_shsj_order'", TextView.class);
    target.ll_orderzffs_item = Utils.findRequiredViewAsType(source, R.id.ll_orderzffs_item, "field 'll_orderzffs_item'", LinearLayout.class);
    target.tv_orderzffs_item = Utils.findRequiredViewAsType(source, R.id.tv_orderzffs_item, "field 'tv_orderzffs_item'", TextView.class);
    target.ll_buyer_item = Utils.findRequiredViewAsType(source, R.id.ll_buyer_item, "field 'll_buyer_item'", LinearLayout.class);
    target.tv_order_buyer = Utils.findRequiredViewAsType(source, R.id.tv_order_buyer, "field 'tv_order_buyer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the holder's references to the footer view tree, so no holder field
    // may be used after unbind.
    target.tv_order_no = null;
    target.ll_order_remark = null;
    target.tv_order_remark = null;
    target.ll_seller_time = null;
    target.tv_seller_time = null;
    target.ll_pay_time = null;
    target.tv_pay_time = null;
    target.ll_zy_order = null;
    target.tv_zy_order = null;
    target.ll_fapiao_time = null;
    target.tv_fapiao_time = null;
    target.ll_fapiao_info = null;
    target.tv_fapiao_tip = null;
    target.tv_fapiao_no = null;
    target.ll_bottom_btn = null;
    target.tv_left_btn = null;
    target.tv_right_btn = null;
    target.tv_order_sqzy = null;
    target.rl_order_ycsh = null;
    target.tv_ordertip_item = null;
    target.tv_order_ycsh = null;
    target.tv_order_ddzj = null;
    target.tv_yf_fee = null;
    target.tv_good_allprice = null;
    target.tv_post_fee = null;
    target.tv_shop_discount = null;
    target.tv_coupon_discount = null;
    target.ll_order_fhtime = null;
    target.tv_order_fhtime = null;
    target.ll_shsj_order = null;
    target.tv_shsj_order = null;
    target.ll_orderzffs_item = null;
    target.tv_orderzffs_item = null;
    target.ll_buyer_item = null;
    target.tv_order_buyer = null;

    // Clearing target last is what arms the already-cleared check above for the next call.
    this.target = null;
  }
}
