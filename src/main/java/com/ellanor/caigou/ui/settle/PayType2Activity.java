/*
 * Android screen where the user picks one of four payment ways for a trade and then pays or
 * records that choice through PayPresenter. initData reads the intent extras, sets which sections
 * are visible and starts the presenter requests. Each reply comes back through update() as a
 * string tag, and update() fills fields or moves to the next step. The checkbox handlers and the
 * reqGetPayType reply write the shared payWay field, and clickPayOk and update read it. Alipay
 * runs on a worker thread and reports back through handler. WeChat is started through IWXAPI, and
 * the success path shown for it is the local WX_PAY_RESULT broadcast.
 */
package com.ellanor.caigou.ui.settle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.JsonParseUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PayOrder;
import com.example.test.andlang.util.ToastUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.PayResult;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.PayTypeBean;
import com.ellanor.caigou.model.api.UserBankBean;
import com.ellanor.caigou.presenter.PayPresenter;
import com.ellanor.caigou.ui.order.OrderListActivity;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.NativeHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Observable;

/**
 * 支付方式
 */
public class PayType2Activity extends BaseLangActivity<PayPresenter> {
    /**
     * Action the local wxPayReceiver is registered for. Any broadcast with this action is treated
     * as a successful WeChat payment.
     */
    public static final String WX_PAY_RESULT = "WX_PAY_RESULT";

    /**
     * The four checkboxes behave as one single-choice group: each click handler checks its own
     * box, unchecks the other three and writes one payWay value (wx 3, ali 2, offline 1, online
     * 0).
     */
    @BindView(R.id.cb_pay_ali)
    CheckBox cb_pay_ali;
    @BindView(R.id.cb_pay_offline)
    CheckBox cb_pay_offline;
    @BindView(R.id.cb_pay_online)
    CheckBox cb_pay_online;
    @BindView(R.id.cb_pay_wx)
    CheckBox cb_pay_wx;

    /**
     * payWay 0：线下支付给商家  1：线下支付给平台  2：支付宝  3：微信
     */
    private int payWay = 3;
    /**
     * Read from the "tradeId" extra and passed unchanged to every payment request. It stays null
     * if the intent has no such extra.
     */
    private String tradeId;
    /**
     * fromType  来源 1：普通支付  2：帐期订单支付
     */
    private int fromType = 1;
    /**
     * When true, confirming sends reqPayForZOrder instead of a payment. The click handlers also
     * leave tv_paytip alone, so the fixed notice set in initData stays shown.
     */
    private boolean isZOrderSelPay;//账期订单订单可以一键选择支付方式

    @BindView(R.id.ll_pay_sel)
    LinearLayout ll_pay_sel;
    @BindView(R.id.iv_pay_sel)
    ImageView iv_pay_sel;
    @BindView(R.id.tv_pay_sel)
    TextView tv_pay_sel;
    @BindView(R.id.ll_online_pay)
    LinearLayout ll_online_pay;
    @BindView(R.id.ll_offline_pay)
    LinearLayout ll_offline_pay;
    @BindView(R.id.tv_pay_ok)
    TextView tv_pay_ok;
    @BindView(R.id.tv_paytip)
    TextView tv_paytip;
    @BindView(R.id.ll_offline_pt)
    LinearLayout ll_offline_pt;
    @BindView(R.id.ll_offline_ptpay)
    LinearLayout ll_offline_ptpay;
    @BindView(R.id.rl_pay_online)
    RelativeLayout rl_pay_online;
    @BindView(R.id.tv_paywx_title)
    TextView tv_paywx_title;
    @BindView(R.id.tv_alipay_title)
    TextView tv_alipay_title;
    @BindView(R.id.tv_offlinepay_title)
    TextView tv_offlinepay_title;
    @BindView(R.id.et_pay_bankname)
    EditText et_pay_bankname;
    @BindView(R.id.et_pay_branch)
    EditText et_pay_branch;
    @BindView(R.id.et_pay_bankno)
    EditText et_pay_bankno;
    @BindView(R.id.et_pay_arrivename)
    EditText et_pay_arrivename;
    @BindView(R.id.et_pay_mybankname)
    EditText et_pay_mybankname;
    @BindView(R.id.et_pay_mybankno)
    EditText et_pay_mybankno;
    @BindView(R.id.et_pay_fkname)
    EditText et_pay_fkname;
    @BindView(R.id.tv_seltip)
    TextView tv_seltip;
    /**
     * Set from the reqMyUserBank reply. In the payWay 1 path it decides whether the entered payer
     * card is edited (id present) or added as a new card.
     */
    private String mybankId;


    /**
     * Must equal the case 2 label in handler, or Alipay results would fall through the switch
     * unhandled.
     */
    private static final int SDK_PAY_FLAG = 2;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity.
     * Messages posted from the Alipay worker thread are therefore handled there. What 2 carries
     * the raw Alipay result string; what 10 finishes the payment.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 商户服务端返回请求签名服务接口获取到的订单信息后，商户使用该订单信息调用SDK支付接口
                case 2: // SDK支付
                    PayResult payResult = new PayResult((String) msg.obj);
                    // The return value is discarded; only the status read on the next line drives
                    // the outcome.
                    payResult.getResult();//同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // paySuccess runs 300 ms later through case 10 rather than directly, after
                        // the toast below has been shown. Status 8000 and failures leave the
                        // screen open.
                        handler.sendEmptyMessageDelayed(10, 300);
                        Toast.makeText(PayType2Activity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为“8000”则代表支付结果确认中
                        Toast.makeText(PayType2Activity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值就可以判断为支付失败
                        Toast.makeText(PayType2Activity.this, "付款失败，请重新支付。", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 10:
                    paySuccess();
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_type2;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "支付方式");
        // Paired with the unregister in onDestroy. The receiver is live for the whole lifetime of
        // the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(wxPayReceiver, new IntentFilter(WX_PAY_RESULT));
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // With no intent the defaults stay: fromType 1, isZOrderSelPay false, tradeId null.
        if (intent != null) {
            tradeId = intent.getStringExtra("tradeId");
            fromType = intent.getIntExtra("fromType", 1);
            isZOrderSelPay = intent.getBooleanExtra("isZOrderSelPay", false);
        }
        // A fromType other than 1 or 2 leaves rl_pay_online as the layout sets it and issues
        // neither reqGetPayType nor reqCoreSystem.
        if (fromType == 1) {//普通采购订单
            rl_pay_online.setVisibility(View.GONE);
        } else if (fromType == 2) {//账期订单
            rl_pay_online.setVisibility(View.VISIBLE);
            if (!isZOrderSelPay) {
                showWaitDialog();
                // The reply arrives in update under "reqGetPayType" and may replace the choice
                // lists with the already-selected way.
                presenter.reqGetPayType(tradeId);
            } else {
                tv_paytip.setVisibility(View.VISIBLE);
                tv_paytip.setText("本账期内所有账单都将使用该支付方式进行结算");
                tv_pay_ok.setText("确认");
                showWaitDialog();
                // The reply arrives as "reqCoreSystem". A value of "1" forces payWay 0 and
                // disables the other three boxes.
                presenter.reqCoreSystem("PAY_WAY_HIDE");//查询是否可以选择支付方式
            }
        }
        // api must exist before a "reqPayInfo" reply with payWay 3 reaches startWXPay, which
        // dereferences it.
        api = WXAPIFactory.createWXAPI(this, NativeHelper.getWXAPPID());
        // Both bank requests are sent for every fromType. Their replies come back through update
        // under the reqUserBank and reqMyUserBank tags.
        presenter.reqUserBank(1);
        presenter.reqUserBank(2);
    }

    /**
     * The intent contents are ignored. Receiving the action alone closes the screen as a success.
     */
    private BroadcastReceiver wxPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            paySuccess();
        }
    };
    /**
     * Presenter callback: arg is a tag naming the finished request, and each branch reads the
     * matching model field. Tags not listed here are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if ("reqPayInfo".equals(arg)) {//请求支付结果
            ToastUtil.show(this, "线上支付调用成功");
            // An empty pay payload ends here silently, after the toast has already been shown.
            if (BaseLangUtil.isEmpty(((PayPresenter) presenter).model.getPayResult())) {
                return;
            }
            // Any exception while parsing or launching becomes a "支付失败" toast. payWay 0 or 1
            // matches neither branch and does nothing.
            try {
                if (payWay == 2) {//支付宝
                    startAlipay(((PayPresenter) presenter).model.getPayResult());
                } else if (payWay == 3) {//微信
                    if(CGUtil.isWXAppInstalledAndSupported(PayType2Activity.this)){
                        PayOrder payOrder =  JsonParseUtil.getPayOrder(((PayPresenter) presenter).model.getPayResult());
                        ToastUtil.show(this, "微信支付启动中，请稍候...");
                        startWXPay(payOrder);
                    }else{
                        ToastUtil.show(this, "未检测到微信客户端，请安装");
                    }

                }
            } catch (Exception e) {
                Toast.makeText(PayType2Activity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }

        } else if ("reqPayOffline".equals(arg)) {//请求支付结果-线下支付
            ToastUtil.show(this, "线下支付调用成功");
            // Closes through exitResult with the same arguments that paySuccess and goBack use.
            ActivityUtil.getInstance().exitResult(PayType2Activity.this,null,-1);
        } else if ("reqUserBank".equals(arg)) {//供应商银行信息
            UserBankBean userBankBean = ((PayPresenter) presenter).model.getUserBankBean();
            if (userBankBean != null) {
                et_pay_bankname.setText(userBankBean.getBankName());
                et_pay_branch.setText(userBankBean.getBranchName());
                et_pay_bankno.setText(userBankBean.getBankAccount());
                et_pay_arrivename.setText(userBankBean.getAccountName());
            }
        } else if ("reqMyUserBank".equals(arg)) {//请求个人银行信息-线下支付
            UserBankBean userBankBean = ((PayPresenter) presenter).model.getMyUserBankBean();
            if (userBankBean != null) {
                mybankId = userBankBean.getId();
                et_pay_mybankname.setText(userBankBean.getBankName());
                et_pay_mybankno.setText(userBankBean.getBankAccount());
                et_pay_fkname.setText(userBankBean.getAccountName());
            }
        }else if ("reqPayForZOrder".equals(arg)) {//账期订单支付
            // The period-order choice is saved. The order list opens with fromType 2 and isFromPay
            // true, then this screen closes.
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("fromType", 2);
            intent.putExtra("isFromPay", true);
            ActivityUtil.getInstance().start(this, intent);
            ActivityUtil.getInstance().exitResult(this, null, -1);
        }else if ("reqGetPayType".equals(arg)) {//查询已选择的支付方式
            PayTypeBean payTypeBean = ((PayPresenter) presenter).model.getPayTypeBean();
            // If a way was already chosen, the summary row replaces both choice lists and payWay
            // is overwritten so the confirm button reuses it. Example: server payWay 1 shows the
            // platform bank panels, and confirm then goes through the offline path that checks the
            // bank fields.
            if (payTypeBean != null && payTypeBean.isIfHavePay()) {
                ll_pay_sel.setVisibility(View.VISIBLE);
                ll_online_pay.setVisibility(View.GONE);
                ll_offline_pay.setVisibility(View.GONE);
                // A payWay outside 0 to 3 matches no case and changes no views, but it is still
                // assigned to payWay below.
                switch (payTypeBean.getPayWay()) {
                    case 0://线下支付给商家
                        iv_pay_sel.setImageResource(R.mipmap.icon_pay_online);
                        tv_pay_sel.setText("线下支付给商家");
                        tv_seltip.setText("您已选择选择线下支付商家");
                        tv_paytip.setVisibility(View.VISIBLE);
                        tv_paytip.setText("确认线下支付给商家后，平台将视为订单已完成，请与商家协商具体支付信息。");
                        ll_offline_pt.setVisibility(View.GONE);
                        ll_offline_ptpay.setVisibility(View.GONE);
                        break;
                    case 1://线下支付给平台
                        iv_pay_sel.setImageResource(R.mipmap.icon_pay_offline);
                        tv_pay_sel.setText("线下支付给平台");
                        tv_seltip.setText("您已选择选择线下支付平台");
                        tv_paytip.setVisibility(View.VISIBLE);
                        tv_paytip.setText("请在确认此支付方式后及时付款，平台收到款项后，订单生效。");
                        ll_offline_pt.setVisibility(View.VISIBLE);
                        ll_offline_ptpay.setVisibility(View.VISIBLE);
                        break;
                    case 2://线上支付宝
                        iv_pay_sel.setImageResource(R.mipmap.icon_ali);
                        tv_pay_sel.setText("支付宝");
                        tv_seltip.setText("您已选择选择线上支付宝支付");
                        tv_paytip.setVisibility(View.GONE);
                        ll_offline_pt.setVisibility(View.GONE);
                        ll_offline_ptpay.setVisibility(View.GONE);
                        break;
                    case 3://线上微信
                        iv_pay_sel.setImageResource(R.mipmap.wx_login);
                        tv_pay_sel.setText("微信");
                        tv_seltip.setText("您已选择选择线上微信支付");
                        tv_paytip.setVisibility(View.GONE);
                        ll_offline_pt.setVisibility(View.GONE);
                        ll_offline_ptpay.setVisibility(View.GONE);
                        break;
                }
                payWay = payTypeBean.getPayWay();
            }
        }else if("reqCoreSystem".equals(arg)){//是否可以选择支付方式
            // Only the first entry of the list is examined. A null or empty list leaves every box
            // selectable.
            List<CoreSystemBean> coreSystemBeanList = ((PayModel)presenter.model).getCoreSystemBeanList();
            if(coreSystemBeanList != null && coreSystemBeanList.size() > 0){
                CoreSystemBean coreSystemBean = coreSystemBeanList.get(0);
                // For "1", the choice is forced to payWay 0 and the other three boxes are disabled
                // and greyed. cb_pay_online stays enabled.
                if(!BaseLangUtil.isEmpty(coreSystemBean.getValue()) && "1".equals(coreSystemBean.getValue())){
                    clickPayOnline();
                    cb_pay_wx.setEnabled(false);tv_paywx_title.setTextColor(getResources().getColor(R.color.lang_colorHint));
                    cb_pay_ali.setEnabled(false);tv_alipay_title.setTextColor(getResources().getColor(R.color.lang_colorHint));
                    cb_pay_offline.setEnabled(false);tv_offlinepay_title.setTextColor(getResources().getColor(R.color.lang_colorHint));
                }
            }
        }
    }

    @OnClick(R.id.cb_pay_wx)
    public void clickPayWx() {
        cb_pay_wx.setChecked(true);
        cb_pay_ali.setChecked(false);
        cb_pay_offline.setChecked(false);
        cb_pay_online.setChecked(false);
        payWay = 3;
        tv_seltip.setText("您已选择选择线上微信支付");
        // In select mode the notice written by initData is kept, so it is not hidden here.
        if (!isZOrderSelPay) {
            tv_paytip.setVisibility(View.GONE);
        }
        ll_offline_pt.setVisibility(View.GONE);
        ll_offline_ptpay.setVisibility(View.GONE);
    }

    @OnClick(R.id.cb_pay_ali)
    public void clickPayAli() {
        cb_pay_wx.setChecked(false);
        cb_pay_ali.setChecked(true);
        cb_pay_offline.setChecked(false);
        cb_pay_online.setChecked(false);
        payWay = 2;
        tv_seltip.setText("您已选择选择线上支付宝支付");
        if (!isZOrderSelPay) {
            tv_paytip.setVisibility(View.GONE);
        }
        ll_offline_pt.setVisibility(View.GONE);
        ll_offline_ptpay.setVisibility(View.GONE);
    }

    @OnClick(R.id.cb_pay_offline)
    public void clickPayOffline() {
        cb_pay_wx.setChecked(false);
        cb_pay_ali.setChecked(false);
        cb_pay_offline.setChecked(true);
        cb_pay_online.setChecked(false);
        payWay = 1;
        tv_seltip.setText("您已选择选择线下支付平台");
        // The payer bank panels are shown only in pay mode. reqPayForZOrder sends no bank details,
        // so they stay hidden in select mode.
        if (!isZOrderSelPay) {
            tv_paytip.setVisibility(View.VISIBLE);
            tv_paytip.setText("请在确认此支付方式后及时付款，平台收到款项后，订单生效。");
            ll_offline_pt.setVisibility(View.VISIBLE);
            ll_offline_ptpay.setVisibility(View.VISIBLE);
        } else {
            ll_offline_pt.setVisibility(View.GONE);
            ll_offline_ptpay.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.cb_pay_online)
    public void clickPayOnline() {
        cb_pay_wx.setChecked(false);
        cb_pay_ali.setChecked(false);
        cb_pay_offline.setChecked(false);
        cb_pay_online.setChecked(true);
        payWay = 0;
        tv_seltip.setText("您已选择选择线下支付商家");
        // As in the other handlers, select mode keeps the initData notice instead of this merchant
        // warning.
        if (!isZOrderSelPay) {
            tv_paytip.setVisibility(View.VISIBLE);
            tv_paytip.setText("确认线下支付给商家后，平台将视为订单已完成，请与商家协商具体支付信息。");
        }
        ll_offline_pt.setVisibility(View.GONE);
        ll_offline_ptpay.setVisibility(View.GONE);
    }


    @OnClick(R.id.tv_pay_ok)
    public void clickPayOk() {
        // Debounces repeated taps so one payment does not issue duplicate requests.
        if (ButtonUtil.isFastDoubleClick(R.id.tv_pay_ok)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        if (!isZOrderSelPay) {
            // For payWay 1 the three payer fields are checked in order, and only the first empty
            // one is reported.
            if (payWay == 0 || payWay == 1) {//线下支付
                if (payWay == 1) {
                    String mybackname = et_pay_mybankname.getText().toString();
                    String mybackno = et_pay_mybankno.getText().toString();
                    String myfkname = et_pay_fkname.getText().toString();
                    if (BaseLangUtil.isEmpty(mybackname)) {
                        ToastUtil.show(this, "请填写银行名称");
                        return;
                    } else if (BaseLangUtil.isEmpty(mybackno)) {
                        ToastUtil.show(this, "请填写银行账号");
                        return;
                    } else if (BaseLangUtil.isEmpty(myfkname)) {
                        ToastUtil.show(this, "请填写付款企业");
                        return;
                    }
                    showWaitDialog();
                    // The card save is sent right after the payment request, without waiting for
                    // its reply.
                    presenter.reqPayOffline(tradeId, fromType, payWay, mybackname, mybackno, myfkname);
                    if (!BaseLangUtil.isEmpty(mybankId)) {
                        presenter.reqEditPayCard(mybankId, mybackname, mybackno, myfkname);
                    } else {
                        presenter.reqAddPayCard(mybackname, mybackno, myfkname);
                    }
                } else {
                    showWaitDialog();
                    // payWay 0 sends empty strings for all three bank fields and saves no card.
                    presenter.reqPayOffline(tradeId, fromType, payWay, "", "", "");
                }

            } else {//线上支付
                showWaitDialog();
                // The reply arrives as "reqPayInfo", where payWay 2 or 3 picks Alipay or WeChat.
                presenter.reqPayInfo(tradeId, fromType, payWay);
            }
        } else {
            showWaitDialog();
            // payWay is whatever was last selected: the initial 3 if nothing was clicked, or 0
            // when reqCoreSystem forced it.
            presenter.reqPayForZOrder(tradeId, payWay);
        }

    }


    private IWXAPI api;
    /**
     * Copies the server-signed order fields one to one into a PayReq, registers the app id, then
     * sends. The result is not returned here; success arrives through wxPayReceiver.
     */
    private void startWXPay(PayOrder payOrder) {
        PayReq request = new PayReq();
        request.appId = payOrder.getAppid();
        request.partnerId = payOrder.getPartnerid();
        request.prepayId = payOrder.getPrepay_id();
        request.nonceStr = payOrder.getNonce_str();
        request.timeStamp = payOrder.getTimestamp();
        request.packageValue = payOrder.getPackageDto();
        request.sign = payOrder.getSign();
        api.registerApp(NativeHelper.getWXAPPID());
        api.sendReq(request);
    }

    /**
     * 支付宝支付
     */
    private void startAlipay(final String payInfo) {
        // Logs the full order string before launching.
        LogUtil.d("0.0","支付宝支付："+payInfo);
        ToastUtil.show(this, "支付宝正在启动中，请稍候...");
        // PayTask.pay blocks until Alipay finishes, so it runs on the shared executor. The result
        // string is handed back to handler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayType2Activity.this);
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        ExecutorServiceUtil.getInstence().execute(payRunnable);
    }

    /**
     * Reached from handler case 10 after Alipay success and from wxPayReceiver. It shows a toast
     * and closes the screen.
     */
    public void paySuccess() {
        ToastUtil.show(this, "支付成功");
        ActivityUtil.getInstance().exitResult(this, null, -1);
    }

    @Override
    protected void goBack() {
        // Back navigation closes the screen exactly as paySuccess does, with null data and -1.
        ActivityUtil.getInstance().exitResult(this, null, -1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any failure to unregister is caught and its stack trace printed, so onDestroy does not
        // throw.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxPayReceiver);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
