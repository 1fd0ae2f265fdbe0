/*
 * Drives the requests of a good's detail screen: loading the good's detail into GoodModel,
 * following or unfollowing the good, following its shop, and adding a sku to the cart. Only the
 * detail load stores a result. The other calls share a post helper that passes a notification key,
 * so a view that shows the follow state must update that state itself or reload the detail.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.GoodModel;
import com.ellanor.caigou.model.api.GoodDetailBean;
import com.ellanor.caigou.util.CGHttpUtil;
import com.ellanor.caigou.util.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the good detail, follow and cart requests, stores results in GoodModel and notifies
 * observers with the method name as the key.
 */
public class GoodPresenter extends BaseLangPresenter<GoodModel> {

    public GoodPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(activity, clazz);
    }

    @Override
    public void initModel() {
    }

    //商品详情
    public void reqGoodDetail(String goodId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", goodId);
        CGHttpUtil.getHttp(activity, Constants.REQ_GOODDETIAL, params, GoodDetailBean.class, new Reply<GoodDetailBean>() {
            @Override
            public void success(GoodDetailBean response) {
                // Stored before the notification, so observers of that key read the fresh detail.
                model.setGoodDetailBean(response);
                model.notifyData("reqGoodDetail");
            }
        });
    }

    //商品收藏
    public void reqGoodCollect(String goodId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", goodId);
        // Uses the same id key as the detail request; here it names the good to follow.
        post(Constants.REQ_GOODCOLLECT, params, "reqGoodCollect");
    }

    //商品删除收藏: type 1 a followed good, 2 a browsing record
    public void reqDeleteCollect(String goodId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", goodId);
        // type stays an int, boxed to an Integer in the map, while counts elsewhere go as strings.
        params.put("type", type);
        post(Constants.REQ_DELETEGOODCOLLECT, params, "reqDeleteCollect");
    }

    //关注店铺
    public void reqAddCollect(String shopId) {
        Map<String, Object> params = new HashMap<>();
        // Also sent under the key id, so only the path tells a shop follow apart from a good
        // follow.
        params.put("id", shopId);
        post(Constants.REQ_ADDCOLLECT, params, "reqAddCollect");
    }

    //加入购物车: count is added to the sku's quantity
    public void reqAddCar(String goodId, String skuId, String count) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", goodId);
        params.put("skuId", skuId);
        params.put("count", count);
        // Same path and parameters as CartPresenter.reqAddCar, so both screens change the cart in
        // the same way.
        post(Constants.REQ_ADD_CAR, params, "reqAddCar");
    }

    /**
     * Routes each write call through Reply.post with this presenter and its key.
     */
    private void post(String path, Map<String, Object> params, String key) {
        Reply.post(this, path, params, key);
    }
}
