/*
 * The two preview calls fill the same SettleBean, so the screen reads it after either key.
 * createOrder and reqUpdateTrade store nothing and only send their key. Nothing is cached between
 * calls, so createOrder takes the same sku list, address and invoice as the preview, plus remark
 * and coupon, and the caller must keep those values itself.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.google.gson.Gson;
import com.ellanor.caigou.model.SettleModel;
import com.ellanor.caigou.model.api.SettleBean;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.util.CGHttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settlement: previews an order from cart skus or an existing trade, creates the order and
 * changes a trade's address or invoice. The cart skus are sent as JSON under "tradeCarSkuList".
 */
public class SettlePresenter extends BaseLangPresenter<SettleModel> {

    /**
     * There is only an activity constructor; no fragment-hosted screen builds this presenter.
     */
    public SettlePresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(activity, clazz);
    }

    @Override
    public void initModel() {
    }

    //结算预览（购物车商品）
    public void reqTradeInfo(List<TradeCarSku> tradeCarSkuList, String addrId, String invoiceId) {
        Map<String, Object> params = new HashMap<>();
        // Gson turns the list into one JSON array string, so the server gets a single text
        // parameter. An empty list is sent as "[]" and a null list as "null".
        params.put("tradeCarSkuList", new Gson().toJson(tradeCarSkuList));
        params.put("addrId", addrId);
        params.put("invoiceId", invoiceId);
        // Address and invoice ids are put as given, null included, and the preview is worked out
        // from them.
        CGHttpUtil.getHttp(activity, "/shop/trade/order/getTradeInfo", params, SettleBean.class, new Reply<SettleBean>() {
            @Override
            public void success(SettleBean response) {
                model.setSettleBean(response);
                model.notifyData("reqTradeInfo");
            }
        });
    }

    //确认订单（已有订单）
    public void reqTradeInfo2(String tradeId, String addrId, String invoiceId) {
        Map<String, Object> params = new HashMap<>();
        // The existing trade id takes the place of the sku list, so the preview describes an order
        // that already exists.
        params.put("tradeId", tradeId);
        params.put("addrId", addrId);
        params.put("invoiceId", invoiceId);
        CGHttpUtil.getHttp(activity, "/shop/trade/order/getTradeInfoTwo", params, SettleBean.class, new Reply<SettleBean>() {
            @Override
            public void success(SettleBean response) {
                // This writes the same settleBean as reqTradeInfo; only the key tells the screen
                // which preview it is.
                model.setSettleBean(response);
                model.notifyData("reqTradeInfo2");
            }
        });
    }

    //生成订单
    public void createOrder(List<TradeCarSku> tradeCarSkuList, String addrId, String invoiceId, String remark, String couponId) {
        Map<String, Object> params = new HashMap<>();
        // This is encoded the same way as in reqTradeInfo, so passing the same list gives the same
        // items that were previewed.
        params.put("tradeCarSkuList", new Gson().toJson(tradeCarSkuList));
        params.put("addrId", addrId);
        params.put("invoiceId", invoiceId);
        params.put("remark", remark);
        // remark and couponId are put as given, null included.
        params.put("couponId", couponId);
        CGHttpUtil.postHttp(activity, "/shop/trade/order/create", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                // The reply body is dropped, so nothing from the new order is kept in the model.
                model.notifyData("createOrder");
            }
        });
    }

    /**
     * 确认完善: changes the trade's address or invoice; a null id leaves that one as it is.
     */
    public void reqUpdateTrade(String tradeId, String addrId, String invoiceId) {
        Map<String, Object> params = new HashMap<>();
        // tradeId selects the order whose address or invoice the next two ids change.
        params.put("tradeId", tradeId);
        params.put("addrId", addrId);
        params.put("invoiceId", invoiceId);
        CGHttpUtil.postHttp(activity, "/shop/trade/order/updateTrade", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                // No new preview is loaded here; reqTradeInfo2 must run again to see the change.
                model.notifyData("reqUpdateTrade");
            }
        });
    }
}
