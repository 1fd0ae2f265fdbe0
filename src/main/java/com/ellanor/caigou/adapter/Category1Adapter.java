/*
 * Binds the first-level category column, painting the row at selectPostion with colorGreyBg and
 * every other row with colorGreyBg2. setSelectPostion stores the new index and redraws so the
 * highlight moves.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ClassBean;

import java.util.List;

public class Category1Adapter extends BaseLangAdapter<ClassBean> {
    /**
     * Starts at 0, so the first row is highlighted before any selection. An index outside the data
     * leaves no row highlighted.
     */
    private int selectPostion = 0;
    public Category1Adapter(Activity context, List<ClassBean> data) {
        super(context, R.layout.listview_category_1, data);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, ClassBean item) {
        RelativeLayout rl_class = (RelativeLayout) helper.getView(R.id.rl_class);
        TextView tv_category = (TextView) helper.getView(R.id.tv_category);
        tv_category.setText(item.getCategoryName());
        if(postion==selectPostion){
            rl_class.setBackgroundColor(context.getResources().getColor(R.color.colorGreyBg));
        }else {
            rl_class.setBackgroundColor(context.getResources().getColor(R.color.colorGreyBg2));
        }
    }
    public void setSelectPostion(int postion) {
        selectPostion = postion;
        notifyDataSetChanged();
    }
}
