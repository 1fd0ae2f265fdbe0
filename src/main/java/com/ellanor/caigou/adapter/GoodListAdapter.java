/*
 * Shows product rows with image, brand, name, unit and spec count, price range and shop. It
 * reports to its owner only through the Handler, using what field 0 to ask for the next page when
 * the second-to-last row binds and 2 when the "look more" link is tapped. The owner sets totleNum
 * and ifNotIn before rows bind; together with isSearch they decide which single row shows that
 * link.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;

import java.util.List;

public class GoodListAdapter extends BaseLangAdapter<GoodBean> {

    /**
     * May be null, in which case neither the next-page nor the look-more message is sent.
     */
    private Handler handler;
    private boolean isSearch;
    /**
     * Count of rows that ends the search block; the look-more link appears at position totleNum -
     * 1. It stays 0 until set, giving -1, which matches no row.
     */
    private int totleNum;
    /**
     * When true, suppresses the look-more link regardless of position.
     */
    private boolean ifNotIn;


    public GoodListAdapter(Activity context, List<GoodBean> data, Handler handler, boolean isSearch) {
        super(context, R.layout.listview_good_item, data);
        this.handler=handler;
        this.isSearch=isSearch;
    }

	public void setTotleNum(int totleNum) {
		this.totleNum = totleNum;
	}

	public void setIfNotIn(boolean ifNotIn) {
		this.ifNotIn = ifNotIn;
	}

	@Override
    public void convert(BaseLangViewHolder helper, int postion, final GoodBean item) {
        TextView tv_goodbrand_item = helper.getView(R.id.tv_goodbrand_item);
        TextView tv_goodsku_item = helper.getView(R.id.tv_goodsku_item);
        ImageView iv_goodimg_item = helper.getView(R.id.iv_goodimg_item);
        TextView tv_goodname_item = helper.getView(R.id.tv_goodname_item);
        TextView tv_goodprice_item = helper.getView(R.id.tv_goodprice_item);
        TextView tv_goodshop_item = helper.getView(R.id.tv_goodshop_item);
        TextView tv_look_more = helper.getView(R.id.tv_look_more);
        // The image is cleared when missing so a reused row does not keep the last product's
        // picture.
        if(!BaseLangUtil.isEmpty(item.getGoodsImgUrl())){
            ImageLoadUtils.doLoadImageUrl(iv_goodimg_item, item.getGoodsImgUrl());
        } else {
            iv_goodimg_item.setImageDrawable(null);
        }
        tv_goodbrand_item.setText(item.getBrandName());
        tv_goodname_item.setText(item.getGoodsName());
        // Unit "箱" with 3 specs gives "单位：箱     规格：3种"; with no unit the text starts with the five
        // spaces, and with 0 specs only the unit part, or nothing, is shown.
        String skuStr="";
        if(!BaseLangUtil.isEmpty(item.getUnit())){
            skuStr="单位："+item.getUnit();
        }
        if(item.getUnitCount()>0){
            skuStr=skuStr+"     "+"规格："+item.getUnitCount()+"种";
        }
        tv_goodsku_item.setText(skuStr);
        // Exact double comparison: equal min and max show one price, otherwise "¥min - ¥max".
        String goodprice="¥"+BaseLangUtil.getDoubleFormat(item.getMinPrice());
        if(item.getMinPrice()!=item.getMaxPrice()){
            goodprice=goodprice+" - ¥"+BaseLangUtil.getDoubleFormat(item.getMaxPrice());
        }
        tv_goodprice_item.setText(goodprice);
        tv_goodshop_item.setText(item.getShopName());

        // For a search with totleNum 5 and ifNotIn false, only position 4 shows the link.
        if(isSearch && totleNum - 1 == postion && !ifNotIn) {
			tv_look_more.setVisibility(View.VISIBLE);
		} else {
			tv_look_more.setVisibility(View.GONE);
		}
        // The listener is set on every row, but it can only be tapped where the link is visible.
        tv_look_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(handler != null) {
					handler.sendEmptyMessage(2);
				}
			}
		});
        // Sent each time the second-to-last row binds, for example position 18 of 20; a one-row
        // list never matches.
        if(postion == getCount() - 2 && handler != null ) {
            handler.sendEmptyMessage(0);
        }
    }
}
