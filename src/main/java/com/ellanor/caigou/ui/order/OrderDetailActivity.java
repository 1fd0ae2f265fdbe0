/*
 * Shows one order's detail in a list whose header and footer carry its status, refund, dispute,
 * address, time and amount rows. initData asks the presenter for the trade detail. The reply
 * arrives in update, which resets both holders with hiddenView and then turns on the rows and
 * buttons that match the order's trade, refund and dispute states. Button actions and successful
 * activity results lead back to reqTradeDetail, so every change ends in a full redraw. A local
 * broadcast receiver counts down deadlines stored in orderBean and requests one reload when a
 * countdown runs out.
 */
package com.ellanor.caigou.ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.TimeCalculate;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.dialogview.ConfirmDialog;
import com.example.test.andlang.widget.dialogview.ConfirmOKI;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.SettleAdapter;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.service.TimeService;
import com.ellanor.caigou.ui.cart.CartActivity;
import com.ellanor.caigou.ui.settle.SettleActivity;
import com.ellanor.caigou.ui.settle.SettleCouponActivity;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Requests go out through presenter, and each reply comes back into update with the request name
 * as arg; this is how update tells replies apart.
 */
public class OrderDetailActivity extends BaseLangActivity<OrderPresenter> {

    /**
     * The list shows the goods through SettleAdapter, with headView and footView attached as its
     * only header and footer.
     */
    @BindView(R.id.lv_order)
    ListView lv_order;

    /**
     * Inflated once in initView and kept for the activity's life. Every reload reuses the same
     * header view and holder, which is why hiddenView must reset them first.
     */
    private View headView;
    private HeadViewHoder headViewHoder;
    /**
     * Like headView, the footer is reused across reloads and is re-attached to the list on each
     * detail reply.
     */
    private View footView;
    private FootViewHoder footViewHoder;

    /**
     * Null until the first detail reply. update treats a non-null value as the sign that the
     * header and footer are already attached and must be removed before being added again.
     */
    private SettleAdapter settleAdapter;
    /**
     * Read from the intent once and reused for every reload; it is never taken from the reply.
     */
    private String orderId;

    /**
     * Latest detail reply. update writes its countdown fields (lessSecond, sureReceiverSecond,
     * sureInvoiceSecond), and the receiver then decrements them in place, so each reload replaces
     * the counters with fresh values.
     */
    private OrderBean orderBean;

    /**
     * Request code for the payment screens. onActivityResult treats it like the literal codes 101,
     * 102 and 103 and reloads on RESULT_OK.
     */
    private final int REQ_PAY = 100;
    /**
     * Source type from the intent, 1 by default. Most branches test fromType == 1 and use
     * goods-return wording otherwise. The payment and apply-refund branches test 1 and 2
     * explicitly. An incoming 3 is mapped to 1 in initData.
     */
    private int fromType = 1;
    /**
     * Flag from the intent. Together with disputeStatus 0 it adds the footer dispute button behind
     * a confirmation dialog. In trade status 5 it keeps the invoice confirmation button visible
     * when fromType is not 1.
     */
    private boolean isZDOrder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "订单详情");
        // Inflated with a null parent, so the view belongs to no layout until update adds it to
        // lv_order as a header; the holder binds its fields straight away.
        headView = LayoutInflater.from(this).inflate(R.layout.layout_order_head, null, false);
        headViewHoder = new HeadViewHoder(headView);

        footView = LayoutInflater.from(this).inflate(R.layout.layout_order_foot, null, false);
        footViewHoder = new FootViewHoder(footView);

        // Both holders start from the reset state before any data arrives.
        hiddenView();

        // Registered here and unregistered in onDestroy. Each SD_TIME_TASK broadcast drives one
        // step of the countdowns in receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("SD_TIME_TASK"));
    }

    @Override
    public void initPresenter() {
        // Built with the model class; update later reads the detail from presenter.model.
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        // A missing intent leaves orderId null and fromType at 1, and the request below is still
        // sent.
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            fromType = intent.getIntExtra("fromType", 1);
            isZDOrder = intent.getBooleanExtra("isZDOrder", false);
            // From here on, type 3 is handled exactly like type 1, so no later branch tests for 3.
            if (fromType == 3) {
                fromType = 1;
            }
        }

        showWaitDialog();
        // The reply comes back later through update with arg "reqTradeDetail".
        presenter.reqTradeDetail(orderId);
    }

    /**
     * Only a reqTradeDetail reply redraws the screen. A delete reply closes the screen. Cancel,
     * confirm-receipt and confirm-invoice replies each start a fresh reqTradeDetail, so the new
     * state is drawn by the same code.
     */
    @Override
    public void update(Observable o, Object arg) {
        if ("reqTradeDetail".equals(arg)) {
            // A null bean skips everything below, so the previous drawing stays on screen.
            orderBean = ((OrderPresenter) presenter).model.getOrderBean();
            if (orderBean != null) {
                // The reset must come first because the branches below only make rows visible or
                // set text. Without it, a row shown for an earlier state would still be shown
                // after a reload.
                hiddenView();

                // SettleAdapter takes a list of shop groups, so the order is wrapped as a single
                // CartBean that holds its shop and goods.
                List<CartBean> cartBeanList = new ArrayList<>();
                CartBean cartBean = new CartBean();
                cartBean.setShopName(orderBean.getShopName());
                cartBean.setShopId(orderBean.getShopId());
                cartBean.setTradeCarGoodsList(orderBean.getTradeGoodsList());
                cartBeanList.add(cartBean);

                // On a reload the header and footer are still attached. Removing them first keeps
                // ListView from showing them twice.
                if (settleAdapter != null) {
                    lv_order.removeHeaderView(headView);
                    lv_order.removeFooterView(footView);
                }

                // A new adapter and handler are made on each reply, and setAdapter below replaces
                // the old adapter. Message 0 lets the adapter ask for a redraw of the current
                // adapter; any other what value only reaches the base Handler.
                settleAdapter = new SettleAdapter(this, cartBeanList, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 0) {
                            if (settleAdapter != null) {
                                settleAdapter.notifyDataSetChanged();
                            }

                        }

                        super.handleMessage(msg);
                    }
                });
                //来自于订单详情的settleAdapter
                settleAdapter.setFromOrder(true);
                settleAdapter.setPostFee(orderBean.getPostageAmount());

                // Header and footer are added before setAdapter, which ListView on older Android
                // versions requires.
                lv_order.addHeaderView(headView);
                lv_order.addFooterView(footView);
                lv_order.setAdapter(settleAdapter);

                //订单状态 0关闭 1待店铺审核 2待付款 3待付款确认 4待收货 5待确认发票 9完成
                switch (orderBean.getTradeStatus()) {
                    // Completed: buy again is always offered and the bar is always shown, while
                    // delete appears only for fromType 1. A trade status with no case here keeps
                    // the hidden bottom bar from the reset.
                    case 9:
                        // Each case sets the status text first. Later refund and dispute blocks
                        // can overwrite it; for example, refund status 1 replaces it with a
                        // waiting text.
                        headViewHoder.tv_order_statetip.setText("订单完成");
                        footViewHoder.ll_bottom_btn.setVisibility(View.VISIBLE);
                        if (fromType == 1) {
                            footViewHoder.tv_left_btn.setVisibility(View.VISIBLE);
                        } else {
                            footViewHoder.tv_left_btn.setVisibility(View.GONE);
                        }
                        footViewHoder.tv_left_btn.setText("删除订单");

                        footViewHoder.tv_right_btn.setVisibility(View.VISIBLE);
                        footViewHoder.tv_right_btn.setText("再次购买");
                        footViewHoder.tv_right_btn.setBackgroundColor(getResources().getColor(R.color.colorRedText8));

                        // Listeners read the orderBean field when clicked, so after a reload they
                        // act on the latest reply.
                        footViewHoder.tv_left_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showWaitDialog();
                                // The delete reply makes update close this screen with a result
                                // code.
                                presenter.reqDelOrder(orderBean.getId());
                            }
                        });

                        footViewHoder.tv_right_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                buyAgain();
                            }
                        });
                        break;
                    // Closed: unlike status 9, delete and buy again are offered for every
                    // fromType.
                    case 0:
                        headViewHoder.tv_order_statetip.setText("订单关闭");

                        footViewHoder.ll_bottom_btn.setVisibility(View.VISIBLE);
                        footViewHoder.tv_left_btn.setVisibility(View.VISIBLE);
                        footViewHoder.tv_left_btn.setText("删除订单");
                        footViewHoder.tv_right_btn.setVisibility(View.VISIBLE);
                        footViewHoder.tv_right_btn.setText("再次购买");
                        footViewHoder.tv_right_btn.setBackgroundColor(getResources().getColor(R.color.colorRedText8));

                        footViewHoder.tv_left_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showWaitDialog();
                                presenter.reqDelOrder(orderBean.getId());
                            }
                        });

                        footViewHoder.tv_right_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                buyAgain();
                            }
                        });
                        // A refund status of 2 on a closed order adds a reason line. With fromType
                        // 2 it says the goods return succeeded and no payment is due; otherwise it
                        // says the refund succeeded.
                        if (orderBean.getRefundStatus() == 2) {
                            //全部退款
                            if (fromType == 2) {
                                headViewHoder.tv_order_statesubtip.setVisibility(View.VISIBLE);
                                headViewHoder.tv_order_statesubtip.setText("关闭原因：订单退货成功，该订单无需支付货款");
                            } else {
                                headViewHoder.tv_order_statesubtip.setVisibility(View.VISIBLE);
                                headViewHoder.tv_order_statesubtip.setText("关闭原因：订单退款成功，退款将在1-3个工作日原路返回");
                            }

                        }
                        break;
                    // Awaiting shop review: only the cancel button is shown, and the right button
                    // stays hidden from the reset.
                    case 1:
                        headViewHoder.tv_order_statetip.setText("等待店铺审核");

                        footViewHoder.ll_bottom_btn.setVisibility(View.VISIBLE);
                        footViewHoder.tv_left_btn.setVisibility(View.VISIBLE);
                        footViewHoder.tv_left_btn.setText("取消订单");
                        footViewHoder.tv_left_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showWaitDialog();
                                presenter.reqCancelOrder(orderBean.getId());
                            }
                        });
                        break;
                    // Awaiting payment: the bar shows only for fromType 1. For other types, the
                    // cancel button made visible below stays unseen inside its GONE parent.
                    case 2:
                        headViewHoder.tv_order_statetip.setText("等待付款");
                        if (fromType == 1) {
                            footViewHoder.ll_bottom_btn.setVisibility(View.VISIBLE);
                        } else {
                            footViewHoder.ll_bottom_btn.setVisibility(View.GONE);
                        }
                        footViewHoder.tv_left_btn.setVisibility(View.VISIBLE);
                        footViewHoder.tv_left_btn.setText("取消订单");
                        if (fromType == 1) {

                            // The remaining time is the deadline stamp minus CGApp.NOW_TIME,
                            // stored in the bean so that receiver can count it down. Example: a
                            // deadline stamp of 5000 and a NOW_TIME of 4400 give 600, which is
                            // formatted with getTime3. A value of 0 or below leaves the suffix
                            // empty, so the button shows only the pay label.
                            long tagerTime = CGUtil.date2TimeStamp(orderBean.getSureCancleTime());
                            orderBean.setLessSecond(tagerTime - CGApp.NOW_TIME);
                            String curMonthStr = "";
                            if (orderBean.getLessSecond() > 0) {
                                curMonthStr = TimeCalculate.getTime3(0, orderBean.getLessSecond());
                            }

                            footViewHoder.tv_right_btn.setVisibility(View.VISIBLE);
                            // The button text is the pay label plus the formatted remainder;
                            // receiver rewrites it on each broadcast.
                            footViewHoder.tv_right_btn.setText("付款" + curMonthStr);
                            footViewHoder.tv_right_btn.setBackgroundColor(getResources().getColor(R.color.colorRedText8));
                        } else {
                            footViewHoder.tv_right_btn.setVisibility(View.GONE);
                        }

                        footViewHoder.tv_left_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showWaitDialog();
                                presenter.reqCancelOrder(orderBean.getId());
                            }
                        });

                        // Payment opens SettleActivity for fromType 1 and SettleCouponActivity for
                        // fromType 2, both with REQ_PAY so that a successful return reloads the
                        // detail. Other types do nothing, and only fromType 1 shows this button at
                        // all.
                        footViewHoder.tv_right_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (fromType == 1) {
                                    Intent intent = new Intent(OrderDetailActivity.this, SettleActivity.class);
                                    intent.putExtra("tradeId", orderBean.getId());
                                    intent.putExtra("isPayOrder", true);
                                    intent.putExtra("fromType", fromType);
                                    ActivityUtil.getInstance().startResult(OrderDetailActivity.this, intent, REQ_PAY);
                                } else if (fromType == 2) {
                                    Intent intent = new Intent(OrderDetailActivity.this, SettleCouponActivity.class);
                                    intent.putExtra("tradeId", orderBean.getId());
                                    intent.putExtra("isPayOrder", true);
                                    intent.putExtra("fromType", fromType);
                                    ActivityUtil.getInstance().startResult(OrderDetailActivity.this, intent, REQ_PAY);
                                }


                            }
                        });
                        break;
                    // Awaiting payment confirmation: only the status text changes, so the bottom
                    // bar keeps its hidden state.
                    case 3:
                        headViewHoder.tv_order_statetip.setText("等待付款确认");
                        break;
                    // Awaiting receipt: the left button appears only while refund status is 0. For
                    // any other refund status it stays hidden, although the click listener below
                    // is still attached.
                    case 4:
                        headViewHoder.tv_order_statetip.setText("等待收货");
                        //申请状态 0未申请 1申请 2同意 3驳回
                        footViewHoder.ll_bottom_btn.setVisibility(View.VISIBLE);
                        if (orderBean.getRefundStatus() == 0) {
                            footViewHoder.tv_left_btn.setVisibility(View.VISIBLE);
                            if (fromType == 1) {
                                footViewHoder.tv_left_btn.setText("申请退款");
                            } else if (fromType == 2) {
                                footViewHoder.tv_left_btn.setText("申请退货");
                            }
                        }
                        // Confirm receipt is shown for every fromType in this status.
                        footViewHoder.tv_right_btn.setVisibility(View.VISIBLE);
                        footViewHoder.tv_right_btn.setText("确认收货");
                        footViewHoder.tv_right_btn.setBackgroundColor(getResources().getColor(R.color.colorMain));

                        footViewHoder.tv_left_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The apply screen receives the whole bean as a serializable
                                // extra. Request code 102 makes onActivityResult reload after a
                                // successful return.
                                Intent intent = new Intent(OrderDetailActivity.this, ApplyCommonActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("orderBean", orderBean);
                                intent.putExtras(bundle);
                                intent.putExtra("fromType", fromType);
                                //2申请退款，3申请退货
                                if (fromType == 2) {
                                    intent.putExtra("commonType", 3);
                                } else {
                                    // Any fromType other than 2, including 1, sends commonType 2.
                                    intent.putExtra("commonType", 2);
                                }
                                intent.putExtra("orderId", orderBean.getId());
                                ActivityUtil.getInstance().startResult(OrderDetailActivity.this, intent, 102);
                            }
                        });

                        footViewHoder.tv_right_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showWaitDialog();
                                // The confirm-receipt reply triggers a reload, so the new status
                                // is drawn by update.
                                presenter.reqForTakeOrder(orderBean.getId());
                            }
                        });

                        footViewHoder.rl_order_ycsh.setVisibility(View.VISIBLE);

                        // The tip row chooses one of three texts: an extension date if one exists,
                        // otherwise a countdown to the auto-receipt time, otherwise nothing.
                        // receiver repeats the same test before each tick, so only the countdown
                        // text is rewritten by broadcasts.
                        if (!BaseLangUtil.isEmpty(orderBean.getDelayTimeStr())) {
                            footViewHoder.tv_ordertip_item.setText("订单已于" + orderBean.getDelayTimeStr() + "延长收货");
                        } else if (!BaseLangUtil.isEmpty(orderBean.getSureReceiverTime())) {
                            // Same countdown scheme as the payment deadline, stored in
                            // sureReceiverSecond and formatted with getTime6.
                            long tagerTime = CGUtil.date2TimeStamp(orderBean.getSureReceiverTime());
                            orderBean.setSureReceiverSecond(tagerTime - CGApp.NOW_TIME);
                            String curMonthStr = "";
                            if (orderBean.getSureReceiverSecond() > 0) {
                                curMonthStr = TimeCalculate.getTime6(0, orderBean.getSureReceiverSecond());
                            }
                            footViewHoder.tv_ordertip_item.setVisibility(View.VISIBLE);
                            footViewHoder.tv_ordertip_item.setText("订单将于" + curMonthStr + "以后自动收货");
                        } else {
                            footViewHoder.tv_ordertip_item.setVisibility(View.GONE);
                        }

                        // The extend-receipt button is offered only while getDealyStatus() is 0.
                        // It opens the apply screen with commonType 4 and request code 103.
                        if (orderBean.getDealyStatus() == 0) {
                            footViewHoder.tv_order_ycsh.setVisibility(View.VISIBLE);

                            footViewHoder.tv_order_ycsh.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //申请延长收货
                                    Intent intent = new Intent(OrderDetailActivity.this, ApplyCommonActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("orderBean", orderBean);
                                    intent.putExtras(bundle);
                                    intent.putExtra("fromType", fromType);
                                    intent.putExtra("commonType", 4);
                                    intent.putExtra("orderId", orderBean.getId());
                                    ActivityUtil.getInstance().startResult(OrderDetailActivity.this, intent, 103);
                                }
                            });
                        } else {
                            footViewHoder.tv_order_ycsh.setVisibility(View.GONE);
                        }
                        break;
                    // Awaiting invoice confirmation: the right button calls reqPayForInvoice with
                    // the activity's fromType, and its reply reloads the detail.
                    case 5:
                        headViewHoder.tv_order_statetip.setText("等待确认发票");

                        footViewHoder.ll_bottom_btn.setVisibility(View.VISIBLE);
                        // Unlike status 4, this case never touches the left button, which stays
                        // hidden from the reset.
                        footViewHoder.tv_right_btn.setText("确认收到发票");
                        footViewHoder.tv_right_btn.setBackgroundColor(getResources().getColor(R.color.colorMain));
                        footViewHoder.tv_right_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showWaitDialog();
                                presenter.reqPayForInvoice(orderBean.getId(), fromType);
                            }
                        });
                        // The footer dispute button is offered when there is no dispute, or when a
                        // dispute was rejected (status 3) and the disputed trade status is not 5.
                        // Example: dispute 3 with disputed trade status 4 shows it; dispute 3 with
                        // 5 keeps it hidden.
                        if (orderBean.getDisputeStatus() == 0 || (orderBean.getDisputeStatus() == 3 && orderBean.getDisputeTradeStatus() != 5)) {
                            footViewHoder.tv_order_sqzy.setVisibility(View.VISIBLE);
                            footViewHoder.tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //申请争议
                                    Intent intent = new Intent(OrderDetailActivity.this, ApplyCommonActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("orderBean", orderBean);
                                    intent.putExtras(bundle);
                                    // The dispute screen always gets fromType 1 and commonType 1,
                                    // whatever the activity's own fromType.
                                    intent.putExtra("fromType", 1);
                                    intent.putExtra("commonType", 1);
                                    intent.putExtra("orderId", orderBean.getId());

                                    ActivityUtil.getInstance().startResult(OrderDetailActivity.this, intent, 101);
                                }
                            });
                        }

                        // This runs after the dispute check. For a fromType other than 1 on an
                        // order without isZDOrder, both the confirm button and the dispute button
                        // end up hidden, whatever was decided above.
                        if (fromType == 1 || isZDOrder) {
                            footViewHoder.tv_right_btn.setVisibility(View.VISIBLE);
                        } else {
                            footViewHoder.tv_right_btn.setVisibility(View.GONE);
                            footViewHoder.tv_order_sqzy.setVisibility(View.GONE);
                        }

                        // With an auto-confirm time, the shared tip row shows the invoice
                        // countdown and the extend button is hidden, since that button belongs to
                        // status 4. Without one, the whole row is hidden.
                        if (!BaseLangUtil.isEmpty(orderBean.getSureInvoiceTime())) {
                            long tagerTime = CGUtil.date2TimeStamp(orderBean.getSureInvoiceTime());
                            orderBean.setSureInvoiceSecond(tagerTime - CGApp.NOW_TIME);
                            String tipStr = "";
                            if (orderBean.getSureInvoiceSecond() > 0) {
                                tipStr = TimeCalculate.getTime6(0, orderBean.getSureInvoiceSecond());
                            }
                            footViewHoder.rl_order_ycsh.setVisibility(View.VISIBLE);
                            footViewHoder.tv_order_ycsh.setVisibility(View.GONE);
                            footViewHoder.tv_ordertip_item.setText("系统将于" + tipStr + "以后自动确认发票");
                        } else {
                            footViewHoder.rl_order_ycsh.setVisibility(View.GONE);
                        }
                        break;
                }

                // Applied after the status switch, so it can show the bottom bar even where a case
                // hid it, such as status 2 with fromType 2. The dispute screen is reached only
                // through executeOk of the confirmation dialog; cancel does nothing.
                if (isZDOrder && (orderBean.getDisputeStatus() == 0)) {
                    footViewHoder.ll_bottom_btn.setVisibility(View.VISIBLE);
                    footViewHoder.tv_order_sqzy.setVisibility(View.VISIBLE);
                    footViewHoder.tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConfirmDialog confirmDialog = new ConfirmDialog(OrderDetailActivity.this, "该订单将从账单中剔除,请与商家自行协商处理", "确认", "取消", new ConfirmOKI() {
                                @Override
                                public void executeOk() {
                                    //申请争议
                                    Intent intent = new Intent(OrderDetailActivity.this, ApplyCommonActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("orderBean", orderBean);
                                    intent.putExtras(bundle);
                                    intent.putExtra("fromType", 1);
                                    intent.putExtra("commonType", 1);
                                    intent.putExtra("orderId", orderBean.getId());

                                    ActivityUtil.getInstance().startResult(OrderDetailActivity.this, intent, 101);
                                }

                                @Override
                                public void executeCancel() {
                                }
                            });

                        }
                    });
                }

                // This refund block needs disputeStatus 0 and the dispute block below needs a
                // nonzero value, so at most one of them runs. That is why they can share
                // ll_refund_zy, the image row and the reason link without overwriting each other.
                if (orderBean.getRefundStatus() != 0 && orderBean.getDisputeStatus() == 0) {
                    headViewHoder.ll_refund_zy.setVisibility(View.VISIBLE);
                    // The apply time shown here is the refund time string from the reply.
                    headViewHoder.tv_order_applytime.setText(orderBean.getRefundTimeStr());

                    if (fromType == 1) {
                        headViewHoder.tv_orderapply_reason.setText("查看退款原因");
                    } else {
                        headViewHoder.tv_orderapply_reason.setText("查看退货原因");
                    }

                    // The reason text comes from refundType 1 to 4; any other value gives an empty
                    // message.
                    headViewHoder.tv_orderapply_reason.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String reasonStr = "";
                            //退货原因类型 1'少货'  2'卖家缺货'  3'发错货'  4'其他'
                            switch (orderBean.getRefundType()) {
                                case 1:
                                    reasonStr = "少货";
                                    break;
                                case 2:
                                    reasonStr = "卖家缺货";
                                    break;
                                case 3:
                                    reasonStr = "发错货";
                                    break;
                                case 4:
                                    reasonStr = "其他原因";
                                    break;
                            }

                            ConfirmDialog confirmDialog = new ConfirmDialog(OrderDetailActivity.this, reasonStr, null);
                            confirmDialog.hiddenCancelBtn();
                        }
                    });

                    // Image URLs arrive as one comma-separated string. Up to five are shown in
                    // order and any further ones are ignored; slots not reached stay GONE from the
                    // reset. Example: "a,b,c" fills slots 1 to 3. A string of only commas splits
                    // into an empty array, because String.split drops trailing empty strings, so
                    // the length check hides the row.
                    String refundImgs = orderBean.getRefundImgUrl();
                    String[] refundImgArr = null;
                    if (!BaseLangUtil.isEmpty(refundImgs)) {
                        refundImgArr = refundImgs.split(",");
                    }
                    if (refundImgArr != null && refundImgArr.length > 0) {
                        headViewHoder.ll_refundzy_imgs.setVisibility(View.VISIBLE);

                        headViewHoder.iv_add_img1.setVisibility(View.VISIBLE);
                        ImageLoadUtils.doLoadImageUrl(headViewHoder.iv_add_img1, refundImgArr[0]);

                        if (refundImgArr.length > 1) {
                            headViewHoder.iv_add_img2.setVisibility(View.VISIBLE);
                            ImageLoadUtils.doLoadImageUrl(headViewHoder.iv_add_img2, refundImgArr[1]);
                        }

                        if (refundImgArr.length > 2) {
                            headViewHoder.iv_add_img3.setVisibility(View.VISIBLE);
                            ImageLoadUtils.doLoadImageUrl(headViewHoder.iv_add_img3, refundImgArr[2]);
                        }

                        if (refundImgArr.length > 3) {
                            headViewHoder.iv_add_img4.setVisibility(View.VISIBLE);
                            ImageLoadUtils.doLoadImageUrl(headViewHoder.iv_add_img4, refundImgArr[3]);
                        }

                        if (refundImgArr.length > 4) {
                            headViewHoder.iv_add_img5.setVisibility(View.VISIBLE);
                            ImageLoadUtils.doLoadImageUrl(headViewHoder.iv_add_img5, refundImgArr[4]);
                        }
                    } else {
                        headViewHoder.ll_refundzy_imgs.setVisibility(View.GONE);
                    }

                    //退款状态0未申请，1申请 ，2确认,3驳回
                    switch (orderBean.getRefundStatus()) {
                        // Refund applied and pending: the state row is hidden, and the header text
                        // becomes waiting for return or waiting for refund, depending on fromType.
                        case 1:
                            if (fromType == 2) {
                                headViewHoder.tv_order_statetip.setText("等待退货");
                                headViewHoder.tv_order_statesubtip.setVisibility(View.VISIBLE);
                                headViewHoder.tv_order_statesubtip.setText("商家退货倒计时必须在10天内操作");
                            } else {
                                headViewHoder.tv_order_statetip.setText("等待退款");
                                headViewHoder.tv_order_statesubtip.setVisibility(View.VISIBLE);
                                headViewHoder.tv_order_statesubtip.setText("商家退款倒计时必须在10天内操作");
                                //申请退款一天后可申请争议
                                long tagerTime = CGUtil.date2TimeStamp(orderBean.getRefundTimeStr());
                                if ((CGApp.NOW_TIME - tagerTime) > 60 * 60 * 24) {
                                    headViewHoder.tv_order_sqzy.setVisibility(View.VISIBLE);
                                    headViewHoder.tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //申请争议
                                            Intent intent = new Intent(OrderDetailActivity.this, ApplyCommonActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("orderBean", orderBean);
                                            intent.putExtras(bundle);
                                            intent.putExtra("fromType", 1);
                                            intent.putExtra("commonType", 1);
                                            intent.putExtra("orderId", orderBean.getId());

                                            ActivityUtil.getInstance().startResult(OrderDetailActivity.this, intent, 103);
                                        }
                                    });
                                }
                            }

                            headViewHoder.ll_refundzy_state.setVisibility(View.GONE);
                            break;
                        // Refund confirmed. A full return shows a success state only for fromType
                        // 1 and hides the row otherwise. A partial one shows a partial state, and
                        // for fromType 1 also the dispute button.
                        case 2:
                            headViewHoder.ll_refundzy_state.setVisibility(View.VISIBLE);
                            // isReturnAll separates a full return from a partial one.
                            if (orderBean.isReturnAll()) {
                                if (fromType == 1) {
                                    headViewHoder.tv_refund_state.setText("退款成功");
                                } else {
                                    headViewHoder.ll_refundzy_state.setVisibility(View.GONE);
                                }
                            } else {
                                if (fromType == 1) {
                                    headViewHoder.tv_orderapply_reason.setText("查看退款原因");
                                    headViewHoder.tv_refund_state.setText("部分退款");
                                    headViewHoder.tv_order_sqzy.setVisibility(View.VISIBLE);
                                    headViewHoder.tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //申请争议
                                            Intent intent = new Intent(OrderDetailActivity.this, ApplyCommonActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("orderBean", orderBean);
                                            intent.putExtras(bundle);
                                            intent.putExtra("fromType", 1);
                                            intent.putExtra("commonType", 1);
                                            intent.putExtra("orderId", orderBean.getId());

                                            ActivityUtil.getInstance().startResult(OrderDetailActivity.this, intent, 103);
                                        }
                                    });
                                } else {
                                    headViewHoder.tv_refund_state.setText("部分退货成功");
                                    headViewHoder.tv_orderapply_reason.setText("查看退货原因");
                                }
                            }
                            // The time, tip and amount rows are shown for every confirmed refund,
                            // with refund wording for fromType 1 and return wording otherwise. The
                            // amount is printed as getRefundPrice returns it, without
                            // getDoubleFormat2.
                            headViewHoder.ll_ordertksj_item.setVisibility(View.VISIBLE);
                            if (fromType == 1) {
                                headViewHoder.tv_ordertkzy_title.setText("退款时间：");
                            } else {
                                headViewHoder.tv_ordertkzy_title.setText("退货时间：");

                            }
                            headViewHoder.tv_order_tktime.setText(orderBean.getRefundClosesTimeStr());
                            headViewHoder.tv_refund_tip.setVisibility(View.VISIBLE);

                            if (fromType == 1) {
                                headViewHoder.tv_refund_tip.setText("款项已原路退回，实际退款￥" + orderBean.getRefundPrice() + "。请及时关注账户到账情况。");
                                headViewHoder.tv_refund_feetip.setText("退款金额");
                            } else {
                                headViewHoder.tv_refund_tip.setText("实际退货金额￥" + orderBean.getRefundPrice() + "," + "该笔金额将不再计入账单。");
                                headViewHoder.tv_refund_feetip.setText("退货金额");
                            }
                            headViewHoder.rl_refund_price.setVisibility(View.VISIBLE);
                            headViewHoder.tv_refund_price.setText("￥" + orderBean.getRefundPrice());
                            break;
                        // Rejected: shows the reject time, a link that builds a dialog with the
                        // stored reject reason, and the header dispute button with request code
                        // 103.
                        case 3:
                            headViewHoder.ll_refundzy_state.setVisibility(View.VISIBLE);

                            if (fromType == 1) {
                                headViewHoder.tv_refund_state.setText("退款驳回");
                            } else {
                                headViewHoder.tv_refund_state.setText("退货驳回");
                            }
                            headViewHoder.rl_orderbhsj_item.setVisibility(View.VISIBLE);
                            headViewHoder.tv_order_bhtime.setText(orderBean.getRefundClosesTimeStr());
                            headViewHoder.tv_orderbh_reason.setText("查看驳回原因");
                            headViewHoder.tv_orderbh_reason.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(OrderDetailActivity.this, orderBean.getRefundRejectReason(), null);
                                    confirmDialog.hiddenCancelBtn();
                                }
                            });

                            headViewHoder.tv_order_sqzy.setVisibility(View.VISIBLE);
                            headViewHoder.tv_order_sqzy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //申请争议
                                    Intent intent = new Intent(OrderDetailActivity.this, ApplyCommonActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("orderBean", orderBean);
                                    intent.putExtras(bundle);
                                    intent.putExtra("fromType", 1);
                                    intent.putExtra("commonType", 1);
                                    intent.putExtra("orderId", orderBean.getId());

                                    ActivityUtil.getInstance().startResult(OrderDetailActivity.this, intent, 103);
                                }
                            });
                            break;
                    }
                }

                // The dispute block replaces the apply time with the dispute time and shows the
                // reason by disputeType; 4 and any unknown value both read as other reasons.
                if (orderBean.getDisputeStatus() != 0) {
                    headViewHoder.ll_refund_zy.setVisibility(View.VISIBLE);
                    headViewHoder.tv_order_applytime.setText(orderBean.getDisputeTimeStr());
                    headViewHoder.ll_orderzy_item.setVisibility(View.VISIBLE);
                    switch (orderBean.getDisputeType()) {
                        case 1:
                            headViewHoder.tv_order_zyreason.setText("争议原因：未收到货");
                            break;
                        case 2:
                            headViewHoder.tv_order_zyreason.setText("争议原因：发票未收到");
                            break;
                        case 3:
                            headViewHoder.tv_order_zyreason.setText("争议原因：产品质量缺陷");
                            break;
                        case 4:
                            headViewHoder.tv_order_zyreason.setText("争议原因：其他原因");
                            break;
                        default:
                            headViewHoder.tv_order_zyreason.setText("争议原因：其他原因");
                            break;
                    }

                    // The same five-slot image handling as the refund block, filled from the
                    // dispute images instead.
                    String disputeImgs = orderBean.getDisputeImgUrl();
                    String[] disputeImgArr = null;
                    if (!BaseLangUtil.isEmpty(disputeImgs)) {
                        disputeImgArr = disputeImgs.split(",");
                    }
                    if (disputeImgArr != null && disputeImgArr.length > 0) {
                        headViewHoder.ll_refundzy_imgs.setVisibility(View.VISIBLE);

                        headViewHoder.iv_add_img1.setVisibility(View.VISIBLE);
                        ImageLoadUtils.doLoadImageUrl(headViewHoder.iv_add_img1, disputeImgArr[0]);

                        if (disputeImgArr.length > 1) {
                            headViewHoder.iv_add_img2.setVisibility(View.VISIBLE);
                            ImageLoadUtils.doLoadImageUrl(headViewHoder.iv_add_img2, disputeImgArr[1]);
                        }

                        if (disputeImgArr.length > 2) {
                            headViewHoder.iv_add_img3.setVisibility(View.VISIBLE);
                            ImageLoadUtils.doLoadImageUrl(headViewHoder.iv_add_img3, disputeImgArr[2]);
                        }

                        if (disputeImgArr.length > 3) {
                            headViewHoder.iv_add_img4.setVisibility(View.VISIBLE);
                            ImageLoadUtils.doLoadImageUrl(headViewHoder.iv_add_img4, disputeImgArr[3]);
                        }

                        if (disputeImgArr.length > 4) {
                            headViewHoder.iv_add_img5.setVisibility(View.VISIBLE);
                            ImageLoadUtils.doLoadImageUrl(headViewHoder.iv_add_img5, disputeImgArr[4]);
                        }
                    } else {
                        headViewHoder.ll_refundzy_imgs.setVisibility(View.GONE);
                    }
                    // Dispute statuses 1, 2 and 4 hide the bottom bar. Status 3 leaves the bar as
                    // the trade status set it and adds the reject time and reason. Other values
                    // draw only the time, reason and images above. The message link opens
                    // LiuyanActivity with fromType 1, whatever the activity's own fromType.
                    switch (orderBean.getDisputeStatus()) {
                        case 1:
                            footViewHoder.ll_bottom_btn.setVisibility(View.GONE);
                            headViewHoder.tv_refund_state.setVisibility(View.GONE);
                            headViewHoder.tv_orderapply_reason.setText("争议留言");
                            headViewHoder.tv_orderapply_reason.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(OrderDetailActivity.this, LiuyanActivity.class);
                                    intent.putExtra("orderId", orderBean.getId());
                                    intent.putExtra("fromType", 1);
                                    ActivityUtil.getInstance().start(OrderDetailActivity.this, intent);
                                }
                            });
                            break;
                        case 2:
                            headViewHoder.tv_order_statetip.setText("争议成功");
                            footViewHoder.ll_bottom_btn.setVisibility(View.GONE);
                            headViewHoder.tv_refund_state.setText("争议成功");
                            headViewHoder.tv_orderapply_reason.setText("查看争议留言");

                            headViewHoder.tv_orderapply_reason.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(OrderDetailActivity.this, LiuyanActivity.class);
                                    intent.putExtra("orderId", orderBean.getId());
                                    intent.putExtra("fromType", 1);
                                    ActivityUtil.getInstance().start(OrderDetailActivity.this, intent);
                                }
                            });
                            break;
                        case 3:
                            headViewHoder.tv_refund_state.setText("争议驳回");
                            headViewHoder.rl_orderbhsj_item.setVisibility(View.VISIBLE);
                            // The dispute close time is shown as given. The same value also fills
                            // the footer dispute-close row further down.
                            headViewHoder.tv_order_bhtime.setText(orderBean.getDisputeCloseTime());
                            headViewHoder.tv_orderapply_reason.setText("查看争议留言");
                            headViewHoder.tv_orderapply_reason.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(OrderDetailActivity.this, LiuyanActivity.class);
                                    intent.putExtra("orderId", orderBean.getId());
                                    intent.putExtra("fromType", 1);
                                    ActivityUtil.getInstance().start(OrderDetailActivity.this, intent);
                                }
                            });

                            headViewHoder.tv_orderbh_reason.setText("查看驳回原因");
                            headViewHoder.tv_orderbh_reason.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(OrderDetailActivity.this, orderBean.getDisputeRejectReason(), null);
                                    confirmDialog.hiddenCancelBtn();
                                }
                            });
                            break;
                        case 4:
                            footViewHoder.ll_bottom_btn.setVisibility(View.GONE);
                            headViewHoder.tv_order_statetip.setText("争议协商");
                            headViewHoder.tv_refund_state.setVisibility(View.GONE);
                            headViewHoder.tv_orderapply_reason.setVisibility(View.GONE);
                            if (fromType == 2) {
                                headViewHoder.tv_order_statesubtip.setVisibility(View.VISIBLE);
                                headViewHoder.tv_order_statesubtip.setText("该订单已移出账单，请与商家自行协商处理。");
                            } else {
                                headViewHoder.tv_order_statesubtip.setVisibility(View.VISIBLE);
                                headViewHoder.tv_order_statesubtip.setText("请与商家自行协商处理。");
                            }
                            break;

                    }
                }

                // The order number is set only when present. Otherwise the view keeps any earlier
                // text, since hiddenView resets visibility but not text.
                if (!BaseLangUtil.isEmpty(orderBean.getTradeNo())) {
                    footViewHoder.tv_order_no.setText(orderBean.getTradeNo());
                }

                // Address parts are joined as given; by Java string concatenation, a null part
                // would appear as the text "null".
                headViewHoder.tv_addr_name.setText(orderBean.getSendTo() + "  " + orderBean.getTel());
                headViewHoder.tv_addr_address.setText(orderBean.getProvince() + orderBean.getCity() + orderBean.getTown() + orderBean.getAddr());

                // From here down, each footer row is shown with its value when present and hidden
                // otherwise, so these rows need no reset in hiddenView.
                if (!BaseLangUtil.isEmpty(orderBean.getCustomerRemark())) {
                    footViewHoder.ll_order_remark.setVisibility(View.VISIBLE);
                    footViewHoder.tv_order_remark.setText(orderBean.getCustomerRemark());
                } else {
                    footViewHoder.ll_order_remark.setVisibility(View.GONE);
                }

                if (orderBean.isNeedInvoice()) {
                    footViewHoder.ll_fapiao_info.setVisibility(View.VISIBLE);
                    footViewHoder.tv_fapiao_tip.setText(orderBean.getTaxPayerName());
                    footViewHoder.tv_fapiao_no.setText(orderBean.getTaxPayerNumber());
                } else {
                    footViewHoder.ll_fapiao_info.setVisibility(View.GONE);
                }

                if (!BaseLangUtil.isEmpty(orderBean.getInvoiceConfirmTime())) {
                    footViewHoder.ll_fapiao_time.setVisibility(View.VISIBLE);
                    footViewHoder.tv_fapiao_time.setText(orderBean.getInvoiceConfirmTime());
                } else {
                    footViewHoder.ll_fapiao_time.setVisibility(View.GONE);
                }


                if (!BaseLangUtil.isEmpty(orderBean.getShopConfirmTime())) {
                    footViewHoder.ll_seller_time.setVisibility(View.VISIBLE);
                    footViewHoder.tv_seller_time.setText(orderBean.getShopConfirmTime());
                } else {
                    footViewHoder.ll_seller_time.setVisibility(View.GONE);
                }

                if (!BaseLangUtil.isEmpty(orderBean.getPayerTime())) {
                    footViewHoder.ll_pay_time.setVisibility(View.VISIBLE);
                    footViewHoder.tv_pay_time.setText(orderBean.getPayerTime());
                } else {
                    footViewHoder.ll_pay_time.setVisibility(View.GONE);
                }

                // This row uses the same dispute close time that the header reject row shows for
                // dispute status 3.
                if (!BaseLangUtil.isEmpty(orderBean.getDisputeCloseTime())) {
                    footViewHoder.ll_zy_order.setVisibility(View.VISIBLE);
                    footViewHoder.tv_zy_order.setText(orderBean.getDisputeCloseTime());
                } else {
                    footViewHoder.ll_zy_order.setVisibility(View.GONE);
                }

                if (!BaseLangUtil.isEmpty(orderBean.getSendTimeStr())) {
                    footViewHoder.ll_order_fhtime.setVisibility(View.VISIBLE);
                    footViewHoder.tv_order_fhtime.setText(orderBean.getSendTimeStr());
                } else {
                    footViewHoder.ll_order_fhtime.setVisibility(View.GONE);
                }

                if (!BaseLangUtil.isEmpty(orderBean.getReceiveTimeStr())) {
                    footViewHoder.ll_shsj_order.setVisibility(View.VISIBLE);
                    footViewHoder.tv_shsj_order.setText(orderBean.getReceiveTimeStr());
                } else {
                    footViewHoder.ll_shsj_order.setVisibility(View.GONE);
                }

                // The payment method appears only for trade status above 2, that is 3, 4, 5 and 9;
                // a closed order (0) hides it. An unknown payWay code leaves the text empty.
                if (orderBean.getTradeStatus() > 2) {
                    footViewHoder.ll_orderzffs_item.setVisibility(View.VISIBLE);
                    //付款方式  0 线下支付给商家 1线下支付给平台 2 线上支付宝支付 3 线上微信支付
                    String payWayStr = "";
                    switch (orderBean.getPayWay()) {
                        case 0:
                            payWayStr = "线下支付给商家";
                            break;
                        case 1:
                            payWayStr = "线下支付给平台";
                            break;
                        case 2:
                            payWayStr = "线上支付宝支付";
                            break;
                        case 3:
                            payWayStr = "线上微信支付";
                            break;
                    }

                    footViewHoder.tv_orderzffs_item.setText(payWayStr);
                } else {
                    footViewHoder.ll_orderzffs_item.setVisibility(View.GONE);
                }

                // Shown only when a role name exists; otherwise the row stays GONE from the reset.
                // The text puts the mobile number and role name inside full-width parentheses.
                if (!BaseLangUtil.isEmpty(orderBean.getPayUserRoleName())) {
                    footViewHoder.ll_buyer_item.setVisibility(View.VISIBLE);
                    footViewHoder.tv_order_buyer.setText("（" + orderBean.getPayUserMobile() + "  " + orderBean.getPayUserRoleName() + "）");
                }

                // Amounts are formatted with getDoubleFormat2. Postage, coupon and total are
                // number objects unwrapped with doubleValue, so they must be non-null. The shop
                // discount is the only amount printed with a minus sign, and the total fills both
                // tv_order_ddzj and tv_yf_fee.
                footViewHoder.tv_good_allprice.setText("￥" + BaseLangUtil.getDoubleFormat2(orderBean.getGoodsAmount()));
                footViewHoder.tv_post_fee.setText("￥" + BaseLangUtil.getDoubleFormat2(orderBean.getPostageAmount().doubleValue()));
                footViewHoder.tv_shop_discount.setText("-￥" + BaseLangUtil.getDoubleFormat2(orderBean.getDiscountAmount()));
                footViewHoder.tv_coupon_discount.setText("￥" + BaseLangUtil.getDoubleFormat2(orderBean.getCouponAmount().doubleValue()));
                footViewHoder.tv_order_ddzj.setText("￥" + BaseLangUtil.getDoubleFormat2(orderBean.getRcvTotal().doubleValue()));
                footViewHoder.tv_yf_fee.setText("￥" + BaseLangUtil.getDoubleFormat2(orderBean.getRcvTotal().doubleValue()));

            }
        } else if ("reqDelOrder".equals(arg)) {
            // Delete closes this screen with result code -1, which is the value of RESULT_OK.
            ActivityUtil.getInstance().exitResult(OrderDetailActivity.this, null, -1);
        } else if ("reqCancelOrder".equals(arg)) {
            // Cancel, confirm-receipt and confirm-invoice replies all redraw from a fresh detail
            // rather than patching the current screen.
            showWaitDialog();
            presenter.reqTradeDetail(orderId);
        } else if ("reqForTakeOrder".equals(arg)) {
            showWaitDialog();
            presenter.reqTradeDetail(orderId);
        } else if ("reqPayForInvoice".equals(arg)) {
            showWaitDialog();
            presenter.reqTradeDetail(orderId);
        }
    }


    /**
     * Returns every optional header and footer row to GONE and shared refund/dispute rows to
     * VISIBLE. update relies on this, because its
     * branches only ever turn rows on for the current state.
     */
    public void hiddenView() {
        // These three start VISIBLE because the refund and dispute branches hide them case by
        // case: refund status 1 hides the state row, dispute statuses 1 and 4 hide the state text,
        // and 4 also hides the link. Without this reset they would stay hidden after a reload into
        // another state.
        headViewHoder.ll_refundzy_state.setVisibility(View.VISIBLE);
        headViewHoder.tv_refund_state.setVisibility(View.VISIBLE);
        headViewHoder.tv_orderapply_reason.setVisibility(View.VISIBLE);
        headViewHoder.tv_order_statesubtip.setVisibility(View.GONE);
        headViewHoder.ll_refund_zy.setVisibility(View.GONE);
        headViewHoder.tv_order_sqzy.setVisibility(View.GONE);
        headViewHoder.rl_orderbhsj_item.setVisibility(View.GONE);
        headViewHoder.ll_ordertksj_item.setVisibility(View.GONE);
        headViewHoder.tv_refund_tip.setVisibility(View.GONE);
        headViewHoder.rl_refund_price.setVisibility(View.GONE);

        // Each image slot is reset on its own, since the image code turns on only as many slots as
        // there are URLs.
        headViewHoder.ll_refundzy_imgs.setVisibility(View.GONE);
        headViewHoder.iv_add_img1.setVisibility(View.GONE);
        headViewHoder.iv_add_img2.setVisibility(View.GONE);
        headViewHoder.iv_add_img3.setVisibility(View.GONE);
        headViewHoder.iv_add_img4.setVisibility(View.GONE);
        headViewHoder.iv_add_img5.setVisibility(View.GONE);

        headViewHoder.ll_orderzy_item.setVisibility(View.GONE);

        // Footer buttons start hidden, so a trade status with no case, or one that sets no button,
        // shows none.
        footViewHoder.ll_bottom_btn.setVisibility(View.GONE);
        footViewHoder.tv_left_btn.setVisibility(View.GONE);
        footViewHoder.tv_right_btn.setVisibility(View.GONE);
        footViewHoder.tv_order_sqzy.setVisibility(View.GONE);
        footViewHoder.rl_order_ycsh.setVisibility(View.GONE);
        footViewHoder.tv_order_ycsh.setVisibility(View.GONE);
        footViewHoder.ll_buyer_item.setVisibility(View.GONE);
    }


    /**
     * Adds every goods line of the order to the cart and then opens the cart. A null bean or an
     * empty or missing goods list does nothing and shows no dialog. The cart opens after a fixed
     * 1000 ms delay rather than on the replies to the add requests.
     */
    public void buyAgain() {
        if (orderBean == null) {
            return;
        }
        List<TradeCarSku> goodBeanList = orderBean.getGoodsList();
        if (goodBeanList != null && goodBeanList.size() != 0) {
            for (int i = 0; i < goodBeanList.size(); i++) {

                TradeCarSku goodBean = goodBeanList.get(i);
                // One request per line, each with quantity "1", so the order's own quantities are
                // not reused.
                presenter.reqAddCar(goodBean.getGoodsId(), goodBean.getSkuId(), "1");
            }

            showWaitDialog();
            // Created on the thread that handled the click, so the delayed run can dismiss the
            // dialog and start the cart screen from there.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    dismissWaitDialog();
                    Intent intent = new Intent(OrderDetailActivity.this, CartActivity.class);
                    ActivityUtil.getInstance().start(OrderDetailActivity.this, intent);
                }
            }, 1000);
        }

    }


    /**
     * Reloads only on RESULT_OK for the payment code or the apply-screen codes 101 to 103; a
     * cancelled screen leaves the current drawing as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && (requestCode == REQ_PAY || requestCode == 101 || requestCode == 102 || requestCode == 103)) {
            showWaitDialog();
            presenter.reqTradeDetail(orderId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The time service is started on every resume, and any exception from startService is
        // swallowed so the screen carries on without it.
        try {
            Intent i = new Intent(this, TimeService.class);
            startService(i);
        } catch (Exception e) {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception while unregistering is printed and otherwise ignored.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each broadcast steps three countdowns by one: payment for status 2 with fromType 1,
     * auto-receipt for status 4 without an extension date, and auto-invoice for status 5 with an
     * auto-confirm time. These conditions match the branches in update that drew countdown text,
     * so only text already on screen is rewritten.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts before the first reply, or after a null reply, are ignored.
            if (orderBean == null) {
                return;
            }

            //订单状态 0关闭 1待店铺审核 2待付款 3待付款确认 4待收货 5待确认发票 9完成
            if (orderBean.getTradeStatus() == 2 && fromType == 1) {
                // Example: with lessSecond 2, one broadcast shows the label for 1 and stores 1.
                // The next computes 0, finds the stored 1 still positive, stores 0 and reloads.
                // Later broadcasts compute -1 against a stored 0 and do nothing until the reload
                // sets a fresh value.
                long tagerSecond = orderBean.getLessSecond();
                tagerSecond = tagerSecond - 1;
                if (tagerSecond > 0) {
                    String deadline = TimeCalculate.getTime3(0, tagerSecond);
                    footViewHoder.tv_right_btn.setText("付款" + deadline);
                    orderBean.setLessSecond(tagerSecond);
                } else if (orderBean.getLessSecond() > 0) {
                    // When it reaches zero, the stored remainder is updated and one reload is
                    // requested instead.
                    orderBean.setLessSecond(tagerSecond);
                    showWaitDialog();
                    presenter.reqTradeDetail(orderId);
                }
            }

            // Skipped when an extension date exists, because update then shows the extension text
            // rather than a countdown in the same view.
            if (orderBean.getTradeStatus() == 4 && BaseLangUtil.isEmpty(orderBean.getDelayTimeStr()) && !BaseLangUtil.isEmpty(orderBean.getSureReceiverTime())) {
                long tagerSecond = orderBean.getSureReceiverSecond();
                tagerSecond = tagerSecond - 1;
                if (tagerSecond > 0) {
                    String deadline = TimeCalculate.getTime6(0, tagerSecond);

                    footViewHoder.tv_ordertip_item.setText("订单将于" + deadline + "以后自动收货");
                    orderBean.setSureReceiverSecond(tagerSecond);
                } else if (orderBean.getSureReceiverSecond() > 0) {
                    // The same one-time reload as the payment countdown, triggered when the stored
                    // value passes from positive to zero or below.
                    orderBean.setSureReceiverSecond(tagerSecond);
                    showWaitDialog();
                    presenter.reqTradeDetail(orderId);
                }
            }

            // The invoice countdown for status 5 writes into the same tip view that status 4 uses
            // for the receipt countdown.
            if (orderBean.getTradeStatus() == 5 && !BaseLangUtil.isEmpty(orderBean.getSureInvoiceTime())) {
                long tagerSecond = orderBean.getSureInvoiceSecond();
                tagerSecond = tagerSecond - 1;
                if (tagerSecond > 0) {
                    String deadline = TimeCalculate.getTime6(0, tagerSecond);
                    footViewHoder.tv_ordertip_item.setText("系统将于" + deadline + "以后自动确认发票");
                    orderBean.setSureInvoiceSecond(tagerSecond);
                } else if (orderBean.getSureInvoiceSecond() > 0) {
                    orderBean.setSureInvoiceSecond(tagerSecond);
                    showWaitDialog();
                    presenter.reqTradeDetail(orderId);
                }
            }
        }
    };


    /**
     * Holds the header views. The constructor binds them through the generated HeadViewHoder
     * binding class, so each field here must exist in layout_order_head with the same id.
     */
    class HeadViewHoder {
        @BindView(R.id.tv_order_statetip)
        TextView tv_order_statetip;
        @BindView(R.id.ll_refundzy_state)
        LinearLayout ll_refundzy_state;
        @BindView(R.id.ll_refund_zy)
        LinearLayout ll_refund_zy;
        /**
         * Header dispute button used by the refund block. The footer has its own view with the
         * same id in the other layout, used by trade status 5 and the isZDOrder block.
         */
        @BindView(R.id.tv_order_sqzy)
        TextView tv_order_sqzy;
        @BindView(R.id.tv_order_applytime)
        TextView tv_order_applytime;
        @BindView(R.id.tv_refund_state)
        TextView tv_refund_state;
        @BindView(R.id.tv_orderapply_reason)
        TextView tv_orderapply_reason;

        @BindView(R.id.tv_addr_name)
        TextView tv_addr_name;
        @BindView(R.id.tv_addr_address)
        TextView tv_addr_address;

        //驳回时间
        @BindView(R.id.rl_orderbhsj_item)
        RelativeLayout rl_orderbhsj_item;
        @BindView(R.id.tv_order_bhtime)
        TextView tv_order_bhtime;
        @BindView(R.id.tv_orderbh_reason)
        TextView tv_orderbh_reason;
        //退款|退货时间
        @BindView(R.id.ll_ordertksj_item)
        LinearLayout ll_ordertksj_item;
        @BindView(R.id.tv_ordertkzy_title)
        TextView tv_ordertkzy_title;
        @BindView(R.id.tv_order_tktime)
        TextView tv_order_tktime;

        @BindView(R.id.tv_refund_tip)
        TextView tv_refund_tip;

        @BindView(R.id.rl_refund_price)
        RelativeLayout rl_refund_price;
        @BindView(R.id.tv_refund_feetip)
        TextView tv_refund_feetip;
        @BindView(R.id.tv_refund_price)
        TextView tv_refund_price;

        @BindView(R.id.ll_refundzy_imgs)
        LinearLayout ll_refundzy_imgs;
        /**
         * Five fixed image slots shared by refund and dispute images, which caps the shown images
         * at five.
         */
        @BindView(R.id.iv_add_img1)
        ImageView iv_add_img1;
        @BindView(R.id.iv_add_img2)
        ImageView iv_add_img2;
        @BindView(R.id.iv_add_img3)
        ImageView iv_add_img3;
        @BindView(R.id.iv_add_img4)
        ImageView iv_add_img4;
        @BindView(R.id.iv_add_img5)
        ImageView iv_add_img5;

        @BindView(R.id.ll_orderzy_item)
        LinearLayout ll_orderzy_item;
        @BindView(R.id.tv_order_zyreason)
        TextView tv_order_zyreason;


        /**
         * Secondary status line, hidden by the reset and shown with a reason only for some closed,
         * refund and dispute states.
         */
        @BindView(R.id.tv_order_statesubtip)
        TextView tv_order_statesubtip;

        public HeadViewHoder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer views, bound through the generated FootViewHoder binding class. Its action
     * buttons are set per trade status, and its time, invoice, remark and amount rows are filled
     * at the end of each detail reply.
     */
    class FootViewHoder {
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;

        @BindView(R.id.ll_order_remark)
        LinearLayout ll_order_remark;
        @BindView(R.id.tv_order_remark)
        TextView tv_order_remark;

        @BindView(R.id.ll_seller_time)
        LinearLayout ll_seller_time;
        @BindView(R.id.tv_seller_time)
        TextView tv_seller_time;
        @BindView(R.id.ll_pay_time)
        LinearLayout ll_pay_time;
        @BindView(R.id.tv_pay_time)
        TextView tv_pay_time;

        @BindView(R.id.ll_zy_order)
        LinearLayout ll_zy_order;
        @BindView(R.id.tv_zy_order)
        TextView tv_zy_order;

        @BindView(R.id.ll_fapiao_time)
        LinearLayout ll_fapiao_time;
        @BindView(R.id.tv_fapiao_time)
        TextView tv_fapiao_time;

        @BindView(R.id.ll_fapiao_info)
        LinearLayout ll_fapiao_info;
        @BindView(R.id.tv_fapiao_tip)
        TextView tv_fapiao_tip;
        @BindView(R.id.tv_fapiao_no)
        TextView tv_fapiao_no;


        /**
         * Container of the left and right action buttons; hiding it hides both, whatever their own
         * visibility.
         */
        @BindView(R.id.ll_bottom_btn)
        LinearLayout ll_bottom_btn;
        @BindView(R.id.tv_left_btn)
        TextView tv_left_btn;
        @BindView(R.id.tv_right_btn)
        TextView tv_right_btn;
        //申请争议
        @BindView(R.id.tv_order_sqzy)
        TextView tv_order_sqzy;
        /**
         * Row shared by the auto-receipt countdown with its extend button in status 4 and by the
         * auto-invoice countdown in status 5.
         */
        @BindView(R.id.rl_order_ycsh)
        RelativeLayout rl_order_ycsh;
        @BindView(R.id.tv_ordertip_item)
        TextView tv_ordertip_item;
        @BindView(R.id.tv_order_ycsh)
        TextView tv_order_ycsh;


        /**
         * Both this view and tv_yf_fee show the order's rcvTotal.
         */
        @BindView(R.id.tv_order_ddzj)
        TextView tv_order_ddzj;
        @BindView(R.id.tv_yf_fee)
        TextView tv_yf_fee;
        @BindView(R.id.tv_good_allprice)
        TextView tv_good_allprice;
        @BindView(R.id.tv_post_fee)
        TextView tv_post_fee;
        @BindView(R.id.tv_shop_discount)
        TextView tv_shop_discount;
        //优惠券金额
        @BindView(R.id.tv_coupon_discount)
        TextView tv_coupon_discount;

        @BindView(R.id.ll_order_fhtime)
        LinearLayout ll_order_fhtime;
        @BindView(R.id.tv_order_fhtime)
        TextView tv_order_fhtime;
        @BindView(R.id.ll_shsj_order)
        LinearLayout ll_shsj_order;
        @BindView(R.id.tv_shsj_order)
        TextView tv_shsj_order;

        @BindView(R.id.ll_orderzffs_item)
        LinearLayout ll_orderzffs_item;
        @BindView(R.id.tv_orderzffs_item)
        TextView tv_orderzffs_item;

        @BindView(R.id.ll_buyer_item)
        LinearLayout ll_buyer_item;
        @BindView(R.id.tv_order_buyer)
        TextView tv_order_buyer;


        public FootViewHoder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Builds a list of two CartBean objects with no fields set.
     */
    private List<CartBean> getCartBeanList() {
        List<CartBean> cartBeanList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            CartBean cartBean = new CartBean();
            cartBeanList.add(cartBean);
        }
        return cartBeanList;
    }
}
