/*
 * Shows one shop's details and images. initData reads the shop id from the fragment arguments,
 * shows a wait dialog and sends two requests through the presenter made in initPresenter, so
 * initPresenter must have run first. Each result reaches update with the request name as its
 * argument, and the data is read back from the presenter's model. Detail data fills the text views
 * through refreshData. Image data is split by type: type 1 feeds the top banner and type 2 is
 * appended below, and the bottom bitmaps are kept so onDestroy can recycle them.
 */
package com.ellanor.caigou.ui.shop;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.ImageListBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.presenter.ShopPresenter;
import com.ellanor.caigou.ui.widget.banner.ActivityBean;
import com.ellanor.caigou.ui.widget.banner.ShareCardItem;
import com.ellanor.caigou.ui.widget.banner.ShareCardView;
import com.ellanor.caigou.ui.widget.banner.ShareCardView2;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ShopInfoFragment extends BaseLangFragment<ShopPresenter> {
    @BindView(R.id.tv_shop_jieshao)
    TextView tv_shop_jieshao;
    @BindView(R.id.ll_pwh)
    LinearLayout ll_pwh;
    @BindView(R.id.tv_pwh)
    TextView tv_pwh;
    @BindView(R.id.tv_zysp)
    TextView tv_zysp;
    @BindView(R.id.tv_hfsj)
    TextView tv_hfsj;
    @BindView(R.id.tv_hfl)
    TextView tv_hfl;
    @BindView(R.id.tv_fwqy)
    TextView tv_fwqy;
    @BindView(R.id.home_banner)
    ShareCardView2 home_banner;
    @BindView(R.id.ll_shopbottom_images)
    LinearLayout ll_shopbottom_images;
    @BindView(R.id.tv_shop_dec)
    TextView tv_shop_dec;

    private String shopId;
    private List<Bitmap> bitmapList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_info;
    }

    @Override
    public void initView() {
        int banner_h = (int) (BaseLangUtil.getDisplayWidth(activity) * 0.576);
        // The banner height is half the display width, so a 1080 px wide screen gives a 540 px
        // tall banner.
        int banner_yuan_h=(int) (BaseLangUtil.getDisplayWidth(activity)*0.5);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, banner_yuan_h);
        home_banner.setLayoutParams(linearParams);//使设置好的布局参数应用到控件中

    }

    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(this, activity, ShopModel.class);
    }

    @Override
    public void initData() {
        // With no arguments, shopId stays null and is passed to both requests unchanged.
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopId = bundle.getString("shopId");
        }
        activity.showWaitDialog();
        presenter.reqShopDetial(shopId);
        presenter.reqShopGoodsImg(shopId);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications are matched by request name, and any other argument is ignored.
        if ("reqShopDetial".equals(arg)) {
            refreshData(((ShopPresenter)presenter).model.getShopBean());
        } else if("reqShopGoodsImg".equals(arg)) {
            // The model is cast to ShopModel because only that type exposes the image list.
            List<ImageListBean> imageListBeanList = ((ShopModel)(((ShopPresenter) presenter).model)).getImageListBeanList();
            List<String> topImgList = getImgList(imageListBeanList, 1);
            List<String> bottomImgList = getImgList(imageListBeanList, 2);
            // With no type 1 images the banner is hidden instead of showing an empty card.
            if (topImgList != null && topImgList.size() > 0) {
                home_banner.setVisibility(View.VISIBLE);
                ShareCardItem shareCardItem = new ShareCardItem();
                List<ActivityBean> beanList = getBannerList(topImgList);
                shareCardItem.setDataList(beanList);
                home_banner.setCardData(shareCardItem);
                home_banner.hiddenViewGroup();
                home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                    @Override
                    public void onItemClick(Object object) {
                        // A tap previews only the tapped image, so the preview list holds one URL
                        // and starts at index 0.
                        ActivityBean item = (ActivityBean) object;
                        List<String> imgList = new ArrayList<>();
                        imgList.add(item.getImgMinUrl());
                        CGUtil.openImgPreview(activity, 0, imgList, true);
                    }
                });
            } else {
                home_banner.setVisibility(View.GONE);
            }

            // This runs on every image result and replaces the stored list with the bitmaps that
            // addImages returns for the bottom images.
            bitmapList = CGUtil.addImages(activity, bottomImgList, ll_shopbottom_images);
        }
    }

    /**
     * A null bean leaves every view as it was. Reply time and reply rate are only overwritten when
     * non-empty, so the layout's default text shows otherwise.
     */
    public void refreshData(ShopBean shopBean) {
        if (shopBean != null) {
            if (shopBean.isInSide()) {
                ll_pwh.setVisibility(View.VISIBLE);
                tv_pwh.setText(shopBean.getInSideNo());
            } else {
                ll_pwh.setVisibility(View.GONE);
            }
            tv_zysp.setText(shopBean.getShopTwoCategoryName());
            tv_shop_jieshao.setText(shopBean.getShopIntroduction());
            if (!BaseLangUtil.isEmpty(shopBean.getReplyTime())) {
                tv_hfsj.setText(shopBean.getReplyTime());
            }
            if (!BaseLangUtil.isEmpty(shopBean.getReplyTax())) {
                tv_hfl.setText(shopBean.getReplyTax());
            }
            tv_fwqy.setText(shopBean.getTradeCount());
            //有可能没有店铺介绍
            if (!BaseLangUtil.isEmpty(shopBean.getShopIntroduction())) {
                tv_shop_dec.setVisibility(View.VISIBLE);
                tv_shop_dec.setText(shopBean.getShopIntroduction());
            } else {
                tv_shop_dec.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the URLs whose type matches, in list order, and an empty list for null input. For
     * example, entries of type 1, 2 and 1 with type 1 give the first and third URLs.
     */
    private List<String> getImgList(List<ImageListBean> imageListBeanList, int type) {
        List<String> imgList = new ArrayList<>();
        if (imageListBeanList == null) {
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

    /**
     * Each URL is used as both the large and the small image, so the banner and the tap preview
     * load the same picture.
     */
    private List<ActivityBean> getBannerList(List<String> imageListBeans) {
        List<ActivityBean> activityBeans = new ArrayList<>();
        if (imageListBeans == null) {
            return activityBeans;
        }
        for (int i = 0; i < imageListBeans.size(); i++) {
            String beanStr = imageListBeans.get(i);
            ActivityBean activityBean = new ActivityBean();
            activityBean.setImgMaxUrl(beanStr);
            activityBean.setImgMinUrl(beanStr);
            activityBeans.add(activityBean);
        }
        return activityBeans;
    }

    @Override
    public void onDestroy() {
        // The list is null if no image result arrived. Bitmaps are recycled before the base class
        // tears down the fragment.
        if (bitmapList != null) {
            for (Bitmap bitmap : bitmapList) {
                bitmap.recycle();
            }
        }
        super.onDestroy();
    }
}
