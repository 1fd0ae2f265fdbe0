/*
 * Renders a shop's goods in listview_mangood_item with image, name, price range and a listed or
 * unlisted status, plus a toggle that asks the SearchPresenter to change that status. The shopId
 * and categoryId given at construction are used only to rebuild the search filter when the
 * second-to-last row is bound. Each later page is therefore fetched with the same shop and
 * category filters.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.SearchPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManGoodAdapter extends BaseLangAdapter<GoodBean> {

    private SearchPresenter presenter;
    private String shopId;
    private String categoryId;

    public ManGoodAdapter(Activity context, List<GoodBean> data,String shopId,String categoryId,SearchPresenter presenter) {
        super(context, R.layout.listview_mangood_item, data);
        this.presenter = presenter;
        this.shopId = shopId;
        this.categoryId = categoryId;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final GoodBean item) {
        ImageView iv_goodimg_item = helper.getView(R.id.iv_goodimg_item);
        TextView tv_goodname_item = helper.getView(R.id.tv_goodname_item);
        TextView tv_goodprice_item = helper.getView(R.id.tv_goodprice_item);
        final TextView tv_goodshop_state = helper.getView(R.id.tv_goodshop_state);
        final TextView tv_goodshop_updown = helper.getView(R.id.tv_goodshop_updown);

        if(!BaseLangUtil.isEmpty(item.getGoodsImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(iv_goodimg_item,item.getGoodsImgUrl());
        } else {
            iv_goodimg_item.setImageDrawable(null);
        }

        if(!BaseLangUtil.isEmpty(item.getGoodsName())){
            tv_goodname_item.setText(item.getGoodsName());
        }

        // Same pricing rule as the other goods rows: a single "¥" price when min equals max,
        // otherwise "¥min - ¥max".
        String goodprice = "¥" + BaseLangUtil.getDoubleFormat(item.getMinPrice());
        if(item.getMinPrice() != item.getMaxPrice()){
            goodprice += " - ¥"+ BaseLangUtil.getDoubleFormat(item.getMaxPrice());
        }

        tv_goodprice_item.setText(goodprice);

        // Status 1 labels the item 已上架 and the button 下架, and its click sends status 2. Any other
        // status is shown as unlisted and its click sends 1, so the button always requests the
        // opposite state. A fresh listener is bound on each bind so a recycled view acts on the
        // current item's id.
        if(item.getStatus() == 1){
            tv_goodshop_state.setText("已上架");
            tv_goodshop_updown.setText("下架");
            tv_goodshop_updown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.reqUpdateShopGoods(item.getId(),2);
                    ToastUtil.show(context,"已下架");
                }
            });
        } else {
            tv_goodshop_state.setText("已下架");
            tv_goodshop_updown.setText("上架");
            tv_goodshop_updown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.reqUpdateShopGoods(item.getId(),1);
                    ToastUtil.show(context,"已上架");
                }
            });
        }

        if (postion == getCount() - 2) {
            if (presenter != null && presenter.haveMore) {
                // The filter map is rebuilt each time paging triggers. When categoryId is empty
                // the topCategory key is left out and only shopId filters the search.
                Map<String,Object> params = new HashMap<>();
                params.put("shopId",shopId);
                if(!BaseLangUtil.isEmpty(categoryId)) {
                    params.put("topCategory",categoryId);
                }
                presenter.reqSearchGood(params,true);
            }

        }
    }
}
