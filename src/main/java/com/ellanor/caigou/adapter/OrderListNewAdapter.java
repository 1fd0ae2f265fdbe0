/*
 * Binds each OrderBean to an order-list row, choosing buttons, tips and status text from the
 * order's trade, refund and dispute statuses. Clicks either go to the supplied Handler as Message
 * codes or start order screens through ActivityUtil. convert first hides every optional view and
 * then applies the trade-status case. After that, the refund status (for searchType 10 or 11) and
 * the dispute status override text and visibility, so later blocks win. Rows with a running
 * countdown are recorded in holderMap, and the remaining counts are stored on the OrderBean;
 * updateTime lowers them by one per call and rewrites the row's text in place.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.TimeCalculate;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.dialogview.ConfirmDialog;
import com.example.test.andlang.widget.dialogview.ConfirmOKI;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.ui.order.ApplyCommonActivity;
import com.ellanor.caigou.ui.order.LiuyanActivity;
import com.ellanor.caigou.ui.order.OrderDetailActivity;
import com.ellanor.caigou.util.CGUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListNewAdapter extends BaseLangAdapter<OrderBean> {

    /**
     * Only the value 1 shows the pay button and its countdown, the delete button on completed
     * orders, and the confirm-invoice and apply-dispute actions. Any other value hides those and
     * sends the awaiting-receipt button down the return flow (fromType 2, commonType 3).
     */
    private int fromType = 1;
    /**
     * Read only when an order's refundStatus is non-zero; any value other than 10 or 11 leaves the
     * text and buttons chosen by the trade-status switch.
     */
    private int searchType = 1; //10退款  11退货
    /**
     * May be null: every send is guarded, so without a handler the delete, cancel, pay, confirm
     * and rebuy clicks do nothing, and the list-end and countdown-end signals are not sent.
     */
    private Handler handler;
    /**
     * Trade number to the holder of the row last bound with a live countdown. convert first drops
     * any entry of the holder it binds, then adds entries, and a later bind of the same trade
     * number replaces the earlier one. Only notifyData
     * empties it.
     */
    private Map<String, BaseLangViewHolder> holderMap;

    /**
     * Every row uses R.layout.listview_order_item_new; fromType stays fixed for the adapter's
     * life, while searchType can later be changed through setSearchType.
     */
    public OrderListNewAdapter(Activity context, List<OrderBean> data, int fromType, int searchType, Handler handler) {
        super(context, R.layout.listview_order_item_new, data);
        this.fromType = fromType;
        this.searchType = searchType;
        this.handler = handler;
        holderMap = new HashMap<String, BaseLangViewHolder>();
    }

    /**
     * Only stores the value; rows already on screen keep their labels until they are bound again,
     * for example through notifyData.
     */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    /**
     * The holder may be recycled from another order, so each view whose state depends on the order
     * is reset or set on every path. The order of the blocks below matters, because the refund and
     * dispute blocks overwrite what the trade-status switch chose.
     */
    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final OrderBean item) {
        final RelativeLayout rl_ordertop_item = (RelativeLayout) helper.getView(R.id.rl_ordertop_item);
        final LinearLayout ll_ordergood_item = (LinearLayout) helper.getView(R.id.ll_ordergood_item);
        final TextView tv_shopname_itme = (TextView) helper.getView(R.id.tv_shopname_itme);

        final TextView tv_order_statetip = (TextView) helper.getView(R.id.tv_order_statetip);

        final RelativeLayout rl_orderapply_item = (RelativeLayout) helper.getView(R.id.rl_orderapply_item);

        final TextView tv_order_applytime = (TextView) helper.getView(R.id.tv_order_applytime);
        final TextView tv_orderapply_reason = (TextView) helper.getView(R.id.tv_orderapply_reason);
        final TextView tv_order_no = (TextView) helper.getView(R.id.tv_order_no);
        final TextView tv_order_time = (TextView) helper.getView(R.id.tv_order_time);
        final TextView tv_fapiao_state = (TextView) helper.getView(R.id.tv_fapiao_state);
        final TextView tv_order_goodnum = (TextView) helper.getView(R.id.tv_order_goodnum);
        final TextView tv_orderprice_item = (TextView) helper.getView(R.id.tv_orderprice_item);
        final TextView tv_post_fee = (TextView) helper.getView(R.id.tv_post_fee);
        final LinearLayout ll_bottom_btn = (LinearLayout) helper.getView(R.id.ll_bottom_btn);
        final TextView tv_left_btn = (TextView) helper.getView(R.id.tv_left_btn);
        final TextView tv_right_btn = (TextView) helper.getView(R.id.tv_right_btn);

        final TextView tv_order_sqzy = (TextView) helper.getView(R.id.tv_order_sqzy);
        final RelativeLayout rl_order_ycsh = (RelativeLayout) helper.getView(R.id.rl_order_ycsh);
        final TextView tv_ordertip_item = (TextView) helper.getView(R.id.tv_ordertip_item);
        //延长收货
        final TextView tv_order_ycsh = (TextView) helper.getView(R.id.tv_order_ycsh);

        final RelativeLayout rl_order_bhck = (RelativeLayout) helper.getView(R.id.rl_order_bhck);
        final TextView tv_order_yctip = (TextView) helper.getView(R.id.tv_order_yctip);
        final TextView tv_order_bhck = (TextView) helper.getView(R.id.tv_order_bhck);
        //争议反馈
        final LinearLayout ll_orderzyapply_item = (LinearLayout) helper.getView(R.id.ll_orderzyapply_item);
        final TextView tv_order_zyapplytime = (TextView) helper.getView(R.id.tv_order_zyapplytime);

        final LinearLayout ll_orderzyreason_item = (LinearLayout) helper.getView(R.id.ll_orderzyreason_item);
        final TextView tv_order_zyreason = (TextView) helper.getView(R.id.tv_order_zyreason);

        final ImageView iv_goodimg_item = (ImageView) helper.getView(R.id.iv_goodimg_item);
        final TextView tv_goodbrand_item = (TextView) helper.getView(R.id.tv_goodbrand_item);
        final TextView tv_goodname_item = (TextView) helper.getView(R.id.tv_goodname_item);
        final TextView tv_good_price = (TextView) helper.getView(R.id.tv_good_price);
        final TextView tv_good_num = (TextView) helper.getView(R.id.tv_good_num);

        final LinearLayout ll_buyer_item = (LinearLayout) helper.getView(R.id.ll_buyer_item);
        final TextView tv_order_buyer = (TextView) helper.getView(R.id.tv_order_buyer);

        // Removes every entry whose value is this holder, whatever its key. A recycled holder may
        // now show another order; without this, updateTime would find it under the old trade
        // number and write that order's countdown into this row. An entry is added back below only
        // if this order still has time left.
        holderMap.values().removeAll(Collections.singleton(helper));
        //初始化数据
        tv_shopname_itme.setText(item.getShopName());
        // refundStatus 0 hides the refund block; otherwise refundType 1 to 4 picks the reason
        // label, and any other type shows an empty reason.
        if (item.getRefundStatus() == 0) {
            rl_orderapply_item.setVisibility(View.GONE);
        } else {
            rl_orderapply_item.setVisibility(View.VISIBLE);
            tv_order_applytime.setText(item.getRefundTimeStr());
            switch (item.getRefundType()) {
                case 1:
                    tv_orderapply_reason.setText("少货");
                    break;
                case 2:
                    tv_orderapply_reason.setText("卖家缺货");
                    break;
                case 3:
                    tv_orderapply_reason.setText("发错货");
                    break;
                case 4:
                    tv_orderapply_reason.setText("其他原因");
                    break;
                default:
                    tv_orderapply_reason.setText("");
                    break;
            }
        }
        // Only the first entry of the goods list is shown; a null or empty list leaves the goods
        // views untouched, so they keep what the previous bind of this holder set.
        TradeCarSku goodBean = null;
        List<TradeCarSku> goodBeanList = item.getGoodsList();
        if (goodBeanList != null && goodBeanList.size() > 0) {
            goodBean = goodBeanList.get(0);
        }
        if (goodBean != null) {
            // An empty image URL skips loading and clears the image view.
            if (!BaseLangUtil.isEmpty(goodBean.getGoodsImgUrl())) {
                ImageLoadUtils.doLoadImageUrl(iv_goodimg_item, goodBean.getGoodsImgUrl());
            } else {
                iv_goodimg_item.setImageDrawable(null);
            }
            tv_goodbrand_item.setText(goodBean.getBrandName());
            tv_goodname_item.setText(goodBean.getGoodsName());
            tv_good_price.setText("￥" + goodBean.getSellPrice());
            tv_good_num.setText("X" + goodBean.getSellCount());
        }
        tv_order_no.setText(item.getTradeNo());
        tv_order_time.setText(item.getCreateTime());
        if (item.isNeedInvoice()) {
            tv_fapiao_state.setText("发票已申请");
            tv_fapiao_state.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
        } else {
            tv_fapiao_state.setText("发票未申请");
            tv_fapiao_state.setTextColor(context.getResources().getColor(R.color.colorRedText8));
        }
        tv_order_goodnum.setText("商品共" + item.getGoodsCount() + "件");
        // Concatenating with "" turns the total into text whatever its numeric type.
        tv_orderprice_item.setText(item.getRcvTotal() + "");
        tv_post_fee.setText("(含运费" + item.getPostageAmount() + "元)");

        //底部按钮全部隐藏
        ll_bottom_btn.setVisibility(View.GONE);
        // All optional views are hidden here because holders are reused; each case below turns on
        // only what its state needs, so anything a case does not show stays hidden.
        tv_left_btn.setVisibility(View.GONE);
        tv_right_btn.setVisibility(View.GONE);

        //隐藏所有的申请争议按钮
        tv_order_sqzy.setVisibility(View.GONE);
        //隐藏延长收货提示tip
        rl_order_ycsh.setVisibility(View.GONE);
        //隐藏延长收货按钮
        tv_order_ycsh.setVisibility(View.GONE);
        //隐藏延长收货驳回信息
        rl_order_bhck.setVisibility(View.GONE);
        //隐藏申请争议信息
        ll_orderzyapply_item.setVisibility(View.GONE);
        ll_orderzyreason_item.setVisibility(View.GONE);
        ll_buyer_item.setVisibility(View.GONE);

        // The buyer line appears only when a role name is present and shows the payer's mobile and
        // role name together; with an empty role name the mobile is not shown either.
        if(!BaseLangUtil.isEmpty(item.getPayUserRoleName())){
            ll_buyer_item.setVisibility(View.VISIBLE);
            tv_order_buyer.setText("（" + item.getPayUserMobile() +"  " + item.getPayUserRoleName() +"）");
        }

        // Per the case comments: 0 is cancelled, 1 awaits shop review, 2 awaits payment, 3 awaits
        // payment confirmation, 4 awaits receipt, 5 awaits invoice confirmation and 9 is
        // completed. Any other status runs no case, so the state text is not set in this switch.
        switch (item.getTradeStatus()) {
            //订单取消
            case 0:
                tv_order_statetip.setText("订单取消");
                ll_bottom_btn.setVisibility(View.VISIBLE);
                tv_left_btn.setVisibility(View.VISIBLE);
                tv_left_btn.setText("删除订单");
                tv_right_btn.setVisibility(View.VISIBLE);
                tv_right_btn.setText("再次购买");
                tv_right_btn.setBackgroundColor(context.getResources().getColor(R.color.colorRedText8));
                // Delete sends what 5 with the order id as obj.
                tv_left_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (handler != null) {
                            Message message = new Message();
                            message.obj = item.getId();
                            message.what = 5;
                            handler.sendMessage(message);
                        }
                    }
                });

                // Rebuy sends what 8 with the whole OrderBean as obj, not just its id.
                tv_right_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (handler != null) {
                            Message message = new Message();
                            message.obj = item;
                            message.what = 8;
                            handler.sendMessage(message);
                        }
                    }
                });
                break;
            //待付款
            case 2:
                tv_order_statetip.setText("等待付款");
                ll_bottom_btn.setVisibility(View.VISIBLE);
                tv_left_btn.setVisibility(View.VISIBLE);
                tv_left_btn.setText("取消订单");
                // A payment countdown is computed and shown only for fromType 1; other values hide
                // the pay button, although its listener below is still attached.
                if (fromType == 1) {
                    String cancleTag = "";
                    long curTime = CGApp.NOW_TIME;
                    long tagerSecond = CGUtil.date2TimeStamp(item.getSureCancleTime());
                    // The remainder is date2TimeStamp(sureCancleTime) minus CGApp.NOW_TIME, kept
                    // on the item so updateTime can go on lowering it. For a target of 1000 and a
                    // now of 940 it stores 60, labels the button with getTime3(0, 60) and
                    // registers this holder. A result of 0 or less leaves the plain pay label and
                    // registers nothing.
                    item.setLessSecond(tagerSecond - curTime);
                    if (item.getLessSecond() > 0) {
                        cancleTag = TimeCalculate.getTime3(0, item.getLessSecond());
                        holderMap.put(item.getTradeNo(), helper);
                    }

                    tv_right_btn.setVisibility(View.VISIBLE);
                    tv_right_btn.setText("付款" + cancleTag);
                    tv_right_btn.setBackgroundColor(context.getResources().getColor(R.color.colorRedText8));
                } else {
                    tv_right_btn.setVisibility(View.GONE);
                }

                // Cancel sends what 6 with the order id, the same code as the awaiting-review
                // case; pay below sends what 3 with the id.
                tv_left_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (handler != null) {
                            Message message = new Message();
                            message.obj = item.getId();
                            message.what = 6;
                            handler.sendMessage(message);
                        }
                    }
                });

                tv_right_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (handler != null) {
                            Message message = new Message();
                            message.what = 3;
                            message.obj = item.getId();
                            handler.sendMessage(message);
                        }
                    }
                });
                break;
            //待审核
            case 1:
                tv_order_statetip.setText("等待店铺审核");
                ll_bottom_btn.setVisibility(View.VISIBLE);
                tv_left_btn.setVisibility(View.VISIBLE);
                tv_left_btn.setText("取消订单");
                tv_left_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (handler != null) {
                            Message message = new Message();
                            message.obj = item.getId();
                            message.what = 6;
                            handler.sendMessage(message);
                        }
                    }
                });
                break;
            //待付款确认
            case 3:
                // Only the status text is set, so the bottom bar and both buttons stay hidden from
                // the reset above.
                tv_order_statetip.setText("等待付款确认");
                break;
            //待收货
            case 4:
                tv_order_statetip.setText("等待收货");
                ll_bottom_btn.setVisibility(View.VISIBLE);
                // The refund or return button is shown only when no refund exists yet; its
                // listener is attached either way, but a hidden view takes no clicks.
                if (item.getRefundStatus() == 0) {
                    tv_left_btn.setVisibility(View.VISIBLE);
                    if (fromType == 1) {
                        tv_left_btn.setText("申请退款");
                    } else {
                        tv_left_btn.setText("申请退货");
                    }
                }
                tv_right_btn.setVisibility(View.VISIBLE);
                tv_right_btn.setText("确认收货");
                tv_right_btn.setBackgroundColor(context.getResources().getColor(R.color.colorMain));

                tv_left_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens ApplyCommonActivity for a result with request code 102, passing
                        // the order as a Serializable. fromType 1 asks for a refund (commonType
                        // 2); any other fromType asks for a return with fromType 2 and commonType
                        // 3.
                        Intent intent = new Intent(context, ApplyCommonActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderBean", item);
                        intent.putExtras(bundle);
                        if (fromType == 1) {
                            intent.putExtra("fromType", 1);
                            intent.putExtra("commonType", 2);
                        } else {
                            intent.putExtra("fromType", 2);
                            intent.putExtra("commonType", 3);
                        }

                        intent.putExtra("orderId", item.getId());
                        ActivityUtil.getInstance().startResult(context, intent, 102);
                    }
                });

                tv_right_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm receipt sends what 7 with the order id.
                        if (handler != null) {
                            Message message = new Message();
                            message.obj = item.getId();
                            message.what = 7;
                            handler.sendMessage(message);
                        }
                    }
                });
                rl_order_ycsh.setVisibility(View.VISIBLE);
                // Uses the same countdown scheme as payment, but against sureReceiverTime and
                // formatted by getTime6. An empty time hides the tip. A non-positive remainder
                // still shows the tip, with an empty time, and does not register the holder.
                if (!BaseLangUtil.isEmpty(item.getSureReceiverTime())) {

                    String orderTag1 = "";
                    long curTime = CGApp.NOW_TIME;
                    long tagerSecond = CGUtil.date2TimeStamp(item.getSureReceiverTime());
                    item.setSureReceiverSecond(tagerSecond - curTime);
                    if (item.getSureReceiverSecond() > 0) {
                        orderTag1 = TimeCalculate.getTime6(0, item.getSureReceiverSecond());
                        holderMap.put(item.getTradeNo(), helper);
                    }

                    tv_ordertip_item.setVisibility(View.VISIBLE);
                    tv_ordertip_item.setText("订单将于" + orderTag1 + "以后自动收货");
                } else {
                    tv_ordertip_item.setVisibility(View.GONE);
                }

                // Delay of receipt is offered only while dealyStatus is 0. It opens
                // ApplyCommonActivity with commonType 4 and request code 103, passing this
                // adapter's fromType unchanged.
                if (item.getDealyStatus() == 0) {
                    tv_order_ycsh.setVisibility(View.VISIBLE);
                    tv_order_ycsh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ApplyCommonActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("orderBean", item);
                            intent.putExtras(bundle);
                            intent.putExtra("fromType", fromType);
                            intent.putExtra("commonType", 4);
                            intent.putExtra("orderId", item.getId());
                            ActivityUtil.getInstance().startResult(context, intent, 103);
                        }
                    });
                } else {
                    tv_order_ycsh.setVisibility(View.GONE);
                }

                // The block is shown for every order awaiting receipt, but its delay-date text and
                // reject-reason link each appear only when their string is non-empty, so it can be
                // visible with both children hidden.
                rl_order_bhck.setVisibility(View.VISIBLE);
                if (!BaseLangUtil.isEmpty(item.getDelayTimeStr())) {
                    tv_order_yctip.setVisibility(View.VISIBLE);
                    tv_order_yctip.setText("订单已于" + item.getDelayTimeStr() + "延长收货");
                } else {
                    tv_order_yctip.setVisibility(View.GONE);
                }

                if (!BaseLangUtil.isEmpty(item.getDelayRejectReason())) {
                    tv_order_bhck.setVisibility(View.VISIBLE);
                    tv_order_bhck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog gets the stored rejection reason as its message and has
                            // its cancel button hidden; both callbacks are empty, so neither
                            // choice changes any state here.
                            ConfirmDialog confirmDialog = new ConfirmDialog(context, item.getDelayRejectReason(), "确定", "", new ConfirmOKI() {
                                @Override
                                public void executeOk() {

                                }

                                @Override
                                public void executeCancel() {

                                }
                            });
                            confirmDialog.hiddenCancelBtn();
                        }
                    });

                } else {
                    tv_order_bhck.setVisibility(View.GONE);
                }

                break;
            //待确认发票
            case 5:
                tv_order_statetip.setText("等待确认发票");
                ll_bottom_btn.setVisibility(View.VISIBLE);
                // Text and listener are set here, but visibility is decided after the dispute
                // check by fromType; the click sends what 2 with the order id.
                tv_right_btn.setText("确认收到发票");
                tv_right_btn.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
                tv_right_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (handler != null) {
                            Message message = new Message();
                            message.what = 2;
                            message.obj = item.getId();
                            handler.sendMessage(message);
                        }
                    }
                });
                // A dispute can be applied for when none exists, or when an earlier one was
                // rejected (disputeStatus 3) and disputeTradeStatus is not 5. The link opens
                // ApplyCommonActivity with commonType 1 and request code 101, the same code the
                // detail screen below uses.
                if (item.getDisputeStatus() == 0 || (item.getDisputeStatus() == 3 && item.getDisputeTradeStatus() != 5)) {
                    tv_order_sqzy.setText("未收到发票？申请争议");
                    tv_order_sqzy.setVisibility(View.VISIBLE);
                    tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ApplyCommonActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("orderBean", item);
                            intent.putExtras(bundle);
                            intent.putExtra("fromType", 1);
                            intent.putExtra("commonType", 1);
                            intent.putExtra("orderId", item.getId());
                            ActivityUtil.getInstance().startResult(context, intent, 101);
                        }
                    });

                }

                // Any fromType other than 1 hides both the confirm button and the dispute link,
                // even if the check above just showed the link.
                if (fromType == 1) {
                    tv_right_btn.setVisibility(View.VISIBLE);
                } else {
                    tv_right_btn.setVisibility(View.GONE);
                    tv_order_sqzy.setVisibility(View.GONE);
                }

                // The invoice countdown follows the payment scheme with sureInvoiceTime. It reuses
                // the delay tip block but hides its delay-receipt button, which this state does
                // not offer; an empty time hides the whole block.
                if (!BaseLangUtil.isEmpty(item.getSureInvoiceTime())) {
                    String orderTag5 = "";
                    long curTime = CGApp.NOW_TIME;
                    long tagerSecond = CGUtil.date2TimeStamp(item.getSureInvoiceTime());
                    item.setSureInvoiceSecond(tagerSecond - curTime);
                    if (item.getSureInvoiceSecond() > 0) {
                        orderTag5 = TimeCalculate.getTime6(0, item.getSureInvoiceSecond());
                        holderMap.put(item.getTradeNo(), helper);
                    }
                    rl_order_ycsh.setVisibility(View.VISIBLE);
                    tv_order_ycsh.setVisibility(View.GONE);
                    tv_ordertip_item.setVisibility(View.VISIBLE);
                    tv_ordertip_item.setText("系统将于" + orderTag5 + "以后自动确认发票");
                } else {
                    rl_order_ycsh.setVisibility(View.GONE);
                }

                break;
            //订单完成
            case 9:
                tv_order_statetip.setText("订单完成");
                ll_bottom_btn.setVisibility(View.VISIBLE);
                //仅 fromType 为 1 时显示删除
                if (fromType == 1) {
                    tv_left_btn.setVisibility(View.VISIBLE);
                } else {
                    tv_left_btn.setVisibility(View.GONE);
                }

                tv_left_btn.setText("删除订单");
                tv_right_btn.setVisibility(View.VISIBLE);
                tv_right_btn.setText("再次购买");
                tv_right_btn.setBackgroundColor(context.getResources().getColor(R.color.colorRedText8));
                // Uses the same codes as the cancelled case: what 5 with the id for delete and
                // what 8 with the whole OrderBean for rebuy.
                tv_left_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (handler != null) {
                            Message message = new Message();
                            message.obj = item.getId();
                            message.what = 5;
                            handler.sendMessage(message);
                        }
                    }
                });

                tv_right_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (handler != null) {
                            Message message = new Message();
                            message.obj = item;
                            message.what = 8;
                            handler.sendMessage(message);
                        }
                    }
                });
                break;
        }
        // For searchType 10 or 11, refundStatus 1, 2 or 3 replaces the state text, with
        // isReturnAll separating full from partial success. The bottom buttons and the tip block
        // are hidden for any non-zero refundStatus, even one with no label of its own.
        if (item.getRefundStatus() != 0) {
            //退款
            if (searchType == 10) {
                switch (item.getRefundStatus()) {
                    case 1:
                        tv_order_statetip.setText("等待退款");
                        break;
                    case 2:
                        if (item.isReturnAll()) {
                            tv_order_statetip.setText("退款成功");
                        } else {
                            tv_order_statetip.setText("部分退款成功");
                        }

                        break;
                    case 3:
                        tv_order_statetip.setText("退款驳回");
                        break;
                }
                ll_bottom_btn.setVisibility(View.GONE);
                rl_order_ycsh.setVisibility(View.GONE);
            }
            //退货
            if (searchType == 11) {
                switch (item.getRefundStatus()) {
                    case 1:
                        tv_order_statetip.setText("等待退货");
                        break;
                    case 2:
                        if (item.isReturnAll()) {
                            tv_order_statetip.setText("退货成功");
                        } else {
                            tv_order_statetip.setText("部分退货成功");
                        }
                        break;
                    case 3:
                        tv_order_statetip.setText("退货驳回");
                        break;
                }

                ll_bottom_btn.setVisibility(View.GONE);
                rl_order_ycsh.setVisibility(View.GONE);
            }
        }

        //有 争议申请的情况
        if (item.getDisputeStatus() != 0) {
            // When any dispute exists, the apply-dispute link is kept only for an order awaiting
            // invoice whose dispute was rejected; the dispute switch below may show the link again
            // with other text.
            if (item.getTradeStatus() != 5 || item.getDisputeStatus() != 3) {
                tv_order_sqzy.setVisibility(View.GONE);
            }
            // The delay tip, delay button and reject-reason block are kept only for a rejected
            // dispute on an order awaiting receipt or invoice; every other dispute case hides
            // them.
            if ((item.getTradeStatus() == 4 && item.getDisputeStatus() == 3) || (item.getTradeStatus() == 5 && item.getDisputeStatus() == 3)) {

            } else {
                rl_order_ycsh.setVisibility(View.GONE);
                tv_order_ycsh.setVisibility(View.GONE);
                rl_order_bhck.setVisibility(View.GONE);
            }


            //将申请争议信息显示出来
            ll_orderzyapply_item.setVisibility(View.VISIBLE);
            // Dispute time and reason are shown for every non-zero disputeStatus; types 1 to 3
            // have their own labels, and 4 or any other type shows the "other reason" label.
            tv_order_zyapplytime.setText(item.getDisputeTimeStr());

            ll_orderzyreason_item.setVisibility(View.VISIBLE);
            switch (item.getDisputeType()) {
                case 1:
                    tv_order_zyreason.setText("争议原因：未收到货");
                    break;
                case 2:
                    tv_order_zyreason.setText("争议原因：发票未收到");
                    break;
                case 3:
                    tv_order_zyreason.setText("争议原因：产品质量缺陷");
                    break;
                case 4:
                    tv_order_zyreason.setText("争议原因：其他原因");
                    break;
                default:
                    tv_order_zyreason.setText("争议原因：其他原因");
                    break;
            }
        }


        // This switch runs last, so for disputeStatus 1 to 4 its state text wins over both the
        // trade-status and refund labels. Statuses 1, 2 and 4 also hide the bottom buttons, while
        // 3 keeps whatever the earlier blocks showed.
        switch (item.getDisputeStatus()) {
            //等待审核
            case 1:
                ll_bottom_btn.setVisibility(View.GONE);
                tv_order_statetip.setText("等待审核");
                tv_order_sqzy.setVisibility(View.VISIBLE);
                String sqzyStr = "追加留言";
                // The replied suffix is added when isDisputeIfAsk is true. The link opens
                // LiuyanActivity with plain start, so no result comes back to the list, and it
                // passes fromType 1 whatever the adapter's fromType is.
                if (item.isDisputeIfAsk()) {
                    sqzyStr = sqzyStr + "（商家已回复）";
                }

                tv_order_sqzy.setText(sqzyStr);
                tv_order_sqzy.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LiuyanActivity.class);
                        intent.putExtra("orderId", item.getId());
                        intent.putExtra("fromType", 1);
                        ActivityUtil.getInstance().start(context, intent);
                    }
                });
                break;
            //争议成功
            case 2:
                ll_bottom_btn.setVisibility(View.GONE);
                tv_order_statetip.setText("争议成功");
                tv_order_sqzy.setVisibility(View.VISIBLE);
                tv_order_sqzy.setText("查看争议留言");
                tv_order_sqzy.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LiuyanActivity.class);
                        intent.putExtra("orderId", item.getId());
                        intent.putExtra("fromType", 1);
                        ActivityUtil.getInstance().start(context, intent);
                    }
                });
                break;
            //争议驳回
            case 3:
                tv_order_statetip.setText("争议驳回");
                // For orders awaiting receipt or invoice, no view-messages link is set here. The
                // link is hidden for status 4; for status 5 it keeps the re-apply dispute link, if
                // the awaiting-invoice case showed it.
                if (!((item.getTradeStatus() == 5) || (item.getTradeStatus() == 4))) {
                    tv_order_sqzy.setVisibility(View.VISIBLE);
                    tv_order_sqzy.setText("查看争议留言");
                    tv_order_sqzy.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                    tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, LiuyanActivity.class);
                            intent.putExtra("orderId", item.getId());
                            intent.putExtra("fromType", 1);
                            ActivityUtil.getInstance().start(context, intent);
                        }
                    });
                }
                break;
            //争议协商
            case 4:
                // Handled like the awaiting-review case: buttons hidden and an add-message link,
                // with the replied suffix when isDisputeIfAsk is true.
                ll_bottom_btn.setVisibility(View.GONE);
                tv_order_statetip.setText("争议协商");
                tv_order_sqzy.setVisibility(View.VISIBLE);
                String sqzyStr1 = "追加留言";
                if (item.isDisputeIfAsk()) {
                    sqzyStr1 = sqzyStr1 + "（商家已回复）";
                }

                tv_order_sqzy.setText(sqzyStr1);
                tv_order_sqzy.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LiuyanActivity.class);
                        intent.putExtra("orderId", item.getId());
                        intent.putExtra("fromType", 1);
                        ActivityUtil.getInstance().start(context, intent);
                    }
                });
                break;
        }


        // The header here and the goods area below open the same OrderDetailActivity for a result
        // with request code 101, passing this adapter's fromType.
        rl_ordertop_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId", item.getId());
                intent.putExtra("fromType", fromType);
                ActivityUtil.getInstance().startResult(context, intent, 101);
            }
        });

        View.OnClickListener goodClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId", item.getId());
                intent.putExtra("fromType", fromType);
                ActivityUtil.getInstance().startResult(context, intent, 101);
            }
        };

        ll_ordergood_item.setOnClickListener(goodClickListener);

        // Sends what 0 when the second-to-last row is bound; for 20 rows that is position 18.
        // Rebinding that row sends it again. With a single row the target is -1, so it is never
        // sent.
        if (postion == getCount() - 2 && handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Each call lowers every registered countdown by one and rewrites the matching view without
     * notifying the list. It walks data rather than the map, so entries for trade numbers no
     * longer in data are ignored, and the order's current trade status picks which counter moves.
     */
    public void updateTime() {
        if (holderMap.size() > 0 && data != null) {
            for (int i = 0; i < data.size(); i++) {
                OrderBean orderBean = data.get(i);
                BaseLangViewHolder holder = holderMap.get(orderBean.getTradeNo());
                if (holder != null) {
                    // The payment countdown is updated only for fromType 1, the same condition
                    // under which convert registers it.
                    if (orderBean.getTradeStatus() == 2 && fromType == 1) {
                        TextView tv_right_btn = (TextView) holder.getView(R.id.tv_right_btn);

                        // For a stored value of 2, the first call shows getTime3(0, 1) and stores
                        // 1. The next call computes 0, sends what 9 and leaves 1 stored, so every
                        // later call sends what 9 again until a rebind or notifyData drops the
                        // entry.
                        long tagerSerial = orderBean.getLessSecond();
                        long cuTime = tagerSerial - 1;
                        if (cuTime > 0) {
                            String cancelOrderTip = TimeCalculate.getTime3(0, cuTime);
                            tv_right_btn.setText("付款" + cancelOrderTip);
                            orderBean.setLessSecond(cuTime);
                        } else {
                            if (handler != null) {
                                handler.sendEmptyMessage(9);
                            }
                        }
                    }

                    // The receipt countdown uses sureReceiverSecond and getTime6, with no fromType
                    // check, and sends the same what 9 once it runs out.
                    if (orderBean.getTradeStatus() == 4) {
                        TextView tv_ordertip_item = (TextView) holder.getView(R.id.tv_ordertip_item);

                        long tagerSerial = orderBean.getSureReceiverSecond();
                        long lastSerial = tagerSerial - 1;
                        if (lastSerial > 0) {
                            String receiverOrderTip6 = TimeCalculate.getTime6(0, lastSerial);
                            tv_ordertip_item.setText("订单将于" + receiverOrderTip6 + "以后自动收货");
                            orderBean.setSureReceiverSecond(lastSerial);
                        } else {
                            if (handler != null) {
                                handler.sendEmptyMessage(9);
                            }
                        }
                    }

                    // The invoice countdown writes to the same tip view as the receipt countdown;
                    // only one of the two runs for an order, since each needs a different trade
                    // status.
                    if (orderBean.getTradeStatus() == 5) {
                        TextView tv_ordertip_item = (TextView) holder.getView(R.id.tv_ordertip_item);

                        long tagerSerial = orderBean.getSureInvoiceSecond();
                        long lastSerial = tagerSerial - 1;
                        if (lastSerial > 0) {
                            String receiverOrderTip5 = TimeCalculate.getTime6(0, lastSerial);
                            tv_ordertip_item.setText("系统将于" + receiverOrderTip5 + "以后自动确认发票");
                            orderBean.setSureInvoiceSecond(lastSerial);
                        } else {
                            if (handler != null) {
                                handler.sendEmptyMessage(9);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A fresh empty map is swapped in before rebinding, dropping holders for orders no longer
     * shown; rows that still have time left register again as convert runs for them.
     */
    public void notifyData() {
        holderMap = new HashMap<String, BaseLangViewHolder>();
        notifyDataSetChanged();
    }
}
