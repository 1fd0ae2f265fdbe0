/*
 * Builds parameter maps for purchase requests, enquiries, quotes, seller info, shop categories and
 * image upload, and sends them through CGHttpUtil. On success it writes any result into
 * CaigouModel and then notifies observers. A view calls a req method, success stores the decoded
 * object, and then notifyData fires, so observers should read the model only after their key
 * arrives. Requests whose replies are plain strings store nothing and only notify. All these
 * requests share one model, so when two calls of the same kind overlap, the one that answers last
 * wins.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.CaigouModel;
import com.ellanor.caigou.model.api.CaigouBean;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Purchase requests (采购/调货), enquiries and quotes. Each request fills the CaigouModel and
 * notifies with a key named after the method.
 */
public class CaigouPresenter extends BaseLangPresenter<CaigouModel> {

    /**
     * Passes the activity and view-model class to the base presenter, which supplies the activity
     * and model fields that each request below uses.
     */
    public CaigouPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(activity, clazz);
    }

    /**
     * Nothing to prepare here: the model field is inherited, and each request builds its own
     * parameters.
     */
    @Override
    public void initModel() {
    }

    //采购详情
    public void reqPurchaseDetail(String id) {
        // A fresh map for each call, so the parameters of overlapping requests never mix.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        CGHttpUtil.getHttp(activity, "/shop/purchase/getDetail", params, CaigouBean.class, new Reply<CaigouBean>() {
            @Override
            public void success(CaigouBean response) {
                // Stores the bean before notifying, so an observer that reacts to the key reads
                // the new bean and not the previous one.
                model.setCaigouBean(response);
                model.notifyData("reqPurchaseDetail");
            }
        });
    }

    //结束采购
    public void reqUpdateShopPurchaseGoods(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The reply is decoded as a String and discarded; reaching success is the only signal that
        // the purchase was ended.
        CGHttpUtil.postHttp(activity, "/shop/purchase/updateShopPurchaseGoods", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqUpdateShopPurchaseGoods");
            }
        });
    }

    /**
     * Accepts the quote of shopId on purchase id.
     */
    public void reqSelectPrice(String id, String shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("shopId", shopId);
        // This reply stores nothing, so the view has to call reqPurchaseDetail again to see the
        // accepted quote.
        CGHttpUtil.postHttp(activity, "/shop/purchase/selectPrice", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqSelectPrice");
            }
        });
    }

    /**
     * Publishes a purchase: an enquiry on one good (goodsId set) or a free request with pictures;
     * isSelle marks a transfer order (调货单).
     */
    public void reqPurchaseGood(String goodsCount, String descption, String detailImgUrl, String goodsId, String goodsImgUrl,
                                String goodsName, boolean is24Hour, boolean isShowTel, boolean isSelle) {
        // The map always holds all nine keys, null values included, whichever form is published.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsCount", goodsCount);
        params.put("descption", descption);
        params.put("detailImgUrl", detailImgUrl);
        params.put("goodsId", goodsId);
        params.put("goodsImgUrl", goodsImgUrl);
        params.put("goodsName", goodsName);
        params.put("is24Hour", is24Hour);
        params.put("isShowTel", isShowTel);
        params.put("isSelle", isSelle);
        CGHttpUtil.postHttp(activity, "/shop/purchase/insertShopPurchaseGoods", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqPurchaseGood");
            }
        });
    }

    /**
     * 提交报价 on purchase id; goodsIds names a recommended good of the seller, or is empty.
     */
    public void reqInserPrice(String id, String description, String goodsIds, boolean isHide, String price) {
        // price is sent as text exactly as given, with no numeric check here; isHide is boxed to a
        // Boolean in the map.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("description", description);
        params.put("goodsIds", goodsIds);
        params.put("isHide", isHide);
        params.put("price", price);
        CGHttpUtil.postHttp(activity, "/shop/purchase/inserPrice", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqInserPrice");
            }
        });
    }

    //会员卖家信息
    public void reqSellerUserInfo() {
        Map<String, Object> params = new HashMap<>();
        // Posted with an empty map. The decoded bean replaces any earlier UserBean in the model.
        CGHttpUtil.postHttp(activity, "/shop/user/getSellerUserInfo", params, UserBean.class, new Reply<UserBean>() {
            @Override
            public void success(UserBean response) {
                model.setUserBean(response);
                model.notifyData("reqSellerUserInfo");
            }
        });
    }

    //店铺自己的商品分类
    public void reqShopCategoryList(String shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        // A TypeToken keeps the element type of List<ClassBean>, which a class literal cannot
        // express because generics are erased at runtime. Gson uses it to build ClassBean elements
        // instead of generic maps.
        Type type = new TypeToken<List<ClassBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/shop/goods/category/getShopCategoryList", params, type, new Reply<List<ClassBean>>() {
            @Override
            public void success(List<ClassBean> response) {
                model.setClassBeanList(response);
                model.notifyData("reqShopCategoryList");
            }
        });
    }

    /**
     * Uploads one file to serverUrl and, on success, stores the returned string as the model's
     * upload URL before notifying. The model has one slot for it, so a later upload overwrites an
     * earlier one; read it on each notification.
     */
    public void uploadImage(BaseLangActivity context, File file, String serverUrl, boolean isUpHeadImg, String type) {
        CGHttpUtil.upImage(context, file, serverUrl, isUpHeadImg, type, new LangImageUpInterface() {
            @Override
            public void success(String resp) {
                model.setUpImgUrl(resp);
                model.notifyData("uploadImage");
            }
        });
    }
}
