/*
 * Shows one shop's home page: a banner, a two-item hot-goods block, up to three service-promise
 * rows and a list of goods. initData reads the shop id and a flag from the fragment arguments,
 * then asks SearchPresenter for the shop home data and the promise list. Results come back through
 * update, which reads them from the shared SearchModel and picks a branch by the string passed as
 * arg. initView must run before any data arrives, because it sizes the banner and gives the
 * RecyclerView its layout manager. Two update branches share one ShopHomeAdapter: whichever runs
 * first creates it, and later ones only refresh it.
 */
package com.ellanor.caigou.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopHomeAdapter;
import com.ellanor.caigou.model.HomeModel;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ImageListBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.widget.banner.ActivityBean;
import com.ellanor.caigou.ui.widget.banner.ShareCardItem;
import com.ellanor.caigou.ui.widget.banner.ShareCardView;
import com.ellanor.caigou.ui.widget.banner.ShareCardView2;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 店铺的首页
 */
public class ShopHomeFragment extends BaseLangFragment<SearchPresenter> {

    /**
     * Passed unchanged to ShopHomeAdapter; it stays false when there are no arguments or the key
     * is absent.
     */
    private boolean isShopTJ;
    /**
     * Shop whose data is requested; it stays null when no arguments were set, and both requests
     * are still sent with that null.
     */
    private String shopId;

    @BindView(R.id.cl_home)
    CoordinatorLayout cl_home;
    @BindView(R.id.appbar_todaysale)
    AppBarLayout appbar_todaysale;
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    @BindView(R.id.ll_good_title)
    LinearLayout ll_good_title;
    /**
     * Created by update on the first reqShopTJGoods or reqShopHome result. Later results only call
     * notifyDataSetChanged, so the adapter keeps the list it was first built with.
     */
    private ShopHomeAdapter homeAdapter;

    @BindView(R.id.home_banner)
    ShareCardView2 home_banner;
    @BindView(R.id.rl_shop_goodrx)
    RelativeLayout rl_shop_goodrx;
    @BindView(R.id.iv_shopimg_rx)
    ImageView iv_shopimg_rx;

    @BindView(R.id.iv_shop_rx_good1)
    ImageView iv_shop_rx_good1;
    @BindView(R.id.tv_shop_rx_brand1)
    TextView tv_shop_rx_brand1;
    @BindView(R.id.tv_shop_rx_name1)
    TextView tv_shop_rx_name1;
    @BindView(R.id.tv_shop_rx_unit1)
    TextView tv_shop_rx_unit1;
    @BindView(R.id.tv_shop_rx_unitnum1)
    TextView tv_shop_rx_unitnum1;
    @BindView(R.id.tv_shop_rx_price1)
    TextView tv_shop_rx_price1;

    @BindView(R.id.iv_shop_rx_good2)
    ImageView iv_shop_rx_good2;
    @BindView(R.id.tv_shop_rx_brand2)
    TextView tv_shop_rx_brand2;
    @BindView(R.id.tv_shop_rx_name2)
    TextView tv_shop_rx_name2;
    @BindView(R.id.tv_shop_rx_unit2)
    TextView tv_shop_rx_unit2;
    @BindView(R.id.tv_shop_rx_unitnum2)
    TextView tv_shop_rx_unitnum2;
    @BindView(R.id.tv_shop_rx_price2)
    TextView tv_shop_rx_price2;

    @BindView(R.id.ll_shop_top)
    LinearLayout ll_shop_top;

    @BindView(R.id.ll_cn_all)
    LinearLayout ll_cn_all;
    @BindView(R.id.rl_cn_one)
    RelativeLayout rl_cn_one;
    @BindView(R.id.rl_cn_two)
    RelativeLayout rl_cn_two;
    @BindView(R.id.rl_cn_three)
    RelativeLayout rl_cn_three;

    @BindView(R.id.iv_tsfw1)
    ImageView iv_tsfw1;
    @BindView(R.id.iv_tsfw2)
    ImageView iv_tsfw2;
    @BindView(R.id.iv_tsfw3)
    ImageView iv_tsfw3;

    @BindView(R.id.tv_tsfw1)
    TextView tv_tsfw1;
    @BindView(R.id.tv_tsfw2)
    TextView tv_tsfw2;
    @BindView(R.id.tv_tsfw3)
    TextView tv_tsfw3;

    @BindView(R.id.tv_tsfw1_tip)
    TextView tv_tsfw1_tip;
    @BindView(R.id.tv_tsfw2_tip)
    TextView tv_tsfw2_tip;
    @BindView(R.id.tv_tsfw3_tip)
    TextView tv_tsfw3_tip;

    /**
     * The two hot goods last shown in the hot-goods block, read by the click handlers; both are
     * null until a reqShopHome result with at least two hot goods arrives.
     */
    private GoodBean goodBean1,goodBean2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_home2;
    }

    @Override
    public void initView() {
        // Banner height is half the screen width: a 1080-pixel-wide display gives 540, and the int
        // cast truncates, so 1081 also gives 540.
        int width = BaseLangUtil.getDisplayWidth(activity);
        int height =(int)(( width+0.0)*0.5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
        home_banner.setLayoutParams(params);

        rv_home.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, activity, SearchModel.class);
    }

    @Override
    public void initData() {
        // Arguments are optional; without them isShopTJ stays false and shopId stays null.
        Bundle bundle = this.getArguments();
        if (bundle!=null){
            isShopTJ = bundle.getBoolean("isShopTJ",false);
            shopId = bundle.getString("shopId");
        }

        // Both requests go out together, and each result is handled by its own branch of update.
        activity.showWaitDialog();
        presenter.reqShopHome(shopId);
        presenter.findShopShopPromise(shopId);
    }

    @OnClick(R.id.rl_shop_rxsp1)
    public void clickRxsp1(){
        // Keeps the click a no-op until the hot-goods block has been filled.
        if (goodBean1 !=null){
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("goodId", goodBean1.getId());
            ActivityUtil.getInstance().start(activity, intent);
        }
    }

    @OnClick(R.id.rl_shop_rxsp2)
    public void clickRxsp2(){
        if (goodBean2 !=null){
            Intent intent = new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("goodId", goodBean2.getId());
            ActivityUtil.getInstance().start(activity, intent);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg names which request finished; the data itself is read from presenter.model, cast to
        // SearchModel.
        if ("reqShopTJGoods".equals(arg)) {
            List<GoodBean> goodBeanList = ((SearchModel) presenter.model).getGoodBeanList();
            if (homeAdapter == null) {
                // This branch hands the presenter to the adapter, while the reqShopHome branch
                // passes null.
                homeAdapter = new ShopHomeAdapter(activity, goodBeanList,shopId,isShopTJ,presenter);
                rv_home.setAdapter(homeAdapter);
            } else {
                homeAdapter.notifyDataSetChanged();
            }
        } else if ("reqShopHome".equals(arg)) {
            ShopBean shopBean=((SearchModel)presenter.model).getShopBean();
            // The top section is made visible whenever this result arrives, even when shopBean is
            // null and nothing inside it gets filled.
            ll_shop_top.setVisibility(View.VISIBLE);
            if (shopBean!=null){
                List<GoodBean> themeBootomGoods = shopBean.getThemeBootomGoods();
                List<GoodBean> themeHotGoods = shopBean.getThemeHotGoods();

                List<ImageListBean> bannerImgs = shopBean.getBannerList();
                // The banner is shown only when there is at least one image; a null or empty list
                // hides it.
                if (bannerImgs!=null && bannerImgs.size()>0){
                    home_banner.setVisibility(View.VISIBLE);
                    ShareCardItem shareCardItem = new ShareCardItem();
                    List<ActivityBean> beanList = this.getBannerList(bannerImgs);
                    shareCardItem.setDataList(beanList);
                    home_banner.setCardData(shareCardItem);
                    home_banner.hiddenViewGroup();
                    home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                        @Override
                        public void onItemClick(Object object) {
                            ActivityBean item = (ActivityBean) object;
                            List<String> imgList = new ArrayList<>();
                            imgList.add(item.getImgMinUrl());
                            CGUtil.openImgPreview(activity, 0, imgList, true);
                        }
                    });
                }else {
                    home_banner.setVisibility(View.GONE);
                }


                // At least two hot goods are needed, and only the first two are shown. A list with
                // a single good hides the whole block, and goodBean1 and goodBean2 keep their
                // earlier values.
                if (themeHotGoods!=null && themeHotGoods.size()>1){
                    rl_shop_goodrx.setVisibility(View.VISIBLE);
                    if (!BaseLangUtil.isEmpty(shopBean.getThemeImgUrl())){
                        ImageLoadUtils.doLoadImageUrl(iv_shopimg_rx,shopBean.getThemeImgUrl());
                    }

                    goodBean1 = themeHotGoods.get(0);
                    goodBean2 = themeHotGoods.get(1);

                    ImageLoadUtils.doLoadImageUrl(iv_shop_rx_good1,goodBean1.getGoodsImgUrl());
                    tv_shop_rx_brand1.setText(goodBean1.getBrandName());
                    tv_shop_rx_name1.setText(goodBean1.getGoodsName());
                    tv_shop_rx_unit1.setText("单位："+goodBean1.getUnit());
                    tv_shop_rx_unitnum1.setText("规格："+goodBean1.getUnitCount()+"种");
                    tv_shop_rx_price1.setText("¥ "+BaseLangUtil.getDoubleFormat2(goodBean1.getMinPrice()));
                    // A range replaces the single price only when a positive max differs from min.
                    // For example, min 10 and max 25 gives a range, while max 0 or max equal to
                    // min keeps the single price.
                    if (goodBean1.getMaxPrice()>0 && goodBean1.getMinPrice()!= goodBean1.getMaxPrice()){
                        tv_shop_rx_price1.setText("¥ "+ BaseLangUtil.getDoubleFormat2(goodBean1.getMinPrice()) +"~"+ BaseLangUtil.getDoubleFormat2(goodBean1.getMaxPrice()));
                    }

                    // The login check runs last, so for a guest the prompt overwrites whatever
                    // price text was set above.
                    if (!CGUtil.isLogin(activity)){
                        tv_shop_rx_price1.setText("登录后查看");
                    }

                    ImageLoadUtils.doLoadImageUrl(iv_shop_rx_good2,goodBean2.getGoodsImgUrl());
                    tv_shop_rx_brand2.setText(goodBean2.getBrandName());
                    tv_shop_rx_name2.setText(goodBean2.getGoodsName());
                    tv_shop_rx_unit2.setText("单位："+goodBean2.getUnit());
                    tv_shop_rx_unitnum2.setText("规格："+goodBean2.getUnitCount()+"种");
                    tv_shop_rx_price2.setText("¥ "+BaseLangUtil.getDoubleFormat2(goodBean2.getMinPrice()));
                    if (goodBean2.getMaxPrice()>0 && goodBean2.getMinPrice()!= goodBean2.getMaxPrice()){
                        tv_shop_rx_price2.setText("¥ "+BaseLangUtil.getDoubleFormat2(goodBean2.getMinPrice()) +"~"+ BaseLangUtil.getDoubleFormat2(goodBean2.getMaxPrice()));
                    }

                    // Same override as for the first good: guests see the login prompt instead of
                    // the price.
                    if (!CGUtil.isLogin(activity)){
                        tv_shop_rx_price2.setText("登录后查看");
                    }
                }else {
                    rl_shop_goodrx.setVisibility(View.GONE);
                }


                // Bottom goods feed the shared adapter; a null list leaves the RecyclerView
                // untouched.
                if (themeBootomGoods!=null){
                    if (homeAdapter == null) {
                        homeAdapter = new ShopHomeAdapter(activity, themeBootomGoods,shopId,isShopTJ,null);
                        rv_home.setAdapter(homeAdapter);
                    } else {
                        homeAdapter.notifyDataSetChanged();
                    }
                }
            }

        }else if ("findShopShopPromise".equals(arg)){
            List<ActivityBean> activityBeanList=((SearchModel)presenter.model).getActivityBeanList();

            // Fills one row per entry, up to three; entries after the third are ignored. Rows for
            // missing entries are not changed here and keep the visibility they already have.
            if (activityBeanList!=null && activityBeanList.size()>0){
                ll_cn_all.setVisibility(View.VISIBLE);
                if (activityBeanList.size()>0){
                    rl_cn_one.setVisibility(View.VISIBLE);
                    ActivityBean activityBean = activityBeanList.get(0);
                    // The image loads only when its URL is non-empty; otherwise the ImageView
                    // keeps what it already shows.
                    if (!BaseLangUtil.isEmpty(activityBean.getImgUrl())){
                        ImageLoadUtils.doLoadImageUrl(iv_tsfw1,activityBean.getImgUrl());
                    }
                    tv_tsfw1.setText(activityBean.getTitle());
                    tv_tsfw1_tip.setText(activityBean.getDescription());
                }
                if (activityBeanList.size()>1){
                    rl_cn_two.setVisibility(View.VISIBLE);
                    ActivityBean activityBean = activityBeanList.get(1);
                    if (!BaseLangUtil.isEmpty(activityBean.getImgUrl())){
                        ImageLoadUtils.doLoadImageUrl(iv_tsfw2,activityBean.getImgUrl());
                    }
                    tv_tsfw2.setText(activityBean.getTitle());
                    tv_tsfw2_tip.setText(activityBean.getDescription());
                }
                if (activityBeanList.size()>2){
                    rl_cn_three.setVisibility(View.VISIBLE);
                    ActivityBean activityBean = activityBeanList.get(2);
                    if (!BaseLangUtil.isEmpty(activityBean.getImgUrl())){
                        ImageLoadUtils.doLoadImageUrl(iv_tsfw3,activityBean.getImgUrl());
                    }
                    tv_tsfw3.setText(activityBean.getTitle());
                    tv_tsfw3_tip.setText(activityBean.getDescription());
                }
            }else {
                ll_cn_all.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wraps each image URL in an ActivityBean with only the min URL set. The list must be
     * non-null, since its size is read directly.
     */
    public List<ActivityBean> getActivityBeanList(List<ImageListBean> imgList) {
        List<ActivityBean> activityBeanList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            ActivityBean activityBean = new ActivityBean();
            activityBean.setImgMinUrl(imgList.get(i).getImgUrl());
            activityBeanList.add(activityBean);
        }
        return activityBeanList;
    }

    /**
     * Pairs goods two to a HomeModel in list order. For example, 5 goods give 3 models, and the
     * last holds only goodBean1; an empty list gives an empty result.
     */
    public List<HomeModel> getHomeModeList(List<GoodBean> goodBeanList) {
        List<HomeModel> homeModelList = new ArrayList<>();
        for (int i = 0; i < goodBeanList.size(); i++) {
            if (i % 2 == 0) {
                HomeModel homeModel = new HomeModel();
                GoodBean goodBean1 = goodBeanList.get(i);
                homeModel.setGoodBean1(goodBean1);
                if (i + 1 < goodBeanList.size()) {
                    GoodBean goodBean2 = goodBeanList.get(i + 1);
                    homeModel.setGoodBean2(goodBean2);
                }
                homeModelList.add(homeModel);
            }
        }
        return homeModelList;
    }

    /**
     * Each banner item carries the same URL as both its max and min image; a null input gives an
     * empty list rather than throwing.
     */
    private List<ActivityBean> getBannerList(List<ImageListBean> imageListBeans) {
        List<ActivityBean> activityBeans = new ArrayList<>();
        if (imageListBeans == null) {
            return activityBeans;
        }
        for (int i = 0; i < imageListBeans.size(); i++) {
            ImageListBean bean = imageListBeans.get(i);
            ActivityBean activityBean = new ActivityBean();
            activityBean.setImgMaxUrl(bean.getImgUrl());
            activityBean.setImgMinUrl(bean.getImgUrl());
            activityBeans.add(activityBean);
        }
        return activityBeans;
    }

}
