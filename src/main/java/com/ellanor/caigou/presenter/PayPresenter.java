/*
 * Every method builds a new parameter map, sends one request through CGHttpUtil and, on success,
 * stores any reply body in PayModel before calling notifyData with the method's name as the key.
 * The screen should read the model only after it sees that key. All callbacks are Reply
 * subclasses, so an error, an empty reply or a failed request leaves the model untouched and sends
 * no key. Nothing is kept between calls, so the trade id, fromType and payWay must be passed again
 * on every request that needs them.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.PayTypeBean;
import com.ellanor.caigou.model.api.UserBankBean;
import com.ellanor.caigou.model.api.UserCouponBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Payment of an order (fromType 1) or of an account-period bill (fromType 2), sent as dataId and
 * type. payWay 0: offline to the shop, 1: offline to the platform, 2: Alipay, 3: WeChat.
 */
public class PayPresenter extends BaseLangPresenter<PayModel> {

    /**
     * There is only an activity constructor, so unlike some presenters here this one cannot be
     * built from a fragment.
     */
    public PayPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(activity, clazz);
    }

    /**
     * There is nothing to prepare: this presenter has no fields of its own to set up before the
     * first request.
     */
    @Override
    public void initModel() {
    }

    /**
     * 线上支付: the reply is Alipay's order string, or for WeChat the JSON of the PayReq fields.
     */
    public void reqPayInfo(String tradeId, int fromType, int payWay) {
        // The trade id goes out as dataId, the key the other trade-level calls here also use, and
        // fromType goes out as type so the server knows whether dataId is an order or a bill.
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", tradeId);
        params.put("type", fromType);
        params.put("payWay", payWay);
        CGHttpUtil.postHttp(activity, "/shop/trade/pay/getPayInfo", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                // The raw string is stored as it arrives. The model keeps no record of payWay, so
                // the screen must remember which way it sent to know how to read the string.
                model.setPayResult(response);
                model.notifyData("reqPayInfo");
            }
        });
    }

    /**
     * 线下支付, with the payer's bank name, account and company (empty when paying the shop).
     */
    public void reqPayOffline(String tradeId, int fromType, int payWay, String bankName, String bankAccount, String accountName) {
        // Same dataId, type and payWay keys as reqPayInfo. The three bank fields are always put,
        // even when empty or null, because HashMap accepts null values.
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", tradeId);
        params.put("type", fromType);
        params.put("payWay", payWay);
        params.put("bankName", bankName);
        params.put("bankAccount", bankAccount);
        params.put("accountName", accountName);
        CGHttpUtil.postHttp(activity, "/shop/trade/pay/payForSystem", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                // The reply body is dropped, so the screen learns only that the call succeeded.
                model.notifyData("reqPayOffline");
            }
        });
    }

    /**
     * Bank account: type 1 the payee's (platform), notified as "reqUserBank"; type 2 the user's
     * own, notified as "reqMyUserBank".
     */
    public void reqUserBank(final int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // type is final so the callback can still read it after this method returns, and use it to
        // route one response class to two model fields.
        CGHttpUtil.getHttp(activity, "/shop/trade/pay/getUserBank", params, UserBankBean.class, new Reply<UserBankBean>() {
            @Override
            public void success(UserBankBean response) {
                // Only type 2 takes this branch; 1 and any other value store into the payee field.
                // For example, type 1 calls setUserBankBean and notifies "reqUserBank".
                if (type == 2) {
                    model.setMyUserBankBean(response);
                    model.notifyData("reqMyUserBank");
                } else {
                    model.setUserBankBean(response);
                    model.notifyData("reqUserBank");
                }
            }
        });
    }

    //添加用户银行卡账户
    public void reqAddPayCard(String bankName, String bankAccount, String accountName) {
        Map<String, Object> params = new HashMap<>();
        params.put("bankName", bankName);
        params.put("bankAccount", bankAccount);
        params.put("accountName", accountName);
        // The new account is neither returned nor stored, so the model's own-account bean stays as
        // it was until reqUserBank(2) runs again.
        CGHttpUtil.postHttp(activity, "/shop/trade/pay/addUserBank", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqAddPayCard");
            }
        });
    }

    //更新用户银行卡账户
    public void reqEditPayCard(String id, String bankName, String bankAccount, String accountName) {
        Map<String, Object> params = new HashMap<>();
        // id selects the saved account that the three other fields overwrite.
        params.put("id", id);
        params.put("bankName", bankName);
        params.put("bankAccount", bankAccount);
        params.put("accountName", accountName);
        CGHttpUtil.postHttp(activity, "/shop/trade/pay/updateUserBank", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqEditPayCard");
            }
        });
    }

    //账期账单支付（结算支付）
    public void reqPayForZOrder(String tradeId, int payWay) {
        // No type key is sent here, so dataId is taken by this endpoint as the bill being settled.
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", tradeId);
        params.put("payWay", payWay);
        CGHttpUtil.postHttp(activity, "/shop/trade/pay/payForSettle", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqPayForZOrder");
            }
        });
    }

    //已选择的结算支付方式
    public void reqGetPayType(String tradeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", tradeId);
        // Reads back the settle payment way already chosen for the bill, for example after
        // reqPayForZOrder, and keeps it as the PayTypeBean.
        CGHttpUtil.getHttp(activity, "/shop/trade/pay/settlePayInfo", params, PayTypeBean.class, new Reply<PayTypeBean>() {
            @Override
            public void success(PayTypeBean response) {
                model.setPayTypeBean(response);
                model.notifyData("reqGetPayType");
            }
        });
    }

    //公共配置
    public void reqCoreSystem(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        // The TypeToken keeps the element type at runtime so Gson builds CoreSystemBean items;
        // with a plain List class Gson would build untyped maps instead.
        Type type = new TypeToken<List<CoreSystemBean>>(){}.getType();
        CGHttpUtil.postHttp(activity, "/shop/sys/getCoreSystem", params, type, new Reply<List<CoreSystemBean>>() {
            @Override
            public void success(List<CoreSystemBean> response) {
                model.setCoreSystemBeanList(response);
                model.notifyData("reqCoreSystem");
            }
        });
    }

    //可用优惠券
    public void reqCanUserCoupon(String tradeId, int fromType) {
        // This is the same dataId and type pair as reqPayInfo, so coupons are looked up for the
        // order or bill about to be paid.
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", tradeId);
        params.put("type", fromType);
        CGHttpUtil.getHttp(activity, "/shop/user/coupon/getCanUserCoupon", params, UserCouponBean.class, new Reply<UserCouponBean>() {
            @Override
            public void success(UserCouponBean response) {
                model.setUserCouponBean(response);
                model.notifyData("reqCanUserCoupon");
            }
        });
    }

    //使用优惠券
    public void reqPayCoupon(String tradeId, int fromType, String couponId) {
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", tradeId);
        params.put("type", fromType);
        params.put("couponId", couponId);
        // Applying a coupon stores nothing, so any amount the coupon changes must be fetched again
        // by the screen.
        CGHttpUtil.postHttp(activity, "/shop/trade/pay/toPayCoupon", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqPayCoupon");
            }
        });
    }
}
