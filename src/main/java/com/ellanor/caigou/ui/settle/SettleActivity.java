/*
 * Runs the order settlement screen, which either creates a new order or confirms and pays an
 * existing trade, depending on the isPayOrder extra. initView inflates the list footer and binds
 * its holder. initData reads the intent extras and calls refreshData, which asks SettlePresenter
 * for trade info, either from the cart SKU list or from the trade id. The presenter answers
 * through update() with a tag string; update() redraws the goods list, the footer's address,
 * invoice and remark, the freight line and the total. The address and invoice pickers report back
 * through onActivityResult, which either re-quotes or, in pay mode after confirmation, asks the
 * presenter to update the trade. The current address, invoice and isApplyFp are shared by all
 * these paths.
 */
package com.ellanor.caigou.ui.settle;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.dialogview.ConfirmDialog;
import com.example.test.andlang.widget.dialogview.ConfirmOKI;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.SettleAdapter;
import com.ellanor.caigou.model.SettleModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.FapiaoBean;
import com.ellanor.caigou.model.api.SettleBean;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.SettlePresenter;
import com.ellanor.caigou.ui.mine.AddrListActivity;
import com.ellanor.caigou.ui.mine.MyFpActivity;
import com.ellanor.caigou.ui.order.OrderListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 结算
 */

public class SettleActivity extends BaseLangActivity<SettlePresenter> {
    @BindView(R.id.lv_settle)
    ListView lv_settle;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_cart_jiesuan)
    TextView tv_cart_jiesuan;
    @BindView(R.id.tv_dpshyf)
    TextView tv_dpshyf;
    @BindView(R.id.tv_coupon_tip)
    TextView tv_coupon_tip;
    private SettleAdapter settleAdapter;
    /**
     * Latest trade info from the model, replaced on every reqTradeInfo or reqTradeInfo2
     * notification.
     */
    private SettleBean settleBean;
    /**
     * Inflated once in initView and added to the list at most once in update.
     */
    private View footView;
    private FootViewHoder footViewHoder;
    /**
     * Identifies an existing trade; used by reqTradeInfo2, reqUpdateTrade and the pay screens.
     */
    private  String tradeId;
    /**
     * True means the screen confirms and pays an existing trade; false means it creates a new
     * order. It comes from the intent and defaults to false.
     */
    private  boolean isPayOrder;
    /**
     * Defaults to 1 and is passed on to the pay type screen.
     */
    private int fromType;
    /**
     * When non-null, refreshData quotes from these SKUs with reqTradeInfo; when null, it falls
     * back to reqTradeInfo2 with tradeId.
     */
    private List<TradeCarSku> tradeCarSkuList;
    /**
     * Current invoice and address selections; their ids are sent with each request, and every
     * update overwrites them with the server's values.
     */
    private FapiaoBean fapiaoBean;
    private AddrBean addrBean;
    /**
     * Whether an invoice is requested; starts false. update sets it only in pay mode when the
     * server returns a named invoice, and onClickCancelFp toggles it. In create mode, a false
     * value makes submit drop the invoice.
     */
    private boolean isApplyFp;
    /**
     * These request codes must match the branches in onActivityResult.
     */
    private final int REQ_SEL_ADDR = 100;
    private final int REQ_SEL_FAPIAO = 101;
    /**
     * Used for both the pay type screen and the coupon screen, so an OK result from either one
     * closes this screen.
     */
    private final int REQ_PAY = 200;
    /**
     * Stays true until the server's trade info says otherwise; it picks the pay screen or the
     * coupon screen on submit.
     */
    private boolean ifCanSettlePay = true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_settle;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "创建订单");
        // Inflated with no parent because update attaches it to the list later through
        // addFooterView.
        footView = LayoutInflater.from(this).inflate(R.layout.layout_settle_bottom,null,false);
        // Binding here makes the footer views exist before any update writes to them.
        footViewHoder = new FootViewHoder(footView);
    }

    @Override
    public void initPresenter() {

        presenter = new SettlePresenter(this, SettleModel.class);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // With no intent every field keeps its default, so the screen runs in create mode with a
        // null SKU list.
        if(intent != null){
            tradeId = intent.getStringExtra("tradeId");
            fromType = intent.getIntExtra("fromType", 1);
            isPayOrder = intent.getBooleanExtra("isPayOrder", false);
            // The extra must be a serializable ArrayList; if it is absent the list stays null and
            // refreshData quotes by tradeId.
            tradeCarSkuList = (ArrayList<TradeCarSku>) intent.getSerializableExtra("TradeCarSkuList");

        }
        // Both branches fetch the same data; only the title and the submit button's text differ.
        if(isPayOrder){
            setTitle("确认订单");
            tv_cart_jiesuan.setText("确认订单");
            refreshData();
        }else{
            setTitle("创建订单");
            tv_cart_jiesuan.setText("提交订单");
            refreshData();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Both quote requests leave their result in the same model field, so one branch renders
        // them.
        if("reqTradeInfo".equals(arg) || "reqTradeInfo2".equals(arg)){
            settleBean = ((SettlePresenter)presenter).model.getSettleBean();
            if(settleBean != null){
                ifCanSettlePay = settleBean.isIfCanSettlePay();
                addrBean = settleBean.getShopUserAddr();
                fapiaoBean = settleBean.getShopUserInvoice();
                String remark = settleBean.getRemark();
                // A non-empty remark is filled in and the row's visibility is left alone; an empty
                // remark hides the row in pay mode and shows it in create mode.
                if(!BaseLangUtil.isEmpty(remark)){
                    footViewHoder.et_settle_remarke.setText(remark);
                }else{
                    if(isPayOrder){
                        footViewHoder.rl_remarke.setVisibility(View.GONE);
                    }else{
                        footViewHoder.rl_remarke.setVisibility(View.VISIBLE);
                    }
                }

                // A new adapter is built on each update; the handler lets the adapter request a
                // redraw with message 0.
                settleAdapter = new SettleAdapter(this, settleBean.getGoodsList(), handler);
                // update runs on every refresh, so this check keeps the footer from being added
                // twice, and it is added before setAdapter.
                if(lv_settle.getFooterViewsCount() ==0){
                    lv_settle.addFooterView(footView);
                }
                lv_settle.setAdapter(settleAdapter);
                // 设置地址
                if(addrBean != null){
                    footViewHoder.tv_addr_address.setVisibility(View.VISIBLE);
                    // Shows name and mobile separated by three spaces; the address is province,
                    // city, area and detail joined with no separator.
                    footViewHoder.tv_addr_name.setText(addrBean.getPersonName() + "   " + addrBean.getMobile());
                    footViewHoder.tv_addr_address.setText(addrBean.getProvince() + addrBean.getCity() + addrBean.getArea() + addrBean.getAddress() );
                    if(addrBean.isFlag()) {
                        footViewHoder.tv_addr_default.setVisibility(View.VISIBLE);
                    }else{
                        footViewHoder.tv_addr_default.setVisibility(View.GONE);
                    }
                }else{
                    footViewHoder.tv_addr_default.setVisibility(View.GONE);
                    footViewHoder.tv_addr_address.setVisibility(View.GONE);
                    footViewHoder.tv_addr_name.setText("请选择地址");
                }
                // 发票展示
                if(fapiaoBean != null && !BaseLangUtil.isEmpty(fapiaoBean.getTaxPayerName())){
                    // In pay mode, an invoice already on the trade is treated as requested, so the
                    // invoice row is expanded and the toggle offers cancelling.
                    if(isPayOrder){
                        isApplyFp = true;
                        footViewHoder.rl_settle_fp.setVisibility(View.VISIBLE);
                        footViewHoder.tv_fp_tip.setVisibility(View.VISIBLE);
                        footViewHoder.tv_cancel_fp.setText("取消申请");
                    }
                    footViewHoder.tv_fp_sh.setVisibility(View.VISIBLE);
                    footViewHoder.tv_fp_name.setText(fapiaoBean.getTaxPayerName());
                    footViewHoder.tv_fp_sh.setText(fapiaoBean.getTaxPayerNumber());
                    if(fapiaoBean.isDefault()){
                        footViewHoder.tv_fp_default.setVisibility(View.VISIBLE);
                    }else{
                        footViewHoder.tv_fp_default.setVisibility(View.GONE);
                    }
                }else{
                    footViewHoder.tv_fp_default.setVisibility(View.GONE);
                    footViewHoder.tv_fp_sh.setVisibility(View.GONE);
                    footViewHoder.tv_fp_name.setText("请选择发票");
                }
                String invoiceStr= "发票问题请与商家确认";
                footViewHoder.tv_fp_tip.setText(invoiceStr);


                // In pay mode the freight line shows the server's postage total only when one is
                // present, and its visibility is otherwise left unchanged. In create mode it
                // always shows the pending-review text.
                if(isPayOrder){
                    // 运费
                    if(settleBean.getPostageTotal() != null) {
                        tv_dpshyf.setVisibility(View.VISIBLE);
                        tv_dpshyf.setText("运费" + settleBean.getPostageTotal() + "元");
                    }
                }else{
                    tv_dpshyf.setVisibility(View.VISIBLE);
                    tv_dpshyf.setText("店铺将审核运费");
                }
                // The total is the received total's double value, formatted by getDoubleFormat2;
                // coupon hints are always hidden.
                tv_all_price.setText(BaseLangUtil.getDoubleFormat2(settleBean.getRcvTotal().doubleValue()));
                tv_coupon_tip.setVisibility(View.GONE);
            }

        }else if("createOrder".equals(arg)){
            Intent intent = new Intent(SettleActivity.this, OrderListActivity.class);
            intent.putExtra("fromType",1);
            ActivityUtil.getInstance().start(this,intent);
            ActivityUtil.getInstance().exitResult(this,  null, Activity.RESULT_OK);
        }else if("reqUpdateTrade".equals(arg)){
            Intent intent = new Intent(SettleActivity.this, OrderListActivity.class);
            intent.putExtra("fromType",1);
            ActivityUtil.getInstance().start(this,intent);
            ActivityUtil.getInstance().exitResult(this,  null, Activity.RESULT_OK);
        }
    }
    @OnClick(R.id.tv_cart_jiesuan)
    public void clickJiesuan(){

        // A tap right after the previous one only shows a toast and does nothing else.
        if(ButtonUtil.isFastDoubleClick(R.id.tv_cart_jiesuan)){
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        if(isPayOrder){
            // Pay mode: if payment is allowed, go to the pay type screen; otherwise go to the
            // coupon screen. Both use REQ_PAY.
            if(ifCanSettlePay){
                Intent intent = new Intent(this, PayTyepActivity.class);
                intent.putExtra("tradeId", tradeId);
                intent.putExtra("fromType", fromType);
                ActivityUtil.getInstance().startResult(this, intent, REQ_PAY);
            }else{
                Intent intent = new Intent(this, SettleCouponActivity.class);
                intent.putExtra("tradeId", tradeId);
                intent.putExtra("fromType", 1);
                ActivityUtil.getInstance().startResult(this, intent, REQ_PAY);
            }
        }else{
            // Create mode: an address is required, and an invoice is required only while isApplyFp
            // is set. Otherwise the invoice is cleared, so the request carries an empty invoice
            // id.
            if(addrBean == null){
                ToastUtil.show(this,"请选择地址信息");
                return;
            }
            if(isApplyFp){
                if(fapiaoBean == null){
                    ToastUtil.show(this,"请选择发票信息");
                    return;
                }
            }else{
                fapiaoBean = null;
            }
            String remark = footViewHoder.et_settle_remarke.getText().toString().trim();

            // The wait dialog stays up until the presenter answers; the reply arrives in update
            // under the tag createOrder.
            showWaitDialog();
            ((SettlePresenter)presenter).createOrder(tradeCarSkuList, addrBean != null? addrBean.getId():"", fapiaoBean != null? fapiaoBean.getId():"", remark, "");
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled, so a cancelled picker leaves the current selections
        // untouched.
        if(Activity.RESULT_OK == resultCode){
            if(requestCode ==REQ_SEL_ADDR){
                if(data != null){
                    // In pay mode a new address changes a trade the shop has already checked. The
                    // pick is applied only if the user confirms, and the request sends only the
                    // address id, with a null invoice. Cancelling discards the pick.
                    if(isPayOrder){
                        new ConfirmDialog(this, "订单信息有调整，需要商家重新确认订单,请在商家确认后再次确认订单信息。", "确 认", "取 消", new ConfirmOKI() {
                            @Override
                            public void executeOk() {
                                addrBean = (AddrBean) data.getSerializableExtra("AddrBean");
                                tv_dpshyf.setText("店铺将审核运费");
                                tv_dpshyf.setVisibility(View.VISIBLE);
                                presenter.reqUpdateTrade(tradeId, addrBean != null? addrBean.getId():"", null);

                            }

                            @Override
                            public void executeCancel() {

                            }
                        });

                    }else{
                        // In create mode the new address is applied at once, and refreshData
                        // re-quotes with its id.
                        addrBean = (AddrBean) data.getSerializableExtra("AddrBean");
                        tv_dpshyf.setText("店铺将审核运费");
                        tv_dpshyf.setVisibility(View.VISIBLE);
                        refreshData();
                    }

                }

            }else if(requestCode ==REQ_SEL_FAPIAO){
                if(data != null){
                    if(isPayOrder){
                        new ConfirmDialog(this, "订单信息有调整，需要商家重新确认订单,请在商家确认后再次确认订单信息。", "确 认", "取 消", new ConfirmOKI() {
                            @Override
                            public void executeOk() {
                                tv_dpshyf.setText("店铺将审核运费");
                                tv_dpshyf.setVisibility(View.VISIBLE);
                                fapiaoBean = (FapiaoBean) data.getSerializableExtra("FapiaoBean");
                                // Sends only the new invoice id, with a null address, and the
                                // reply comes back in update as reqUpdateTrade.
                                presenter.reqUpdateTrade(tradeId, null, fapiaoBean != null? fapiaoBean.getId():"");
                            }

                            @Override
                            public void executeCancel() {

                            }
                        });

                    }else{
                        fapiaoBean = (FapiaoBean) data.getSerializableExtra("FapiaoBean");
                        refreshData();
                    }
                }
            }else if(requestCode == REQ_PAY){ // 支付成功后的处理
                // Payment finished on the pay or coupon screen, so this screen closes with OK as
                // well.
                ActivityUtil.getInstance().exitResult(this,  null, Activity.RESULT_OK);

            }
        }
        // The superclass sees every result, including the ones that were not OK.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each request sends the ids of the current address and invoice selections, or an empty string
     * when nothing is selected.
     */
    public void refreshData(){
        if(tradeCarSkuList != null){
            showWaitDialog();
            ((SettlePresenter)presenter).reqTradeInfo(tradeCarSkuList, addrBean != null? addrBean.getId():"", fapiaoBean != null? fapiaoBean.getId():"");
        }else{
            showWaitDialog();
            presenter.reqTradeInfo2(tradeId, addrBean != null? addrBean.getId():"",  fapiaoBean != null? fapiaoBean.getId():"") ;

        }
    }
    /**
     * Message 0 redraws the current adapter; the null check covers messages that arrive before
     * update has built one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (settleAdapter != null) {
                    settleAdapter.notifyDataSetChanged();
                }
            }
            super.handleMessage(msg);
        }
    };

    private List<CartBean> getCartBeanList(){
        List<CartBean> cartBeanList = new ArrayList<>();
        for(int i=0;i<10;i++){
            CartBean cartBean = new CartBean();
            cartBeanList.add(cartBean);
        }
        return cartBeanList;
    }
    /**
     * Holds the footer views bound in its constructor; its click handlers open the pickers in
     * select mode and toggle the invoice request.
     */
    class FootViewHoder {
        @BindView(R.id.rl_settle_addr)
        RelativeLayout rl_settle_addr;
        @BindView(R.id.tv_addr_name)
        TextView tv_addr_name;
        @BindView(R.id.tv_addr_default)
        TextView tv_addr_default;
        @BindView(R.id.tv_addr_address)
        TextView tv_addr_address;
        @BindView(R.id.rl_remarke)
        RelativeLayout rl_remarke;
        @BindView(R.id.et_settle_remarke)
        EditText et_settle_remarke;
        @BindView(R.id.rl_settle_fp)
        RelativeLayout rl_settle_fp;
        @BindView(R.id.tv_fp_name)
        TextView tv_fp_name;
        @BindView(R.id.tv_fp_default)
        TextView tv_fp_default;
        @BindView(R.id.tv_fp_sh)
        TextView tv_fp_sh;
        @BindView(R.id.tv_fp_tip)
        TextView tv_fp_tip;
        @BindView(R.id.tv_cancel_fp)
        TextView tv_cancel_fp;
        @BindView(R.id.rl_settle_fptip)
        RelativeLayout rl_settle_fptip;

        FootViewHoder(View footView){
            ButterKnife.bind(this,footView);
        }

        /**
         * The chosen address comes back in onActivityResult under REQ_SEL_ADDR as the AddrBean
         * extra.
         */
        @OnClick(R.id.rl_settle_addr)
        public void clickSettleAddr(){
            Intent intent = new Intent(SettleActivity.this, AddrListActivity.class);
            intent.putExtra("isSelect", true);
            ActivityUtil.getInstance().startResult(SettleActivity.this, intent, REQ_SEL_ADDR);
        }
        @OnClick(R.id.rl_settle_fp)
        public void clickSettleFp(){
            // The chosen invoice comes back under REQ_SEL_FAPIAO as the FapiaoBean extra.
            Intent intent = new Intent(SettleActivity.this, MyFpActivity.class);
            intent.putExtra("isSelect", true);
            ActivityUtil.getInstance().startResult(SettleActivity.this, intent, REQ_SEL_FAPIAO);
        }

        @OnClick(R.id.tv_cancel_fp)
        public void onClickCancelFp(){
            if(isPayOrder){
                if(isApplyFp){
                    if(fapiaoBean != null && !BaseLangUtil.isEmpty(fapiaoBean.getTaxPayerName())){
                        new ConfirmDialog(SettleActivity.this, "订单信息有调整，需要商家重新确认订单,请在商家确认后再次确认订单信息。", "确 认", "取 消", new ConfirmOKI() {
                            @Override
                            public void executeOk() {
                                rl_settle_fp.setVisibility(View.GONE);
                                tv_fp_tip.setVisibility(View.GONE);
                                tv_cancel_fp.setText("申请发票");
                                isApplyFp = false;
                                fapiaoBean = null;
                                tv_dpshyf.setText("店铺将审核运费");
                                tv_dpshyf.setVisibility(View.VISIBLE);
                                // fapiaoBean was nulled just above, so this request always sends
                                // an empty invoice id and a null address.
                                presenter.reqUpdateTrade(tradeId, null, fapiaoBean != null? fapiaoBean.getId():"");
                            }

                            @Override
                            public void executeCancel() {

                            }
                        });
                    }else{
                        rl_settle_fp.setVisibility(View.GONE);
                        tv_fp_tip.setVisibility(View.GONE);
                        tv_cancel_fp.setText("申请发票");
                        isApplyFp = false;
                        fapiaoBean = null;
                    }

                }else{
                    rl_settle_fp.setVisibility(View.VISIBLE);
                    tv_fp_tip.setVisibility(View.VISIBLE);
                    tv_cancel_fp.setText("取消申请");
                    isApplyFp = true;
                }
            }else{
                if(isApplyFp){
                    rl_settle_fp.setVisibility(View.GONE);
                    tv_fp_tip.setVisibility(View.GONE);
                    tv_cancel_fp.setText("申请发票");
                    isApplyFp = false;
                }else{
                    rl_settle_fp.setVisibility(View.VISIBLE);
                    tv_fp_tip.setVisibility(View.VISIBLE);
                    tv_cancel_fp.setText("取消申请");
                    isApplyFp = true;
                }
                // In create mode any invoice change means the freight must be reviewed again, so
                // the pending-review text is shown.
                tv_dpshyf.setText("店铺将审核运费");
                tv_dpshyf.setVisibility(View.VISIBLE);
            }
        }
    }

}
