/*
 * Fills the same two-goods-per-row list as HomeAdapter, but on BaseLangAdapter with
 * layout_home_good, and each half shows only image, brand and name. convert looks up the views
 * through the BaseLangViewHolder on each call and fills or hides each half. It also sends taps to
 * GoodDetailActivity and asks the set presenter for more data when the second-to-last row is
 * converted. One constructor serves the home page with a MainPresenter, and the other serves a
 * shop's goods with a SearchPresenter.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.HomeModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.MainPresenter;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAdapter2 extends BaseLangAdapter<HomeModel> {
    private SearchPresenter searchPresenter;
    private MainPresenter mainPresenter;
    private String shopId;
    private boolean isShopTJGood;
    /**
     * Set only by the home constructor. When it is true, convert skips the mainPresenter paging
     * call entirely.
     */
    private boolean isFromHome;

   //首页
    public HomeAdapter2(Activity context, List<HomeModel> data, MainPresenter mainPresenter,boolean isFromHome) {
        super(context, R.layout.layout_home_good, data);
        this.mainPresenter = mainPresenter;
        this.isFromHome= isFromHome;
    }

    //店铺商品
    public HomeAdapter2(Activity context, List<HomeModel> data , String shopId
            , boolean isShopTJGood, SearchPresenter searchPresenter) {
        super(context, R.layout.layout_home_good, data);
        // This constructor leaves mainPresenter null and isFromHome false, so only the search
        // paging branch can fire.
        this.searchPresenter = searchPresenter;
        this.shopId = shopId;
        this.isShopTJGood = isShopTJGood;
    }


    @Override
    public void convert(BaseLangViewHolder helper, int position, HomeModel homeModel) {
          // Views are fetched by id on every call, and the casts assume the layout declares these
          // exact view types.
          LinearLayout ll_good_item1= (LinearLayout) helper.getView(R.id.ll_good_item1);
          LinearLayout ll_good_item2= (LinearLayout) helper.getView(R.id.ll_good_item2);

          ImageView iv_good_img1= (ImageView) helper.getView(R.id.iv_good_img1);
          TextView tv_good_title1= (TextView) helper.getView(R.id.tv_good_title1);

          ImageView iv_good_img2= (ImageView) helper.getView(R.id.iv_good_img2);
          TextView tv_good_title2= (TextView) helper.getView(R.id.tv_good_title2);

          TextView tv_good_brand1= (TextView) helper.getView(R.id.tv_good_brand1);
          TextView tv_good_brand2= (TextView) helper.getView(R.id.tv_good_brand2);

        final GoodBean goodBean1 = homeModel.getGoodBean1();
        final GoodBean goodBean2 = homeModel.getGoodBean2();

        if (goodBean1 != null) {
            ll_good_item1.setVisibility(View.VISIBLE);
            if(!BaseLangUtil.isEmpty(goodBean1.getGoodsImgUrl())) {
                ImageLoadUtils.doLoadImageUrl(iv_good_img1, goodBean1.getGoodsImgUrl());
            } else {
                // Clearing the drawable stops a reused row from keeping the previous good's
                // picture when the URL is empty.
                iv_good_img1.setImageDrawable(null);
            }
            tv_good_brand1.setText(goodBean1.getBrandName());
            tv_good_title1.setText(goodBean1.getGoodsName());
            // A new listener on each convert captures the current goodBean1, so reused rows open
            // the right good.
            ll_good_item1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    intent.putExtra("goodId", goodBean1.getId());
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
        } else {
            // INVISIBLE keeps the half's space in the row instead of collapsing it.
            ll_good_item1.setVisibility(View.INVISIBLE);
        }
        if (goodBean2!=null) {
            ll_good_item2.setVisibility(View.VISIBLE);
            if(!BaseLangUtil.isEmpty(goodBean2.getGoodsImgUrl())) {
                ImageLoadUtils.doLoadImageUrl(iv_good_img2, goodBean2.getGoodsImgUrl());
            } else {
                iv_good_img2.setImageDrawable(null);
            }
            tv_good_brand2.setText(goodBean2.getBrandName());
            tv_good_title2.setText(goodBean2.getGoodsName());
            ll_good_item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    intent.putExtra("goodId", goodBean2.getId());
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
        }else{
            ll_good_item2.setVisibility(View.INVISIBLE);
        }

        // With 6 rows, converting position 4 requests the next home page, but only when isFromHome
        // is false and haveMore is true.
        if (!isFromHome && position == getCount() - 2 && mainPresenter != null && mainPresenter.haveMore) {
            mainPresenter.reqIndexGoods(true);
        }

        // Shop paging: isShopTJGood chooses between reqShopTJGoods and a keyword-free search that
        // carries only the shop id.
        if (position == getCount() - 2 && searchPresenter != null && searchPresenter.haveMore) {
            if(this.isShopTJGood){
                searchPresenter.reqShopTJGoods(shopId,true);
            }else{
                Map<String, Object> params = new HashMap<>();
                params.put("shopId", shopId);
                // This adapter calls reqSearchGood, whereas HomeAdapter calls reqSearchGoodBig
                // with the same parameters.
                searchPresenter.reqSearchGood(params,true);
            }
        }


    }





}
