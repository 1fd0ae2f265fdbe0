/*
 * Binds each OrderZQBean row of a purchase order list to a recycled view holder, drawing either a
 * settlement bill (when isIfSettle is true) or a single shop trade with its goods, refund and
 * dispute state. Buttons either post a Message with a numeric what code to the supplied Handler,
 * open another activity through ActivityUtil (some with a request code so a result comes back), or
 * show a ConfirmDialog. Rows that show a live countdown register their holder in holderMap under
 * the trade number. updateTime walks the data list to decrement those countdowns and rewrite their
 * labels in place without rebinding. notifyData clears that map before a full refresh so that
 * convert registers again only the rows it binds.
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
import com.ellanor.caigou.model.api.OrderZQBean;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.ui.order.ApplyCommonActivity;
import com.ellanor.caigou.ui.order.LiuyanActivity;
import com.ellanor.caigou.ui.order.OrderDetailActivity;
import com.ellanor.caigou.ui.order.OrderZDetailActivity;
import com.ellanor.caigou.util.CGUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row layout holds both a bill body and a goods body, and convert switches between them per
 * item. Holders are recycled across items, so every optional child has to be put back to a known
 * state on each bind or it keeps the text, visibility or listener of a previous row. The context
 * and data used throughout are inherited from BaseLangAdapter.
 */
public class OrderListZDNewAdapter extends BaseLangAdapter<OrderZQBean> {
    /**
     * Receives Message objects from row buttons; what tells the actions apart, and obj carries
     * either an id or, for what 8, the whole OrderBean. updateTime also sends empty message 9
     * through it when a countdown runs out.
     */
    private Handler handler;

    private int fromType = 1;
    /**
     * Read at click time by the bill detail listeners, and used to pick the refund wording for 10
     * or the return wording for 11 when an order has a refund.
     */
    private int searchType = 1;
    /**
     * Maps a trade number to the holder currently showing that trade's countdown. Only trade rows
     * with a positive remaining time are put here; bill rows never are. Before a put, convert
     * removes the holder's old entry, so a holder appears under at most one key.
     */
    private Map<String, BaseLangViewHolder> holderMap;

    /**
     * All rows share listview_order_item_zdnew. The countdown map starts empty and is filled only
     * as rows with a running deadline are bound.
     */
    public OrderListZDNewAdapter(Activity context, List<OrderZQBean> mDatas, int fromType, int searchType, Handler handler) {
        super(context, R.layout.listview_order_item_zdnew, mDatas);
        this.fromType = fromType;
        this.searchType = searchType;
        this.handler = handler;
        holderMap = new HashMap<String, BaseLangViewHolder>();
    }

    /**
     * Because the bill listeners read the field when tapped rather than capturing it, a change
     * here also affects rows already on screen. The refund wording only changes on the next bind.
     */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    public void convert(final BaseLangViewHolder helper, int postion, final OrderZQBean zqitem) {
        LinearLayout ll_ordergood_item = helper.getView(R.id.ll_ordergood_item);
        RelativeLayout rl_order_tongji = helper.getView(R.id.rl_order_tongji);
        LinearLayout ll_orderzd_item = helper.getView(R.id.ll_orderzd_item);
        RelativeLayout rl_ordertop_item = helper.getView(R.id.rl_ordertop_item);
        TextView tv_shopname_itme = helper.getView(R.id.tv_shopname_itme);
        TextView tv_order_statetip = helper.getView(R.id.tv_order_statetip);
        RelativeLayout rl_orderapply_item = helper.getView(R.id.rl_orderapply_item);
        TextView tv_order_applytime = helper.getView(R.id.tv_order_applytime);
        TextView tv_orderapply_reason = helper.getView(R.id.tv_orderapply_reason);
        TextView tv_order_no = helper.getView(R.id.tv_order_no);
        TextView tv_order_time = helper.getView(R.id.tv_order_time);
        TextView tv_fapiao_state = helper.getView(R.id.tv_fapiao_state);
        TextView tv_order_goodnum = helper.getView(R.id.tv_order_goodnum);
        TextView tv_orderprice_item = helper.getView(R.id.tv_orderprice_item);
        TextView tv_post_fee = helper.getView(R.id.tv_post_fee);
        LinearLayout ll_bottom_btn = helper.getView(R.id.ll_bottom_btn);
        TextView tv_left_btn = helper.getView(R.id.tv_left_btn);
        TextView tv_right_btn = helper.getView(R.id.tv_right_btn);
        TextView tv_order_sqzy = helper.getView(R.id.tv_order_sqzy);
        RelativeLayout rl_order_ycsh = helper.getView(R.id.rl_order_ycsh);
        TextView tv_ordertip_item = helper.getView(R.id.tv_ordertip_item);
        TextView tv_order_ycsh = helper.getView(R.id.tv_order_ycsh);
        RelativeLayout rl_order_bhck = helper.getView(R.id.rl_order_bhck);
        TextView tv_order_yctip = helper.getView(R.id.tv_order_yctip);
        TextView tv_order_bhck = helper.getView(R.id.tv_order_bhck);
        LinearLayout ll_orderzyapply_item = helper.getView(R.id.ll_orderzyapply_item);
        TextView tv_order_zyapplytime = helper.getView(R.id.tv_order_zyapplytime);
        LinearLayout ll_orderzyreason_item = helper.getView(R.id.ll_orderzyreason_item);
        TextView tv_order_zyreason = helper.getView(R.id.tv_order_zyreason);
        ImageView iv_goodimg_item = helper.getView(R.id.iv_goodimg_item);
        TextView tv_goodbrand_item = helper.getView(R.id.tv_goodbrand_item);
        TextView tv_goodname_item = helper.getView(R.id.tv_goodname_item);
        TextView tv_good_price = helper.getView(R.id.tv_good_price);
        TextView tv_good_num = helper.getView(R.id.tv_good_num);
        LinearLayout ll_buyer_item = helper.getView(R.id.ll_buyer_item);
        TextView tv_order_buyer = helper.getView(R.id.tv_order_buyer);
        TextView tv_orderzd_name = helper.getView(R.id.tv_orderzd_name);
        TextView tv_orderzdnum_item = helper.getView(R.id.tv_orderzdnum_item);
        TextView tv_orderzdprice_item = helper.getView(R.id.tv_orderzdprice_item);
        LinearLayout ll_orderzffs_item = helper.getView(R.id.ll_orderzffs_item);
        TextView tv_orderzffs_item = helper.getView(R.id.tv_orderzffs_item);
        LinearLayout ll_orderfkjz_item = helper.getView(R.id.ll_orderfkjz_item);
        TextView tv_orderfkjz_item = helper.getView(R.id.tv_orderfkjz_item);
        LinearLayout ll_orderfkrq_item = helper.getView(R.id.ll_orderfkrq_item);
        TextView tv_orderfkrq_item = helper.getView(R.id.tv_orderfkrq_item);
        LinearLayout ll_orderfpqr_item = helper.getView(R.id.ll_orderfpqr_item);
        TextView tv_orderfpqr_item = helper.getView(R.id.tv_orderfpqr_item);
        LinearLayout ll_orderqrfpsj_item = helper.getView(R.id.ll_orderqrfpsj_item);
        TextView tv_orderqrfpsj_item = helper.getView(R.id.tv_orderqrfpsj_item);
        TextView tv_orderzdtip_item = helper.getView(R.id.tv_orderzdtip_item);
        LinearLayout ll_buyer_item2 = helper.getView(R.id.ll_buyer_item2);
        TextView tv_order_buyer2 = helper.getView(R.id.tv_order_buyer2);

        // Baseline for a recycled holder: bottom buttons, dispute link, delay rows and bill tip
        // start hidden, and each status branch below shows only what it needs.
        ll_bottom_btn.setVisibility(View.GONE);
        tv_left_btn.setVisibility(View.GONE);
        tv_right_btn.setVisibility(View.GONE);
        tv_order_sqzy.setVisibility(View.GONE);
        rl_order_ycsh.setVisibility(View.GONE);
        tv_order_ycsh.setVisibility(View.GONE);
        rl_order_bhck.setVisibility(View.GONE);
        ll_orderzyapply_item.setVisibility(View.GONE);
        ll_orderzyreason_item.setVisibility(View.GONE);
        tv_orderzdtip_item.setVisibility(View.GONE);
        // A reused holder is dropped from the countdown map; the branches below register it again.
        if (holderMap.containsValue(helper)) {
            holderMap.remove(getKey(holderMap, helper));
        }

        tv_shopname_itme.setText(zqitem.getShopName());
        // A settled bill hides the goods and totals sections and shows the bill summary. Every
        // other entry is treated as a single shop trade read from getShopTrade.
        if (zqitem.isIfSettle()) {//账单
            ll_ordergood_item.setVisibility(View.GONE);
            rl_order_tongji.setVisibility(View.GONE);
            ll_orderzd_item.setVisibility(View.VISIBLE);
            ll_buyer_item2.setVisibility(View.GONE);
            // The title joins the formatted settlement month with the start and end dates inside
            // full-width parentheses.
            tv_orderzd_name.setText(CGUtil.date2String2(zqitem.getYearAndMonthSettle()) + "（" + zqitem.getStartDate() + "—" + zqitem.getEndDate() + "）");
            // The buyer line stays hidden (set just above) unless a role name is present, in which
            // case it shows the payer's mobile and role.
            if (!BaseLangUtil.isEmpty(zqitem.getPayUserRoleName())) {
                ll_buyer_item2.setVisibility(View.VISIBLE);
                tv_order_buyer2.setText("（" + zqitem.getPayUserMobile() + "  " + zqitem.getPayUserRoleName() + "）");
            }
            tv_orderzdnum_item.setText("订单总数 " + zqitem.getOrderCount() + "单");
            // Concatenating with an empty string turns the amount into text, so setText receives a
            // CharSequence rather than a number.
            tv_orderzdprice_item.setText("" + zqitem.getTotalAmount());
            // Each of the four date rows is shown only when its value is non-empty and is
            // explicitly hidden otherwise, so a recycled row never keeps another bill's date.
            if (!BaseLangUtil.isEmpty(zqitem.getPayerEndTime())) {
                tv_orderfkjz_item.setText(zqitem.getPayerEndTime());
                ll_orderfkjz_item.setVisibility(View.VISIBLE);
            } else {
                ll_orderfkjz_item.setVisibility(View.GONE);
            }
            if (!BaseLangUtil.isEmpty(zqitem.getPayerTime())) {
                tv_orderfkrq_item.setText(zqitem.getPayerTime());
                ll_orderfkrq_item.setVisibility(View.VISIBLE);
            } else {
                ll_orderfkrq_item.setVisibility(View.GONE);
            }
            if (!BaseLangUtil.isEmpty(zqitem.getInvoiceEndTime())) {
                tv_orderfpqr_item.setText(zqitem.getInvoiceEndTime());
                ll_orderfpqr_item.setVisibility(View.VISIBLE);
            } else {
                ll_orderfpqr_item.setVisibility(View.GONE);
            }
            if (!BaseLangUtil.isEmpty(zqitem.getInvoiceTime())) {
                tv_orderqrfpsj_item.setText(zqitem.getInvoiceTime());
                ll_orderqrfpsj_item.setVisibility(View.VISIBLE);
            } else {
                ll_orderqrfpsj_item.setVisibility(View.GONE);
            }
            // The payment-method row is always visible for bills, and payWay 0 to 3 each select
            // their own label.
            ll_orderzffs_item.setVisibility(View.VISIBLE);
            switch (zqitem.getPayWay()) {
                case 0:
                    tv_orderzffs_item.setText("线下支付给商家");
                    break;
                case 1:
                    tv_orderzffs_item.setText("线下支付给平台");
                    break;
                case 2:
                    tv_orderzffs_item.setText("线上支付宝支付");
                    break;
                case 3:
                    tv_orderzffs_item.setText("线上微信支付");
                    break;
            }
            // Bill status 1 offers a pay button posting what 3 with the bill id, plus a deadline
            // tip. Status 5 offers invoice confirmation (what 2) and, when no dispute exists, a
            // dispute link. Statuses 3 and 9 only set the label.
            switch (zqitem.getStatus()) {
                case 1:
                    tv_order_statetip.setText("等待付款");
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    tv_right_btn.setVisibility(View.VISIBLE);
                    tv_right_btn.setText("付款");
                    tv_right_btn.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
                    tv_right_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Message message = new Message();
                            message.what = 3;
                            message.obj = zqitem.getId();
                            handler.sendMessage(message);
                        }
                    });
                    tv_orderzdtip_item.setVisibility(View.VISIBLE);
                    // The month number for the tip comes from date2String of the settlement month,
                    // so the sentence names the 5th of that month as the cut-off.
                    String zqTimeStr = CGUtil.date2String(zqitem.getYearAndMonthSettle());
                    tv_orderzdtip_item.setText("请在" + zqTimeStr + "月5日前确认收货和争议情况，5日后即自动确认账单金额不再变更");
                    tv_order_sqzy.setVisibility(View.VISIBLE);
                    tv_order_sqzy.setText("确认付款即视为确认收货");
                    tv_order_sqzy.setTextColor(context.getResources().getColor(R.color.colorRedText8));
                    // Clearing the listener matters because this view is reused: otherwise a tap
                    // on this plain notice could still run a dispute or message listener attached
                    // for another row.
                    tv_order_sqzy.setOnClickListener(null);
                    break;
                case 3:
                    tv_order_statetip.setText("等待付款确认");
                    break;
                case 5:
                    tv_order_statetip.setText("等待确认发票");
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    tv_right_btn.setVisibility(View.VISIBLE);
                    tv_right_btn.setText("确认收到发票");
                    tv_right_btn.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
                    tv_right_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Message message = new Message();
                            message.what = 2;
                            message.obj = zqitem.getId();
                            handler.sendMessage(message);
                        }
                    });
                    // A bill dispute is offered only while disputeStatus is 0. The whole bill
                    // travels as a Serializable extra with fromType 2 and commonType 1, and
                    // request code 103 brings the result back to the hosting activity.
                    if (zqitem.getDisputeStatus() == 0) {
                        tv_order_sqzy.setVisibility(View.VISIBLE);
                        tv_order_sqzy.setText("未收到发票？申请争议");
                        tv_order_sqzy.setTextColor(context.getResources().getColor(R.color.colorMain));
                        tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, ApplyCommonActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("orderZQBean", zqitem);
                                intent.putExtras(bundle);
                                intent.putExtra("fromType", 2);
                                intent.putExtra("commonType", 1);
                                intent.putExtra("orderId", zqitem.getId());
                                ActivityUtil.getInstance().startResult(context, intent, 103);
                            }
                        });
                    }
                    break;
                case 9:
                    tv_order_statetip.setText("交易完成");
                    break;
            }

            // Both the shop header and the bill body open OrderZDetailActivity with the bill id
            // and the current searchType, using a plain start with no result expected.
            rl_ordertop_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OrderZDetailActivity.class);
                    intent.putExtra("searchType", searchType);
                    intent.putExtra("orderId", zqitem.getId());
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
            ll_orderzd_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OrderZDetailActivity.class);
                    intent.putExtra("searchType", searchType);
                    intent.putExtra("orderId", zqitem.getId());
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
        } else {
            ll_ordergood_item.setVisibility(View.VISIBLE);
            rl_order_tongji.setVisibility(View.VISIBLE);
            ll_orderzd_item.setVisibility(View.GONE);
            ll_buyer_item.setVisibility(View.GONE);
            // Dereferenced without a check, so every non-bill entry is expected to carry a shop
            // trade. updateTime uses the same split by skipping entries without one.
            final OrderBean item = zqitem.getShopTrade();
            // The refund row appears only when refundStatus is nonzero. refundType 1 to 4 pick the
            // reason text, and any other value blanks it so a recycled row shows no stale reason.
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
            // Only the first entry of the goods list is drawn; goodsCount below gives the total
            // number of items.
            List<TradeCarSku> goodBeanList = item.getGoodsList();
            TradeCarSku goodBean = null;
            if (goodBeanList != null && goodBeanList.size() > 0) {
                goodBean = goodBeanList.get(0);
            }
            if (goodBean != null) {
                // No image is requested when the URL is empty, and the view is cleared.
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
            // The buyer line is hidden earlier in this branch and shown only when a role name is
            // present.
            if (!BaseLangUtil.isEmpty(item.getPayUserRoleName())) {
                ll_buyer_item.setVisibility(View.VISIBLE);
                tv_order_buyer.setText("（" + item.getPayUserMobile() + "  " + item.getPayUserRoleName() + "）");
            }
            // Invoice state uses the dark text colour when an invoice was requested and the red
            // one when not.
            if (item.isNeedInvoice()) {
                tv_fapiao_state.setText("发票已申请");
                tv_fapiao_state.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
            } else {
                tv_fapiao_state.setText("发票未申请");
                tv_fapiao_state.setTextColor(context.getResources().getColor(R.color.colorRedText8));
            }
            tv_order_goodnum.setText("商品共" + item.getGoodsCount() + "件");
            tv_orderprice_item.setText("" + item.getRcvTotal());
            tv_post_fee.setText("(含运费" + item.getPostageAmount() + "元)");
            // Each trade status sets the label and its own buttons. Cases 2, 4 and 5 also compute
            // a remaining time and register the holder so updateTime can refresh it. Statuses with
            // no case keep only the hidden defaults and leave the previous label.
            switch (item.getTradeStatus()) {
                //交易状态0:订单关闭
                case 0:
                    tv_order_statetip.setText("订单取消");
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    tv_left_btn.setVisibility(View.VISIBLE);
                    tv_left_btn.setText("删除订单");
                    tv_right_btn.setVisibility(View.VISIBLE);
                    tv_right_btn.setText("再次购买");
                    tv_right_btn.setBackgroundColor(context.getResources().getColor(R.color.colorRedText8));
                    // Delete posts what 5 with only the order id. Buy-again posts what 8 with the
                    // whole OrderBean, so the handler has the goods to buy again.
                    tv_left_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                        public void onClick(View view) {
                            if (handler != null) {
                                Message message = new Message();
                                message.obj = item;
                                message.what = 8;
                                handler.sendMessage(message);
                            }
                        }
                    });
                    break;
                //订单状态 1:待店铺审核
                case 1:
                    tv_order_statetip.setText("等待店铺审核");
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    tv_left_btn.setVisibility(View.VISIBLE);
                    tv_left_btn.setText("取消订单");
                    // Cancel posts what 6 with the id; the same code is used for cancelling in the
                    // awaiting-payment case.
                    tv_left_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (handler != null) {
                                Message message = new Message();
                                message.obj = item.getId();
                                message.what = 6;
                                handler.sendMessage(message);
                            }
                        }
                    });
                    break;
                case 2:
                    tv_order_statetip.setText("等待付款");
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    tv_left_btn.setVisibility(View.VISIBLE);
                    tv_left_btn.setText("取消订单");
                    // Remaining time is the parsed cancel deadline minus CGApp.NOW_TIME, stored on
                    // the bean so updateTime can keep counting down from it. Example: if the
                    // parsed deadline is 1800 above NOW_TIME, lessSecond becomes 1800, getTime3(0,
                    // 1800) is appended to the pay button, and the holder is registered. At 0 or
                    // below, deadline stays empty, the button reads only 付款, and no countdown is
                    // registered.
                    long tagerTime = CGUtil.date2TimeStamp(item.getSureCancleTime());
                    item.setLessSecond(tagerTime - CGApp.NOW_TIME);
                    String deadline = "";
                    if (item.getLessSecond() > 0) {
                        deadline = TimeCalculate.getTime3(0, item.getLessSecond());
                        if (holderMap.containsValue(helper)) {
                            holderMap.remove(getKey(holderMap, helper));
                        }
                        // Keyed by trade number, because updateTime looks holders up from each
                        // data entry's trade number.
                        holderMap.put(item.getTradeNo(), helper);
                    }
                    tv_right_btn.setVisibility(View.VISIBLE);
                    tv_right_btn.setText("付款" + deadline);
                    tv_right_btn.setBackgroundColor(context.getResources().getColor(R.color.colorRedText8));
                    tv_left_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (handler != null) {
                                Message message = new Message();
                                message.obj = item.getId();
                                message.what = 6;
                                handler.sendMessage(message);
                            }
                        }
                    });
                    // Pay posts what 3 with the trade id, the same code the bill pay button uses
                    // with a bill id.
                    tv_right_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Message message = new Message();
                            message.what = 3;
                            message.obj = item.getId();
                            handler.sendMessage(message);
                        }
                    });
                    // This dispute path passes the OrderBean under "orderBean" with fromType 1
                    // instead of the bill's fromType 2, and also returns through request code 103.
                    if (item.getDisputeStatus() == 0) {
                        tv_order_sqzy.setVisibility(View.VISIBLE);
                        tv_order_sqzy.setText("未收到发票？申请争议");
                        tv_order_sqzy.setTextColor(context.getResources().getColor(R.color.colorMain));
                        tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, ApplyCommonActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("orderBean", item);
                                intent.putExtras(bundle);
                                intent.putExtra("fromType", 1);
                                intent.putExtra("commonType", 1);
                                intent.putExtra("orderId", item.getId());
                                ActivityUtil.getInstance().startResult(context, intent, 103);
                            }
                        });
                    }
                    break;
                case 3:
                    tv_order_statetip.setText("等待付款确认");
                    break;
                case 4:
                    tv_order_statetip.setText("等待收货");
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    // The return button is shown only when no refund exists yet. Its listener is
                    // attached either way, but a GONE view receives no taps.
                    if (item.getRefundStatus() == 0) {
                        tv_left_btn.setVisibility(View.VISIBLE);
                        tv_left_btn.setText("申请退货");
                    }
                    tv_right_btn.setVisibility(View.VISIBLE);
                    tv_right_btn.setText("确认收货");
                    tv_right_btn.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
                    // A return request opens ApplyCommonActivity with commonType 3 and request
                    // code 102, unlike the dispute and delay forms, which use 103.
                    tv_left_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ApplyCommonActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("orderBean", item);
                            intent.putExtras(bundle);
                            intent.putExtra("fromType", 2);
                            intent.putExtra("commonType", 3);
                            intent.putExtra("orderId", item.getId());
                            ActivityUtil.getInstance().startResult(context, intent, 102);
                        }
                    });
                    // Confirming receipt posts what 7 with the trade id.
                    tv_right_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (handler != null) {
                                Message message = new Message();
                                message.obj = item.getId();
                                message.what = 7;
                                handler.sendMessage(message);
                            }
                        }
                    });
                    rl_order_ycsh.setVisibility(View.VISIBLE);
                    if (!BaseLangUtil.isEmpty(item.getSureReceiverTime())) {
                        // Same derivation as the payment countdown, but formatted with getTime6.
                        // With no positive remaining time, deadline2 stays empty and the tip is
                        // still shown, just without a time.
                        long tagerTime2 = CGUtil.date2TimeStamp(item.getSureReceiverTime());
                        item.setSureReceiverSecond(tagerTime2 - CGApp.NOW_TIME);
                        String deadline2 = "";
                        if (item.getSureReceiverSecond() > 0) {
                            deadline2 = TimeCalculate.getTime6(0, item.getSureReceiverSecond());
                            if (holderMap.containsValue(helper)) {
                                holderMap.remove(getKey(holderMap, helper));
                            }
                            holderMap.put(item.getTradeNo(), helper);
                        }
                        tv_ordertip_item.setVisibility(View.VISIBLE);
                        tv_ordertip_item.setText("订单将于" + deadline2 + "以后自动收货");
                    } else {
                        tv_ordertip_item.setVisibility(View.GONE);
                    }
                    // The delay-receipt link is offered only while dealyStatus is 0; it opens the
                    // form with commonType 4 and request code 103.
                    if (item.getDealyStatus() == 0) {
                        tv_order_ycsh.setVisibility(View.VISIBLE);
                        tv_order_ycsh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, ApplyCommonActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("orderBean", item);
                                intent.putExtras(bundle);
                                intent.putExtra("fromType", 2);
                                intent.putExtra("commonType", 4);
                                intent.putExtra("orderId", item.getId());
                                ActivityUtil.getInstance().startResult(context, intent, 103);
                            }
                        });
                    } else {
                        tv_order_ycsh.setVisibility(View.GONE);
                    }
                    rl_order_bhck.setVisibility(View.VISIBLE);
                    // The delay tip appears only when a delay time string exists, and the
                    // reject-reason link only when a rejection reason exists.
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
                            public void onClick(View view) {
                                // The dialog only displays the rejection reason. Both callbacks do
                                // nothing, and hiddenCancelBtn leaves the single 确定 button.
                                ConfirmDialog chooseDialog = new ConfirmDialog(context, item.getDelayRejectReason(), "确定", "", new ConfirmOKI() {
                                    @Override
                                    public void executeOk() {

                                    }

                                    @Override
                                    public void executeCancel() {

                                    }
                                });
                                chooseDialog.hiddenCancelBtn();
                            }
                        });
                    } else {
                        tv_order_bhck.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    tv_order_statetip.setText("等待确认发票");
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    tv_right_btn.setVisibility(View.VISIBLE);
                    tv_right_btn.setText("确认收到发票");
                    tv_right_btn.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
                    // Invoice confirmation posts what 2 with the trade id, matching the bill's
                    // invoice button.
                    tv_right_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Message message = new Message();
                            message.what = 2;
                            message.obj = item.getId();
                            handler.sendMessage(message);
                        }
                    });
                    // A dispute is offered when none exists yet, or when an earlier one was
                    // rejected (status 3) and disputeTradeStatus is not 5. Tapping first shows a
                    // confirm dialog warning that the order will be taken out of the bill, and
                    // only its OK button opens the dispute form.
                    if (item.getDisputeStatus() == 0 ||
                            (item.getDisputeStatus() == 3 && item.getDisputeTradeStatus() != 5)) {
                        tv_order_sqzy.setVisibility(View.VISIBLE);
                        tv_order_sqzy.setText("未收到发票？申请争议");
                        tv_order_sqzy.setTextColor(context.getResources().getColor(R.color.colorMain));
                        tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new ConfirmDialog(context, "该订单将从账单中剔除,请与商家自行协商处理", "确认", "取消", new ConfirmOKI() {
                                    @Override
                                    public void executeOk() {
                                        Intent intent = new Intent(context, ApplyCommonActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("orderBean", item);
                                        intent.putExtras(bundle);
                                        intent.putExtra("fromType", 1);
                                        intent.putExtra("commonType", 1);
                                        intent.putExtra("orderId", item.getId());
                                        ActivityUtil.getInstance().startResult(context, intent, 103);
                                    }

                                    @Override
                                    public void executeCancel() {

                                    }
                                });
                            }
                        });
                    }
                    // The invoice deadline reuses the auto-receipt tip row but hides the delay
                    // link. The remaining time is derived and registered exactly as for the
                    // receipt countdown.
                    if (!BaseLangUtil.isEmpty(item.getSureInvoiceTime())) {
                        long tagerTime2 = CGUtil.date2TimeStamp(item.getSureInvoiceTime());
                        item.setSureInvoiceSecond(tagerTime2 - CGApp.NOW_TIME);
                        String deadline2 = "";
                        if (item.getSureInvoiceSecond() > 0) {
                            deadline2 = TimeCalculate.getTime6(0, item.getSureInvoiceSecond());
                            if (holderMap.containsValue(helper)) {
                                holderMap.remove(getKey(holderMap, helper));
                            }
                            holderMap.put(item.getTradeNo(), helper);
                        }
                        rl_order_ycsh.setVisibility(View.VISIBLE);
                        tv_order_ycsh.setVisibility(View.GONE);
                        tv_ordertip_item.setVisibility(View.VISIBLE);
                        tv_ordertip_item.setText("系统将于" + deadline2 + "以后自动确认发票");
                    } else {
                        // With no invoice deadline, the whole tip row is hidden.
                        rl_order_ycsh.setVisibility(View.GONE);
                    }
                    break;
                case 9:
                    tv_order_statetip.setText("订单完成");
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    tv_left_btn.setVisibility(View.GONE);
                    tv_right_btn.setVisibility(View.VISIBLE);
                    tv_right_btn.setText("再次购买");
                    tv_right_btn.setBackgroundColor(context.getResources().getColor(R.color.colorRedText8));
                    // Like the cancelled case, buy-again sends the whole OrderBean with what 8
                    // after a null check on the handler.
                    tv_right_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
            // When an order has a refund, only searchType 10 (refund wording) and 11 (return
            // wording) replace the trade-status label, using refund states 1 to 3. Those views
            // also hide the bottom buttons and tip row. Other search types keep the trade-status
            // label and buttons set above.
            if (item.getRefundStatus() != 0) {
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

            // Runs after the status and refund layers, so any open dispute clears the dispute
            // link, delay rows and reject link set above. It then shows the dispute time and a
            // reason, where unknown dispute types read as other reasons.
            if (item.getDisputeStatus() != 0) {
                tv_order_sqzy.setVisibility(View.GONE);
                rl_order_ycsh.setVisibility(View.GONE);
                tv_order_ycsh.setVisibility(View.GONE);
                rl_order_bhck.setVisibility(View.GONE);
                ll_orderzyapply_item.setVisibility(View.VISIBLE);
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

            // Sets the final label and the message link for each dispute state. States 1 and 4
            // invite appending a message and add a replied suffix when isDisputeIfAsk is true;
            // states 2 and 3 only view messages. State 3 alone leaves the bottom buttons visible.
            // Every link opens LiuyanActivity with fromType 1 and the trade id.
            switch (item.getDisputeStatus()) {
                case 1:
                    ll_bottom_btn.setVisibility(View.GONE);
                    tv_order_statetip.setText("等待审核");
                    tv_order_sqzy.setVisibility(View.VISIBLE);
                    String xtextStr = "追加留言";
                    if (item.isDisputeIfAsk())
                        xtextStr += "（商家已回复）";
                    tv_order_sqzy.setText(xtextStr);
                    tv_order_sqzy.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                    tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, LiuyanActivity.class);
                            intent.putExtra("orderId", item.getId());
                            intent.putExtra("fromType", 1);
                            ActivityUtil.getInstance().start(context, intent);
                        }
                    });
                    break;
                case 2:
                    ll_bottom_btn.setVisibility(View.GONE);
                    tv_order_statetip.setText("争议成功");
                    tv_order_sqzy.setVisibility(View.VISIBLE);
                    tv_order_sqzy.setText("查看争议留言");
                    tv_order_sqzy.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                    tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, LiuyanActivity.class);
                            intent.putExtra("orderId", item.getId());
                            intent.putExtra("fromType", 1);
                            ActivityUtil.getInstance().start(context, intent);
                        }
                    });
                    break;
                case 3:
                    tv_order_statetip.setText("争议驳回");
                    tv_order_sqzy.setVisibility(View.VISIBLE);
                    tv_order_sqzy.setText("查看争议留言");
                    tv_order_sqzy.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                    tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, LiuyanActivity.class);
                            intent.putExtra("orderId", item.getId());
                            intent.putExtra("fromType", 1);
                            ActivityUtil.getInstance().start(context, intent);
                        }
                    });
                    break;
                case 4:
                    ll_bottom_btn.setVisibility(View.GONE);
                    tv_order_statetip.setText("争议协商");
                    tv_order_sqzy.setVisibility(View.VISIBLE);
                    String ytextStr = "追加留言";
                    if (item.isDisputeIfAsk())
                        ytextStr += "（商家已回复）";
                    tv_order_sqzy.setText(ytextStr);
                    tv_order_sqzy.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                    tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, LiuyanActivity.class);
                            intent.putExtra("orderId", item.getId());
                            intent.putExtra("fromType", 1);
                            ActivityUtil.getInstance().start(context, intent);
                        }
                    });
                    break;
            }

            // Header and goods body both open OrderDetailActivity with the entry's own id,
            // fromType 2 and isZDOrder true, using request code 101 so the caller is told when the
            // detail screen returns.
            View.OnClickListener o = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("orderId", zqitem.getId());
                    intent.putExtra("fromType", 2);
                    intent.putExtra("isZDOrder", true);
                    ActivityUtil.getInstance().startResult(context, intent, 101);
                }
            };
            rl_ordertop_item.setOnClickListener(o);
            ll_ordergood_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("orderId", zqitem.getId());
                    intent.putExtra("fromType", 2);
                    intent.putExtra("isZDOrder", true);
                    ActivityUtil.getInstance().startResult(context, intent, 101);
                }
            });
        }
    }

    /**
     * Advances every registered countdown by one step per call. The method walks the data list
     * rather than the map, finds each trade's holder by trade number, and rewrites only that
     * holder's label text, avoiding a full rebind. Example: with lessSecond at 3, two calls show 2
     * and then 1. On the third call the next value is 0, so no label is written and empty message
     * 9 is sent instead; the stored value is left unchanged in that case.
     */
    public void updateTime() {
        // Skips the scan entirely when no row has a running countdown.
        if (holderMap.size() > 0) {
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    OrderZQBean orderZQBean = data.get(i);
                    OrderBean orderBean = orderZQBean.getShopTrade();
                    // bill entries have no shop trade; skip them and keep counting down the rest
                    if (orderBean == null)
                        continue;
                    BaseLangViewHolder holder = holderMap.get(orderBean.getTradeNo());
                    if (holder == null)
                        continue;
                    // The three status checks are independent ifs on the same field, so at most
                    // one of them applies to a trade. Each reads its own stored remaining time,
                    // which convert derived for that same status.
                    if (orderBean.getTradeStatus() == 2) {
                        TextView tv_right_btn = holder.getView(R.id.tv_right_btn);
                        final long tagerSecond = orderBean.getLessSecond() - 1;
                        if (tagerSecond > 0) {
                            String deadline = TimeCalculate.getTime3(0, tagerSecond);
                            tv_right_btn.setText("付款" + deadline);
                            orderBean.setLessSecond(tagerSecond);
						} else {
							if (handler != null)
								handler.sendEmptyMessage(9);
						}
					}
                    if (orderBean.getTradeStatus() == 4) {
                        TextView tv_ordertip_item = holder.getView( R.id.tv_ordertip_item);
                        final long tagerSecond = orderBean.getSureReceiverSecond() - 1;
                        if (tagerSecond > 0) {
                            String deadline = TimeCalculate.getTime6(0, tagerSecond);
                            tv_ordertip_item.setText("订单将于" + deadline + "以后自动收货");
                            orderBean.setSureReceiverSecond(tagerSecond);
						} else {
							if (handler != null)
								handler.sendEmptyMessage(9);
						}
					}
                    if (orderBean.getTradeStatus() == 5) {
                        TextView tv_ordertip_item = (TextView)holder.getView(R.id.tv_ordertip_item);
                        final long tagerSecond = orderBean.getSureInvoiceSecond() - 1;
                        if (tagerSecond > 0) {
                            String deadline = TimeCalculate.getTime6(0, tagerSecond);
                            tv_ordertip_item.setText("系统将于" + deadline + "以后自动确认发票");
                            orderBean.setSureInvoiceSecond(tagerSecond);
						} else {
							if (handler != null)
								handler.sendEmptyMessage(9);
						}
					}
				}
			}
		}
	}

    /**
     * Swapping in a fresh map drops every registration, so holders bound to rows that no longer
     * count down stop being updated. notifyDataSetChanged then rebinds the visible rows, and
     * convert registers again only those still showing a positive deadline.
     */
    public void notifyData() {
        holderMap = new HashMap<>();
        notifyDataSetChanged();
    }

	/**
	 * Reverse lookup by linear scan, comparing with equals. It returns the last matching key, or
	 * null when the map is null or nothing matches. convert calls it only after containsValue
	 * succeeds, so there a key is always found.
	 */
	public String getKey(Map<String, BaseLangViewHolder> map, BaseLangViewHolder value) {
		if (map == null) {
			return null;
		}
		String key = null;
		for (String getKey : map.keySet()) {
			if (map.get(getKey).equals(value)) {
				key = getKey;
			}
		}
		return key;
	}
}
