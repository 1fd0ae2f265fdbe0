/*
 * Binds each order in a purchase-order list to one row of listview_order_item, filling shop, order
 * number, timestamps, invoice line, goods count and total, then choosing an action button and
 * status text from the trade status and, after that, the dispute status. Button clicks do not do
 * the work themselves: they post a Message carrying the order id to the Handler given at
 * construction, which the owning screen handles. Taps on the row header or goods area open the
 * order detail screen, and the dispute links open the apply or message screens. Binding the
 * second-to-last row also posts message 0 so the owner can fetch the next page.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.OrderItemBean;
import com.ellanor.caigou.ui.order.ApplyCommonActivity;
import com.ellanor.caigou.ui.order.LiuyanActivity;
import com.ellanor.caigou.ui.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over OrderBean rows. The base class inflates listview_order_item and calls convert once
 * per row to fill it.
 */
public class OrderListAdapter extends BaseLangAdapter<OrderBean> {
    /**
     * Receives every message this adapter posts: 0 when the list nears its end, 2 to confirm an
     * invoice was received, 3 to agree to the postage and pay, the last two carrying the order id
     * in obj. Only the load-more post checks it for null.
     */
    private Handler handler;
    private int fromType=1;
    private int searchType=1;
    /**
     * Stores the two type flags and the handler next to the layout and data handed to the base
     * adapter. convert reads only the handler.
     */
    public OrderListAdapter(Activity context, List<OrderBean> data,int fromType,int searchType,Handler handler) {
        super(context, R.layout.listview_order_item, data);
        this.fromType = fromType;
        this.searchType = searchType;
        this.handler = handler;
    }


    /**
     * Fills one row for the order at postion. Every view whose state differs between orders is
     * first put back to a default, so settings left from the row's last binding do not remain. The
     * trade-status switch then sets the invoice line, button and bottom link, and the dispute
     * switch runs last so it can override them.
     */
    @Override
    public void convert(final BaseLangViewHolder helper, final int postion, final OrderBean item) {
        LinearLayout ll_ordergood_item = helper.getView(R.id.ll_ordergood_item);
        RelativeLayout rl_ordertop_item = helper.getView(R.id.rl_ordertop_item);
        ImageView iv_shopimg_item = helper.getView(R.id.iv_shopimg_item);
        TextView tv_shopname_itme = helper.getView(R.id.tv_shopname_itme);
        LinearLayout ll_orderno_item = helper.getView(R.id.ll_orderno_item);
        TextView tv_order_no = helper.getView(R.id.tv_order_no);
        LinearLayout ll_ordertime_item = helper.getView(R.id.ll_ordertime_item);
        TextView tv_order_time = helper.getView(R.id.tv_order_time);
        LinearLayout ll_ordermjqr_item = helper.getView(R.id.ll_ordermjqr_item);
        TextView tv_order_mjqr = helper.getView(R.id.tv_order_mjqr);
        LinearLayout ll_orderfksj_item = helper.getView(R.id.ll_orderfksj_item);
        TextView tv_order_fksj = helper.getView(R.id.tv_order_fksj);
        LinearLayout ll_orderfp_item = helper.getView(R.id.ll_orderfp_item);
        TextView tv_fapiao_state = helper.getView(R.id.tv_fapiao_state);
        TextView tv_fapiao_fee = helper.getView(R.id.tv_fapiao_fee);
        LinearLayout ll_orderzd_item = helper.getView(R.id.ll_orderzd_item);
        TextView tv_orderzd_name = helper.getView(R.id.tv_orderzd_name);
        LinearLayout ll_orderzdnum_item = helper.getView(R.id.ll_orderzdnum_item);
        TextView tv_orderzdnum_item = helper.getView(R.id.tv_orderzdnum_item);
        LinearLayout ll_orderfkjz_item = helper.getView(R.id.ll_orderfkjz_item);
        TextView tv_orderfkjz_item = helper.getView(R.id.tv_orderfkjz_item);
        LinearLayout ll_orderfpqr_item = helper.getView(R.id.ll_orderfpqr_item);
        TextView tv_orderfpqr_item = helper.getView(R.id.tv_orderfpqr_item);
        ListView lv_orderitem_list = helper.getView(R.id.lv_orderitem_list);
        TextView tv_order_goodnum = helper.getView(R.id.tv_order_goodnum);
        LinearLayout ll_order_hjprice = helper.getView(R.id.ll_order_hjprice);
        TextView tv_orderprice_item = helper.getView(R.id.tv_orderprice_item);
        TextView tv_order_statetip = helper.getView(R.id.tv_order_statetip);
        TextView btn_order_option = helper.getView(R.id.btn_order_option);
        TextView tv_yjsczd_date = helper.getView(R.id.tv_yjsczd_date);
        tv_shopname_itme.setText(item.getShopName());
        // Hides the action button, status tip and bottom link before the switches run, because
        // each branch only turns on what its state needs.
        tv_order_statetip.setVisibility(View.GONE);
        btn_order_option.setVisibility(View.GONE);
        ll_orderzd_item.setVisibility(View.GONE);
        ll_orderzdnum_item.setVisibility(View.GONE);
        ll_orderfkjz_item.setVisibility(View.GONE);
        ll_orderfpqr_item.setVisibility(View.GONE);
        lv_orderitem_list.setVisibility(View.GONE);
        tv_yjsczd_date.setVisibility(View.GONE);
        // Puts back the main colour here because status 2 turns this same text red.
        tv_yjsczd_date.setTextColor(context.getResources().getColor(R.color.colorMain));
        ll_orderno_item.setVisibility(View.VISIBLE);
        ll_ordertime_item.setVisibility(View.VISIBLE);
        tv_order_goodnum.setVisibility(View.VISIBLE);
        ll_order_hjprice.setVisibility(View.VISIBLE);
        // The invoice line starts hidden. The need-invoice check below may show it, and statuses 1
        // and 2 always show it.
        ll_orderfp_item.setVisibility(View.GONE);
        // The shop-confirmation row appears only when a confirm time is present, so no empty label
        // is left in the row.
        if (!BaseLangUtil.isEmpty(item.getShopConfirmTime())) {
            ll_ordermjqr_item.setVisibility(View.VISIBLE);
            tv_order_mjqr.setText(item.getShopConfirmTime());
        } else {
            ll_ordermjqr_item.setVisibility(View.GONE);
        }
        if (!BaseLangUtil.isEmpty(item.getPayerTime())) {
            ll_orderfksj_item.setVisibility(View.VISIBLE);
            String payTimeStr = item.getPayerTime();
            // The mobile and role are appended only when the role name is set. A payer time T,
            // mobile M and role R gives "T（M  R）".
            if (!BaseLangUtil.isEmpty(item.getPayUserRoleName())) {
                payTimeStr += "（" + item.getPayUserMobile() + "  " + item.getPayUserRoleName() + "）";
            }
            tv_order_fksj.setText(payTimeStr);
        } else {
            ll_orderfksj_item.setVisibility(View.GONE);
        }
        tv_fapiao_fee.setVisibility(View.GONE);
        // This sets only the default invoice text and visibility. For statuses 1 and 2 the text is
        // replaced by postage wording, and for statuses 3 and 9 it is replaced by the confirmation
        // text, while the visibility chosen here is kept.
        if (item.isNeedInvoice()) {
            tv_fapiao_state.setText("发票已申请");
            ll_orderfp_item.setVisibility(View.VISIBLE);
        } else {
            tv_fapiao_state.setText("发票未申请");
            ll_orderfp_item.setVisibility(View.GONE);
        }
        String tradeNo = item.getTradeNo();
        tv_order_no.setText(tradeNo);
        String orderTimeStr = item.getCreateTime();
        // Unlike the payer line, this tests the creator's mobile rather than the role name before
        // appending "（mobile  role）".
        if (!BaseLangUtil.isEmpty(item.getCreateUserMobile())) {
            orderTimeStr += "（" + item.getCreateUserMobile() + "  " + item.getCreateUserRoleName() + "）";
        }
        tv_order_time.setText(orderTimeStr);
        tv_order_goodnum.setText("商品共" + item.getGoodsCount() + "件");
        // Concatenating with an empty string turns the total into text before it is shown.
        tv_orderprice_item.setText(item.getRcvTotal() + "");
        // Statuses with no case here keep only the defaults set above, so the button and status
        // tip stay hidden.
        switch (item.getTradeStatus()) {
            // Status 1: the shop is still working out the postage, so the row shows only that note
            // and no action.
            case 1: {
                ll_orderfp_item.setVisibility(View.VISIBLE);
                tv_fapiao_state.setText("等待店铺计算运费中");
                tv_fapiao_fee.setVisibility(View.GONE);
                break;
            }
            case 2: {
                //待同意运费，同意并付款
                ll_orderfp_item.setVisibility(View.VISIBLE);
                // Shows the postage amount the buyer is asked to accept.
                tv_fapiao_fee.setVisibility(View.VISIBLE);
                tv_fapiao_fee.setText("运费：" + item.getPostageAmount() + "元");
                tv_order_statetip.setVisibility(View.GONE);
                btn_order_option.setText("同意并付款");
                btn_order_option.setVisibility(View.VISIBLE);
                btn_order_option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts message 3 with the order id. The handler's owner carries out the
                        // agree-and-pay step.
                        Message message = new Message();
                        message.what = 3;
                        message.obj = item.getId();
                        handler.sendMessage(message);
                    }
                });
                tv_yjsczd_date.setVisibility(View.VISIBLE);
                tv_yjsczd_date.setText("订单将在30分钟后自动失效");
                // Removes any dispute-feedback listener this link kept from an earlier binding, so
                // the expiry notice cannot be tapped.
                tv_yjsczd_date.setOnClickListener(null);
                tv_yjsczd_date.setTextColor(context.getResources().getColor(R.color.colorRedText8));
                break;
            }
            // Status 3: the invoice has been issued and is waiting for the buyer to confirm it
            // arrived.
            case 3: {
                tv_fapiao_state.setText(item.getInvoiceConfirmStr());
                tv_fapiao_fee.setVisibility(View.GONE);
                tv_order_statetip.setVisibility(View.GONE);
                btn_order_option.setText("确认收到发票");
                btn_order_option.setVisibility(View.VISIBLE);
                btn_order_option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //处理确认收到发票
                        Message message = new Message();
                        // Posts message 2 with the order id for the handler to confirm receipt.
                        message.what = 2;
                        message.obj = item.getId();
                        handler.sendMessage(message);
                    }
                });
                // The dispute-feedback link is offered only while no dispute has been started
                // (dispute status 0).
                if (item.getDisputeStatus() == 0) {
                    tv_yjsczd_date.setVisibility(View.VISIBLE);
                    tv_yjsczd_date.setText("争议反馈");
                    tv_yjsczd_date.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the whole order as a Serializable extra along with its id and
                            // two type flags, both set to 1.
                            Intent intent=new Intent(context,ApplyCommonActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("orderBean",item);
                            intent.putExtras(bundle);
                            intent.putExtra("fromType",1);
                            intent.putExtra("commonType",1);
                            intent.putExtra("orderId",item.getId());
                            // Started with request code 101 so the result comes back to the host
                            // activity.
                            ActivityUtil.getInstance().startResult(context,intent, 101);
                        }
                    });
                } else {
                    tv_yjsczd_date.setVisibility(View.GONE);
                }
                break;
            }
            // Status 9: the order is complete, and the status tip replaces the action button.
            case 9: {
                tv_fapiao_state.setText("发票已确认");
                tv_fapiao_fee.setVisibility(View.GONE);
                tv_order_statetip.setVisibility(View.VISIBLE);
                tv_order_statetip.setText("订单完成");
                // Clears any dispute listener the status tip may have kept from an earlier
                // binding, so "订单完成" cannot be tapped.
                tv_order_statetip.setOnClickListener(null);
                tv_order_statetip.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                break;
            }
        }
        //争议状态
        switch (item.getDisputeStatus()) {
            // No dispute: the row stays as the trade-status switch left it.
            case 0://未启用

                break;
            case 1://进行中
                btn_order_option.setVisibility(View.GONE);
                tv_order_statetip.setVisibility(View.VISIBLE);
                tv_order_statetip.setText("争议中...等待商家回复");
                tv_order_statetip.setTextColor(context.getResources().getColor(R.color.colorMain));
                // Every active or finished dispute opens the message screen for this order with
                // fromType 1. Only the text and colour change between the three states.
                tv_order_statetip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LiuyanActivity.class);
                        intent.putExtra("orderId", item.getId());
                        intent.putExtra("fromType", 1);
                        ActivityUtil.getInstance().start(context, intent);
                    }
                });
                break;
            case 2://成功
                btn_order_option.setVisibility(View.GONE);
                tv_order_statetip.setVisibility(View.VISIBLE);
                tv_order_statetip.setText("争议成功-订单关闭");
                tv_order_statetip.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tv_order_statetip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LiuyanActivity.class);
                        intent.putExtra("orderId", item.getId());
                        intent.putExtra("fromType", 1);
                        ActivityUtil.getInstance().start(context, intent);
                    }
                });
                break;
            case 3://失败
                btn_order_option.setVisibility(View.GONE);
                tv_order_statetip.setVisibility(View.VISIBLE);
                tv_order_statetip.setText("争议失败");
                tv_order_statetip.setTextColor(context.getResources().getColor(R.color.colorRedText7));
                tv_order_statetip.setOnClickListener(new View.OnClickListener() {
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


        // The header and the goods area both open the same detail screen, keyed by order id.
        rl_ordertop_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId", item.getId());
                ActivityUtil.getInstance().start(context, intent);
            }
        });
        ll_ordergood_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //处理跳转订单详情
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId", item.getId());
                ActivityUtil.getInstance().start(context, intent);
            }
        });

        //接近列表末尾时通知加载更多
        if (postion == getCount() - 2 && handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Returns a new list of ten OrderItemBean objects made with the no-argument constructor.
     */
    private List<OrderItemBean> getOrderItemList() {
        List<OrderItemBean> orderItemBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            OrderItemBean itemBean = new OrderItemBean();
            orderItemBeanList.add(itemBean);
        }
        return orderItemBeanList;
    }
}
