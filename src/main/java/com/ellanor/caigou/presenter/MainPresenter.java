package com.ellanor.caigou.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.google.gson.reflect.TypeToken;
import com.ellanor.caigou.model.MainModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.DongtaiBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.HomeBean;
import com.ellanor.caigou.util.CGHttpUtil;
import com.ellanor.caigou.util.Constants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the home page and feed requests, stores results in MainModel and notifies observers with
 * the method name as the key.
 */
public class MainPresenter extends BaseLangPresenter<MainModel> {

    /** Next page to request, shared by the paged lists here: a fresh load of either resets it. */
    private int pageIndex = 1;
    /**是否还有更多数据*/
    public boolean haveMore = true;

    public MainPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(fragment, activity, clazz);
    }

    @Override
    public void initModel() {
    }

    //首页数据: banners, categories, brands
    public void reqForIndex() {
        Map<String, Object> params = new HashMap<>();
        CGHttpUtil.getHttp(activity, Constants.REQ_FORINDEX, params, HomeBean.class, new Reply<HomeBean>() {
            @Override
            public void success(HomeBean response) {
                model.setHomeBean(response);
                model.notifyData("reqForIndex");
            }
        });
    }

    /**
     * 热门推荐, paged into one list that a first page refills; a load-more clears haveMore until
     * its reply arrives.
     */
    public void reqIndexGoods(boolean loadingMore) {
        final int page = startPage(loadingMore);
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        Type type = new TypeToken<BasePage<GoodBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, Constants.REQ_INDEXGOODS, params, type, new Reply<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> response) {
                if (model.getGoodBeanList() == null) {
                    model.setGoodBeanList(new ArrayList<GoodBean>());
                }
                fill(model.getGoodBeanList(), page, response);
                model.notifyData("reqIndexGoods");
            }
        });
    }

    /**
     * 首页发现 feed, paged like reqIndexGoods: shopId limits it to one shop, type "1" to followed
     * shops; either is left out when null.
     */
    public void reqForHomeDongtai(boolean loadingMore, String shopId, String type) {
        final int page = startPage(loadingMore);
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("shopId", shopId);
        params.put("type", type);
        Type pageType = new TypeToken<BasePage<DongtaiBean>>(){}.getType();
        CGHttpUtil.getHttp(activity, Constants.REQ_HOMEFIND, params, pageType, new Reply<BasePage<DongtaiBean>>() {
            @Override
            public void success(BasePage<DongtaiBean> response) {
                if (model.getDongtaiBeanList() == null) {
                    model.setDongtaiBeanList(new ArrayList<DongtaiBean>());
                }
                fill(model.getDongtaiBeanList(), page, response);
                model.notifyData("reqForHomeDongtai");
            }
        });
    }

    //公共配置 of the given code
    public void reqCoreSystem(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        Type type = new TypeToken<List<CoreSystemBean>>(){}.getType();
        CGHttpUtil.postHttp(activity, Constants.REQ_CORESYSTEM, params, type, new Reply<List<CoreSystemBean>>() {
            @Override
            public void success(List<CoreSystemBean> response) {
                model.setCoreSystemBeanList(response);
                model.notifyData("reqCoreSystem");
            }
        });
    }

    //关注店铺
    public void reqAddCollect(String shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", shopId);
        CGHttpUtil.postHttp(activity, Constants.REQ_ADDCOLLECT, params, String.class, new Reply<String>() {
            @Override
            public void success(String response) {
                model.notifyData("reqAddCollect");
            }
        });
    }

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
        if (page == 1) {
            list.clear();
        }
        if (response.getList() != null) {
            list.addAll(response.getList());
        }
        haveMore = response.isHasNextPage();
        pageIndex = page + 1;
    }
}
