/*
 * Shows a plain list of category names, one TextView per row, with no selection state or click
 * handling.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ClassBean;

import java.util.List;

public class ShopClassRightAdapter extends BaseLangAdapter<ClassBean> {


    public ShopClassRightAdapter(Activity context, List<ClassBean> data) {
        super(context, R.layout.listview_shopclass_right_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, final ClassBean item) {
        // Views are reused, so the name is set again on every bind.
        final TextView tv_class_item=helper.getView(R.id.tv_class_item);
        tv_class_item.setText(item.getCategoryName());
    }
}
