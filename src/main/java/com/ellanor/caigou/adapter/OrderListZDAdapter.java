/*
 * Fills one purchase-list row from an OrderZQBean, and the row shows either a single order not yet
 * settled into a bill or a settled bill. convert splits on isIfSettle. The unsettled path reads
 * order number, creation, payment, invoice and dispute details from the nested shop trade. The
 * settled path shows bill totals, deadlines and a status-driven action button. The row performs no
 * actions itself: clicks either post a Message holding the item id to the Handler given by the
 * owning screen, or start a detail or message activity. Both paths set the visibility of the views
 * they share explicitly, so a reused row view does not keep the other kind's state.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.ellanor.caigou.model.api.OrderZQBean;
import com.ellanor.caigou.ui.order.LiuyanActivity;
import com.ellanor.caigou.ui.order.OrderDetailActivity;
import com.ellanor.caigou.ui.order.OrderZDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over bill/order items; all row logic lives in convert, and user actions leave
 * through the handler or through activity starts.
 */
public class OrderListZDAdapter extends BaseLangAdapter<OrderZQBean> {
    /**
     * Receives action messages whose what is an action code (2, 3 or 4 here) and whose obj is the
     * item id.
     */
    private Handler handler;
    private int fromType=1;
    private int searchType=1;
    /**
     * Every row inflates listview_order_item; data goes to the base adapter as the backing list.
     */
    public OrderListZDAdapter(Activity context, List<OrderZQBean> data, int fromType, int searchType, Handler handler) {
        super(context, R.layout.listview_order_item, data);
        this.fromType=fromType;
        this.searchType=searchType;
        this.handler=handler;
    }
    /**
     * Binds one row; views are looked up once at the top so both branches below can show or hide
     * them.
     */
    @Override
    public void convert(BaseLangViewHolder helper,final int postion, final OrderZQBean item) {
        final LinearLayout ll_ordergood_item = (LinearLayout) helper.getView(R.id.ll_ordergood_item);
        RelativeLayout rl_ordertop_item = (RelativeLayout) helper.getView(R.id.rl_ordertop_item);
        ImageView iv_shopimg_item = (ImageView) helper.getView(R.id.iv_shopimg_item);
        TextView tv_shopname_itme = (TextView) helper.getView(R.id.tv_shopname_itme);
        final LinearLayout ll_orderno_item = (LinearLayout) helper.getView(R.id.ll_orderno_item);
        final TextView tv_order_no = (TextView) helper.getView(R.id.tv_order_no);
        final LinearLayout ll_ordertime_item = (LinearLayout) helper.getView(R.id.ll_ordertime_item);
        final TextView tv_order_time = (TextView) helper.getView(R.id.tv_order_time);
        final LinearLayout ll_ordermjqr_item = (LinearLayout) helper.getView(R.id.ll_ordermjqr_item);
        final TextView tv_order_mjqr = (TextView) helper.getView(R.id.tv_order_mjqr);
        final LinearLayout ll_orderfksj_item = (LinearLayout) helper.getView(R.id.ll_orderfksj_item);
        final TextView tv_order_fksj = (TextView) helper.getView(R.id.tv_order_fksj);
        final LinearLayout ll_orderfp_item = (LinearLayout) helper.getView(R.id.ll_orderfp_item);
        final TextView tv_fapiao_state = (TextView) helper.getView(R.id.tv_fapiao_state);
        final TextView tv_fapiao_fee = (TextView) helper.getView(R.id.tv_fapiao_fee);
        final LinearLayout ll_orderzd_item = (LinearLayout) helper.getView(R.id.ll_orderzd_item);
        final TextView tv_orderzd_name = (TextView) helper.getView(R.id.tv_orderzd_name);
        final LinearLayout ll_orderzdnum_item = (LinearLayout) helper.getView(R.id.ll_orderzdnum_item);
        final TextView tv_orderzdnum_item = (TextView) helper.getView(R.id.tv_orderzdnum_item);
        final LinearLayout ll_orderfkjz_item = (LinearLayout) helper.getView(R.id.ll_orderfkjz_item);
        final TextView tv_orderfkjz_item = (TextView) helper.getView(R.id.tv_orderfkjz_item);
        final LinearLayout ll_orderfpqr_item = (LinearLayout) helper.getView(R.id.ll_orderfpqr_item);
        final TextView tv_orderfpqr_item = (TextView) helper.getView(R.id.tv_orderfpqr_item);
        final ListView lv_orderitem_list = (ListView) helper.getView(R.id.lv_orderitem_list);
        final LinearLayout ll_orderfkrq_item = (LinearLayout) helper.getView(R.id.ll_orderfkrq_item);
        final TextView tv_orderfkrq_item = (TextView) helper.getView(R.id.tv_orderfkrq_item);
        LinearLayout ll_ordertip_item=(LinearLayout) helper.getView(R.id.ll_ordertip_item);
        TextView tv_ordertip_item=(TextView)helper.getView(R.id.tv_ordertip_item);
        TextView tv_order_goodnum=(TextView)helper.getView(R.id.tv_order_goodnum);
        LinearLayout ll_order_hjprice=(LinearLayout)helper.getView(R.id.ll_order_hjprice);
        TextView tv_orderprice_item=(TextView)helper.getView(R.id.tv_orderprice_item);
        TextView tv_order_statetip=(TextView)helper.getView(R.id.tv_order_statetip);
        final TextView btn_order_option=(TextView)helper.getView(R.id.btn_order_option);
        TextView tv_yjsczd_date=(TextView)helper.getView(R.id.tv_yjsczd_date);
        tv_shopname_itme.setText(item.getShopName());
        // The bill period line appears only when a start date exists; with period label P, start S
        // and end E it reads "P（S—E）".
        if(!BaseLangUtil.isEmpty(item.getStartDate())){
            ll_orderzd_item.setVisibility(View.VISIBLE);
            tv_orderzd_name.setText(item.getYearAndMonthSettle()+"（" + item.getStartDate() + "—" + item.getEndDate() + "）");
        }else{
            ll_orderzd_item.setVisibility(View.GONE);
        }
        // Unsettled row: every detail comes from getShopTrade, whose getters are called without a
        // null check, so the shop trade must be present here.
        if(!item.isIfSettle()) {
            tv_yjsczd_date.setVisibility(View.VISIBLE);
            // Drops any click listener a settled row may have put on this hint, so the
            // predicted-date text is not clickable.
            tv_yjsczd_date.setOnClickListener(null);
            final OrderBean orderItem = item.getShopTrade();
            tv_yjsczd_date.setText("预计生成账单日期："+item.getPredictTime());
            tv_yjsczd_date.setTextColor(context.getResources().getColor(R.color.colorMain));
            // Default status tip; the dispute switch further down may replace its text, colour and
            // listener.
            tv_order_statetip.setVisibility(View.VISIBLE);
            tv_order_statetip.setText("未生成账单");
            tv_order_statetip.setOnClickListener(null);
            tv_order_statetip.setTextColor(context.getResources().getColor(R.color.colorBlackText));
            // Hides the bill-only rows and shows the order-only rows; the invoice row starts
            // hidden and may be shown again by needInvoice or by the trade status.
            btn_order_option.setVisibility(View.GONE);
            ll_orderzdnum_item.setVisibility(View.GONE);
            ll_orderfkjz_item.setVisibility(View.GONE);
            ll_orderfpqr_item.setVisibility(View.GONE);
            ll_orderfkrq_item.setVisibility(View.GONE);
            lv_orderitem_list.setVisibility(View.GONE);
            ll_ordertip_item.setVisibility(View.GONE);
            ll_orderno_item.setVisibility(View.VISIBLE);
            ll_ordertime_item.setVisibility(View.VISIBLE);
            tv_order_goodnum.setVisibility(View.VISIBLE);
            ll_order_hjprice.setVisibility(View.VISIBLE);
            ll_orderfp_item.setVisibility(View.GONE);

            if (!BaseLangUtil.isEmpty(orderItem.getShopConfirmTime())) {
                ll_ordermjqr_item.setVisibility(View.VISIBLE);
                tv_order_mjqr.setText(orderItem.getShopConfirmTime());
            } else {
                ll_ordermjqr_item.setVisibility(View.GONE);
            }
            // Payment line: with time T, mobile M and role R it reads "T（M  R）", and without a
            // role name only T is shown.
            if (!BaseLangUtil.isEmpty(orderItem.getPayerTime())) {
                ll_orderfksj_item.setVisibility(View.VISIBLE);
                String payTimeStr=orderItem.getPayerTime();
                if(!BaseLangUtil.isEmpty(orderItem.getPayUserRoleName())){
                    payTimeStr=payTimeStr+"（"+orderItem.getPayUserMobile()+"  "+orderItem.getPayUserRoleName()+"）";
                }
                tv_order_fksj.setText(payTimeStr);
            } else {
                ll_orderfksj_item.setVisibility(View.GONE);
            }
            // First pass at the invoice row; the trade status switch below can overwrite both its
            // text and its visibility.
            if(orderItem.isNeedInvoice()) {
                tv_fapiao_state.setText("发票已申请");
                ll_orderfp_item.setVisibility(View.VISIBLE);

            }else{
                tv_fapiao_state.setText("发票未申请");
                ll_orderfp_item.setVisibility(View.GONE);
            }
            tv_order_no.setText(orderItem.getTradeNo());
            // Creation line: with time C, mobile M and role R it becomes "C（M  R）"; the mobile and
            // role parts are each added only when non-empty, while the closing bracket is appended
            // in every case.
            String orderTimeStr=orderItem.getCreateTime();
            if(!BaseLangUtil.isEmpty(orderItem.getCreateUserMobile())) {
                orderTimeStr=orderTimeStr+"（"+orderItem.getCreateUserMobile();
            }
            if(!BaseLangUtil.isEmpty(orderItem.getCreateUserRoleName())){
                orderTimeStr=orderTimeStr+"  "+orderItem.getCreateUserRoleName();
            }
            orderTimeStr=orderTimeStr+"）";
            tv_order_time.setText(orderTimeStr);
            tv_order_goodnum.setText("商品共"+orderItem.getGoodsCount()+"件");
            // Concatenating with the empty string turns the numeric total into its text form.
            tv_orderprice_item.setText(""+orderItem.getRcvTotal());
            // Trade status overrides the invoice row: 1 shows a waiting-for-postage message, 2
            // shows the postage fee, 3 takes the text from getInvoiceConfirmStr, and 9 marks the
            // invoice confirmed; any other value keeps the state set above.
            switch (orderItem.getTradeStatus()){
                case 1:
                    ll_orderfp_item.setVisibility(View.VISIBLE);
                    tv_fapiao_state.setText("等待店铺计算运费中");
                    tv_fapiao_fee.setVisibility(View.GONE);

                    break;
                case 2:
                    ll_orderfp_item.setVisibility(View.VISIBLE);
                    tv_fapiao_fee.setVisibility(View.VISIBLE);
                    tv_fapiao_fee.setText("运费："+orderItem.getPostageAmount()+"元");
                    btn_order_option.setText("同意并付款");

                    btn_order_option.setVisibility(View.GONE);
                    // Posts action code 3 with the item id, the same code the settled branch posts
                    // for status 1.
                    btn_order_option.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Message message = new Message();
                            message.what = 3;
                            message.obj = item.getId();
                            handler.sendMessage(message);

                        }
                    });

                    break;
                case 3:
                    tv_fapiao_state.setText(orderItem.getInvoiceConfirmStr());
                    tv_fapiao_fee.setVisibility(View.GONE);
                    btn_order_option.setText("确认收到发票");
                    btn_order_option.setVisibility(View.GONE);
                    // Posts action code 2 with the item id, the same code the settled branch posts
                    // for status 5.
                    btn_order_option.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Message message = new Message();
                            message.what = 2;
                            message.obj = item.getId();
                            handler.sendMessage(message);
                        }
                    });

                    break;
                case 9:
                    tv_fapiao_state.setText("发票已确认");
                    tv_fapiao_fee.setVisibility(View.GONE);
                    break;
            }
            // Dispute status 1, 2 or 3 hides the action button and recolours the tip; a tap on the
            // tip opens LiuyanActivity with the order id and fromType 2. Any other value leaves
            // the default tip.
            switch (orderItem.getDisputeStatus()){
                case 1://争议中
                    btn_order_option.setVisibility(View.GONE);
                    tv_order_statetip.setVisibility(View.VISIBLE);
                    tv_order_statetip.setText("争议中...等待商家回复");
                    tv_order_statetip.setTextColor(context.getResources().getColor(R.color.colorMain));
                    tv_order_statetip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i2=new Intent(context, LiuyanActivity.class);
                            i2.putExtra("orderId", item.getId());
                            i2.putExtra("fromType",2);
                            ActivityUtil.getInstance().start(context, i2);
                        }
                    });
                    break;
                case 2://争议成功-订单关闭
                    btn_order_option.setVisibility(View.GONE);
                    tv_order_statetip.setVisibility(View.VISIBLE);
                    tv_order_statetip.setText("争议成功-订单关闭");
                    tv_order_statetip.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                    tv_order_statetip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i2=new Intent(context, LiuyanActivity.class);
                            i2.putExtra("orderId", item.getId());
                            i2.putExtra("fromType",2);
                            ActivityUtil.getInstance().start(context, i2);
                        }
                    });
                    break;
                case 3://争议失败
                    btn_order_option.setVisibility(View.GONE);
                    tv_order_statetip.setVisibility(View.VISIBLE);
                    tv_order_statetip.setText("争议失败");
                    tv_order_statetip.setTextColor(context.getResources().getColor(R.color.colorRedText7));
                    tv_order_statetip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i2=new Intent(context, LiuyanActivity.class);
                            i2.putExtra("orderId", item.getId());
                            i2.putExtra("fromType",2);
                            ActivityUtil.getInstance().start(context, i2);
                        }
                    });
                    break;
            }

        }else {
            // Settled row: order-level rows are hidden, and the price shows the bill's
            // getTotalAmount instead of a single order total.
            tv_yjsczd_date.setVisibility(View.GONE);
            tv_order_statetip.setVisibility(View.GONE);
            btn_order_option.setVisibility(View.GONE);
            ll_orderno_item.setVisibility(View.GONE);
            ll_ordertime_item.setVisibility(View.GONE);
            ll_orderfp_item.setVisibility(View.GONE);
            tv_order_goodnum.setVisibility(View.GONE);
            ll_order_hjprice.setVisibility(View.GONE);
            ll_ordermjqr_item.setVisibility(View.GONE);
            ll_orderfksj_item.setVisibility(View.GONE);
            ll_ordertip_item.setVisibility(View.GONE);
            tv_orderprice_item.setText("" + item.getTotalAmount());

            // The order count row shows only for a positive count, so a count of 0 hides it.
            if (item.getOrderCount() > 0) {
                tv_orderzdnum_item.setText("订单总数 "+item.getOrderCount()+"单");
                ll_orderzdnum_item.setVisibility(View.VISIBLE);
            } else {
                ll_orderzdnum_item.setVisibility(View.GONE);
            }
            // The payment deadline, payment date and invoice deadline rows each show only when
            // their string is non-empty.
            if (!BaseLangUtil.isEmpty(item.getPayerEndTime())) {
                tv_orderfkjz_item.setText(item.getPayerEndTime());
                ll_orderfkjz_item.setVisibility(View.VISIBLE);
            } else {
                ll_orderfkjz_item.setVisibility(View.GONE);
            }
            if (!BaseLangUtil.isEmpty(item.getPayerTime())) {
                tv_orderfkrq_item.setText(item.getPayerTime());
                ll_orderfkrq_item.setVisibility(View.VISIBLE);
            } else {
                ll_orderfkrq_item.setVisibility(View.GONE);
            }
            if (!BaseLangUtil.isEmpty(item.getInvoiceEndTime())) {
                tv_orderfpqr_item.setText(item.getInvoiceEndTime());
                ll_orderfpqr_item.setVisibility(View.VISIBLE);
            } else {
                ll_orderfpqr_item.setVisibility(View.GONE);
            }
            // Only statuses 1 and 5 make the action button visible; for any other status it stays
            // hidden, as set at the start of this branch.
            int statue = item.getStatus();
            switch (statue) {
                case 1:
                    btn_order_option.setText("确认付款");
                    btn_order_option.setVisibility(View.VISIBLE);
                    btn_order_option.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Message message = new Message();
                            message.what = 3;
                            message.obj = item.getId();
                            handler.sendMessage(message);

                        }
                    });

                    // Reuses the date line as a red notice and clears its listener, because a
                    // status 5 binding may have attached the dispute-feedback click.
                    tv_yjsczd_date.setVisibility(View.VISIBLE);
                    tv_yjsczd_date.setText("确认付款后即视为确认到货");
                    tv_yjsczd_date.setTextColor(context.getResources().getColor(R.color.colorRedText8));
                    tv_yjsczd_date.setOnClickListener(null);
                    ll_ordertip_item.setVisibility(View.VISIBLE);

                    break;
                case 5:
                    btn_order_option.setText("确认收到发票");
                    btn_order_option.setVisibility(View.VISIBLE);
                    btn_order_option.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Message message = new Message();
                            message.what = 2;
                            message.obj = item.getId();
                            handler.sendMessage(message);
                        }
                    });
                    // Dispute feedback is offered only when disputeStatus is 0; otherwise the line
                    // is hidden, so no earlier text or listener remains visible.
                    if(item.getDisputeStatus()==0){
                        tv_yjsczd_date.setVisibility(View.VISIBLE);
                        tv_yjsczd_date.setText("争议反馈");
                        tv_yjsczd_date.setTextColor(context.getResources().getColor(R.color.colorMain));
                        tv_yjsczd_date.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends action code 4 only when a handler was supplied.
                                if(handler!=null) {
                                    Message message = new Message();
                                    message.obj = item.getId();
                                    message.what = 4;
                                    handler.sendMessage(message);
                                }
                            }
                        });
                    }else {
                        tv_yjsczd_date.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // An expanded row shows the single shop trade as a one-element list in a new
        // OrderItemListAdapter built on each bind. setListViewHeightBasedOnChildren then sets the
        // nested list's height from its children.
        if (item.isOpen()) {
            lv_orderitem_list.setVisibility(View.VISIBLE);
            List<OrderBean> orderBeanList=new ArrayList<>();
            orderBeanList.add(item.getShopTrade());
            OrderItemListAdapter adapter = new OrderItemListAdapter(context, orderBeanList, handler);
            lv_orderitem_list.setAdapter(adapter);
            BaseLangUtil.setListViewHeightBasedOnChildren(lv_orderitem_list);
        } else {
            lv_orderitem_list.setVisibility(View.GONE);
        }
        // Tapping the header opens OrderZDetailActivity for a settled bill and OrderDetailActivity
        // for an unsettled order, in both cases passing the item id as orderId.
        rl_ordertop_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isIfSettle()) {
                    Intent i2 = new Intent(context, OrderZDetailActivity.class);
                    i2.putExtra("orderId", item.getId());
                    ActivityUtil.getInstance().start(context, i2);
                } else {
                    Intent i2 = new Intent(context, OrderDetailActivity.class);
                    i2.putExtra("orderId", item.getId());
                    ActivityUtil.getInstance().start(context, i2);
                }
            }
        });
        if (postion == this.getCount() - 2) {
            if (handler != null) {

            }
        }
        // The goods area uses the same routing as the header, so a tap anywhere on the row opens
        // the matching detail screen.
        ll_ordergood_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isIfSettle()) {
                    Intent i2 = new Intent(context, OrderZDetailActivity.class);
                    i2.putExtra("orderId", item.getId());
                    ActivityUtil.getInstance().start(context, i2);
                } else {
                    Intent i2 = new Intent(context, OrderDetailActivity.class);
                    i2.putExtra("orderId", item.getId());
                    ActivityUtil.getInstance().start(context, i2);
                }
            }
        });

    }
}
