/*
 * Shows HomeModel rows in a RecyclerView, each row holding up to two goods side by side from
 * layout_shop_good. onBindViewHolder fills each half from getGoodBean1 and getGoodBean2. A half
 * whose bean is null is made INVISIBLE, the price appears only while CGUtil.isLogin is true, and a
 * tap opens GoodDetailActivity with the good's id. The adapter is built either with a
 * MainPresenter or with a SearchPresenter plus a shop id. Binding the second-to-last row asks
 * whichever presenter is set for more goods.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.HomeModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.MainPresenter;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.util.CGUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeVH> {
    private LayoutInflater inflater;
    /**
     * The adapter keeps the reference passed in rather than a copy, so getItemCount and
     * onBindViewHolder always read the caller's current list.
     */
    private List<HomeModel> homeModelList;
    private Activity context;
    /**
     * Only one of the two presenters is assigned, depending on the constructor used; the other
     * stays null, and the paging checks in onBindViewHolder test for that.
     */
    private MainPresenter mainPresenter;
    private SearchPresenter searchPresenter;
    private String shopId;
    /**
     * Chooses the shop paging call: true uses reqShopTJGoods, false uses reqSearchGoodBig with a
     * shopId parameter.
     */
    private boolean isShopTJGood;
    public HomeAdapter(BaseLangActivity context,List<HomeModel> homeModelList,MainPresenter mainPresenter){
        this.context = context;
        this.homeModelList = homeModelList;
        this.inflater = LayoutInflater.from(context);
        this.mainPresenter = mainPresenter;
    }

    public HomeAdapter(BaseLangActivity context, List<HomeModel> homeModelList, String shopId
            , boolean isShopTJGood, SearchPresenter searchPresenter) {
        this.context = context;
        this.homeModelList = homeModelList;
        this.inflater = LayoutInflater.from(context);
        this.searchPresenter = searchPresenter;
        this.shopId = shopId;
        this.isShopTJGood = isShopTJGood;
    }

    @Override
    public HomeVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item itself; passing viewGroup still
        // gives the root its layout params.
        return new HomeVH(inflater.inflate(R.layout.layout_shop_good, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeVH holder, int position) {
        final HomeModel homeModel = homeModelList.get(position);
        final GoodBean goodBean1 = homeModel.getGoodBean1();
        final GoodBean goodBean2 = homeModel.getGoodBean2();

        if (goodBean1 != null) {
            holder.ll_good_item1.setVisibility(View.VISIBLE);
            // An empty URL clears the drawable so a recycled holder does not keep showing the
            // previous good's image.
            if(!BaseLangUtil.isEmpty(goodBean1.getGoodsImgUrl())) {
                ImageLoadUtils.doLoadImageUrl(holder.iv_good_img1, goodBean1.getGoodsImgUrl());
            } else {
                holder.iv_good_img1.setImageDrawable(null);
            }
            holder.tv_good_title1.setText(goodBean1.getGoodsName());
            holder.tv_good_brand1.setText(goodBean1.getBrandName());
            // Unit and spec count get fixed labels; for example a unit count of 3 displays as
            // 规格：3种.
            holder.tv_shop_rx_unit1.setText("单位："+goodBean1.getUnit());
            holder.tv_shop_rx_unitnum1.setText("规格："+goodBean1.getUnitCount()+"种");
            // The login state is checked on every bind, so rows bound after logging in show the
            // formatted price instead of the 登录后查看 placeholder.
            if(CGUtil.isLogin(context)){
                holder.tv_good_price1.setText("¥ "+BaseLangUtil.getDoubleFormat(goodBean1.getMinPrice()));
            }else{
                holder.tv_good_price1.setText("登录后查看");
            }
            // The listener is replaced on every bind and captures this bind's goodBean1, so a
            // recycled holder opens the good it now shows.
            holder.ll_good_item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    intent.putExtra("goodId", goodBean1.getId());
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the empty half's space, so a lone good keeps its
            // width.
            holder.ll_good_item1.setVisibility(View.INVISIBLE);
        }
        if (goodBean2!=null) {
            holder.ll_good_item2.setVisibility(View.VISIBLE);
            if(!BaseLangUtil.isEmpty(goodBean2.getGoodsImgUrl())) {
                ImageLoadUtils.doLoadImageUrl(holder.iv_good_img2, goodBean2.getGoodsImgUrl());
            } else {
                holder.iv_good_img2.setImageDrawable(null);
            }
            holder.tv_good_title2.setText(goodBean2.getGoodsName());
            holder.tv_good_brand2.setText(goodBean2.getBrandName());
            holder.tv_shop_rx_unit2.setText("单位："+goodBean2.getUnit());
            holder.tv_shop_rx_unitnum2.setText("规格："+goodBean2.getUnitCount()+"种");
            if(CGUtil.isLogin(context)){
                holder.tv_good_price2.setText("¥ "+BaseLangUtil.getDoubleFormat(goodBean2.getMinPrice()));
            }else{
                holder.tv_good_price2.setText("登录后查看");
            }
            holder.ll_good_item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    intent.putExtra("goodId", goodBean2.getId());
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
        }else{
            holder.ll_good_item2.setVisibility(View.INVISIBLE);
        }
        // Load-more trigger: with 10 rows, binding position 8 calls reqIndexGoods(true), but only
        // while haveMore is true. With one row the index is -1 and never matches.
        if (position == getItemCount() - 2 && mainPresenter != null && mainPresenter.haveMore) {
            mainPresenter.reqIndexGoods(true);
        }

        // Same position rule for the shop constructor, which sets searchPresenter and leaves
        // mainPresenter null.
        if (position == getItemCount() - 2 && searchPresenter != null && searchPresenter.haveMore) {
            if(this.isShopTJGood){
                searchPresenter.reqShopTJGoods(shopId,true);
            }else{
                // The search request carries only the shop id.
                Map<String, Object> params = new HashMap<>();
                params.put("shopId", shopId);
                searchPresenter.reqSearchGoodBig(params,true);
            }
        }
    }


    @Override
    public int getItemCount() {
        return homeModelList.size();
    }

    /**
     * Its package-private fields are assigned by HomeAdapter$HomeVH_ViewBinding when the
     * constructor calls ButterKnife.bind.
     */
    public class HomeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_good_item1)
        LinearLayout ll_good_item1;
        @BindView(R.id.ll_good_item2)
        LinearLayout ll_good_item2;
        @BindView(R.id.iv_good_img1)
        ImageView iv_good_img1;
        @BindView(R.id.tv_good_title1)
        TextView tv_good_title1;
        @BindView(R.id.tv_good_price1)
        TextView tv_good_price1;
        @BindView(R.id.tv_good_brand1)
        TextView tv_good_brand1;
        @BindView(R.id.tv_shop_rx_unit1)
        TextView tv_shop_rx_unit1;
        @BindView(R.id.tv_shop_rx_unitnum1)
        TextView tv_shop_rx_unitnum1;
        @BindView(R.id.iv_good_img2)
        ImageView iv_good_img2;
        @BindView(R.id.tv_good_title2)
        TextView tv_good_title2;
        @BindView(R.id.tv_good_price2)
        TextView tv_good_price2;
        @BindView(R.id.tv_good_brand2)
        TextView tv_good_brand2;
        @BindView(R.id.tv_shop_rx_unit2)
        TextView tv_shop_rx_unit2;
        @BindView(R.id.tv_shop_rx_unitnum2)
        TextView tv_shop_rx_unitnum2;
        public HomeVH(View itemView) {
            super(itemView);
            // Binding must finish here, before onBindViewHolder reads any field.
            ButterKnife.bind(this, itemView);
        }
    }
}
