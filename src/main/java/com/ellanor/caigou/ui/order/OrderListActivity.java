/*
 * Shows one of three lists chosen by the "fromType" intent extra: the buyer's orders (1), bills
 * (2) or disputed orders (3). Each kind has its own row of status tabs. Tab clicks set searchType,
 * and reqOrderList or reqZDOrderList turn it into a server status code for the presenter. When a
 * request finishes, update receives its name as a string and either builds or refreshes the list
 * adapter, or reloads the list after an action. Row actions come back from the adapters as handler
 * messages keyed by code. The "SD_TIME_TASK" local broadcast makes the adapters refresh their
 * displayed times.
 */
package com.ellanor.caigou.ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.OrderArrayAdapter;
import com.ellanor.caigou.adapter.OrderListNewAdapter;
import com.ellanor.caigou.adapter.OrderListZDNewAdapter;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.OrderCountBean;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.service.TimeService;
import com.ellanor.caigou.ui.cart.CartActivity;
import com.ellanor.caigou.ui.settle.SettleActivity;
import com.ellanor.caigou.ui.settle.SettleCouponActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 描述：订单列表，包括我的订单、我的账单、争议订单
 */
public class OrderListActivity extends BaseLangActivity<OrderPresenter> {

    /**
     * Request codes checked in onActivityResult. REQ_LIUYAN is the code used when opening
     * LiuyanActivity from update, and every branch there reloads the first page of the current
     * list.
     */
    public static final int REQ_DELAY = 103;
    public static final int REQ_LIUYAN = 101;
    public static final int REQ_ORDER_DETAIL = 101;
    public static final int REQ_REFUND = 102;

    /**
     * Request code for the two settle screens opened from handler message 3.
     */
    private final int REQ_PAY = 100;
    /**
     * Read from the intent in initData, defaulting to 1. It picks the title, the visible tab row,
     * which request method runs and which adapter is built. Any value other than 1, 2 or 3 loads
     * nothing.
     */
    private int fromType = 1;//1:我的订单，2:我的账单，3:争议订单
    /**
     * The selected tab. Orders use 1 to 6 and 10, bills use 5, 6, 7 and 11, and disputes use 8 and
     * 9. The values 5 and 6 mean different things for orders and bills, so fromType decides how
     * they are translated. The current value is also handed to the adapters.
     */
    private int searchType = 1;
    /**
     * Only read for bills: when true, the first tab shown is searchType 5 instead of 7.
     */
    private boolean isFromPay;

    /**
     * Count badges. initView hides them and the "reqStatusCount" result in update shows them.
     */
    @BindView(R.id.tv_num_typeall)
    TextView tv_num_typeall;
    @BindView(R.id.tv_num_typeddmjsh)
    TextView tv_num_typeddmjsh;
    @BindView(R.id.tv_num_typeddfk)
    TextView tv_num_typeddfk;
    @BindView(R.id.tv_num_typeddqrfp)
    TextView tv_num_typeddqrfp;
    @BindView(R.id.tv_num_typetksh)
    TextView tv_num_typetksh;
    @BindView(R.id.ll_select_mddd)	LinearLayout ll_select_mddd;	//买家订单状态选择布局
    @BindView(R.id.tv_item_typedclzd)
    TextView tv_item_typedclzd;
    @BindView(R.id.tv_item_typeall)
    TextView tv_item_typeall;
    @BindView(R.id.tv_item_typeqbzd)
    TextView tv_item_typeqbzd;
    @BindView(R.id.tv_item_typeddmjsh)	TextView tv_item_typeddmjsh;	//买家订单状态--待买家确认
    @BindView(R.id.tv_item_typeddfk)	TextView tv_item_typeddfk;		//买家订单状态--待付款
    @BindView(R.id.tv_item_typeqbzy)	TextView tv_item_typeqbzy;		//争议订单状态--全部
    /**
     * This is a Spinner despite its prefix. Its positions 0, 1 and 2 become searchType 3, 5 and 6
     * in clickOderDdqrfp.
     */
    @BindView(R.id.tv_item_typeddqrfp)	Spinner tv_item_typeddqrfp;		//买家订单状态--待确认发票
    @BindView(R.id.tv_item_typezyz)	TextView tv_item_typezyz;			//争议订单状态--争议中
    @BindView(R.id.tv_item_typetksh)	TextView tv_item_typetksh;		//买家订单状态--退款售后
    @BindView(R.id.tv_item_typethsh)	TextView tv_item_typethsh;	//账单状态--退货售后
    @BindView(R.id.ll_select_type)
    LinearLayout ll_select_type;
    @BindView(R.id.ll_select_zydd)	LinearLayout ll_select_zydd;	//争议订单状态选择布局
    @BindView(R.id.ll_select_mdzd)	LinearLayout ll_select_mdzd;	//买家账单状态选择布局
    @BindView(R.id.lv_myorder)	ListView lv_myorder;	//买家订单或账单列表
    @BindView(R.id.tv_item_typewsczd)
    TextView tv_item_typewsczd;
    /**
     * Adapter for the invoice-status spinner. It holds the handler and the spinner, so it can post
     * message 10 back to this activity.
     */
    private OrderArrayAdapter mAdapter;
    /**
     * Created on the first "reqOrderList" result and reused afterwards.
     */
    private OrderListNewAdapter orderListAdapter;//订单
    /**
     * Created on the first "reqZDOrderList" result and reused afterwards.
     */
    private OrderListZDNewAdapter orderListZDAdapter;//账单
    /**
     * Cleared after the spinner's first onItemSelected callback. This stops the initial selection
     * from sending a second list request alongside the one from initData.
     */
    private boolean isFirst=true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "我的订单");
        // Registered here and unregistered in onDestroy; the receiver only refreshes the adapter
        // times.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("SD_TIME_TASK"));

        String[] mStringArray = this.getResources().getStringArray(R.array.spinner_oreder_values);
        // The adapter gets the handler and the spinner, so a choice made inside its rows can
        // arrive as handler message 10.
        mAdapter = new OrderArrayAdapter(this, mStringArray,handler,tv_item_typeddqrfp);
        tv_item_typeddqrfp.setAdapter(mAdapter);
        tv_item_typeddqrfp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //position为spinner中选中项的索引，首次回调不触发查询
                if(!isFirst) {
                    clickOderDdqrfp(position);
                }
                isFirst=false;
                // The position is stored even on the first callback, so the adapter knows which
                // entry is selected from the start.
                if (mAdapter != null) {
                    mAdapter.setSelectPosition(position);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {}
        });

        // The badges stay hidden until a status count arrives; only the "all" badge is never shown
        // again.
        tv_num_typeall.setVisibility(View.GONE);
        tv_num_typeddmjsh.setVisibility(View.GONE);
        tv_num_typeddfk.setVisibility(View.GONE);
        tv_num_typeddqrfp.setVisibility(View.GONE);
        tv_num_typetksh.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        // update casts presenter.model to OrderModel to get the lists, so the model class given
        // here must be OrderModel.
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();

        if (intent != null) {

            // A missing extra gives 1 (orders) and false (not from pay).
            fromType = intent.getIntExtra("fromType",1);
            isFromPay = intent.getBooleanExtra("isFromPay", false);

            if (fromType == 1) {
                setTitle("我的订单");
                //显示买家订单布局
                ll_select_mddd.setVisibility(View.VISIBLE);
                ll_select_mdzd.setVisibility(View.GONE);
                ll_select_zydd.setVisibility(View.GONE);
                // searchType 4 becomes orderStatus 0, which is all orders. The badge counts are
                // requested at the same time.
                searchType = 4;
                reqOrderList(true, false);
                presenter.reqStatusCount();
            } else if (fromType == 2) {
                setTitle("我的账单");
                //显示账单布局
                ll_select_mddd.setVisibility(View.GONE);
                ll_select_mdzd.setVisibility(View.VISIBLE);
                ll_select_zydd.setVisibility(View.GONE);
                // Coming from pay opens the tab with searchType 5, which reqZDOrderList sends as
                // status 1, and highlights its button by hand. Otherwise searchType 7 gives status
                // 3 and the tab backgrounds stay as the layout sets them.
                if(isFromPay){
                    searchType = 5;
                    tv_item_typewsczd.setBackgroundResource( R.drawable.bg_rect_pupertext2);
                    tv_item_typedclzd.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
                    tv_item_typeqbzd.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
                    tv_item_typethsh.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
                }else{
                    searchType = 7;
                }

                reqZDOrderList(true, false);
            } else if(fromType == 3) {
                setTitle("争议订单");
                //显示争议订单布局
                ll_select_mddd.setVisibility(View.GONE);
                ll_select_mdzd.setVisibility(View.GONE);
                ll_select_zydd.setVisibility(View.VISIBLE);
                // Disputes also hide ll_select_type. searchType 9 is sent as status "1".
                ll_select_type.setVisibility(View.GONE);
                searchType = 9;
                reqOrderList(true, false);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // On the first result the adapter is built on the model's list and attached. Later results
        // only pass the current searchType and call notifyData, so the ListView keeps one adapter.
        if ("reqOrderList".equals(arg)) {
            if (orderListAdapter == null) {
                orderListAdapter = new OrderListNewAdapter(this, ((OrderModel) presenter.model).getOrderBeanList(),fromType,searchType, handler);
                lv_myorder.setAdapter(orderListAdapter);
            } else {
                orderListAdapter.setSearchType(searchType);
                orderListAdapter.notifyData();
            }
        } else if ("reqZDOrderList".equals(arg)) {
            if (orderListZDAdapter == null) {
                orderListZDAdapter = new OrderListZDNewAdapter(this, ((OrderModel) presenter.model).getOrderZQBeanList(), fromType,searchType,handler);
                lv_myorder.setAdapter(orderListZDAdapter);
            } else {
                orderListZDAdapter.setSearchType(searchType);
                orderListZDAdapter.notifyData();
            }
        } else if ("reqPayForInvoice".equals(arg)) {//确认发票、确认订单
            // The four action results (confirm invoice, delete, cancel and the message-7 action)
            // all reload the first page for orders or bills, plus the badge counts for orders. For
            // disputes nothing is reloaded here.
            if (fromType == 1) {
                reqOrderList(true, false);
            } else if (fromType == 2) {
                reqZDOrderList(true, false);
            }
            if (fromType == 1) {
                presenter.reqStatusCount();
            }
        } else if ("reqDispude".equals(arg)) {//争议，留言询问
            Intent intent = new Intent(OrderListActivity.this, LiuyanActivity.class);
            // The trade id comes from the model, set by the reqDispude call in handler message 4.
            // The result comes back under REQ_LIUYAN and reloads the list.
            intent.putExtra("orderId", presenter.model.getTradeId());
            intent.putExtra("fromType", fromType);
            ActivityUtil.getInstance().startResult(OrderListActivity.this, intent, REQ_LIUYAN);
        } else if ("reqDelOrder".equals(arg)) {
            if (fromType == 1) {
                reqOrderList(true, false);
            } else if (fromType == 2) {
                reqZDOrderList(true, false);
            }
            if (fromType == 1) {
                presenter.reqStatusCount();
            }
        } else if ("reqCancelOrder".equals(arg)) {//取消
            if (fromType == 1) {
                reqOrderList(true, false);
            } else if (fromType == 2) {
                reqZDOrderList(true, false);
            }
            if (fromType == 1) {
                presenter.reqStatusCount();
            }
        }  else if ("reqForTakeOrder".equals(arg)) {
            if (fromType == 1) {
                reqOrderList(true, false);
            } else if (fromType == 2) {
                reqZDOrderList(true, false);
            }
            if (fromType == 1) {
                presenter.reqStatusCount();
            }
        } else if ("reqStatusCount".equals(arg)) {//设置状态数
            // The four counts map, in order, to the badges for awaiting confirmation, awaiting
            // payment, invoice and refund. A count of 0 or less hides its badge, 1 to 9 shows the
            // digit, and 10 or more shows "...": a count of 3 shows "3" and 12 shows "...". A null
            // bean leaves all badges unchanged.
            OrderCountBean orderCountBean=presenter.model.getOrderCountBean();
            if(orderCountBean!=null){
                int one=orderCountBean.getOne();
                int two=orderCountBean.getTwo();
                int three=orderCountBean.getThree();
                int four=orderCountBean.getFour();

                if(one>0){
                    tv_num_typeddmjsh.setVisibility(View.VISIBLE);
                    if(one >9){
                        tv_num_typeddmjsh.setText("...");
                    }else{
                        tv_num_typeddmjsh.setText(""+one);
                    }
                }else{
                    tv_num_typeddmjsh.setVisibility(View.GONE);
                }

                if(two>0){
                    tv_num_typeddfk.setVisibility(View.VISIBLE);
                    if(two >9){
                        tv_num_typeddfk.setText("...");
                    }else{
                        tv_num_typeddfk.setText(""+two);
                    }
                }else{
                    tv_num_typeddfk.setVisibility(View.GONE);
                }

                if(three>0){
                    tv_num_typeddqrfp.setVisibility(View.VISIBLE);
                    if(three >9){
                        tv_num_typeddqrfp.setText("...");
                    }else{
                        tv_num_typeddqrfp.setText(""+three);
                    }
                }else{
                    tv_num_typeddqrfp.setVisibility(View.GONE);
                }

                if(four>0){
                    tv_num_typetksh.setVisibility(View.VISIBLE);
                    if(four >9){
                        tv_num_typetksh.setText("...");
                    }else{
                        tv_num_typetksh.setText(""+four);
                    }
                }else{
                    tv_num_typetksh.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 描述：点击待买家确认
     */
    @OnClick({R.id.tv_item_typeddmjsh})
    public void clickOderDdmjsh() {
        // A second click within ButtonUtil's interval only shows a toast and sends no request.
        if (ButtonUtil.isFastDoubleClick(R.id.tv_item_typeddmjsh)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        // searchType 1 becomes orderStatus 1. The chosen tab gets the filled background and the
        // four other order tabs get the outlined one.
        searchType =1;
        tv_item_typeddmjsh.setBackgroundResource( R.drawable.bg_rect_pupertext2);
        tv_item_typeddfk.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeddqrfp.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeall.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typetksh.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        reqOrderList(true, false);
    }

    /**
     * 描述：点击待付款
     */
    @OnClick({R.id.tv_item_typeddfk})
    public void clickOderDdfk() {
        if (ButtonUtil.isFastDoubleClick(R.id.tv_item_typeddfk)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        // searchType 2 becomes orderStatus 2, with the same highlight pattern.
        searchType =2;
        tv_item_typeddmjsh.setBackgroundResource( R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeddfk.setBackgroundResource(R.drawable.bg_rect_pupertext2);
        tv_item_typeddqrfp.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeall.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typetksh.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        reqOrderList(true, false);
    }

    /**
     * Called from the spinner listener and from handler message 10. Positions 0, 1 and 2 set
     * searchType 3, 5 and 6, which reqOrderList sends as orderStatus 3, 4 and 5. Any other
     * position keeps the previous searchType but still reloads. setSelection keeps the spinner
     * matching a choice made through the adapter's message.
     */
    public void clickOderDdqrfp(int position) {
        if(position==0){
            searchType =3;
        }else if(position==1){
            searchType =5;
        }else if(position==2){
            searchType =6;
        }
        tv_item_typeddqrfp.setSelection(position);
        tv_item_typeddmjsh.setBackgroundResource( R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeddfk.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeddqrfp.setBackgroundResource(R.drawable.bg_rect_pupertext2);
        tv_item_typeall.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typetksh.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        reqOrderList(true, false);
    }

    @OnClick({R.id.tv_item_typeall})
    public void clickOrderAll() {
        if (ButtonUtil.isFastDoubleClick(R.id.tv_item_typeall)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        // searchType 4 becomes orderStatus 0 (all orders).
        searchType = 4;
        tv_item_typeddmjsh.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeddqrfp.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeddfk.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeall.setBackgroundResource(R.drawable.bg_rect_pupertext2);
        tv_item_typetksh.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        reqOrderList(true, false);
    }

    @OnClick({R.id.tv_item_typetksh})
    public void clickOrderTksh() {
        if (ButtonUtil.isFastDoubleClick(R.id.tv_item_typetksh)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        // searchType 10 becomes orderStatus 6 (refund and after-sale).
        searchType = 10;
        tv_item_typeddmjsh.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeddqrfp.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeddfk.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeall.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typetksh.setBackgroundResource(R.drawable.bg_rect_pupertext2);
        reqOrderList(true, false);
    }

    @OnClick({R.id.tv_item_typewsczd})
    public void clickOrderWsczd() {
        if (ButtonUtil.isFastDoubleClick(R.id.tv_item_typewsczd)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        // For bills, searchType 5 becomes status 1. Only the four bill tabs are re-highlighted.
        searchType = 5;
        tv_item_typewsczd.setBackgroundResource( R.drawable.bg_rect_pupertext2);
        tv_item_typedclzd.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeqbzd.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typethsh.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        reqZDOrderList(true, false);
    }
    @OnClick({R.id.tv_item_typedclzd})
    public void clickOrderDclzd() {
        // searchType 6 becomes bill status 2.
        searchType = 6;
        tv_item_typewsczd.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typedclzd.setBackgroundResource( R.drawable.bg_rect_pupertext2);
        tv_item_typeqbzd.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typethsh.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        reqZDOrderList(true, false);
    }

    @OnClick({R.id.tv_item_typeqbzd})
    public void clickOrderQbzd() {
        if (ButtonUtil.isFastDoubleClick(R.id.tv_item_typeqbzd)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        // searchType 7 becomes bill status 3, which is also the status sent for any unrecognised
        // searchType.
        searchType = 7;
        tv_item_typewsczd.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typedclzd.setBackgroundResource( R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeqbzd.setBackgroundResource(R.drawable.bg_rect_pupertext2);
        tv_item_typethsh.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        reqZDOrderList(true, false);
    }

    @OnClick({R.id.tv_item_typethsh})
    public void clickOrderThsh() {
        if (ButtonUtil.isFastDoubleClick(R.id.tv_item_typethsh)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        // searchType 11 becomes bill status 4.
        searchType =11;
        tv_item_typewsczd.setBackgroundResource( R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typedclzd.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeqbzd.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typethsh.setBackgroundResource(R.drawable.bg_rect_pupertext2);
        reqZDOrderList(true, false);
    }

    @OnClick({R.id.tv_item_typezyz})
    public void clickOrderZyz() {
        if (ButtonUtil.isFastDoubleClick(R.id.tv_item_typezyz)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        // Dispute tab. reqOrderList sends status "1" for both searchType 8 and 9, so the two
        // dispute tabs currently request the same list.
        searchType = 8;
        tv_item_typezyz.setBackgroundResource( R.drawable.bg_rect_pupertext2);
        tv_item_typeqbzy.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        reqOrderList(true, false);
    }

    @OnClick({R.id.tv_item_typeqbzy})
    public void clickOrderQbzy() {
        if (ButtonUtil.isFastDoubleClick(R.id.tv_item_typeqbzy)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        searchType = 9;
        tv_item_typezyz.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typeqbzy.setBackgroundResource( R.drawable.bg_rect_pupertext2);
        reqOrderList(true, false);
    }

    /**
     * Only acts for orders and disputes; a fromType of 2 makes the call do nothing beyond showing
     * the dialog. more is true only for handler message 0, which asks for the next page.
     */
    private void reqOrderList(boolean isShowLoading, boolean more) {
        if (isShowLoading) {
            showWaitDialog();
        }
        if (fromType == 1) {
            int orderStatus = 0;//0：全部；1：待买家确认；2：待付款；3：待确认发票；6：退款售后
            // The translation is not the identity: searchType 5 and 6 (spinner entries 1 and 2)
            // become orderStatus 4 and 5, and 10 becomes 6. An unlisted value such as 7 falls back
            // to 0, which is all.
            if (searchType == 1) {
                orderStatus = 1;
            } else if (searchType == 2) {
                orderStatus = 2;
            } else if (searchType == 3) {
                orderStatus = 3;
            } else if (searchType == 4) {
                orderStatus = 0;
            } else if (searchType == 5) {
                orderStatus = 4;
            } else if (searchType == 6) {
                orderStatus = 5;
            } else if (searchType == 10) {
                orderStatus = 6;
            }

            // Orders send an empty string status and the numeric orderStatus.
            presenter.reqOrderList("", orderStatus, more);
        } else if (fromType == 3) {
            String status = "1";
            if (searchType == 8) {
                status = "1";
            } else if (searchType == 9) {
                status = "1";
            }
            // Disputes do the opposite: the string status with orderStatus 0.
            presenter.reqOrderList(status, 0, more);
        }
    }

    /**
     * 账单列表查询
     * @param isShowLoading 是否显示加载框
     * @param more 是否加载下一页
     */
    private void reqZDOrderList(boolean isShowLoading, boolean more) {
        if (isShowLoading) {
            showWaitDialog();
        }

        // Translation for bills: 5→1, 6→2, 11→4, and 7 or anything else →3. For example, isFromPay
        // sets searchType 5, so status 1 is requested.
        int status = 3;//账单查询类型，默认3(全部账单)
        if (searchType == 5) {
            status = 1;
        } else if (searchType == 6) {
            status = 2;
        }else if (searchType == 11) {
            status = 4;
        }else if (searchType == 7) {
            status = 3;
        }

        presenter.reqZDOrderList(status, more);
    }

    @Override
    public void onResume() {
        super.onResume();

        try{
            // TimeService is started on every resume, and any exception from startService is
            // ignored.
            Intent i = new Intent(this, TimeService.class);
            this.startService(i);
        }catch (Exception e){

        }

        // Re-requesting counts on every resume refreshes the badges after returning from another
        // screen. onResume runs after onActivityResult, so this also covers returns handled there.
        if(fromType==1){//我的订单，请求数量
            presenter.reqStatusCount();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            // Any exception from unregistering is printed rather than allowed to stop onDestroy.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 描述：接收计时广播，刷新列表时间
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only one adapter exists for a given fromType, so the null checks make this update
            // whichever list is showing.
            if (orderListAdapter != null) {
                orderListAdapter.updateTime();
            }
            if(orderListZDAdapter!=null){
                orderListZDAdapter.updateTime();
            }
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes come from the adapters. obj is a String trade or order id for codes 2
            // to 7 and an OrderBean for 8, and arg1 is the spinner position for 10.
            switch (msg.what) {
                case 10://发票状态下拉选择
                    int position2 = msg.arg1;
                    clickOderDdqrfp(position2);
                    break;
                case 9://刷新按钮接口
                    // Rapid repeat refreshes return at once, which also skips super.handleMessage.
                    if (ButtonUtil.isFastDoubleClick2()) {
                        return;
                    }
                    if (fromType == 1) {
                        reqOrderList(true, false);
                    } else if (fromType == 2) {
                        reqZDOrderList(true, false);
                    }
                    break;
                case 8://再次购买
                    OrderBean orderBean = (OrderBean) msg.obj;
                    List<TradeCarSku> goodBeanList = orderBean.getGoodsList();
                    // A null or empty goods list ends handling with no request and no navigation.
                    if(goodBeanList==null||goodBeanList.size()==0) {
                        return;
                    }
                    for (int i=0;i<goodBeanList.size();i++) {
                        TradeCarSku goodBean= goodBeanList.get(i);
                        // One add-to-cart request per SKU, each with quantity "1". An order with
                        // three SKUs sends three requests.
                        presenter.reqAddCar(goodBean.getGoodsId(),goodBean.getSkuId(),"1");
                    }
                    showWaitDialog();
                    // The cart opens after a fixed 1000 ms delay, not on a presenter notification,
                    // and the wait dialog is dismissed just before.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dismissWaitDialog();
                            Intent intent = new Intent(OrderListActivity.this, CartActivity.class);
                            ActivityUtil.getInstance().start(OrderListActivity.this, intent);
                        }
                    }, 1000);
                    break;
                case 7:
                    String orderId7 = (String) msg.obj;
                    showWaitDialog();
                    // The wait dialog shows until the "reqForTakeOrder" result in update reloads
                    // the list.
                    presenter.reqForTakeOrder(orderId7);
                    break;
                case 6://取消订单
                    String orderId6 = (String) msg.obj;
                    showWaitDialog();
                    presenter.reqCancelOrder(orderId6);
                    break;
                case 5://删除订单
                    String orderId5 = (String) msg.obj;
                    showWaitDialog();
                    presenter.reqDelOrder(orderId5);
                    break;
                case 4://争议/留言
                    String orderId4 = (String) msg.obj;
                    showWaitDialog();
                    // The empty strings and -1 are the extra arguments this call uses. The result
                    // arrives in update as "reqDispude" and opens LiuyanActivity.
                    presenter.reqDispude(orderId4,fromType,"","",-1);
                    break;
                case 3://跳转支付
                    String tradeId = (String) msg.obj;
                    // Orders pay through SettleActivity and bills through SettleCouponActivity,
                    // both with REQ_PAY. For disputes this message does nothing.
                    if(fromType == 1) {
                        Intent intent = new Intent(OrderListActivity.this, SettleActivity.class);
                        intent.putExtra("tradeId",tradeId);
                        intent.putExtra("isPayOrder", true);
                        intent.putExtra("fromType", fromType);
                        ActivityUtil.getInstance().startResult(OrderListActivity.this, intent, REQ_PAY);
                    }else if(fromType == 2){//跳转支付账单页
                        Intent intent = new Intent(OrderListActivity.this, SettleCouponActivity.class);
                        intent.putExtra("tradeId", tradeId);
                        intent.putExtra("isPayOrder", true);
                        intent.putExtra("fromType", fromType);
                        ActivityUtil.getInstance().startResult(OrderListActivity.this, intent, REQ_PAY);
                    }
                    break;
                case 2://确认订单
                    String tradeId2 = (String) msg.obj;
                    showWaitDialog();
                    // The result arrives as "reqPayForInvoice" and reloads the list and counts.
                    presenter.reqPayForInvoice(tradeId2,fromType);
                    break;
                case 1://底部分页
                    // Code 1 pages bills and code 0 pages orders. Both are silent (no dialog) and
                    // only run while the presenter's haveMore is true.
                    if (presenter != null && ((OrderPresenter) presenter).haveMore) {
                        reqZDOrderList(false, true);
                    }
                    break;
                case 0://底部分页
                    if (presenter != null && ((OrderPresenter) presenter).haveMore) {
                        reqOrderList(false, true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 生成10条空订单数据
     *
     * @return 订单列表
     */
    private List<OrderBean> getOrderList() {
        // Builds ten default-constructed OrderBean entries with no fields set.
        List<OrderBean> orderBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            OrderBean orderBean = new OrderBean();
            orderBeanList.add(orderBean);
        }
        return orderBeanList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results reload anything. Each recognised request code reloads the first
        // page of the list for the current fromType.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_PAY) {
                if (fromType == 1) {
                    reqOrderList(true, false);
                } else if (fromType == 2) {
                    reqZDOrderList(true, false);
                }else if(fromType==3){
                    reqOrderList(true, false);
                }
            } else if (requestCode == REQ_LIUYAN||requestCode==REQ_REFUND||requestCode==REQ_DELAY) {
                //刷新列表
                if (fromType == 1) {
                    reqOrderList(true, false);
                } else if (fromType == 2) {
                    reqZDOrderList(true, false);
                }else if(fromType==3){
                    reqOrderList(true, false);
                }
            } else if (requestCode == REQ_ORDER_DETAIL) {
                //刷新订单列表
                if (fromType == 1) {
                    reqOrderList(true, false);
                } else if (fromType == 2) {
                    reqZDOrderList(true, false);
                }else if(fromType==3){
                    reqOrderList(true, false);
                }
            }
        }
        // The superclass receives every result, including those not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
