/*
 * Adapter for a shop's goods list with a single selection. Each row shows image, name, price per
 * unit and a check icon. The check follows the position given to setSelect. When the
 * second-to-last row is bound and the presenter reports haveMore, it asks SearchPresenter for more
 * goods, passing this shop's id.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.SearchPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TjspAdapter extends BaseLangAdapter<GoodBean> {

    private String shopId;
    /**
     * -1 matches no row, so no goods item is checked until setSelect is called.
     */
    private int select = -1;
    private SearchPresenter presenter;

    public TjspAdapter(Activity context, List<GoodBean> data,SearchPresenter presenter,String shopId) {
        super(context, R.layout.listview_tjsp_item, data);
        this.shopId = shopId;
        this.presenter = presenter;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, GoodBean item) {
        /**加载视图**/
        ImageView iv_goodimg_item = (ImageView)helper.getView(R.id.iv_goodimg_item);
        TextView tv_goodname_item = (TextView)helper.getView(R.id.tv_goodname_item);
        TextView tv_goodprice_item = (TextView)helper.getView(R.id.tv_goodprice_item);
        ImageView iv_check = (ImageView)helper.getView(R.id.iv_check);

        if(!BaseLangUtil.isEmpty(item.getGoodsImgUrl())){
            ImageLoadUtils.doLoadImageUrl(iv_goodimg_item, item.getGoodsImgUrl());
        }else {
            // Clears the image when there is no URL, so a rebound row does not keep a previous
            // item's picture.
            iv_goodimg_item.setImageDrawable(null);
        }
        tv_goodname_item.setText(item.getGoodsName());

        // The price reads "¥<formatted min price>/<unit>", and "/个" is used when the item has no
        // unit.
        String unitStr = "¥"+BaseLangUtil.getDoubleFormat(item.getMinPrice());
        if(!BaseLangUtil.isEmpty(item.getUnit())){
            unitStr += "/"+item.getUnit();
        }else{
            unitStr += "/个";
        }
        tv_goodprice_item.setText(unitStr);
        if (postion == select){
            iv_check.setImageResource(R.mipmap.icon_check_select);
        }else{
            iv_check.setImageResource(R.mipmap.icon_check_normal);
        }

        // With 20 items this triggers at position 18, and it triggers again each time that row is
        // rebound while haveMore stays true; lists shorter than two items never trigger it.
        if (postion == (getCount() - 2) && presenter!= null){
            if (presenter.haveMore){
                Map<String,Object> params = new HashMap<>();
                params.put("shopId",shopId);
                presenter.reqSearchGood(params,true);
            }
        }
    }

    /**
     * Stores the position and redraws all rows so only the new row shows the selected icon.
     */
    public void setSelect(int postion) {
        this.select = postion;
        notifyDataSetChanged();
    }
}
