/*
 * Binds each collected-goods record to a row of listview_lljl_item. Each row shows the nested
 * goods' image, name, price range and shop, a creation-time header, and a delete button. The
 * adapter keeps a MinePresenter and calls back into it both to delete a record and to fetch the
 * next page, so rows never change the list themselves. The presenter's haveMore flag decides
 * whether binding the second-to-last row pulls in more data.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CollectGoodBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.List;

public class LljlAdapter extends BaseLangAdapter<CollectGoodBean> {

    private MinePresenter presenter;

    public LljlAdapter(Activity context, List<CollectGoodBean> data, MinePresenter presenter) {
        super(context, R.layout.listview_lljl_item, data);
        this.presenter = presenter;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final CollectGoodBean item) {
        TextView tv_lljl_time = helper.getView(R.id.tv_lljl_time);
        ImageView iv_goodimg_item = helper.getView(R.id.iv_goodimg_item);
        TextView tv_goodname_item = helper.getView(R.id.tv_goodname_item);
        TextView tv_goodprice_item = helper.getView(R.id.tv_goodprice_item);
        TextView tv_goodshop_item = helper.getView(R.id.tv_goodshop_item);
        Button delete = helper.getView(R.id.delete);

        // When getShopGoods() is null, the row's views are cleared and the time header is hidden.
        // The delete listener and the paging check still run.
        GoodBean goodBean = item.getShopGoods();
        if (goodBean != null) {
            if(!BaseLangUtil.isEmpty(goodBean.getGoodsImgUrl())) {
                ImageLoadUtils.doLoadImageUrl(iv_goodimg_item,goodBean.getGoodsImgUrl());
            } else {
                iv_goodimg_item.setImageDrawable(null);
            }
            if(!BaseLangUtil.isEmpty(goodBean.getGoodsName())){
                tv_goodname_item.setText(goodBean.getGoodsName());
            }

            // Shows one price when minimum and maximum match, otherwise a range: min 12 and max 15
            // give "¥" plus the formatted 12, then " - ¥" plus the formatted 15.
            String goodprice = "¥" + BaseLangUtil.getDoubleFormat(goodBean.getMinPrice());
            if(goodBean.getMinPrice() != goodBean.getMaxPrice()){
                goodprice += " - ¥"+ BaseLangUtil.getDoubleFormat(goodBean.getMaxPrice());
            }

            tv_goodprice_item.setText(goodprice);
            tv_goodshop_item.setText(goodBean.getShopName());
            String timeStr = DateUtil.dateStr2String(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            if (postion == 0) {
                //第一条，显示时间
                tv_lljl_time.setVisibility(View.VISIBLE);
                tv_lljl_time.setText(timeStr);
            } else {
                // The header appears only when this row's time, formatted to the second, differs
                // from the previous row's, so runs of equal timestamps share one header. For
                // example, times 10:00:00, 10:00:00 and 10:05:00 show it on rows 0 and 2. The
                // previous row's createTime is read even when that row has no goods.
                CollectGoodBean lastItem = data.get(postion - 1);
                //判断显示时间
                String lastTimeStr = DateUtil.dateStr2String(lastItem.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                if (!lastTimeStr.equals(timeStr)) {
                    tv_lljl_time.setVisibility(View.VISIBLE);
                    tv_lljl_time.setText(timeStr);
                } else {
                    tv_lljl_time.setVisibility(View.GONE);
                }
            }
        } else {
            iv_goodimg_item.setImageDrawable(null);
            tv_goodname_item.setText("");
            tv_goodprice_item.setText("");
            tv_goodshop_item.setText("");
            tv_lljl_time.setVisibility(View.GONE);
        }

        // The listener is set on every bind, so a recycled row always deletes the record it
        // currently shows. The presenter gets the goodsId stored on the collect record itself.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.reqDeleteGoodCollect(item.getGoodsId(),2);
            }
        });

        // Binding the second-to-last row asks the presenter for the next page, only while haveMore
        // is true. For example, with 20 rows this happens when position 18 is bound.
        if (postion == getCount() - 2) {
            if (presenter != null && presenter.haveMore) {
                presenter.reqGoodCollectList(true,2);
            }
        }
    }

}
