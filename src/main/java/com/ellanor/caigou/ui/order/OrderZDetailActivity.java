/*
 * Shows a bill's detail as a list of OrderBean rows and runs the actions those rows send back.
 * initData reads the order id and search type from the intent and asks OrderPresenter for the
 * detail. update then receives one string key per finished request: it fills the list on the
 * detail key and requests the detail again after a delete, cancel or take action. The adapter is
 * handed the handler, whose messages start each row action. The message screen is opened for a
 * result, so a successful return reloads the detail as well.
 */
package com.ellanor.caigou.ui.order;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.OrderListNewAdapter;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.ui.cart.CartActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 账单详情页面
 */

public class OrderZDetailActivity extends BaseLangActivity<OrderPresenter> {

    @BindView(R.id.lv_zorder)
    ListView lv_zorder;

    private final int REQ_LIUYAN = 101;//留言页面的请求码

    private String orderId;

    /**
     * Passed to every adapter this activity builds; the message screen is also opened with
     * fromType 2.
     */
    private int fromType = 2;

    /**
     * The field default is 1, but initData overwrites it with 7 whenever an intent exists and
     * carries no searchType extra.
     */
    private int searchType = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_zdetail;
    }


    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "账单详情");
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // With no intent, orderId stays null and is still sent to reqTradeZDetail below.
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            searchType = intent.getIntExtra("searchType", 7);
        }
        showWaitDialog();
        presenter.reqTradeZDetail(orderId);
    }

    /**
     * data is a string naming the request that finished; keys not listed here are ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        if ("reqTradeZDetail".equals(data)) {
            List<OrderBean> orderBeanList = ((OrderModel) presenter.model).getOrderBeanList();
            // A null list leaves the previous adapter in place; each reload builds a new adapter
            // rather than updating the old one.
            if (orderBeanList != null) {
                OrderListNewAdapter adapter = new OrderListNewAdapter(this, orderBeanList,fromType,searchType, handler);
                lv_zorder.setAdapter(adapter);
            }
        } else if ("reqDispude".equals(data)) {//留言
            Intent intent = new Intent(this, LiuyanActivity.class);
            // Uses the trade id held by the model, not the orderId this page was opened with.
            intent.putExtra("orderId", presenter.model.getTradeId());
            intent.putExtra("fromType", 2);
            ActivityUtil.getInstance().startResult(this, intent, REQ_LIUYAN);
        } else if ("reqDelOrder".equals(data)) {
            // These three keys all fetch the whole detail again rather than changing only the
            // affected rows.
            showWaitDialog();
            presenter.reqTradeZDetail(orderId);
        } else if ("reqCancelOrder".equals(data)) {
            showWaitDialog();
            presenter.reqTradeZDetail(orderId);
        } else if ("reqForTakeOrder".equals(data)) {
            showWaitDialog();
            presenter.reqTradeZDetail(orderId);
        }
    }

    /**
     * Receives row actions from OrderListNewAdapter. Codes 4 to 7 carry a trade id String in obj,
     * while code 8 carries a whole OrderBean. Any other code only reaches super.handleMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String tradeId;
            switch (msg.what) {
                case 4:
                    tradeId = (String) msg.obj;
                    showWaitDialog();
                    // The reply comes back to update as reqDispude, which opens the message
                    // screen.
                    presenter.reqDispude(tradeId, 1, "", "", -1);
                    break;
                case 5:
                    tradeId = (String) msg.obj;
                    showWaitDialog();
                    presenter.reqDelOrder(tradeId);
                    break;
                case 6:
                    tradeId = (String) msg.obj;
                    showWaitDialog();
                    presenter.reqCancelOrder(tradeId);
                    break;
                case 7:
                    tradeId = (String) msg.obj;
                    showWaitDialog();
                    presenter.reqForTakeOrder(tradeId);
                    break;
                case 8:
                    //把订单中的商品加入购物车，稍后打开购物车
                    OrderBean orderBean = (OrderBean) msg.obj;
                    // An order with no goods returns early, which skips the wait dialog and also
                    // super.handleMessage.
                    List<TradeCarSku> goodBeanList = orderBean.getGoodsList();
                    if(goodBeanList==null || goodBeanList.size()==0){
                        return;
                    }
                    // Sends one add-to-cart request per goods line, each with quantity "1".
                    for (int i = 0; i < goodBeanList.size(); i++) {
                        TradeCarSku goodBean = goodBeanList.get(i);
                        presenter.reqAddCar(goodBean.getGoodsId(),goodBean.getSkuId(),"1");
                    }
                    showWaitDialog();
                    // The cart opens on a fixed 1000 ms timer started after the requests are sent,
                    // not on their replies. For example, three goods lines send three requests,
                    // and the cart opens one second later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissWaitDialog();
                            Intent intent = new Intent(OrderZDetailActivity.this, CartActivity.class);
                            ActivityUtil.getInstance().start(OrderZDetailActivity.this,intent);
                        }
                    },1000);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private List<OrderBean> getOrderList() {
        List<OrderBean> orderItemBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            OrderBean itemBean = new OrderBean();
            orderItemBeanList.add(itemBean);
        }
        return orderItemBeanList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the screen started with REQ_LIUYAN reloads the detail; any
        // other result leaves the list as it is.
        if (resultCode == RESULT_OK && requestCode == REQ_LIUYAN) {
            showWaitDialog();
            presenter.reqTradeZDetail(orderId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
