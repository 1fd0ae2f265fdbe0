/*
 * Each success callback writes SearchModel and then calls notifyData. All paged requests share one
 * pageIndex and haveMore: startPage picks the page to send, and the reply's fill or endPage moves
 * pageIndex to the page after the one that was answered. A load-more sent before the previous
 * reply arrives therefore asks for the same page again. Four goods lists go through reqGoodPage
 * into one shared goods list and total. Shops and loose-match goods each have their own field.
 * Writes whose reply body is not needed go through post, which hands off to Reply.post.
 */
package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ClassBrandBean;
import com.ellanor.caigou.model.api.CouponBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.ui.widget.banner.ActivityBean;
import com.ellanor.caigou.util.CGHttpUtil;
import com.ellanor.caigou.util.Constants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends search, category and shop page requests, stores results in SearchModel and notifies
 * observers with the method name as the key.
 */
public class SearchPresenter extends BaseLangPresenter<SearchModel> {

    /** Next page to request, shared by the paged lists here: a fresh load of any resets it. */
    private int pageIndex = 1;
    /**是否还有更多数据*/
    public boolean haveMore = true;

    /**
     * Used when the screen is an activity; the next constructor also takes the hosting fragment.
     */
    public SearchPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(activity, clazz);
    }

    public SearchPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(fragment, activity, clazz);
    }

    /**
     * There is nothing to set up here; the paging fields start at page 1 with haveMore true.
     */
    @Override
    public void initModel() {
    }

    //商品分类 一级
    public void reqFirstCategoryList() {
        // The map is empty because the first-level list takes no filters.
        Map<String, Object> params = new HashMap<>();
        Type type = new TypeToken<List<ClassBean>>(){}.getType();
        CGHttpUtil.postHttp(activity, Constants.REQ_GETFIRSTCATEGORYLIST, params, type, new Reply<List<ClassBean>>() {
            @Override
            public void success(List<ClassBean> response) {
                // This writes the same class list that reqShopCategoryList fills, so the model
                // holds whichever reply came last. The key tells the screen which request that
                // was.
                model.setClassBeanList(response);
                model.notifyData("reqFirstCategoryList");
            }
        });
    }

    //商品分类 二级, with the recommended brands of the first-level category parentId
    public void reqTwoCategoryList(String parentId) {
        Map<String, Object> params = new HashMap<>();
        // parentId is the first-level id whose children and brands are asked for.
        params.put("parentId", parentId);
        CGHttpUtil.postHttp(activity, Constants.REQ_GETTWOCATEGORYLIST, params, ClassBrandBean.class, new Reply<ClassBrandBean>() {
            @Override
            public void success(ClassBrandBean response) {
                model.setClassBrandBean(response);
                model.notifyData("reqTwoCategoryList");
            }
        });
    }

    //商品分类 店铺自己
    public void reqShopCategoryList(String shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        Type type = new TypeToken<List<ClassBean>>(){}.getType();
        // This is a GET, while the two platform category requests above use POST.
        CGHttpUtil.getHttp(activity, Constants.REQ_SHOPCATEGORYLIST, params, type, new Reply<List<ClassBean>>() {
            @Override
            public void success(List<ClassBean> response) {
                model.setClassBeanList(response);
                model.notifyData("reqShopCategoryList");
            }
        });
    }

    /**
     * 搜索商品 by the caller's filters (name, brandId, threeCategory, topCategory, shopId,
     * ownCategory, themeId). Like every goods list here it is paged into one list that a first
     * page refills; a load-more clears haveMore until its reply arrives.
     */
    public void reqSearchGood(Map<String, Object> params, boolean loadingMore) {
        // The path and key are the only things that set this apart from the other goods lists that
        // reqGoodPage serves.
        reqGoodPage(Constants.REQ_SEARCH, params, loadingMore, "reqSearchGood");
    }

    /**
     * The goods that match the same filters only loosely. The model keeps just the last page, which
     * the screen appends to the goods list.
     */
    public void reqSearchGoodNotIn(Map<String, Object> params, boolean loadingMore) {
        // Any fresh load resets the one counter shared by every paged list here, not only this
        // one.
        final int page = startPage(loadingMore);
        // The caller's map is copied, so adding pageNum never changes the filters the screen keeps
        // and passes again on load-more.
        Map<String, Object> map = new HashMap<>(params);
        map.put("pageNum", page);
        Type type = new TypeToken<BasePage<GoodBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, "/shop/goods/getGoodsBySearchNotIn", map, type, new Reply<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> response) {
                // A null list is replaced by an empty one, so the screen can append it without a
                // null check.
                model.setNotInGoodBeanList(response.getList() != null ? response.getList() : new ArrayList<GoodBean>());
                // Only the paging fields move here. For example, page 2 with hasNextPage false
                // sets haveMore to false and pageIndex to 3.
                endPage(page, response);
                model.notifyData("reqSearchGoodNotIn");
            }
        });
    }

    //店铺商品 (shopId)
    public void reqSearchGoodBig(Map<String, Object> params, boolean loadingMore) {
        reqGoodPage(Constants.REQ_SEARCH_BIG, params, loadingMore, "reqSearchGoodBig");
    }

    //店铺推荐商品
    public void reqShopTJGoods(String shopId, boolean loadingMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        // shopId is the only filter; pageNum is added in reqGoodPage.
        reqGoodPage(Constants.REQ_SHOPTJ_GOODS, params, loadingMore, "reqShopTJGoods");
    }

    //热门推荐
    public void reqIndexGoods(boolean loadingMore) {
        // A new empty map is passed because this list takes no filter beyond pageNum.
        reqGoodPage(Constants.REQ_INDEXGOODS, new HashMap<String, Object>(), loadingMore, "reqIndexGoods");
    }

    //搜索 》店铺 by name, isInSide and ownCategory; paged like the goods
    public void reqSearchShop(Map<String, Object> params, boolean loadingMore) {
        // This uses the same counter as the goods lists, so after switching between shops and
        // goods each list should start with a fresh load (loadingMore false) before any load-more.
        final int page = startPage(loadingMore);
        Map<String, Object> map = new HashMap<>(params);
        map.put("pageNum", page);
        Type type = new TypeToken<BasePage<ShopBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, Constants.REQ_SEARCH_SHOP, map, type, new Reply<BasePage<ShopBean>>() {
            @Override
            public void success(BasePage<ShopBean> response) {
                // The list is created once; after that the same object is cleared or appended in
                // place.
                if (model.getShopBeanList() == null) {
                    model.setShopBeanList(new ArrayList<ShopBean>());
                }
                fill(model.getShopBeanList(), page, response);
                model.notifyData("reqSearchShop");
            }
        });
    }

    //加入购物车: count is added to the sku's quantity
    public void reqAddCar(String goodId, String skuId, String count) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", goodId);
        params.put("skuId", skuId);
        // count is sent as the caller's string, without checking it.
        params.put("count", count);
        // On success only the key is sent; the reply body is dropped.
        post(Constants.REQ_ADD_CAR, params, "reqAddCar");
    }

    //修改商品: status 1 上架, 2 下架
    public void reqUpdateShopGoods(String id, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);
        post(Constants.REQ_updateShopGoods, params, "reqUpdateShopGoods");
    }

    //店铺首页: banners and theme goods
    public void reqShopHome(String shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        // The shop home reply is parsed into the same ShopBean class the search results use.
        CGHttpUtil.getHttp(activity, Constants.REQ_SHOPDETAILHOME, params, ShopBean.class, new Reply<ShopBean>() {
            @Override
            public void success(ShopBean response) {
                model.setShopBean(response);
                model.notifyData("reqShopHome");
            }
        });
    }

    //开店承诺
    public void findShopShopPromise(String shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        Type type = new TypeToken<List<ActivityBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, Constants.REQ_SHOP_PROMISE, params, type, new Reply<List<ActivityBean>>() {
            @Override
            public void success(List<ActivityBean> response) {
                // Promise items are parsed as the banner widget's ActivityBean.
                model.setActivityBeanList(response);
                model.notifyData("findShopShopPromise");
            }
        });
    }

    //店铺优惠券, each flagged when the user has claimed it
    public void reqShopCoupon(String shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        Type type = new TypeToken<List<CouponBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, Constants.REQ_SHOP_COUPON, params, type, new Reply<List<CouponBean>>() {
            @Override
            public void success(List<CouponBean> response) {
                model.setCouponBeanList(response);
                model.notifyData("reqShopCoupon");
            }
        });
    }

    //领取优惠券
    public void reqGetShopCoupon(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The coupon list from reqShopCoupon is not updated here, so its claimed flags stay as
        // they were until that list is fetched again.
        post(Constants.REQ_COUPON_GET, params, "reqGetShopCoupon");
    }

    /**
     * Four goods lists go through here and all write the same goods list and total. Only the key
     * passed in tells the screen which request filled them.
     */
    private void reqGoodPage(String path, Map<String, Object> params, boolean loadingMore, final String key) {
        final int page = startPage(loadingMore);
        Map<String, Object> map = new HashMap<>(params);
        map.put("pageNum", page);
        Type type = new TypeToken<BasePage<GoodBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, path, map, type, new Reply<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> response) {
                if (model.getGoodBeanList() == null) {
                    model.setGoodBeanList(new ArrayList<GoodBean>());
                }
                // total is overwritten on every page, so it always follows the latest reply.
                model.setTotal(response.getTotal());
                fill(model.getGoodBeanList(), page, response);
                model.notifyData(key);
            }
        });
    }

    /**
     * This passes the presenter itself to Reply.post, which reads its activity and model when it
     * sends and when the reply comes back.
     */
    private void post(String path, Map<String, Object> params, String key) {
        Reply.post(this, path, params, key);
    }

    /**
     * For example, after page 1 has replied pageIndex is 2, so a load-more sends 2. If that reply
     * fails, Reply leaves haveMore false, and only a fresh load sets it back to true.
     */
    private int startPage(boolean loadingMore) {
        if (!loadingMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        return pageIndex;
    }

    /**
     * Puts a reply's page into the list that the screens' adapters hold: page 1 replaces its rows,
     * later pages are appended.
     */
    private <T> void fill(List<T> list, int page, BasePage<T> response) {
        // This tests the page that was sent, not the current pageIndex, so a first-page reply
        // still clears the list even if pageIndex has moved since.
        if (page == 1) {
            list.clear();
        }
        // A null page adds no rows, but endPage still advances the counter.
        if (response.getList() != null) {
            list.addAll(response.getList());
        }
        endPage(page, response);
    }

    private void endPage(int page, BasePage<?> response) {
        // haveMore comes from the server's flag, not from how many rows came back.
        haveMore = response.isHasNextPage();
        // page + 1 is used rather than an increment, so the counter follows the page this reply
        // answers. For example, a page 3 reply sets 4.
        pageIndex = page + 1;
    }
}
