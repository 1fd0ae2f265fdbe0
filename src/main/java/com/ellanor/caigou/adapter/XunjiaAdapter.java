/*
 * Adapter that inflates listview_xujia_item for each XunjiaBean. Its convert binds no data, so
 * rows appear exactly as the layout defines them.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.XunjiaBean;

import java.util.List;

public class XunjiaAdapter extends BaseLangAdapter<XunjiaBean> {

    public XunjiaAdapter(Activity context, List<XunjiaBean> data) {
        super(context, R.layout.listview_xujia_item, data);
    }
    @Override
    public void convert(BaseLangViewHolder helper, final int postion, XunjiaBean item) {
    }

}
