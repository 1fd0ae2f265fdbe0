/*
 * Drives a home screen that loads its content through MainPresenter and redraws when the model
 * reports back. The first load and each pull-to-refresh call refreshData, which issues two
 * requests; each finished request reaches update with its request name as the argument. Index data
 * is stored in the banner, category, brand and theme fields, and refreshView binds it to fixed
 * view slots. Goods are paired two per row into homeModelList, which HomeAdapter2 shares. Taps
 * build Intents for the search, goods-list or classify screens and start them through
 * ActivityUtil. initView must run before update, since it creates the list and the animator that
 * update uses.
 */
package com.ellanor.caigou.ui.home;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.dialogview.ConfirmDialog;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.HomeAdapter2;
import com.ellanor.caigou.adapter.HomeBottomBannerAdapter;
import com.ellanor.caigou.model.HomeModel;
import com.ellanor.caigou.model.MainModel;
import com.ellanor.caigou.model.api.BrandBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.HomeBean;
import com.ellanor.caigou.myinterface.MainI;
import com.ellanor.caigou.presenter.MainPresenter;
import com.ellanor.caigou.ui.brand.ClassifyActivity;
import com.ellanor.caigou.ui.search.SearchActivity;
import com.ellanor.caigou.ui.search.SearchGoodActivity;
import com.ellanor.caigou.ui.widget.banner.ActivityBean;
import com.ellanor.caigou.ui.widget.banner.ShareCardItem;
import com.ellanor.caigou.ui.widget.banner.ShareCardView;
import com.ellanor.caigou.ui.widget.banner.ShareCardView2;
import com.ellanor.caigou.ui.widget.swipe.RefreshLayout;
import com.ellanor.caigou.util.CGJumpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class HomeFragment extends BaseLangFragment<MainPresenter> {

    /**
     * The host activity cast to MainI in initView; the host must implement MainI or that cast
     * throws ClassCastException.
     */
    private MainI mainI;
    private float percentage;
    /**
     * Spins the loading image in the refresh header. It is started on pull and stopped on reset,
     * and update also stops it three seconds after any response.
     */
    private ObjectAnimator animator;
    @BindView(R.id.rv_home)
    ListView rv_home;
    private HomeAdapter2 homeAdapter;
    @BindView(R.id.lv_banner_bottom)
    ListView lv_banner_bottom;
    /**
     * This list and the next three are replaced whenever a reqForIndex response arrives.
     * refreshView reads them to fill the slots, and the click handlers read them again at tap
     * time.
     */
    private List<ActivityBean> bootomBanner;
    private List<ActivityBean> topBanner;
    private List<ActivityBean> category;
    private List<BrandBean> brand;
    /**
     * Created once in initView and then only cleared and refilled in place, because HomeAdapter2
     * keeps this same list and a new instance would not reach it.
     */
    private List<HomeModel> homeModelList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home2;
    }

    @BindView(R.id.home_banner)
    ShareCardView2 home_banner;

    @BindView(R.id.ll_home_class)
    LinearLayout ll_home_class;
    @BindView(R.id.ll_home_brand)
    LinearLayout ll_home_brand;
    @BindView(R.id.ll_home_theme)
    LinearLayout ll_home_theme;

    @BindView(R.id.rl_brand1)
    RelativeLayout rl_brand1;
    @BindView(R.id.rl_brand2)
    RelativeLayout rl_brand2;
    @BindView(R.id.rl_brand3)
    RelativeLayout rl_brand3;
    @BindView(R.id.rl_brand4)
    RelativeLayout rl_brand4;
    @BindView(R.id.rl_brand5)
    RelativeLayout rl_brand5;
    @BindView(R.id.rl_brand6)
    RelativeLayout rl_brand6;
    @BindView(R.id.rl_brand7)
    RelativeLayout rl_brand7;
    @BindView(R.id.rl_brand8)
    RelativeLayout rl_brand8;

    @BindView(R.id.rl_class1)
    RelativeLayout rl_class1;
    @BindView(R.id.rl_class2)
    RelativeLayout rl_class2;
    @BindView(R.id.rl_class3)
    RelativeLayout rl_class3;
    @BindView(R.id.rl_class4)
    RelativeLayout rl_class4;
    @BindView(R.id.rl_class5)
    RelativeLayout rl_class5;

    @BindView(R.id.iv_brand_img1)
    ImageView iv_brand_img1;
    @BindView(R.id.iv_brand_img2)
    ImageView iv_brand_img2;
    @BindView(R.id.iv_brand_img3)
    ImageView iv_brand_img3;
    @BindView(R.id.iv_brand_img4)
    ImageView iv_brand_img4;
    @BindView(R.id.iv_brand_img5)
    ImageView iv_brand_img5;
    @BindView(R.id.iv_brand_img6)
    ImageView iv_brand_img6;
    @BindView(R.id.iv_brand_img7)
    ImageView iv_brand_img7;
    @BindView(R.id.iv_brand_img8)
    ImageView iv_brand_img8;

    @BindView(R.id.iv_class_img1)
    ImageView iv_class_img1;
    @BindView(R.id.iv_class_img2)
    ImageView iv_class_img2;
    @BindView(R.id.iv_class_img3)
    ImageView iv_class_img3;
    @BindView(R.id.iv_class_img4)
    ImageView iv_class_img4;
    @BindView(R.id.iv_class_img5)
    ImageView iv_class_img5;

    @BindView(R.id.tv_brand_name1)
    TextView tv_brand_name1;
    @BindView(R.id.tv_brand_name2)
    TextView tv_brand_name2;
    @BindView(R.id.tv_brand_name3)
    TextView tv_brand_name3;
    @BindView(R.id.tv_brand_name4)
    TextView tv_brand_name4;
    @BindView(R.id.tv_brand_name5)
    TextView tv_brand_name5;
    @BindView(R.id.tv_brand_name6)
    TextView tv_brand_name6;
    @BindView(R.id.tv_brand_name7)
    TextView tv_brand_name7;
    @BindView(R.id.tv_brand_name8)
    TextView tv_brand_name8;

    @BindView(R.id.tv_class_img1)
    TextView tv_class_img1;
    @BindView(R.id.tv_class_img2)
    TextView tv_class_img2;
    @BindView(R.id.tv_class_img3)
    TextView tv_class_img3;
    @BindView(R.id.tv_class_img4)
    TextView tv_class_img4;
    @BindView(R.id.tv_class_img5)
    TextView tv_class_img5;

    @BindView(R.id.iv_theme_img1)
    ImageView iv_theme_img1;
    @BindView(R.id.iv_theme_img2)
    ImageView iv_theme_img2;
    @BindView(R.id.iv_theme_img3)
    ImageView iv_theme_img3;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.sw_refresh)
    RefreshLayout sw_refresh;
    private HomeBottomBannerAdapter bottomBannerAdapter;

    @BindView(R.id.iv_banner_bottom)
    ImageView iv_banner_bottom;

    @Override
    public void initView() {
        mainI = (MainI) activity;
        // The refresh header is inflated with no parent, so RefreshLayout decides how it is laid
        // out. The animator targets the iv_loading image inside it.
        View headLayout = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        View headImage = headLayout.findViewById(R.id.iv_loading);
        // A full turn from 0 to 360 degrees on the view's rotation property.
        animator = ObjectAnimator.ofFloat(headImage, "rotation", 0f, 360f);
        sw_refresh.setRefreshHeader(headLayout);
        //刷新回调的监听方式(模式2)
        if (null != sw_refresh) {
            sw_refresh.setRefreshListener2(new RefreshLayout.OnRefreshListener2() {
                @Override
                public void onRefreshing() {
                    // Reloads both requests; the header stays in its refreshing state until update
                    // calls refreshComplete.
                    refreshData();
                }

                @Override
                public void onPull() {
                    sw_refresh.startAnim(animator);
                }

                @Override
                public void onReset() {
                    sw_refresh.stopAnim(animator);
                }

                @Override
                public void onComplete() {
                }
            });
        }

        // The banner height is 40% of the screen width, truncated to int. For example, a 1080 px
        // wide display gives 432 px, with fab_margin on the left and right.
        int displayWidth = BaseLangUtil.getDisplayWidth(activity);
        int displayHeight = (int) (displayWidth * 0.4);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayHeight);
        int dimension = (int) getResources().getDimension(R.dimen.fab_margin);
        layoutParams.setMargins(dimension, 0, dimension, 0);
        home_banner.setLayoutParams(layoutParams);
        home_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
            @Override
            public void onPageScrollStateChanged(int state) {
                //只有在轮播图静止(state为0)时才允许下拉刷新
                sw_refresh.setEnabled(state == 0);
            }

            @Override
            public void changePage(int curIndex) {
            }
        });
        // Must exist before the first goods response, which clears and fills it in update.
        homeModelList = new ArrayList<>();
    }

    @Override
    public void initPresenter() {
        // The presenter binds to MainModel, and update later casts presenter.model back to
        // MainModel to read results.
        presenter = new MainPresenter(this, activity, MainModel.class);
    }

    @Override
    public void initData() {
        // The wait dialog is shown only on the first load; pull-to-refresh shows only the header
        // animation.
        activity.showWaitDialog();
        refreshData();
    }

    @OnClick({R.id.ll_home_btn1, R.id.ll_home_btn2, R.id.ll_home_btn3, R.id.ll_home_btn4})
    public void clickHomeTopBtn(View view) {
        switch (view.getId()) {
            // Opens the category screen with no extras, the same target as clickRmplMore.
            case R.id.ll_home_btn1://全部品类
                Intent classIntent = new Intent(activity, ClassifyActivity.class);
                ActivityUtil.getInstance().start(activity, classIntent);
                break;
            case R.id.ll_home_btn4:
                // A single-button notice: the cancel label is empty, the listener is null, and the
                // cancel button is hidden on the next line.
                ConfirmDialog confirmDialog = new ConfirmDialog(activity,
                        "暂未开通，敬请期待", "确定", "", null);
                confirmDialog.hiddenCancelBtn();
                break;
        }
    }

    @OnClick(R.id.tv_rxdp_more)
    public void clickRxdpMore() {
        // Opens the goods list in hot-goods mode: isSearch is false, the title is fixed, and
        // isHotGood is true rather than a theme or brand id.
        Intent moreIntent = new Intent(activity, SearchGoodActivity.class);
        moreIntent.putExtra("isSearch", false);
        moreIntent.putExtra("title", "热销单品");
        moreIntent.putExtra("isHotGood", true);
        ActivityUtil.getInstance().start(activity, moreIntent);
    }

    @OnClick(R.id.tv_jxpp_more)
    public void clickJxppMore() {
    }

    @OnClick(R.id.tv_rmpl_more)
    public void clickRmplMore() {
        Intent classIntent = new Intent(activity, ClassifyActivity.class);
        ActivityUtil.getInstance().start(activity, classIntent);
    }


    @Override
    public void update(Observable o, Object arg) {
        // Ends the refresh state for either response. Two requests each call this, so
        // refreshComplete runs twice per refresh.
        sw_refresh.refreshComplete();
        // Stops the spinner after 3 * 1000 = 3000 ms. This runs on every update, even when onReset
        // has already stopped it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sw_refresh.stopAnim(animator);
            }
        }, 3 * 1000);

        // The model passes the name of the finished request as arg. Any other value only ends the
        // refresh and changes no data.
        if ("reqForIndex".equals(arg)) {
            // Fields come straight from HomeBean and can be null or empty; refreshView hides the
            // matching section in that case.
            HomeBean homeBean = ((MainModel) ((MainPresenter) presenter).model).getHomeBean();
            topBanner = homeBean.getTopBanner();
            category = homeBean.getCategory();
            brand = homeBean.getBrand();
            bootomBanner = homeBean.getBootomBanner();
            refreshView();
        } else if ("reqIndexGoods".equals(arg)) {
            List<GoodBean> goodBeanList = ((MainModel) ((MainPresenter) presenter).model).getGoodBeanList();
            // Rows are rebuilt from scratch on each response, so the row count always matches the
            // latest goods list.
            homeModelList.clear();
            homeModelList.addAll(getHomeModeList(goodBeanList));
            // The adapter is created on the first goods response and only notified afterwards. In
            // both branches the ListView height is recomputed from its children after the data
            // changes.
            if (null == homeAdapter) {
                homeAdapter = new HomeAdapter2(activity, homeModelList, presenter, true);
                rv_home.setAdapter(homeAdapter);
                BaseLangUtil.setListViewHeightBasedOnChildren(rv_home);
            } else {
                homeAdapter.notifyDataSetChanged();
                BaseLangUtil.setListViewHeightBasedOnChildren(rv_home);
            }
        }
    }

    public void refreshView() {
        // Each of the four sections follows the same rule: shown when its list is non-null and
        // non-empty, hidden with GONE otherwise. Slots beyond the fixed number of views are
        // skipped, and slots are only set VISIBLE here, never hidden again.
        if (null != topBanner && topBanner.size() > 0) {
            home_banner.setVisibility(View.VISIBLE);
            ShareCardItem shareCardItem = new ShareCardItem();
            shareCardItem.setDataList(topBanner);
            home_banner.setCardData(shareCardItem);
            // The click listener is replaced on every refresh. A tapped item with an empty link
            // URL does nothing; any other item is handed to CGJumpUtil.goWhere.
            home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                @Override
                public void onItemClick(Object o) {
                    ActivityBean activityBean = (ActivityBean) o;
                    if (!BaseLangUtil.isEmpty(activityBean.getLinkUrl())) {
                        CGJumpUtil.goWhere(activity, activityBean.getLinkUrl());
                    }
                }
            });
        } else {
            home_banner.setVisibility(View.GONE);
        }

        if (null != bootomBanner && bootomBanner.size() > 0) {
            ll_home_theme.setVisibility(View.VISIBLE);
            // All three theme images are reset to INVISIBLE, which keeps their layout space,
            // unlike GONE. Each becomes visible again only if its item has a non-empty image URL.
            iv_theme_img1.setVisibility(View.INVISIBLE);
            iv_theme_img2.setVisibility(View.INVISIBLE);
            iv_theme_img3.setVisibility(View.INVISIBLE);
            // Only indices 0 to 2 have a case, so a bottom banner list of, say, 5 items fills
            // three images and drops the last two.
            for (int i = 0; i < bootomBanner.size(); i++) {
                // Declared final because the anonymous click listeners below capture it. Each
                // listener therefore opens the item that was current when it was set.
                final ActivityBean activityBean = bootomBanner.get(i);
                switch (i) {
                    case 0:
                        if (!BaseLangUtil.isEmpty(activityBean.getImgMaxUrl())) {
                            iv_theme_img1.setVisibility(View.VISIBLE);
                            ImageLoadUtils.doLoadImageUrl(iv_theme_img1, activityBean.getImgMaxUrl());
                        }
                        // The listener is set even when the image URL was empty. A tap opens the
                        // goods list filtered by this theme's id, with its title.
                        iv_theme_img1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent goodSearchIntent = new Intent(activity, SearchGoodActivity.class);
                                goodSearchIntent.putExtra("isSearch", false);
                                goodSearchIntent.putExtra("title", activityBean.getTitle());
                                goodSearchIntent.putExtra("themeId", activityBean.getId());
                                ActivityUtil.getInstance().start(activity, goodSearchIntent);
                            }
                        });
                        break;
                    case 1:
                        if (!BaseLangUtil.isEmpty(activityBean.getImgMaxUrl())) {
                            iv_theme_img2.setVisibility(View.VISIBLE);
                            ImageLoadUtils.doLoadImageUrl(iv_theme_img2, activityBean.getImgMaxUrl());
                        }
                        iv_theme_img2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent goodSearchIntent = new Intent(activity, SearchGoodActivity.class);
                                goodSearchIntent.putExtra("isSearch", false);
                                goodSearchIntent.putExtra("title", activityBean.getTitle());
                                goodSearchIntent.putExtra("themeId", activityBean.getId());
                                ActivityUtil.getInstance().start(activity, goodSearchIntent);
                            }
                        });
                        break;
                    case 2:
                        if (!BaseLangUtil.isEmpty(activityBean.getImgMaxUrl())) {
                            iv_theme_img3.setVisibility(View.VISIBLE);
                            ImageLoadUtils.doLoadImageUrl(iv_theme_img3, activityBean.getImgMaxUrl());
                        }
                        iv_theme_img3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent goodSearchIntent = new Intent(activity, SearchGoodActivity.class);
                                goodSearchIntent.putExtra("isSearch", false);
                                goodSearchIntent.putExtra("title", activityBean.getTitle());
                                goodSearchIntent.putExtra("themeId", activityBean.getId());
                                ActivityUtil.getInstance().start(activity, goodSearchIntent);
                            }
                        });
                        break;
                }
            }
        } else {
            ll_home_theme.setVisibility(View.GONE);
        }

        // Category slots 1 to 5 match indices 0 to 4; a list of 7 categories shows the first five
        // only.
        if (null != category && category.size() > 0) {
            ll_home_class.setVisibility(View.VISIBLE);
            for (int i = 0; i < category.size(); i++) {
                ActivityBean activityBean = category.get(i);
                switch (i) {
                    case 0:
                        // The listener stores only the index and looks the item up in category
                        // when tapped. It therefore sees the latest list, and clickClassItem
                        // guards the index against a shorter list.
                        rl_class1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickClassItem(0);
                            }
                        });
                        rl_class1.setVisibility(View.VISIBLE);
                        // Category images use the small image URL through Glide with fit-center.
                        // Brand logos below go through ImageLoadUtils instead.
                        GlideUtil.getInstance().displayFitCenter(activity, activityBean.getImgMinUrl(), iv_class_img1);
                        tv_class_img1.setText(activityBean.getTitle());
                        break;
                    case 1:
                        rl_class2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickClassItem(1);
                            }
                        });
                        rl_class2.setVisibility(View.VISIBLE);
                        GlideUtil.getInstance().displayFitCenter(activity, activityBean.getImgMinUrl(), iv_class_img2);
                        tv_class_img2.setText(activityBean.getTitle());
                        break;
                    case 2:
                        rl_class3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickClassItem(2);
                            }
                        });
                        rl_class3.setVisibility(View.VISIBLE);
                        GlideUtil.getInstance().displayFitCenter(activity, activityBean.getImgMinUrl(), iv_class_img3);
                        tv_class_img3.setText(activityBean.getTitle());
                        break;
                    case 3:
                        rl_class4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickClassItem(3);
                            }
                        });
                        rl_class4.setVisibility(View.VISIBLE);
                        GlideUtil.getInstance().displayFitCenter(activity, activityBean.getImgMinUrl(), iv_class_img4);
                        tv_class_img4.setText(activityBean.getTitle());
                        break;
                    case 4:
                        rl_class5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickClassItem(4);
                            }
                        });
                        rl_class5.setVisibility(View.VISIBLE);
                        GlideUtil.getInstance().displayFitCenter(activity, activityBean.getImgMinUrl(), iv_class_img5);
                        tv_class_img5.setText(activityBean.getTitle());
                        break;
                }
            }
        } else {
            ll_home_class.setVisibility(View.GONE);
        }

        // Brand slots 1 to 8 match indices 0 to 7; any brand past the eighth is not shown.
        if (null != brand && brand.size() > 0) {
            ll_home_brand.setVisibility(View.VISIBLE);
            for (int i = 0; i < brand.size(); i++) {
                BrandBean brandBean = brand.get(i);
                switch (i) {
                    case 0:
                        // As with categories, the listener keeps only the index, and
                        // clickBrandItem reads brand when tapped.
                        rl_brand1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickBrandItem(0);
                            }
                        });
                        rl_brand1.setVisibility(View.VISIBLE);
                        ImageLoadUtils.doLoadImageUrl(iv_brand_img1, brandBean.getBrandLogo());
                        tv_brand_name1.setText(brandBean.getBrandName());
                        break;
                    case 1:
                        rl_brand2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickBrandItem(1);
                            }
                        });
                        rl_brand2.setVisibility(View.VISIBLE);
                        ImageLoadUtils.doLoadImageUrl(iv_brand_img2, brandBean.getBrandLogo());
                        tv_brand_name2.setText(brandBean.getBrandName());
                        break;
                    case 2:
                        rl_brand3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickBrandItem(2);
                            }
                        });
                        rl_brand3.setVisibility(View.VISIBLE);
                        ImageLoadUtils.doLoadImageUrl(iv_brand_img3, brandBean.getBrandLogo());
                        tv_brand_name3.setText(brandBean.getBrandName());
                        break;
                    case 3:
                        rl_brand4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickBrandItem(3);
                            }
                        });
                        rl_brand4.setVisibility(View.VISIBLE);
                        ImageLoadUtils.doLoadImageUrl(iv_brand_img4, brandBean.getBrandLogo());
                        tv_brand_name4.setText(brandBean.getBrandName());
                        break;
                    case 4:
                        rl_brand5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickBrandItem(4);
                            }
                        });
                        rl_brand5.setVisibility(View.VISIBLE);
                        ImageLoadUtils.doLoadImageUrl(iv_brand_img5, brandBean.getBrandLogo());
                        tv_brand_name5.setText(brandBean.getBrandName());
                        break;
                    case 5:
                        rl_brand6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickBrandItem(5);
                            }
                        });
                        rl_brand6.setVisibility(View.VISIBLE);
                        ImageLoadUtils.doLoadImageUrl(iv_brand_img6, brandBean.getBrandLogo());
                        tv_brand_name6.setText(brandBean.getBrandName());
                        break;
                    case 6:
                        rl_brand7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickBrandItem(6);
                            }
                        });
                        rl_brand7.setVisibility(View.VISIBLE);
                        ImageLoadUtils.doLoadImageUrl(iv_brand_img7, brandBean.getBrandLogo());
                        tv_brand_name7.setText(brandBean.getBrandName());
                        break;
                    case 7:
                        rl_brand8.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickBrandItem(7);
                            }
                        });
                        rl_brand8.setVisibility(View.VISIBLE);
                        ImageLoadUtils.doLoadImageUrl(iv_brand_img8, brandBean.getBrandLogo());
                        tv_brand_name8.setText(brandBean.getBrandName());
                        break;
                }
            }
        } else {
            ll_home_brand.setVisibility(View.GONE);
        }
    }

    /**
     * A tap on an index at or past category.size() is ignored. A category opens the goods search with
     * its id passed as themeId, the same key the theme images use.
     */
    public void clickClassItem(int postion) {
        // This only checks the upper bound. category must be non-null when this runs, which holds
        // once refreshView has bound a listener from a non-empty list.
        if (postion >= category.size()) {
            return;
        }
        ActivityBean activityBean = category.get(postion);
        Intent goodSearchIntent = new Intent(activity, SearchGoodActivity.class);
        goodSearchIntent.putExtra("isSearch", false);
        goodSearchIntent.putExtra("title", activityBean.getTitle());
        goodSearchIntent.putExtra("themeId", activityBean.getId());
        ActivityUtil.getInstance().start(activity, goodSearchIntent);
    }

    /**
     * A tap on an index at or past brand.size() is ignored. Brands pass their id as brandId, not
     * themeId, and use the brand name as the page title.
     */
    public void clickBrandItem(int postion) {
        // brand is read here, so it must be set before any brand slot can be tapped; listeners are
        // attached only after a non-empty brand list arrives.
        if (postion >= brand.size()) {
            return;
        }
        BrandBean brandBean = brand.get(postion);
        Intent goodSearchIntent = new Intent(activity, SearchGoodActivity.class);
        goodSearchIntent.putExtra("isSearch", false);
        goodSearchIntent.putExtra("title", brandBean.getBrandName());
        goodSearchIntent.putExtra("brandId", brandBean.getId());
        ActivityUtil.getInstance().start(activity, goodSearchIntent);
    }

    @OnClick(R.id.ll_search)
    public void clickSearch() {

        // Opens the search screen with no extras, unlike the goods list screens, which are opened
        // with isSearch set to false.
        Intent searchIntent = new Intent(activity, SearchActivity.class);
        ActivityUtil.getInstance().start(activity, searchIntent);
    }

    public void refreshData() {
        // Both requests are sent one after the other without waiting. Each reports separately
        // through update, and the order of their responses is not fixed here.
        presenter.reqForIndex();
        // The false argument is passed straight to MainPresenter.reqIndexGoods.
        presenter.reqIndexGoods(false);
    }

    /**
     * Builds five new ActivityBeans that share one fixed image URL and have no other fields set.
     */
    public List<ActivityBean> getActivityBeanList() {
        List<ActivityBean> activityBeanList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ActivityBean activityBean = new ActivityBean();
            activityBean.setImgMaxUrl("http://image.example/salelistImg/1797408702263912.jpg");
            activityBeanList.add(activityBean);
        }
        return activityBeanList;
    }

    //每行两个商品，按顺序两两组合
    public List<HomeModel> getHomeModeList(List<GoodBean> goodBeanList) {
        // Each row holds goods i and i + 1 for even i. For example, 5 goods give rows (0,1), (2,3)
        // and (4, none), so 3 rows, and the last row has no second good. An empty list gives no
        // rows.
        List<HomeModel> homeModelList = new ArrayList<>();
        for (int i = 0; i < goodBeanList.size(); i++) {
            if (i % 2 == 0) {
                HomeModel homeModel = new HomeModel();
                GoodBean goodBean1 = goodBeanList.get(i);
                homeModel.setGoodBean1(goodBean1);
                // The bounds check keeps an odd-length list from reading past its end; goodBean2
                // is simply left unset on the last row.
                if (i + 1 < goodBeanList.size()) {
                    GoodBean goodBean2 = goodBeanList.get(i + 1);
                    homeModel.setGoodBean2(goodBean2);
                }
                homeModelList.add(homeModel);
            }
        }
        return homeModelList;
    }

}
