/*
 * Shows a choice of two payment methods for a trade whose id comes from the launching intent. The
 * first option opens SettleCouponActivity. The second asks the presenter for a pay type and waits
 * for the reqGetPayType callback in update. That callback either opens PayType2Activity or submits
 * the payment itself, and after the reqPayForZOrder callback it opens the order list. A successful
 * child screen, a finished payment or a back press each close this screen with RESULT_OK.
 */
package com.ellanor.caigou.ui.settle;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.PayTypeBean;
import com.ellanor.caigou.presenter.PayPresenter;
import com.ellanor.caigou.ui.order.OrderListActivity;

import java.util.Observable;

public class PayTyepActivity extends BaseLangActivity<PayPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_tyep;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "支付方式");

    }

    @Override
    public void initPresenter() {
        this.presenter = new PayPresenter(this, PayModel.class);
    }

    /**
     * Stays null when there is no intent or no extra, and is passed on unchanged to every child
     * screen and request.
     */
    private String tradeId;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            tradeId = intent.getStringExtra("tradeId");
        }

    }

    /**
     * Both child screens use this one request code, so onActivityResult treats their results the
     * same way.
     */
    private final int REQ_PAY = 200;

    @Override
    public void update(Observable observable, Object data) {

        // The presenter calls update with a string tag naming which request has finished.
        if ("reqPayForZOrder".equals(data)) {
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("fromType", 2);
            intent.putExtra("isFromPay",true);
            ActivityUtil.getInstance().start(this, intent);
            // After the order list starts, this screen closes with OK so its caller learns the
            // payment went through.
            ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
        } else if ("reqGetPayType".equals(data)) {
            PayTypeBean payTypeBean = presenter.model.getPayTypeBean();
            // A null bean or one with no saved pay way sends the user to PayType2Activity to pick
            // one. Otherwise the saved pay way is submitted directly.
            if (payTypeBean == null || !payTypeBean.isIfHavePay()) {
                Intent intent = new Intent(this, PayType2Activity.class);
                intent.putExtra("tradeId", tradeId);
                intent.putExtra("fromType", 2);
                intent.putExtra("isZOrderSelPay", true);
                ActivityUtil.getInstance().startResult(this, intent, REQ_PAY);
            } else {
                presenter.reqPayForZOrder(tradeId, payTypeBean.getPayWay());
            }
        }
    }

    @OnClick(R.id.tv_pay_xj)
    public void clickPayXJ() {
        Intent intent = new Intent(this, SettleCouponActivity.class);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("fromType", 1);
        ActivityUtil.getInstance().startResult(this, intent, REQ_PAY);
    }

    @OnClick(R.id.tv_pay_zz)
    public void clickPayZZ() {
        // The wait dialog is shown before the request, and "0" is passed as it stands.
        showWaitDialog();
        presenter.reqGetPayType("0");
    }

    @Override
    protected void goBack() {
        // Going back also reports RESULT_OK.
        ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled result, or any other request code, leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_PAY) {
            ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
