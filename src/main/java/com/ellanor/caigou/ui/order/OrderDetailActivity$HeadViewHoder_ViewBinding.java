/*
 * Binds the views of the order header layout onto a HeadViewHoder and releases them again. The
 * constructor resolves every holder field from the root view by resource id and throws if any view
 * is missing or has another class. unbind sets the same fields back to null before dropping the
 * target. ButterKnife locates this class by the name built from the outer and inner class names
 * when HeadViewHoder calls ButterKnife.bind.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Bound to HeadViewHoder or a subclass; only the fields declared on HeadViewHoder are assigned.
 */
public class OrderDetailActivity$HeadViewHoder_ViewBinding<T extends OrderDetailActivity.HeadViewHoder> implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Annotated for main-thread use. Each lookup is independent of the others, so their order has no
   * effect; a failed one stops construction with the quoted field name in the message.
   */
  @UiThread
  public OrderDetailActivity$HeadViewHoder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_order_statetip = Utils.findRequiredViewAsType(source, R.id.tv_order_statetip, "field 'tv_order_statetip'", TextView.class);
    target.ll_refundzy_state = Utils.findRequiredViewAsType(source, R.id.ll_refundzy_state, "field 'll_refundzy_state'", LinearLayout.class);
    target.ll_refund_zy = Utils.findRequiredViewAsType(source, R.id.ll_refund_zy, "field 'll_refund_zy'", LinearLayout.class);
    target.tv_order_sqzy = Utils.findRequiredViewAsType(source, R.id.tv_order_sqzy, "field 'tv_order_sqzy'", TextView.class);
    target.tv_order_applytime = Utils.findRequiredViewAsType(source, R.id.tv_order_applytime, "field 'tv_order_applytime'", TextView.class);
    target.tv_refund_state = Utils.findRequiredViewAsType(source, R.id.tv_refund_state, "field 'tv_refund_state'", TextView.class);
    target.tv_orderapply_reason = Utils.findRequiredViewAsType(source, R.id.tv_orderapply_reason, "field 'tv_orderapply_reason'", TextView.class);
    target.tv_addr_name = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'tv_addr_name'", TextView.class);
    target.tv_addr_address = Utils.findRequiredViewAsType(source, R.id.tv_addr_address, "field 'tv_addr_address'", TextView.class);
    target.rl_orderbhsj_item = Utils.findRequiredViewAsType(source, R.id.rl_orderbhsj_item, "field 'rl_orderbhsj_item'", RelativeLayout.class);
    target.tv_order_bhtime = Utils.findRequiredViewAsType(source, R.id.tv_order_bhtime, "field 'tv_order_bhtime'", TextView.class);
    target.tv_orderbh_reason = Utils.findRequiredViewAsType(source, R.id.tv_orderbh_reason, "field 'tv_orderbh_reason'", TextView.class);
    target.ll_ordertksj_item = Utils.findRequiredViewAsType(source, R.id.ll_ordertksj_item, "field 'll_ordertksj_item'", LinearLayout.class);
    target.tv_ordertkzy_title = Utils.findRequiredViewAsType(source, R.id.tv_ordertkzy_title, "field 'tv_ordertkzy_title'", TextView.class);
    target.tv_order_tktime = Utils.findRequiredViewAsType(source, R.id.tv_order_tktime, "field 'tv_order_tktime'", TextView.class);
    target.tv_refund_tip = Utils.findRequiredViewAsType(source, R.id.tv_refund_tip, "field 'tv_refund_tip'", TextView.class);
    target.rl_refund_price = Utils.findRequiredViewAsType(source, R.id.rl_refund_price, "field 'rl_refund_price'", RelativeLayout.class);
    target.tv_refund_price = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tv_refund_price'", TextView.class);
    target.ll_refundzy_imgs = Utils.findRequiredViewAsType(source, R.id.ll_refundzy_imgs, "field 'll_refundzy_imgs'", LinearLayout.class);
    // Five separate ImageViews are looked up rather than a list, so the screen can show at most
    // five images. Adding a sixth means adding a holder field, a lookup here and a reset in
    // unbind.
    target.iv_add_img1 = Utils.findRequiredViewAsType(source, R.id.iv_add_img1, "field 'iv_add_img1'", ImageView.class);
    target.iv_add_img2 = Utils.findRequiredViewAsType(source, R.id.iv_add_img2, "field 'iv_add_img2'", ImageView.class);
    target.iv_add_img3 = Utils.findRequiredViewAsType(source, R.id.iv_add_img3, "field 'iv_add_img3'", ImageView.class);
    target.iv_add_img4 = Utils.findRequiredViewAsType(source, R.id.iv_add_img4, "field 'iv_add_img4'", ImageView.class);
    target.iv_add_img5 = Utils.findRequiredViewAsType(source, R.id.iv_add_img5, "field 'iv_add_img5'", ImageView.class);
    target.ll_orderzy_item = Utils.findRequiredViewAsType(source, R.id.ll_orderzy_item, "field 'll_orderzy_item'", LinearLayout.class);
    target.tv_order_zyreason = Utils.findRequiredViewAsType(source, R.id.tv_order_zyreason, "field 'tv_order_zyreason'", TextView.class);
    target.tv_order_statesubtip = Utils.findRequiredViewAsType(source, R.id.tv_order_statesubtip, "field 'tv_order_statesubtip'", TextView.class);
    target.tv_refund_feetip = Utils.findRequiredViewAsType(source, R.id.tv_refund_feetip, "field 'tv_refund_feetip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared here, so the two lists must be kept in
    // step whenever a view is added to or removed from the holder.
    target.tv_order_statetip = null;
    target.ll_refundzy_state = null;
    target.ll_refund_zy = null;
    target.tv_order_sqzy = null;
    target.tv_order_applytime = null;
    target.tv_refund_state = null;
    target.tv_orderapply_reason = null;
    target.tv_addr_name = null;
    target.tv_addr_address = null;
    target.rl_orderbhsj_item = null;
    target.tv_order_bhtime = null;
    target.tv_orderbh_reason = null;
    target.ll_ordertksj_item = null;
    target.tv_ordertkzy_title = null;
    target.tv_order_tktime = null;
    target.tv_refund_tip = null;
    target.rl_refund_price = null;
    target.tv_refund_price = null;
    target.ll_refundzy_imgs = null;
    target.iv_add_img1 = null;
    target.iv_add_img2 = null;
    target.iv_add_img3 = null;
    target.iv_add_img4 = null;
    target.iv_add_img5 = null;
    target.ll_orderzy_item = null;
    target.tv_order_zyreason = null;
    target.tv_order_statesubtip = null;
    target.tv_refund_feetip = null;

    // Done last, so the null check above trips only after a full release.
    this.target = null;
  }
}
