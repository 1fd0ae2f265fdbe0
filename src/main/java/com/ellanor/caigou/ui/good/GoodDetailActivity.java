/*
 * Shows one product's detail page. It reads a goods id from the launching intent and asks the
 * presenter to load the detail. When the presenter notifies update() with the "reqGoodDetail" key,
 * initGoodInfo fills the banner, text fields, shop block and bottom images from the model. Every
 * handler that needs goodDetailBean, goodBean or shopBean returns quietly until a detail load has
 * set them. Actions that need login open LoginActivity for a result. A successful login, and each
 * follow or favorite success, reloads the detail, so the on-screen follow labels always come from
 * the latest server reply.
 */
package com.ellanor.caigou.ui.good;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.JsonParseUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.GoodModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodDetailBean;
import com.ellanor.caigou.model.api.GoodSkuBean;
import com.ellanor.caigou.model.api.ImageListBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.myinterface.SkuDialogI;
import com.ellanor.caigou.presenter.GoodPresenter;
import com.ellanor.caigou.provider.GoodMessage;
import com.ellanor.caigou.provider.MyConversationMode;
import com.ellanor.caigou.ui.cart.CartActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.widget.banner.ActivityBean;
import com.ellanor.caigou.ui.widget.banner.ShareCardItem;
import com.ellanor.caigou.ui.widget.banner.ShareCardView;
import com.ellanor.caigou.ui.widget.dialog.SkuDialog;
import com.ellanor.caigou.util.CGUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The type parameter ties the page to GoodPresenter. The presenter and its model come from
 * BaseLangActivity, and update() is the observer callback that receives the request keys.
 */
public class GoodDetailActivity extends BaseLangActivity<GoodPresenter> {

    /**
     * Spacer that initView sizes to the status bar height, so content starts below a translucent
     * status bar.
     */
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.lang_iv_right)
    ImageView lang_iv_right;

    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_good_unit)
    TextView tv_good_unit;
    @BindView(R.id.tv_good_unitnum)
    TextView tv_good_unitnum;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    @BindView(R.id.tv_good_ptsm)
    TextView tv_good_ptsm;
    @BindView(R.id.tv_brand_name)
    TextView tv_brand_name;
    @BindView(R.id.tv_good_qdl)
    TextView tv_good_qdl;
    @BindView(R.id.tv_good_no)
    TextView tv_good_no;
    @BindView(R.id.tv_good_stock)
    TextView tv_good_stock;
    @BindView(R.id.tv_shop_dec)
    TextView tv_shop_dec;
    @BindView(R.id.ll_shop_dengji)
    LinearLayout ll_shop_dengji;
    @BindView(R.id.iv_shopimg)
    ImageView iv_shopimg;
    @BindView(R.id.tv_shop_guanzhu)
    TextView tv_shop_guanzhu;
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;
    @BindView(R.id.tv_good_gz)
    TextView tv_good_gz;
    @BindView(R.id.tv_hfsj)
    TextView tv_hfsj;
    @BindView(R.id.tv_hfl)
    TextView tv_hfl;
    @BindView(R.id.tv_fwqy)
    TextView tv_fwqy;
    @BindView(R.id.tv_good_dec)
    TextView tv_good_dec;
    /**
     * Square image carousel built from the type-1 goods images.
     */
    @BindView(R.id.good_banner)
    ShareCardView good_banner;
    /**
     * Page indicator of the form "current/total", kept in step by the banner's changePage
     * callback.
     */
    @BindView(R.id.tv_goodbanner_tip)
    TextView tv_goodbanner_tip;
    @BindView(R.id.tv_zq_js)
    TextView tv_zq_js;
    /**
     * Relabelled, greyed and made unclickable in initGoodInfo when the goods status is 2.
     */
    @BindView(R.id.tv_add_car)
    TextView tv_add_car;

    /**
     * Container that CGUtil.addImages fills with the type-2 goods images.
     */
    @BindView(R.id.ll_good_images)
    LinearLayout ll_good_images;

    /**
     * Bitmaps returned by CGUtil.addImages for the bottom images. onDestroy recycles them, so they
     * must not be drawn after that.
     */
    private List<Bitmap> bitmapList;


    /**
     * Read once from the "goodId" extra and reused for every reload. If the intent is missing it
     * stays null and is passed to the presenter as is.
     */
    private String goodId;
    /**
     * Created lazily by whichever of the add-to-cart or parameters taps comes first, and then
     * shared by both. It keeps the goodBean it was built with.
     */
    private SkuDialog skuDialog;
    /**
     * Set only by initGoodInfo, so it is null until a detail load has finished.
     */
    private GoodBean goodBean;

    /**
     * Request code shared by every login redirect. onActivityResult matches it to trigger a
     * reload.
     */
    private final int LOGIN_REQUEST = 100;


    @Override
    public int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    @Override
    public void initView() {
        initLoading();
        mStatusBar.setVisibility(View.GONE);
        // On KitKat and newer the status bar is made translucent. The spacer is then shown at the
        // status bar's height in the title color so the layout does not slide under it. Older
        // versions keep the spacer GONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.colorLangTitle);
            StatusBarUtils.setTextColorStatusBar(this, false);
        }

        // The banner height equals the screen width, giving a square area. For example, a
        // 1080-px-wide display yields a 1080 by 1080 banner. RelativeLayout params are used, so
        // the banner's parent must be a RelativeLayout.
        int width = BaseLangUtil.getDisplayWidth(this);
        int height = width;
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        good_banner.setLayoutParams(params1);
    }

    @Override
    public void initPresenter() {
        presenter = new GoodPresenter(this, GoodModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            goodId = intent.getStringExtra("goodId");
        }

        // Each presenter request in this class is preceded by showWaitDialog. Its result arrives
        // later through update() under the request's key.
        showWaitDialog();
        presenter.reqGoodDetail(goodId);
    }





    /**
     * 点击电话沟通
     */
    public void clickDHGT() {
        // shopBean is only set after a detail load, so a tap before that does nothing.
        if(shopBean==null){
            return;
        }
        String phone = shopBean.getShopContactTel();
        if (BaseLangUtil.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 点击询价
     */
    public void clickXJ() {
        // Same login redirect as the other handlers: the "activityBack" extra plus startResult
        // with LOGIN_REQUEST, so a successful login reloads this page.
        if (!CGUtil.isLogin(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(this, intent, LOGIN_REQUEST);
            return;
        }
        if (goodBean == null||shopBean==null) {
            return;
        }
        Intent intent = new Intent(this, XunjiaActivity.class);
        Bundle bundle = new Bundle();
        // Both beans travel as Serializable extras under these keys.
        bundle.putSerializable("goodBean", goodBean);
        bundle.putSerializable("shopBean", shopBean);
        intent.putExtras(bundle);
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 点击立即询价
     */
    public void clickLJXJ() {
        if (!CGUtil.isLogin(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(this, intent, LOGIN_REQUEST);
            return;
        }
        if (goodBean == null||shopBean==null) {
            return;
        }

        // First opens the private chat with the shop owner's user id, then sends a goods card into
        // that same conversation.
        RongIM.getInstance().startPrivateChat(this, shopBean.getUserId(), shopBean.getShopName());

        //商品在会话信息展示
        MyConversationMode myConversationMode = new MyConversationMode();
        // Type 0 marks the card as goods. The goods bean is serialized with gson3 into the
        // content, then the whole mode object is serialized again as the GoodMessage payload. A
        // reader must therefore parse two JSON layers.
        myConversationMode.setType(0);
        myConversationMode.setContent(JsonParseUtil.gson3.toJson(goodBean));

        GoodMessage content = new GoodMessage(JsonParseUtil.gson3.toJson(myConversationMode));
        Message myMessage = Message.obtain(shopBean.getUserId(), Conversation.ConversationType.PRIVATE, content);

        if (RongIM.getInstance() != null) {
            // The label and the same JSON go along as push content and push data. All callbacks
            // are empty, so the user sees no send result either way.
            RongIM.getInstance().sendMessage(myMessage, "商品询价", JsonParseUtil.gson3.toJson(myConversationMode), new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onProgress(Message message, int i) {

                }

                @Override
                public void onCanceled(Message message) {

                }

                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });
        }

    }

    /**
     * 点击进店
     */
    @OnClick(R.id.ll_shop)
    public void clickShop() {
        // A fast double tap shows a toast instead of opening the shop twice.
        if (ButtonUtil.isFastDoubleClick(R.id.ll_shop)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        if (shopBean == null) {
            return;
        }
        Intent intent = new Intent(this, ShopDetailActivity.class);
        intent.putExtra("shopId", shopBean.getId());
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.tv_shop_guanzhu)
    public void clickGuanzhu() {
        if (!CGUtil.isLogin(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(this, intent, LOGIN_REQUEST);
            return;
        }
        // isShopCollect comes from the last loaded detail. Because a follow success triggers a
        // reload in update(), this check stops repeat follow requests once the reply is in.
        if(goodDetailBean==null||shopBean==null){
            return;
        }
        if(goodDetailBean.isShopCollect()){
            ToastUtil.show(this,"已关注");
            return;
        }
        showWaitDialog();
        presenter.reqAddCollect(shopBean.getId());

    }

    @OnClick(R.id.tv_good_gz)
    public void clickShoucang() {
        if (!CGUtil.isLogin(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(this, intent, LOGIN_REQUEST);
            return;
        }

        if(goodDetailBean==null||goodBean==null){
            return;
        }

        showWaitDialog();

        // Toggles the goods favorite: if already collected, it deletes with type 1; otherwise it
        // adds. Either reply reloads the detail, which refreshes the label.
        if(goodDetailBean.isCollect()){
            presenter.reqDeleteCollect(goodBean.getId(),1);
        }else{
            presenter.reqGoodCollect(goodBean.getId());
        }

    }

    @OnClick(R.id.tv_add_car)
    public void clickAddCar() {
        if (!CGUtil.isLogin(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(this, intent, LOGIN_REQUEST);
            return;
        }
        if(goodBean==null){
            return;
        }
        // A null SKU list ends the tap without showing any dialog.
        List<GoodSkuBean> goodSkuBeanList = goodBean.getGoodsSkuList();
        if(goodSkuBeanList==null){
            return;
        }
        // Later taps reuse the dialog through showDialog. The confirm callback checks login again,
        // since login state can change between opening the dialog and confirming.
        if (skuDialog == null) {
            skuDialog = new SkuDialog(this, goodBean, goodBean.getUnit(),new SkuDialogI() {
                @Override
                public void sureSkuClick(GoodSkuBean goodSkuBean,String count) {
                    if (!CGUtil.isLogin(GoodDetailActivity.this)) {
                        Intent intent = new Intent(GoodDetailActivity.this, LoginActivity.class);
                        intent.putExtra("activityBack", true);
                        ActivityUtil.getInstance().startResult(GoodDetailActivity.this, intent, LOGIN_REQUEST);
                        return;
                    }
                    showWaitDialog();
                    // Sends the chosen SKU's goods id and SKU id, plus the count string as the
                    // dialog supplied it.
                    presenter.reqAddCar(goodSkuBean.getGoodsId(),goodSkuBean.getId(),count);
                }
            });
        } else {
            skuDialog.showDialog();
        }
    }

    @OnClick(R.id.tv_go_car)
    public void clickGoCar() {
        if (!CGUtil.isLogin(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(this, intent, LOGIN_REQUEST);
            return;
        }
        Intent intent = new Intent(this, CartActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.tv_news)
    public void clickNews() {
        if (shopBean == null) {
            return;
        }
        // Opens the private chat with the shop owner's user id and shop name as title.
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().startPrivateChat(this, shopBean.getUserId(), shopBean.getShopName());
        }
    }

    @OnClick(R.id.ll_canshu)
    public void clickCanshu() {
        if (!CGUtil.isLogin(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(this, intent, LOGIN_REQUEST);
            return;
        }
        if(goodBean==null){
            return;
        }
        List<GoodSkuBean> goodSkuBeanList = goodBean.getGoodsSkuList();
        if(goodSkuBeanList==null){
            return;
        }
        // Same flow as clickAddCar and the same skuDialog field, so the two buttons share one
        // dialog.
        if (skuDialog == null) {
            skuDialog = new SkuDialog(this, goodBean, goodBean.getUnit(),new SkuDialogI() {
                @Override
                public void sureSkuClick(GoodSkuBean goodSkuBean,String count) {
                    if (!CGUtil.isLogin(GoodDetailActivity.this)) {
                        Intent intent = new Intent(GoodDetailActivity.this, LoginActivity.class);
                        intent.putExtra("activityBack", true);
                        ActivityUtil.getInstance().startResult(GoodDetailActivity.this, intent, LOGIN_REQUEST);
                        return;
                    }
                    showWaitDialog();
                    presenter.reqAddCar(goodSkuBean.getGoodsId(),goodSkuBean.getId(),count);
                }
            });
        } else {
            skuDialog.showDialog();
        }
    }


    @Override
    public void update(Observable o, Object arg) {
        // Dispatches on the string key the presenter passes as arg; unlisted keys are ignored.
        // Each follow or favorite success reloads the detail so the isCollect and isShopCollect
        // labels refresh. Adding to the cart only shows a toast.
        if ("reqGoodDetail".equals(arg)) {
            initGoodInfo();
        }else if("reqAddCollect".equals(arg)){
            ToastUtil.show(this,"已关注");
            showWaitDialog();
            presenter.reqGoodDetail(goodId);
        }else if("reqGoodCollect".equals(arg)){
            ToastUtil.show(this,"已关注");
            showWaitDialog();
            presenter.reqGoodDetail(goodId);
        }else if("reqDeleteCollect".equals(arg)){
            ToastUtil.show(this,"已取消关注");
            showWaitDialog();
            presenter.reqGoodDetail(goodId);
        }else if("reqAddCar".equals(arg)){
            ToastUtil.show(this,"已添加购物车");
        }
    }




    @OnClick(R.id.lang_iv_back)
    public void clickBack() {
        goBack();
    }

    /**
     * Set together with goodBean by initGoodInfo from the same detail reply.
     */
    private GoodDetailBean goodDetailBean;
    private ShopBean shopBean;

    public void initGoodInfo() {

        // Reads what the model stored for reqGoodDetail. goodBean and shopBean are assigned before
        // their null checks, so a reply missing either one leaves the page unfilled, and the
        // handlers that check them stay idle.
        goodDetailBean = presenter.model.getGoodDetailBean();
        if (goodDetailBean == null) {
            return;
        }
        goodBean = goodDetailBean.getShopGoods();
        shopBean = goodDetailBean.getShopShop();
        if (goodBean == null) {
            return;
        }
        if (shopBean == null) {
            return;
        }

        List<ImageListBean> allImgList = goodBean.getGoodsImgList();
        // Images are split by type: type-1 beans feed the banner and type-2 URLs feed the bottom
        // list. Other types are not shown.
        List<ImageListBean> imgList = getImgList(allImgList, 1);
        List<String> bottomImgList = getImgStrList(allImgList, 2);


        if (imgList != null && imgList.size() > 0) {
            final List<ActivityBean> activityBeanList = getActivityBeanList(imgList);
            // The indicator starts at "1/N". With three banner images it shows "1/3", and
            // changePage turns position 2 into "3/3".
            tv_goodbanner_tip.setText("1/" + activityBeanList.size());
            ShareCardItem shareCardItem = new ShareCardItem();
            shareCardItem.setDataList(activityBeanList);
            good_banner.setCardData(shareCardItem);
            good_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                @Override
                public void onItemClick(Object object) {
                    // A tap previews only the tapped image, at index 0 of a one-item list, not the
                    // whole set.
                    ActivityBean item = (ActivityBean) object;
                    List<String> imgList = new ArrayList<>();
                    imgList.add(item.getImgMinUrl());
                    CGUtil.openImgPreview(GoodDetailActivity.this, 0, imgList, true);
                }
            });
            good_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void changePage(int position) {
                    tv_goodbanner_tip.setText((position + 1) + "/" + activityBeanList.size());
                }
            });
            // Auto-change is off and the timer is stopped, so the banner moves only when the user
            // swipes.
            good_banner.setAutoChange(false);
            good_banner.stopTimer();
        }


        tv_good_name.setText(goodBean.getGoodsName());
        tv_good_unit.setText("单位：" + goodBean.getUnit());

        List<GoodSkuBean> skuBeanList = goodBean.getGoodsSkuList();
        // A missing or empty SKU list is still shown as one spec.
        if (skuBeanList != null && skuBeanList.size() > 0) {
            tv_good_unitnum.setText("规格：" + skuBeanList.size() + "种");
        } else {
            tv_good_unitnum.setText("规格：1种");
        }

        // Shows the minimum price alone when it equals the maximum, otherwise a "min - max" range.
        // Both ends are formatted with getDoubleFormat, and the two getter values are compared
        // with !=.
        String goodprice = "¥" + BaseLangUtil.getDoubleFormat(goodBean.getMinPrice());
        if (goodBean.getMinPrice() != goodBean.getMaxPrice()) {
            goodprice += " - " + "¥" + BaseLangUtil.getDoubleFormat(goodBean.getMaxPrice());
        }
        // Logged-out users see a login prompt instead of the price. A login return reloads the
        // page, so the price appears afterwards.
        if(CGUtil.isLogin(this)){
            tv_good_price.setText(goodprice);
        }else{
            tv_good_price.setText("登录后查看");
        }



        if (!BaseLangUtil.isEmpty(goodDetailBean.getShopContent())) {
            tv_good_ptsm.setText(goodDetailBean.getShopContent());
        }
        tv_brand_name.setText("品牌：" + goodBean.getBrandName());
        tv_good_qdl.setText("起订量：" + goodBean.getOrderStock() + "个");
        tv_good_no.setText("商品编号：" + goodBean.getGoodsNo());
        tv_good_stock.setText("库存：" + goodBean.getRealStock() + "个");
        tv_shop_dec.setText("商家说明：" + goodBean.getGoodsExplain());
        // A monthLength of 0 hides the settlement line. Any other value, for example 3, shows a
        // line ending in "3月结".
        if (goodDetailBean.getMonthLength() == 0) {
            tv_zq_js.setText("您在该商家的账期：现结");
            tv_zq_js.setVisibility(View.GONE);
        } else {
            tv_zq_js.setVisibility(View.VISIBLE);
            tv_zq_js.setText("您在该商家的账期：" + goodDetailBean.getMonthLength() + "月结");
        }


        // The shop avatar loads only when a URL is present; otherwise the view keeps its current
        // image.
        if (!BaseLangUtil.isEmpty(shopBean.getShopHeardImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(iv_shopimg, shopBean.getShopHeardImgUrl());
        }
        tv_shopname.setText(shopBean.getShopName());
        if(goodDetailBean.isCollect()){
            tv_good_gz.setText("已关注");
        }else{
            tv_good_gz.setText("关注");
        }
        // Reply time and reply rate keep their layout text when the shop returns them empty.
        if(!BaseLangUtil.isEmpty(shopBean.getReplyTime())){
            tv_hfsj.setText(shopBean.getReplyTime());
        }
        if(!BaseLangUtil.isEmpty(shopBean.getReplyTax())){
            tv_hfl.setText(shopBean.getReplyTax());
        }
        tv_fwqy.setText(shopBean.getTradeCount());
        if(goodDetailBean.isShopCollect()){
            tv_shop_guanzhu.setText("已关注");
        }else{
            tv_shop_guanzhu.setText("关注");
        }
        tv_good_dec.setText(goodBean.getDescription());


        // Status 2 turns the cart button into a grey, unclickable delisted label.
        if(goodBean.getStatus()==2){
            tv_add_car.setText("商品已下架");
            tv_add_car.setBackgroundColor(getResources().getColor(R.color.btn_grey));
            tv_add_car.setClickable(false);
        }


        // The grade icons and bottom images are built after the text fields, from the same
        // shopBean and goodBean.
        addDjView();

        bitmapList = CGUtil.addImages(this, bottomImgList, ll_good_images);

    }

    public void addDjView() {
        // Cleared first so that a reload does not stack a second row of grade icons.
        ll_shop_dengji.removeAllViews();

        LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Both the icon resource and the icon count come from the shop grade through CGUtil, and
        // all icons share one LayoutParams instance.
        int imgResource = CGUtil.getDJResource(shopBean.getShopGrade());
        for (int i = 0; i < CGUtil.getDJNum(shopBean.getShopGrade()); i ++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(vlp);
            imageView.setImageResource(imgResource);
            ll_shop_dengji.addView(imageView);
        }
    }

    /**
     * Wraps each image bean's URL as an ActivityBean min URL, keeping the list order for the
     * banner and indicator.
     */
    public List<ActivityBean> getActivityBeanList(List<ImageListBean> stringList) {
        List<ActivityBean> activityBeanList = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            ActivityBean activityBean = new ActivityBean();
            activityBean.setImgMinUrl(stringList.get(i).getImgUrl());
            activityBeanList.add(activityBean);
        }
        return activityBeanList;
    }

    /**
     * Keeps the beans whose type matches, in order. Null input yields an empty list, not null, so
     * callers can check size directly.
     */
    private List<ImageListBean> getImgList(List<ImageListBean> imageListBeanList, int type) {
        List<ImageListBean> imgList = new ArrayList<>();
        if(imageListBeanList==null){
            return imgList;
        }
        for (int i = 0; i < imageListBeanList.size(); i++) {
            ImageListBean imageListBean = imageListBeanList.get(i);
            if (imageListBean.getType() == type) {
                imgList.add(imageListBean);
            }
        }
        return imgList;
    }

    /**
     * Same type filter as getImgList, but collects only the URL strings for CGUtil.addImages.
     */
    private List<String> getImgStrList(List<ImageListBean> imageListBeanList, int type) {
        List<String> imgList = new ArrayList<>();
        if(imageListBeanList==null){
            return imgList;
        }
        for (int i = 0; i < imageListBeanList.size(); i++) {
            ImageListBean imageListBean = imageListBeanList.get(i);
            String imgStr = imageListBean.getImgUrl();
            if (imageListBean.getType() == type) {
                imgList.add(imgStr);
            }
        }
        return imgList;
    }


    public List<GoodSkuBean> getSkuBeanList() {
        List<GoodSkuBean> skuBeanList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            GoodSkuBean goodSkuBean = new GoodSkuBean();
            skuBeanList.add(goodSkuBean);
        }
        return skuBeanList;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the login request reloads the detail; a cancelled login
        // leaves the page as it was. The super call runs in every case.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LOGIN_REQUEST) {
                showWaitDialog();
                presenter.reqGoodDetail(goodId);

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {

        // Recycles every bottom-image bitmap before the base class tears down, releasing their
        // pixel memory.
        if (bitmapList != null) {
            for (Bitmap bitmap : bitmapList) {
                bitmap.recycle();
            }
        }

        super.onDestroy();
    }



}
