/*
 * Binds orders to rows of lv_orderitem_itemlist. Each row shows trade number, creation time with
 * the ordering user, item count, total, an invoice or freight state and a dispute tip. Two
 * switches share the tip view: tradeStatus sets it first and disputeStatus runs afterwards. Where
 * both touch it, the dispute branch decides its text, colour, visibility and click action. A tip
 * click either goes back to the owning screen through the Handler passed in or opens
 * LiuyanActivity directly.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.ui.order.LiuyanActivity;

import java.util.List;

/**
 * Unlike the other adapters here it does no paging; it binds only the data it was given.
 */
public class OrderItemListAdapter extends BaseLangAdapter<OrderBean> {

    /**
     * Receives dispute-feedback requests from rows; when null, that tip's click does nothing.
     */
    private Handler handler;

    public OrderItemListAdapter(Activity context, List<OrderBean> data, Handler handler) {
        super(context, R.layout.lv_orderitem_itemlist, data);
        this.handler = handler;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final OrderBean item) {
        TextView tv_order_no = helper.getView(R.id.tv_order_no);
        TextView tv_order_time = helper.getView(R.id.tv_order_time);
        TextView tv_fapiao_state = helper.getView(R.id.tv_fapiao_state);
        TextView tv_fapiao_fee = helper.getView(R.id.tv_fapiao_fee);
        TextView tv_orderprice_item = helper.getView(R.id.tv_orderprice_item);
        TextView tv_order_goodnum = helper.getView(R.id.tv_order_goodnum);
        TextView tv_order_statetip = helper.getView(R.id.tv_order_statetip);

        // A null order leaves the row's views as they were.
        if(item == null){
            return;
        }

        if(BaseLangUtil.isEmpty(item.getTradeNo())) {
            tv_order_no.setText("");
        } else {
            tv_order_no.setText(item.getTradeNo());
        }
        // When the order carries the creator's mobile, the time is followed by mobile and role
        // name in full-width brackets, as "<time>（<mobile>  <role>）".
        String orderTimeStr = item.getCreateTime();
        if(!BaseLangUtil.isEmpty(item.getCreateUserMobile())) {
            //有下单用户信息
            orderTimeStr += "（" + item.getCreateUserMobile()+ "  " +item.getCreateUserRoleName() + "）";
        }
        tv_order_time.setText(orderTimeStr);
        tv_order_goodnum.setText("商品共" + item.getGoodsCount() + "件");
        // The total is shown in its plain string form, without the getDoubleFormat step the goods
        // adapters use.
        tv_orderprice_item.setText(item.getRcvTotal()+"");

        // Only statuses 1, 2, 3 and 9 are handled. Status 2 alone shows the fee line, built from
        // the invoice amount, so 15 gives "运费：15元". Status 9 also shows a black 订单完成 tip.
        switch(item.getTradeStatus()){
            case 1:
                tv_fapiao_state.setText("等待店铺计算运费中");
                tv_fapiao_fee.setVisibility(View.GONE);
                break;
            case 2:
                tv_fapiao_state.setText("发票已申请");
                tv_fapiao_fee.setVisibility(View.VISIBLE);

                tv_fapiao_fee.setText("运费："+item.getInvoiceAmount()+"元");
                tv_order_statetip.setVisibility(View.GONE);
                break;
            case 3:
                tv_fapiao_state.setText("系统自动确认发票");
                tv_fapiao_fee.setVisibility(View.GONE);
                tv_order_statetip.setVisibility(View.GONE);
                break;
            case 9:
                tv_fapiao_state.setText("发票已确认");
                tv_fapiao_fee.setVisibility(View.GONE);
                tv_order_statetip.setVisibility(View.VISIBLE);
                tv_order_statetip.setText("订单完成");
                tv_order_statetip.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                break;
        }


        // Dispute status 0 offers 争议反馈 only for trade statuses 1 to 3 and hides the tip otherwise.
        // As a result, a status-9 order with dispute status 0 ends with the tip hidden.
        switch (item.getDisputeStatus()) {
            case 0:
                if(item.getTradeStatus()==1 || item.getTradeStatus()==2 || item.getTradeStatus()==3){
                    //待确认，待买家注意
                    tv_order_statetip.setVisibility(View.VISIBLE);
                    tv_order_statetip.setText("争议反馈");
                    tv_order_statetip.setTextColor(context.getResources().getColor(R.color.colorMain));

                    tv_order_statetip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(handler != null){
                                // The click posts a Message with what = 4 and the order id as obj,
                                // leaving the handling to whoever owns the Handler.
                                Message message = new Message();
                                message.obj = item.getId();
                                message.what = 4;
                                handler.sendMessage(message);
                            }
                        }
                    });
                } else {
                    tv_order_statetip.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Dispute statuses 1 to 3 each set a fixed tip text and colour. Each one opens
                // LiuyanActivity with this order's id and fromType 2. Dispute values outside 0 to
                // 3 leave the tip as the trade-status switch set it.
                tv_order_statetip.setVisibility(View.VISIBLE);
                tv_order_statetip.setText("争议中...等待商家回复");
                tv_order_statetip.setTextColor(context.getResources().getColor(R.color.colorMain));
                tv_order_statetip.setOnClickListener(null);

                tv_order_statetip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //item 正在争议中，可以发表评论
                        Intent intent = new Intent(context, LiuyanActivity.class);
                        intent.putExtra("orderId", item.getId());
                        intent.putExtra("fromType", 2);
                        ActivityUtil.getInstance().start(context, intent);
                    }
                });
                break;
            case 2:
                tv_order_statetip.setVisibility(View.VISIBLE);
                tv_order_statetip.setText("争议成功-订单关闭");
                tv_order_statetip.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                tv_order_statetip.setOnClickListener(null);

                tv_order_statetip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LiuyanActivity.class);
                        intent.putExtra("orderId", item.getId());
                        intent.putExtra("fromType", 2);
                        ActivityUtil.getInstance().start(context, intent);
                    }
                });
                break;
            case 3:
                tv_order_statetip.setVisibility(View.VISIBLE);
                tv_order_statetip.setText("争议失败");
                tv_order_statetip.setTextColor(context.getResources().getColor(R.color.colorRedText7));
                tv_order_statetip.setOnClickListener(null);

                tv_order_statetip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LiuyanActivity.class);
                        intent.putExtra("orderId", item.getId());
                        intent.putExtra("fromType", 2);
                        ActivityUtil.getInstance().start(context, intent);
                    }
                });
                break;
        }

    }

}
