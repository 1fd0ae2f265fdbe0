/*
 * Handles the cart's network calls: loading the cart list, changing a sku's quantity, deleting
 * lines and moving lines to favourites. Only the list load stores data in CartModel. The other
 * three go through a shared post helper, and nothing here reloads the list afterwards, so a caller
 * wanting fresh data follows up with reqCarList. The batch calls flatten a TradeCarSku list into
 * comma-joined id strings before sending.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.CartModel;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.util.CGHttpUtil;
import com.ellanor.caigou.util.Constants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the cart requests, stores results in CartModel and notifies observers with the method
 * name as the key.
 */
public class CartPresenter extends BaseLangPresenter<CartModel> {

    /**
     * Takes a fragment as well as the activity and hands both to the base presenter; the requests
     * below still pass only the activity.
     */
    public CartPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(fragment, activity, clazz);
    }

    @Override
    public void initModel() {
    }

    //购物车, grouped by shop
    public void reqCarList() {
        Map<String, Object> params = new HashMap<>();
        // An ArrayList TypeToken, so the decoded value matches the ArrayList<CartBean> that the
        // reply is declared with.
        Type type = new TypeToken<ArrayList<CartBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, Constants.REQ_CAR_LIST, params, type, new Reply<ArrayList<CartBean>>() {
            @Override
            public void success(ArrayList<CartBean> response) {
                model.setCartBeanList(response);
                model.notifyData("reqCarList");
            }
        });
    }

    //加入购物车: count is added to the sku's quantity (negative to take off)
    public void reqAddCar(String goodId, String skuId, String count) {
        // count travels as a string, so a negative value such as "-1" passes through unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("id", goodId);
        params.put("skuId", skuId);
        params.put("count", count);
        post(Constants.REQ_ADD_CAR, params, "reqAddCar");
    }

    //删购物车: skuIds comma-joined
    public void reqBatchDelCar(List<TradeCarSku> tradeCarSkuList) {
        Map<String, Object> params = new HashMap<>();
        // A comma goes before each id except the first, so skus a1, b2 and c3 give "a1,b2,c3". An
        // empty list gives "", which is still sent.
        StringBuilder skuIds = new StringBuilder();
        for (TradeCarSku tradeCarSku : tradeCarSkuList) {
            skuIds.append(skuIds.length() > 0 ? "," : "").append(tradeCarSku.getSkuId());
        }
        params.put("skuIds", skuIds.toString());
        post(Constants.REQ_CART_BATCH_DELETE, params, "reqBatchDelCar");
    }

    //加入批量收藏: the goods of the skus, goodsIds comma-joined; the skus' lines, skuIds, leave the cart
    public void reqBatchCollectCar(List<TradeCarSku> tradeCarSkuList) {
        Map<String, Object> params = new HashMap<>();
        StringBuilder goodsIds = new StringBuilder();
        StringBuilder skuIds = new StringBuilder();
        // Both builders advance together, so position n in goodsIds and in skuIds belongs to the
        // same line. A good with two skus in the list therefore appears twice in goodsIds.
        for (TradeCarSku tradeCarSku : tradeCarSkuList) {
            goodsIds.append(goodsIds.length() > 0 ? "," : "").append(tradeCarSku.getGoodsId());
            skuIds.append(skuIds.length() > 0 ? "," : "").append(tradeCarSku.getSkuId());
        }
        params.put("goodsIds", goodsIds.toString());
        params.put("skuIds", skuIds.toString());
        post(Constants.REQ_CART_BATCH_COLLECT, params, "reqBatchCollectCar");
    }

    /**
     * Shared by the three write calls: hands the path, params and notification key to Reply.post
     * along with this presenter.
     */
    private void post(String path, Map<String, Object> params, String key) {
        Reply.post(this, path, params, key);
    }
}
