/*
 * Shows a list of strings and highlights at most one row, the one whose position equals the stored
 * selection; setSelectpostion changes the selection and redraws the list.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;

import java.util.List;

public class CgTypeAdapter extends BaseLangAdapter<String> {

    /**
     * -1 matches no position, so no row is highlighted until setSelectpostion is called.
     */
    private int selectPostion = -1;

    public CgTypeAdapter(Activity context, List<String> data) {
        super(context, R.layout.listview_cgtype_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, String item) {
        TextView tv_cgtype_item = helper.getView(R.id.tv_cgtype_item);
        tv_cgtype_item.setText(item);
        if (selectPostion == postion) {
            tv_cgtype_item.setBackgroundColor(context.getResources().getColor(R.color.colorGreyBg6));
        } else {
            // Both branches set a background, so a recycled view never keeps another row's
            // highlight.
            tv_cgtype_item.setBackgroundColor(context.getResources().getColor(R.color.lang_colorWhite));
        }
    }

    public void setSelectpostion(int postion) {
        this.selectPostion = postion;
        notifyDataSetChanged();
    }
}
