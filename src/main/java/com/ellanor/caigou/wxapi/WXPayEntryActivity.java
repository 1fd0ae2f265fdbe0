package com.ellanor.caigou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.ui.settle.PayType2Activity;
import com.ellanor.caigou.util.NativeHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen that the WeChat app starts with the result of a payment that PayType2Activity asked
 * for. A successful payment is passed on by the local broadcast PayType2Activity.WX_PAY_RESULT;
 * anything else only tells the user. It shows nothing and closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, NativeHelper.getWXAPPID());
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(PayType2Activity.WX_PAY_RESULT));
            } else {
                ToastUtil.show(this, "付款失败，请重新支付。");
            }
        }
        finish();
    }
}
