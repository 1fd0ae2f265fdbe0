/*
 * Shows one shop's page. initData reads shopId from the intent and asks ShopPresenter for the shop
 * detail, and update handles the presenter's notifications by name. A detail whose status is 1
 * hides the not-found panel and fills the header, grade icons and four tab fragments through
 * refreshData; another status or "reqShopDetialFail" shows the panel. Calling, chatting and
 * following read the cached shopBean and do nothing before it loads, and chat and follow first
 * send logged-out users to LoginActivity. Following toggles through add or delete collect
 * requests, whose notifications flip shopBean's flag and the label.
 */
package com.ellanor.caigou.ui.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.presenter.ShopPresenter;
import com.ellanor.caigou.ui.home.DongtaiFragment;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.search.SearchActivity;
import com.ellanor.caigou.ui.widget.ShopCustomeTablayout;
import com.ellanor.caigou.util.CGUtil;

import io.rong.imkit.RongIM;

import java.util.List;
import java.util.Observable;

public class ShopDetailActivity extends BaseLangActivity<ShopPresenter> {

    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_nodata_reload)
    TextView tv_nodata_reload;

    @BindView(R.id.ct_order_layout)
    ShopCustomeTablayout ct_order_layout;
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;
    @BindView(R.id.iv_shopimg)
    ImageView iv_shopimg;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.ll_shop_dengji)
    LinearLayout ll_shop_dengji;
    @BindView(R.id.tv_shoucang)
    TextView tv_shoucang;


    /**
     * Rebuilt on every refreshData call and handed to the tab layout, with index order matching
     * the tab titles.
     */
    private Fragment[] mFragments;

    /**
     * Sent with every shop request and passed to each tab fragment and to the shop search screen.
     */
    private String shopId;

    /**
     * Null until the "reqShopDetial" notification, which is why each click handler checks it
     * first.
     */
    private ShopBean shopBean;
    private List<ClassBean> classBeanList;
    private ClassBean selectClass;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true,"店铺详情");

        // The not-found panel's content is set once here; update only changes its visibility.
        iv_no_data.setImageResource(R.mipmap.icon_cart_empty);
        tv_no_data.setText("您访问的店铺不存在");
        tv_no_data.setVisibility(View.VISIBLE);
        tv_nodata_reload.setText("请核对店铺名称");
        tv_nodata_reload.setVisibility(View.VISIBLE);
        tv_nodata_reload.setBackgroundColor(getResources().getColor(R.color.lang_colortransparent));
    }

    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(this, ShopModel.class);

    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        if (intent != null){
            shopId = intent.getStringExtra("shopId");
        }

        showWaitDialog();
        // A null intent leaves shopId null, and the detail request is still sent.
        presenter.reqShopDetial(shopId);
    }

    @OnClick(R.id.iv_phone)
    public void clickPhoneCall(){
        if (shopBean == null)
            return;
        String phone = shopBean.getShopContactTel();
        if (BaseLangUtil.isEmpty(phone))
            return;

        //用intent启动拨打电话
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
        // ACTION_DIAL only opens the dialer prefilled with "tel:" plus the number, e.g.
        // "tel:12345"; no call is placed from here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(this,intent);
    }

    @OnClick(R.id.iv_zxzx)
    public void clickZXZX(){
        // onActivityResult does nothing with LOGIN_REQUEST, so after logging in the user has to
        // tap again to start the chat.
        if (!CGUtil.isLogin(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack",true);
            ActivityUtil.getInstance().startResult(this,intent,LOGIN_REQUEST);
        } else {
            if (shopBean == null)
                return;
            // The chat is opened with the shop's user id and shop name, and silently skipped if
            // the RongIM instance is null.
            if (RongIM.getInstance() != null)
                RongIM.getInstance().startPrivateChat(this, shopBean.getUserId(), shopBean.getShopName());
        }
    }

    @OnClick(R.id.iv_shoucang)
    public void clickShoucang(){
        if (!CGUtil.isLogin(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack",true);
            ActivityUtil.getInstance().startResult(this,intent,LOGIN_REQUEST);
        } else {

            if (shopBean == null)
                return;

            // The cached follow flag picks which request to send; the label and flag change only
            // when the matching notification arrives.
            if (!shopBean.isShopCollect()) {
                showWaitDialog();
                presenter.reqAddCollect(shopId);
            } else {
                showWaitDialog();
                presenter.reqDeleteCollect(shopId);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqShopDetial".equals(arg)) {
            shopBean = ((ShopPresenter) presenter).model.getShopBean();

            // A null detail changes nothing, leaving the panel as it was and shopBean null.
            if (shopBean != null) {
                // Status 1 is the only value that shows the shop; every other value shows the
                // not-found panel.
                if (shopBean.getStatus() == 1){
                    rl_nodata.setVisibility(View.GONE);
                    refreshData();
                }else{
                    rl_nodata.setVisibility(View.VISIBLE);
                }
            }

        } else if ("reqShopCategoryList".equals(arg)) {
            // The model is cast to ShopModel because the category list getter belongs to that
            // type.
            classBeanList = ((ShopModel) ((ShopPresenter) presenter).model).getClassBeanList();

        } else if ("reqAddCollect".equals(arg)) {
            ToastUtil.show(this,"已关注");
            tv_shoucang.setText("已关注");
            // shopBean is non-null here because the follow requests are sent only after
            // clickShoucang's null check.
            shopBean.setShopCollect(true);
        } else if ("reqDeleteCollect".equals(arg)) {
            ToastUtil.show(this,"已取消关注");
            tv_shoucang.setText("关注");
            shopBean.setShopCollect(false);
        }else if ("reqShopDetialFail".equals(arg)){
            rl_nodata.setVisibility(View.VISIBLE);
        }
    }

    public void refreshData(){
        // With an empty URL no load is started and the image view keeps whatever it already shows.
        if (!BaseLangUtil.isEmpty(shopBean.getShopHeardImgUrl())){
            ImageLoadUtils.doLoadImageUrl(iv_shopimg,shopBean.getShopHeardImgUrl());
        }
        tv_shopname.setText(shopBean.getShopName());
        if (shopBean.isShopCollect()){
            tv_shoucang.setText("已关注");
        }else{
            tv_shoucang.setText("关注");
        }

        addDjView();

        Bundle  bundle;

        // Index 0 to 3 line up with the titles home, goods, intro and dynamics passed to init
        // below.
        mFragments = new Fragment[4];

        mFragments[0] = new ShopHomeFragment();

        bundle = new Bundle();
        // Each fragment gets shopId plus its own flag: isShopTJ for the home tab, hiddenBanner for
        // goods and isFromShop for dynamics.
        bundle.putBoolean("isShopTJ",true);
        bundle.putString("shopId", shopId);
        mFragments[0].setArguments(bundle);

        mFragments[1] = new ShopGoodFragment();

        bundle =new Bundle();
        bundle.putBoolean("hiddenBanner",true);
        bundle.putString("shopId",shopId);
        mFragments[1].setArguments(bundle);

        mFragments[2] = new ShopInfoFragment();

        bundle =new Bundle();
        bundle.putString("shopId",shopId);
        mFragments[2].setArguments(bundle);

        mFragments[3] = new DongtaiFragment();

        bundle =new Bundle();
        bundle.putBoolean("isFromShop",true);
        bundle.putString("shopId",shopId);
        mFragments[3].setArguments(bundle);

        // The search icon's click opens SearchActivity limited to this shop through the shopId
        // extra.
        ct_order_layout.init(1, mFragments, new String[]{"首页", "商品","介绍","动态"} ,getSupportFragmentManager(), R.mipmap.icon_search_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ShopDetailActivity.this, SearchActivity.class);
                intent.putExtra("shopId",shopId);
                ActivityUtil.getInstance().start(ShopDetailActivity.this,intent);
            }
        });

        ct_order_layout.reflex(this);

        ct_order_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                ct_order_layout.getTabLayout().getSelectedTabPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void clickBack(){
        goBack();
    }

    public void addDjView(){

        // Clearing first keeps icons from piling up when refreshData runs more than once.
        ll_shop_dengji.removeAllViews();

        LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // One image per grade step, all with the same resource and shared layout params; e.g. if
        // getDJNum gives 3, three identical icons are added.
        int imgResource = CGUtil.getDJResource(shopBean.getShopGrade());
        for (int i = 0; i < CGUtil.getDJNum(shopBean.getShopGrade()); i++) {

            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(vlp);
            imageView.setImageResource(imgResource);
            ll_shop_dengji.addView(imageView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code is handled here, so returning from the login screen leaves the page as
        // it was.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request code for both login redirects, from the chat and follow buttons.
     */
    private final int LOGIN_REQUEST = 100;
}
