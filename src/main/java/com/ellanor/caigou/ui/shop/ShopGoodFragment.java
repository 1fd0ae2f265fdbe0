/*
 * Shows a shop's goods in rv_home as rows of two, above either an image banner or a list of
 * claimable coupons, depending on the fragment arguments. initData reads hiddenBanner, isShopTJ
 * and shopId, then starts presenter requests. It relies on the presenter and the bound views
 * already being set. Each result comes back through update, keyed by the request name passed as
 * arg, and its data is read from presenter.model. Goods are paired by getHomeModeList into
 * homeModelList, a list the adapter shares, so later results are refreshed in place. A successful
 * coupon claim starts a new coupon request.
 */
package com.ellanor.caigou.ui.shop;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CouponAdapter;
import com.ellanor.caigou.adapter.HomeAdapter;
import com.ellanor.caigou.model.HomeModel;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.CouponBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ImageListBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.widget.banner.ActivityBean;
import com.ellanor.caigou.ui.widget.banner.ShareCardItem;
import com.ellanor.caigou.ui.widget.banner.ShareCardView;
import com.ellanor.caigou.util.CGJumpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

public class ShopGoodFragment extends BaseLangFragment<SearchPresenter> {
    @BindView(R.id.cl_home)
    CoordinatorLayout cl_home;
    @BindView(R.id.appbar_todaysale)
    AppBarLayout appbar_todaysale;
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    private HomeAdapter homeAdapter;
    /**
     * Created in initData and handed to HomeAdapter by reference, so update refills it with clear
     * and addAll instead of replacing it.
     */
    private List<HomeModel> homeModelList;
    @BindView(R.id.home_banner)
    ShareCardView home_banner;
    @BindView(R.id.ll_good_title)
    LinearLayout ll_good_title;
    /**
     * True selects coupon mode, with the banner and title hidden; false selects banner mode, with
     * the coupon list hidden.
     */
    private boolean hiddenBanner;
    private boolean isShopTJ;
    /**
     * Read from the arguments without a check and passed as is to every request; it stays null
     * when there are no arguments or the key is missing.
     */
    private String shopId;
    @BindView(R.id.lv_coupon)
    ListView lv_coupon;

    private CouponAdapter couponAdapter;
    /**
     * Created on the first coupon result and reused after that, so an existing CouponAdapter keeps
     * seeing the same list.
     */
    private List<CouponBean> couponBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_home;
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, activity, SearchModel.class);
    }

    @Override
    public void initView() {
        int displayWidth = BaseLangUtil.getDisplayWidth(activity);
        // The banner height is 40% of the screen width, e.g. 1080 px wide gives (int)(1080 * 0.4)
        // = 432 px.
        int height = (int) (displayWidth * 0.4);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        home_banner.setLayoutParams(layoutParams);
        home_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
            @Override
            public void changePage(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Turns rv_home off while the banner reports any non-zero scroll state and back on
                // when the state returns to 0, so a banner swipe does not also act on the list.
                if (state == 0) {
                    rv_home.setEnabled(true);
                } else {
                    rv_home.setEnabled(false);
                }
            }
        });
        rv_home.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // With no arguments, both flags stay false, so the fragment shows the banner and runs the
        // general goods search.
        if (arguments!=null){
            hiddenBanner = arguments.getBoolean("hiddenBanner", false);
            isShopTJ = arguments.getBoolean("isShopTJ", false);
            shopId = arguments.getString("shopId");
        }
        // Only one of the shop-home and coupon requests is sent, so update receives either a
        // banner result or a coupon result, not both.
        if (hiddenBanner) {
            home_banner.setVisibility(View.GONE);
            ll_good_title.setVisibility(View.GONE);
            presenter.reqShopCoupon(shopId);
        }else {
            presenter.reqShopHome(shopId);
            ll_good_title.setVisibility(View.VISIBLE);
            lv_coupon.setVisibility(View.GONE);
        }
        // Must exist before any goods result reaches update, which clears it and fills it.
        homeModelList = new ArrayList<>();
        // isShopTJ selects the goods source: the TJ goods request, or a goods search whose only
        // filter is shopId.
        if (isShopTJ) {
            activity.showWaitDialog();
            presenter.reqShopTJGoods(shopId, false);
        } else {
            activity.showWaitDialog();
            HashMap<String, Object> shopArgs = new HashMap<>();
            shopArgs.put("shopId", shopId);
            presenter.reqSearchGoodBig(shopArgs, false);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg is the name of the request that finished; any value not matched here is ignored.
        if ("reqShopTJGoods".equals(arg)) {
            List<GoodBean> goodBeanList = ((SearchModel) presenter.model).getGoodBeanList();
            homeModelList.clear();
            homeModelList.addAll(getHomeModeList(goodBeanList));
            // The first goods result creates the adapter on the shared list, and later results
            // only notify it of the change.
            if (homeAdapter == null) {
                homeAdapter = new HomeAdapter(activity, homeModelList, shopId, isShopTJ, presenter);
                rv_home.setAdapter(homeAdapter);
            } else {
                homeAdapter.notifyDataSetChanged();
            }
        } else if ("reqSearchGoodBig".equals(arg)) {
            List<GoodBean> goodBeanList = ((SearchModel) presenter.model).getGoodBeanList();
            homeModelList.clear();
            homeModelList.addAll(getHomeModeList(goodBeanList));
            if (homeAdapter == null) {
                homeAdapter = new HomeAdapter(activity, homeModelList, shopId, isShopTJ, presenter);
                rv_home.setAdapter(homeAdapter);
            } else {
                homeAdapter.notifyDataSetChanged();
            }
        } else if ("reqShopHome".equals(arg)) {
            ShopBean shopBean = presenter.model.getShopBean();
            if (shopBean != null) {
                List<ImageListBean> imgLists = shopBean.getImgList();
                // The banner is shown only when the shop has at least one image; a missing shop or
                // an empty or null image list hides it.
                if (imgLists!=null&&imgLists.size()>0){
                    home_banner.setVisibility(View.VISIBLE);

                    ShareCardItem shareCardItem = new ShareCardItem();
                    shareCardItem.setDataList(getActivityBeanList(imgLists));
                    home_banner.setCardData(shareCardItem);
                    home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                        @Override
                        public void onItemClick(Object t) {
                            // A banner click navigates only when the item has a non-empty link;
                            // items built by getActivityBeanList carry only an image URL.
                            ActivityBean activityBean = (ActivityBean) t;
                            if (!BaseLangUtil.isEmpty(activityBean.getLinkUrl()))
                                CGJumpUtil.goWhere(activity,activityBean.getLinkUrl());
                        }
                    });
                }else {
                    home_banner.setVisibility(View.GONE);
                }
            } else {
                home_banner.setVisibility(View.GONE);
            }
        }else if ("reqShopCoupon".equals(arg)){
            // The list is cleared instead of replaced so an existing CouponAdapter, which holds
            // this list, sees the new contents.
            if (couponBeanList == null) {
                couponBeanList = new ArrayList<>();
            }else {
                couponBeanList.clear();
            }
            couponBeanList.addAll(presenter.model.getCouponBeanList());
            if (couponBeanList != null && couponBeanList.size() > 0) {
                lv_coupon.setVisibility(View.VISIBLE);
                // The adapter is created once and marked with setGet(true); later results only
                // invalidate it so the rows are redrawn.
                if (couponAdapter == null) {
                    couponAdapter = new CouponAdapter(activity, couponBeanList,presenter);
                    couponAdapter.setGet(true);
                    lv_coupon.setAdapter(couponAdapter);
                } else {
                    couponAdapter.notifyDataSetInvalidated();
                }
                BaseLangUtil.setListViewHeightBasedOnChildren(lv_coupon);
            } else {
                lv_coupon.setVisibility(View.GONE);
            }
        }else if ("reqGetShopCoupon".equals(arg)) {
            // After a claim succeeds, shows a toast and asks for the coupons again, so the list
            // shows their state after the claim.
            ToastUtil.show(activity,"优惠券领取成功");
            activity.showWaitDialog();
            presenter.reqShopCoupon(shopId);
        }
    }

    /**
     * Turns each image into an ActivityBean carrying only its image URL, in the same order; an
     * empty input gives an empty list.
     */
    public List<ActivityBean> getActivityBeanList(List<ImageListBean> beans) {
        List<ActivityBean> activityBeans = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            ActivityBean activityBean = new ActivityBean();
            activityBean.setImgMinUrl(beans.get(i).getImgUrl());
            activityBeans.add(activityBean);
        }
        return activityBeans;
    }

    /** Pairs the goods up, two per row. */
    public List<HomeModel> getHomeModeList(List<GoodBean> goodBeans) {
        // Only even indexes start a row: 5 goods give rows (0,1), (2,3) and (4), and in the last
        // row goodBean2 is never set.
        List<HomeModel> homeModels = new ArrayList<>();
        for (int i = 0; i < goodBeans.size(); i++) {
            if (i % 2 == 0) {
                HomeModel homeModel = new HomeModel();
                GoodBean goodBean1 = goodBeans.get(i);
                homeModel.setGoodBean1(goodBean1);
                if (i + 1 < goodBeans.size()) {
                    GoodBean goodBean2 = goodBeans.get(i + 1);
                    homeModel.setGoodBean2(goodBean2);
                }
                homeModels.add(homeModel);
            }
        }
        return homeModels;
    }

    /**
     * Builds three default-constructed CouponBean objects that hold no data from the presenter.
     */
    private List<CouponBean> getCouponBeanList() {
        List<CouponBean> couponBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CouponBean couponBean = new CouponBean();
            couponBeans.add(couponBean);
        }
        return couponBeans;
    }
}
