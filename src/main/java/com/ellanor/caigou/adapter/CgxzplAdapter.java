/*
 * A single-choice list of CoreSystemBean values: each row shows its value text, and only the row
 * at the selected position shows the check mark. The owner sets and reads that position through
 * setSelectPosition and getSelectPosition, and setting it redraws the list.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CoreSystemBean;

import java.util.List;

public class CgxzplAdapter extends BaseLangAdapter<CoreSystemBean> {

    /**
     * -1 means no selection, and getSelectPosition returns -1 until a position is set.
     */
    private int selectPosition = -1;

    public CgxzplAdapter(Activity context, List<CoreSystemBean> data) {
        super(context, R.layout.listview_cgxzpl_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, CoreSystemBean item) {

        TextView tv_class_item = helper.getView(R.id.tv_class_item);
        ImageView iv_check = helper.getView(R.id.iv_check);
        tv_class_item.setText(item.getValue());

        if (selectPosition == postion) {
            iv_check.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.GONE);
        }
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
