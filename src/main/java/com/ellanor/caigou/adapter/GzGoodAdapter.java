/*
 * Binds rows of collected goods, each wrapping a GoodBean that supplies the image, name, price
 * range, shop, unit/spec and brand. Tapping a row opens the goods detail screen by id, and the
 * delete button asks MinePresenter to remove the collection entry. Binding the second-to-last row
 * asks the same presenter for more entries while its haveMore flag is set. A row whose GoodBean is
 * null writes no fields and ignores taps.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CollectGoodBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;

import java.util.List;

public class GzGoodAdapter extends BaseLangAdapter<CollectGoodBean> {

    private MinePresenter presenter;
    public GzGoodAdapter(Activity context, List<CollectGoodBean> data,MinePresenter presenter) {
        super(context, R.layout.listview_gzgood_item, data);
        this.presenter = presenter;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final CollectGoodBean item) {
        RelativeLayout rl_good = (RelativeLayout) helper.getView(R.id.rl_good);
        ImageView iv_goodimg_item = (ImageView) helper.getView(R.id.iv_goodimg_item);
        TextView tv_goodname_item = (TextView) helper.getView(R.id.tv_goodname_item);
        TextView tv_goodprice_item = (TextView) helper.getView(R.id.tv_goodprice_item);
        TextView tv_goodshop_item = (TextView) helper.getView(R.id.tv_goodshop_item);
        TextView tv_goodsku_item = (TextView) helper.getView(R.id.tv_goodsku_item);
        Button delete = (Button) helper.getView(R.id.delete);
        TextView tv_goodbrand_item = (TextView) helper.getView(R.id.tv_goodbrand_item);

        final GoodBean goodBean = item.getShopGoods();
        // Without a wrapped good no field is written, so the views keep what they showed before.
        if(goodBean!=null){
            if(!BaseLangUtil.isEmpty(goodBean.getGoodsImgUrl())){
                ImageLoadUtils.doLoadImageUrl(iv_goodimg_item, goodBean.getGoodsImgUrl());
            } else {
                // Clearing the image means no earlier picture stays when this good has none.
                iv_goodimg_item.setImageDrawable(null);
            }
            if(!BaseLangUtil.isEmpty(goodBean.getGoodsName())){
                tv_goodname_item.setText(goodBean.getGoodsName());
            }
            // A single price shows when min equals max. Otherwise both are joined: min 10 and max
            // 20 give the formatted 10, then " - ¥", then the formatted 20.
            String goodprice = "¥" + BaseLangUtil.getDoubleFormat(goodBean.getMinPrice());
            if (goodBean.getMinPrice() != goodBean.getMaxPrice()) {
                goodprice = goodprice + " - ¥" + BaseLangUtil.getDoubleFormat(goodBean.getMaxPrice());
            }
            tv_goodprice_item.setText(goodprice);

            tv_goodshop_item.setText(goodBean.getShopName());

            // Brand goes to its own view here, so this line holds only unit and spec count. Unit 箱
            // with unitCount 2 gives "单位：箱     规格：2种".
            String skuStr = "";
            if (!BaseLangUtil.isEmpty(goodBean.getUnit())) {
                skuStr += "单位：" + goodBean.getUnit();
            }
            if (goodBean.getUnitCount() > 0) {
                skuStr += "     规格：" + goodBean.getUnitCount() + "种";
            }
            tv_goodsku_item.setText(skuStr);

            tv_goodbrand_item.setText(goodBean.getBrandName());
        }

        rl_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached even without a good, so this check makes the tap do
                // nothing.
                if (goodBean == null) {
                    return;
                }
                Intent intent = new Intent(context, GoodDetailActivity.class);
                // The id travels under the extra key "goodId".
                intent.putExtra("goodId",goodBean.getId());
                ActivityUtil.getInstance().start(context, intent);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal goes by the collection's goodsId, not the wrapped GoodBean's id.
                presenter.reqDeleteGoodCollect(item.getGoodsId(),1);
            }
        });
        // Ask for the next page when the second-to-last row is bound
        if (postion == getCount() - 2 && presenter != null&&presenter.haveMore) {
            presenter.reqGoodCollectList(true,1);
        }
    }
}
