/*
 * Most callbacks are Reply subclasses, which act only on success. reqShopDetial alone implements
 * LangHttpInterface in full, so its screen is also told about failures. Only the shipping-share
 * list keeps state between calls: pageIndex and haveMore for paging, and shopCarSeq, which each
 * fresh load increments so that replies to an earlier fresh load are dropped. Image uploads go
 * through CGHttpUtil.upImage rather than a request, and leave the returned URL in the model.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ClassBrandBean;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.ImageListBean;
import com.ellanor.caigou.model.api.PinCheBean;
import com.ellanor.caigou.model.api.RegistBrandBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.util.CGHttpUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop pages, shop registration and the shipping-share (拼车) lists. Each request fills the
 * ShopModel and notifies with a key named after the method.
 */
public class ShopPresenter extends BaseLangPresenter<ShopModel> {

    /**下一页页码*/
    private int pageIndex = 1;
    /**是否还有更多数据*/
    public boolean haveMore = true;
    /**拼车列表刷新序号*/
    private int shopCarSeq = 0;

    /**
     * Used when the screen is an activity; the next constructor also takes the hosting fragment.
     */
    public ShopPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(activity, clazz);
    }

    public ShopPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(fragment, activity, clazz);
    }

    /**
     * There is nothing to set up here; the fields start with page 1, haveMore true and sequence 0.
     */
    @Override
    public void initModel() {
    }

    /**
     * 店铺详情. A failed or empty reply notifies "reqShopDetialFail".
     */
    public void reqShopDetial(String shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        // This is a full LangHttpInterface rather than a Reply, so empty, error and fail replies
        // can be reported instead of being dropped.
        CGHttpUtil.getHttp(activity, "/shop/shop/getShopDetail", params, ShopBean.class, new LangHttpInterface<ShopBean>() {
            @Override
            public void success(ShopBean response) {
                model.setShopBean(response);
                model.notifyData("reqShopDetial");
            }

            // An empty reply, an error and a failure all send the same key, so the screen cannot
            // tell them apart.
            @Override
            public void empty() {
                model.notifyData("reqShopDetialFail");
            }

            @Override
            public void error() {
                model.notifyData("reqShopDetialFail");
            }

            @Override
            public void fail() {
                model.notifyData("reqShopDetialFail");
            }
        });
    }

    //店铺介绍图片
    public void reqShopGoodsImg(String shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        Type type = new TypeToken<List<ImageListBean>>(){}.getType();
        // The intro images are kept as a list of ImageListBean, replacing any list from an earlier
        // shop.
        CGHttpUtil.getHttp(activity, "/shop/shop/getShopGoodsImg", params, type, new Reply<List<ImageListBean>>() {
            @Override
            public void success(List<ImageListBean> response) {
                model.setImageListBeanList(response);
                model.notifyData("reqShopGoodsImg");
            }
        });
    }

    //关注店铺
    public void reqAddCollect(String shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", shopId);
        // Following is a POST, while unfollowing below is a GET. Both send the shop id under the
        // key id.
        CGHttpUtil.postHttp(activity, "/shop/shop/addCollect", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqAddCollect");
            }
        });
    }

    //取消关注店铺
    public void reqDeleteCollect(String shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", shopId);
        // Only the key is sent; the shop's follow state in the model is not changed, so
        // reqShopDetial must run again to show it.
        CGHttpUtil.getHttp(activity, "/shop/shop/deleteCollect", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqDeleteCollect");
            }
        });
    }

    //一级类目
    public void reqFirstCategoryList() {
        Map<String, Object> params = new HashMap<>();
        Type type = new TypeToken<List<ClassBean>>(){}.getType();
        // The map is empty because the first-level list takes no filters.
        CGHttpUtil.postHttp(activity, "/shop/goods/category/getFirstCategoryList", params, type, new Reply<List<ClassBean>>() {
            @Override
            public void success(List<ClassBean> response) {
                model.setClassBeanList(response);
                model.notifyData("reqFirstCategoryList");
            }
        });
    }

    //二级类目和品牌
    public void reqTwoCategoryList(String parentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", parentId);
        CGHttpUtil.postHttp(activity, "/shop/goods/category/getTwoCategoryList", params, ClassBrandBean.class, new Reply<ClassBrandBean>() {
            @Override
            public void success(ClassBrandBean response) {
                // Second-level categories and the brands for parentId arrive together in one
                // ClassBrandBean.
                model.setClassBrandBean(response);
                model.notifyData("reqTwoCategoryList");
            }
        });
    }

    /**
     * Child categories of parentId for the list row at postion; the row is stored with the reply.
     */
    public void reqTwoCategoryById(String parentId, final int postion) {
        // The parameter name postion is used as it stands.
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", parentId);
        Type type = new TypeToken<List<ClassBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/shop/goods/category/getTwoCategoryListByParentId", params, type, new Reply<List<ClassBean>>() {
            @Override
            public void success(List<ClassBean> response) {
                model.setTwoClassBeanList(response);
                // The row index captured when the request was sent is stored next to the list, so
                // the screen knows which row the reply belongs to. The model holds only the latest
                // pair.
                model.setPostion(postion);
                model.notifyData("reqTwoCategoryById");
            }
        });
    }

    //提交入驻
    public void reqRegistShop(Map<String, Object> params) {
        // The caller's map is sent as it is; this method adds no keys.
        CGHttpUtil.postHttp(activity, "/shop/shop/addShop", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqRegistShop");
            }
        });
    }

    /**
     * 卖家注册提交信息. brandList, when given, is sent as JSON; a seller who picks categories
     * instead sends their ids (comma-joined) and the agency letter (代理授权书).
     */
    public void reqRegShopByAppTwo(String name, String phone, String companyName, String businessImg, String companyUser,
                                   String companyLegalIdCardImgUrl, String password, String randomCode, List<RegistBrandBean> brandList,
                                   String shopOneCategoryId, String shopTwoCategoryId, String dlsqsImg) {
        // Every field except brandList is put even when null, so the keys sent do not depend on
        // which fields the seller filled in.
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", phone);
        params.put("companyName", companyName);
        params.put("businessImg", businessImg);
        params.put("companyUser", companyUser);
        params.put("companyLegalIdCardImgUrl", companyLegalIdCardImgUrl);
        params.put("password", password);
        params.put("randomCode", randomCode);
        // A null brandList leaves the key out; a non-null list is sent as one JSON array string.
        if (brandList != null) {
            params.put("brandList", new Gson().toJson(brandList));
        }
        params.put("shopOneCategoryId", shopOneCategoryId);
        params.put("shopTwoCategoryId", shopTwoCategoryId);
        // This is put whatever brandList holds, so a seller who sends brands still sends this key,
        // possibly null.
        params.put("dlsqsImg", dlsqsImg);
        CGHttpUtil.postHttp(activity, "/shop/user/registerByAppShopTwo", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                // The reply body is dropped; only the key tells the screen that registration went
                // through.
                model.notifyData("reqRegShopByAppTwo");
            }
        });
    }

    //会员买家信息
    public void reqBuyUserInfo() {
        // The map is empty: the request carries no parameters of its own.
        Map<String, Object> params = new HashMap<>();
        CGHttpUtil.postHttp(activity, "/shop/user/getBuyUserInfo", params, UserBean.class, new Reply<UserBean>() {
            @Override
            public void success(UserBean response) {
                model.setUserBean(response);
                model.notifyData("reqBuyUserInfo");
            }
        });
    }

    //公共配置
    public void reqCoreSystem(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        Type type = new TypeToken<List<CoreSystemBean>>(){}.getType();
        // The TypeToken keeps the element type at runtime so Gson builds CoreSystemBean items and
        // not untyped maps.
        CGHttpUtil.postHttp(activity, "/shop/sys/getCoreSystem", params, type, new Reply<List<CoreSystemBean>>() {
            @Override
            public void success(List<CoreSystemBean> response) {
                model.setCoreSystemBeanList(response);
                model.notifyData("reqCoreSystem");
            }
        });
    }

    /**
     * 拼车列表, paged; type 1 all offers, 2 my own. Pages are appended to the model's same list.
     */
    public void reqShopCar(int type, boolean loadingMore) {
        // A fresh load resets paging and increments the sequence, so replies still in flight from
        // any earlier request are dropped.
        if (!loadingMore) {
            pageIndex = 1;
            haveMore = true;
            shopCarSeq++;
        } else {
            // While a load-more is in flight haveMore is false. If its reply fails, Reply leaves
            // it false until the next fresh load.
            haveMore = false;
        }
        Map<String, Object> params = new HashMap<>();
        // pageIndex is read when the request is sent. For example, after the first reply it is 2,
        // so a load-more asks for page 2.
        params.put("pageNum", pageIndex);
        // The sequence is captured for the callback. Load-more requests share the sequence of
        // their fresh load, so only a newer fresh load makes their replies stale.
        final int seq = shopCarSeq;
        params.put("type", type);
        Type dataType = new TypeToken<BasePage<PinCheBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/shop/car/getShopCar", params, dataType, new Reply<BasePage<PinCheBean>>() {
            @Override
            public void success(BasePage<PinCheBean> response) {
                // For example, a list loaded with type 1 gives sequence 3. Switching to type 2
                // makes it 4, so a late type-1 reply, still carrying 3, returns here without
                // touching the list.
                if (seq != shopCarSeq) {
                    return;
                }
                if (model.getPinCheBeanList() == null) {
                    model.setPinCheBeanList(new ArrayList<PinCheBean>());
                }
                // This tests the current pageIndex rather than the page sent. After a fresh load
                // it stays 1 until its own reply increments it.
                if (pageIndex == 1) {
                    model.getPinCheBeanList().clear();
                }
                if (response.getList() != null) {
                    model.getPinCheBeanList().addAll(response.getList());
                }
                // haveMore follows the server's flag, not the size of the page.
                haveMore = response.isHasNextPage();
                // pageIndex goes up by one per accepted reply, so the next load-more asks for the
                // following page.
                pageIndex++;
                model.notifyData("reqShopCar");
            }
        });
    }

    //发布拼车
    public void reqInsertShopCar(Map<String, Object> params) {
        // The caller's map is sent unchanged. The list is not reloaded, so reqShopCar must run
        // again to show the new offer.
        CGHttpUtil.postHttp(activity, "/shop/car/insertShopCar", params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqInsertShopCar");
            }
        });
    }

    /**
     * The context is passed in rather than taken from the presenter's activity. isUpHeadImg and
     * type are handed unchanged to CGHttpUtil.upImage.
     */
    public void uploadImage(BaseLangActivity context, File file, String serverUrl, boolean isUpHeadImg, String type) {
        CGHttpUtil.upImage(context, file, serverUrl, isUpHeadImg, type, new LangImageUpInterface() {
            @Override
            public void success(String resp) {
                // Only the latest URL is kept, so a screen that uploads several images must read
                // it after each "uploadImage" key.
                model.setUpImgUrl(resp);
                model.notifyData("uploadImage");
            }
        });
    }
}
