/*
 * Fills each grid cell with a ComGridBean's image resource and title; the adapter keeps no state
 * of its own and sets no click handling.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ComGridBean;

import java.util.List;

public class ComGridAdapter extends BaseLangAdapter<ComGridBean> {

    public ComGridAdapter(Activity context, List<ComGridBean> data) {
        super(context, R.layout.gridview_com_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, ComGridBean item) {
        ImageView iv_com_item = helper.getView(R.id.iv_com_item);
        TextView tv_com_item = helper.getView(R.id.tv_com_item);
        // The value is passed straight to setImageResource, so it must be a drawable resource id.
        iv_com_item.setImageResource(item.getResourceId());
        tv_com_item.setText(item.getTitle());
    }
}
