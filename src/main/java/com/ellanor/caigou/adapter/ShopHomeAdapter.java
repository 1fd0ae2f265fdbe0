/*
 * Shows a shop's goods as cards in a RecyclerView, with brand, name, unit, spec count and price;
 * the price is replaced by a login prompt when the user is not logged in. Even and odd positions
 * place the image in different ImageViews. When the second-to-last item binds and SearchPresenter
 * reports haveMore, it requests the next page: the shop's recommended goods when isShopTJGood is
 * set, otherwise a search filtered by shopId. Tapping a card opens GoodDetailActivity with that
 * good's id.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.MainPresenter;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.util.CGUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopHomeAdapter extends RecyclerView.Adapter<ShopHomeAdapter.ShopHomeVH> {
    private Activity context;
    private List<GoodBean> goodBeanList;
    private LayoutInflater inflater;
    private MainPresenter mainPresenter;
    private SearchPresenter searchPresenter;
    /**
     * Chooses which SearchPresenter request loads further pages.
     */
    private boolean isShopTJGood;
    private String shopId;

    public ShopHomeAdapter(BaseLangActivity activity, List<GoodBean> goodBeanList, String shopId, boolean isShopTJGood, SearchPresenter searchPresenter) {
        this.context=activity;
        this.goodBeanList=goodBeanList;
        inflater=LayoutInflater.from(activity);
        this.searchPresenter=searchPresenter;
        this.shopId=shopId;
        this.isShopTJGood=isShopTJGood;
    }



    @Override
    public ShopHomeVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView adds the item view itself.
        return new ShopHomeVH(inflater.inflate(R.layout.layout_shophome_good, parent, false));
    }

    @Override
    public void onBindViewHolder(final @NonNull ShopHomeVH holder, int position) {
        final GoodBean goodBean=goodBeanList.get(position);
        // A null entry skips all binding, so the holder keeps whatever it last showed.
        if (goodBean!=null){
            // Position 0 uses iv_good_img1 and position 1 uses iv_good_img2; both views load the
            // same URL, so only the visible one matters.
            if (position%2==0){
                holder.iv_good_img1.setVisibility(View.VISIBLE);
                holder.iv_good_img2.setVisibility(View.GONE);
            }else {
                holder.iv_good_img1.setVisibility(View.GONE);
                holder.iv_good_img2.setVisibility(View.VISIBLE);
            }

            if (!BaseLangUtil.isEmpty(goodBean.getGoodsImgUrl())){
                ImageLoadUtils.doLoadImageUrl(holder.iv_good_img1,goodBean.getGoodsImgUrl());
                ImageLoadUtils.doLoadImageUrl(holder.iv_good_img2,goodBean.getGoodsImgUrl());
            }else {
                // Without an image URL both views are cleared, so a reused holder does not show
                // the previous good's picture.
                holder.iv_good_img1.setImageDrawable(null);
                holder.iv_good_img2.setImageDrawable(null);
            }
            holder.tv_shop_rx_brand.setText(goodBean.getBrandName());
            holder.iv_shop_rx_name.setText(goodBean.getGoodsName());
            holder.tv_shop_rx_unit.setText("单位："+goodBean.getUnit());
            holder.tv_shop_rx_unitnum.setText("规格："+goodBean.getUnitCount()+"种");
            holder.iv_shop_rx_price.setText("¥ "+BaseLangUtil.getDoubleFormat2(goodBean.getMinPrice()));
            // Runs after the price is formatted, so the login prompt overwrites it.
            if (!CGUtil.isLogin(context)){
                holder.iv_shop_rx_price.setText("登录后查看");
            }
            holder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent(context, GoodDetailActivity.class);
                    intent.putExtra("goodId",goodBean.getId());
                    ActivityUtil.getInstance().start(context,intent);
                }
            });
        }


        if (position==getItemCount()-2&&mainPresenter!=null&&mainPresenter.haveMore){
            mainPresenter.reqIndexGoods(true);
        }

        // Fires on every bind of the second-to-last position while haveMore is true; for example,
        // with 20 items it fires at position 18. With only one item, getItemCount()-2 is -1, so no
        // request is made.
        if (position==getItemCount()-2&&searchPresenter!=null&&searchPresenter.haveMore){
            if (isShopTJGood){
                searchPresenter.reqShopTJGoods(shopId,true);
            }else {
                Map<String,Object> params = new HashMap<>();
                // The search sends only the shopId parameter.
                params.put("shopId",shopId);
                searchPresenter.reqSearchGood(params,true);
            }
        }

    }


    @Override
    public int getItemCount() {
        return goodBeanList.size();
    }

    /**
     * Field access is not private because the binding class assigns these fields directly;
     * ButterKnife.bind fills them from the item view.
     */
    public  class ShopHomeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        RelativeLayout ll_content;
        @BindView(R.id.iv_good_img1)
        ImageView iv_good_img1;
        @BindView(R.id.iv_good_img2)
        ImageView iv_good_img2;
        @BindView(R.id.tv_shop_rx_brand)
        TextView tv_shop_rx_brand;
        @BindView(R.id.iv_shop_rx_name)
        TextView iv_shop_rx_name;
        @BindView(R.id.tv_shop_rx_unit)
        TextView tv_shop_rx_unit;
        @BindView(R.id.tv_shop_rx_unitnum)
        TextView tv_shop_rx_unitnum;
        @BindView(R.id.iv_shop_rx_price)
        TextView iv_shop_rx_price;

        public ShopHomeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
