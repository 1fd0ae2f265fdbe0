/*
 * Grid adapter for TgqdBean tiles, each a picture with a title underneath. The picture is loaded
 * from the item's URL when one is set, otherwise from a drawable resource id the item carries.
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
import com.ellanor.caigou.model.api.TgqdBean;

import java.util.List;

public class TgqdAdapter extends BaseLangAdapter<TgqdBean> {

    public TgqdAdapter(Activity context, List<TgqdBean> data) {
        super(context, R.layout.gridview_tgqd_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, TgqdBean item) {
        /**加载视图**/
        ImageView iv_tgqd_item = (ImageView) helper.getView(R.id.iv_tgqd_item);
        TextView tv_tgqd_item = (TextView)helper.getView(R.id.tv_tgqd_item);

        // Falls back to the item's local resource id when the URL is empty.
        if (!BaseLangUtil.isEmpty(item.getImgUrl())){
            ImageLoadUtils.doLoadImageUrl(iv_tgqd_item,item.getImgUrl());
        }else{
            iv_tgqd_item.setImageResource(item.getImgResouse());
        }
        tv_tgqd_item.setText(item.getTitle());
    }


}
