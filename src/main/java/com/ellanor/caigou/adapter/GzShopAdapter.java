/*
 * Binds rows of collected shops: each CollectShopBean wraps a ShopBean whose image, name, reply
 * rate, category names and grade fill the row. Grade icons are rebuilt on each bind by addDjView,
 * using CGUtil's resource and count for the grade. A row tap opens the shop detail screen by shop
 * id, and delete asks MinePresenter to remove the entry by the collection's shopId. Binding the
 * second-to-last row loads more while presenter.haveMore holds.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CollectShopBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.util.CGUtil;

import java.util.List;

public class GzShopAdapter extends BaseLangAdapter<CollectShopBean> {

    private MinePresenter presenter;

    public GzShopAdapter(Activity context, List<CollectShopBean> data,MinePresenter presenter) {
        super(context, R.layout.listview_gzshop_item, data);
        this.presenter = presenter;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final CollectShopBean item) {
        RelativeLayout rl_shop = (RelativeLayout) helper.getView(R.id.rl_shop);
        LinearLayout ll_shop_dengji = (LinearLayout) helper.getView(R.id.ll_shop_dengji);
        ImageView iv_shopimg_item = (ImageView) helper.getView(R.id.iv_shopimg_item);
        TextView tv_shopname_item = (TextView) helper.getView(R.id.tv_shopname_item);
        TextView tv_shophfl_item = (TextView) helper.getView(R.id.tv_shophfl_item);
        TextView tv_shopjy_item = (TextView) helper.getView(R.id.tv_shopjy_item);
        Button delete = (Button) helper.getView(R.id.delete);

        final ShopBean shopBean = item.getShopShop();
        if (!BaseLangUtil.isEmpty(shopBean.getShopHeardImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(iv_shopimg_item, shopBean.getShopHeardImgUrl());
        } else {
            // Clearing the image means no earlier picture stays when this shop has none.
            iv_shopimg_item.setImageDrawable(null);
        }
        tv_shopname_item.setText(shopBean.getShopName());
        // The reply rate is shown as a percent. A value of 95 gives "回复率：95%". When it is empty,
        // the text is cleared on this bind.
        if (!BaseLangUtil.isEmpty(shopBean.getReplyTax())) {
            tv_shophfl_item.setText( "回复率：" + shopBean.getReplyTax() + "%");
        } else {
            tv_shophfl_item.setText("");
        }

        // Both category names are joined with no separator, so "A" and "B" give "主要经营：AB"; with
        // neither, the label stands alone.
        String jingying = "";
        if(!BaseLangUtil.isEmpty(shopBean.getShopOneCategoryName())){
            jingying = jingying + shopBean.getShopOneCategoryName();
        }
        if(!BaseLangUtil.isEmpty(shopBean.getShopTwoCategoryName())){
            jingying = jingying + shopBean.getShopTwoCategoryName();
        }
        tv_shopjy_item.setText("主要经营：" + jingying);
        // addDjView clears the container first, so rebinding the same row does not pile up icons.
        addDjView(context, ll_shop_dengji, shopBean);

        rl_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ShopDetailActivity.class);
                // The shop is passed to the detail screen through the "shopId" extra.
                intent.putExtra("shopId",shopBean.getId());
                ActivityUtil.getInstance().start(context,intent);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion uses the collection's shopId rather than the wrapped ShopBean's id.
                presenter.reqDeleteCollect(item.getShopId());
            }
        });
        // Ask for the next page when the second-to-last row is bound
        if (postion == getCount() - 2 && presenter != null&&presenter.haveMore) {
            presenter.reqShopCollectList(true);
        }
    }

    // Fills the row with one grade icon per level of the shop's grade
    public void addDjView(Context context,LinearLayout ll_shop_dengji,ShopBean shopBean){
        // Clearing first matters because the same row is bound many times.
        ll_shop_dengji.removeAllViews();
        // One LayoutParams instance is shared by every icon in the row.
        LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The resource and the count both come from the grade, so every icon in a row is the same
        // image, and a count of 0 leaves the row empty.
        int imgResource = CGUtil.getDJResource(shopBean.getShopGrade());
        for (int i = 0;i<CGUtil.getDJNum(shopBean.getShopGrade());i++){
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(vlp);
            imageView.setImageResource(imgResource);
            ll_shop_dengji.addView(imageView);
        }
    }
}
