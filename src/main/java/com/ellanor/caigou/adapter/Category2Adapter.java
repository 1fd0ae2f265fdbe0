/*
 * Binds each second-level category as a title above a grid of its child categories. The model's
 * type picks the grid: type 1 gets three columns and any other value gets two, and a
 * Category3Adapter receives the same type code.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.widget.CustomGridView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.ClassBrandModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ClassTwoBean;

import java.util.List;

public class Category2Adapter extends BaseLangAdapter<ClassBrandModel> {
    public Category2Adapter(Activity context, List<ClassBrandModel> data) {
        super(context, R.layout.listview_category_2, data);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, ClassBrandModel item) {
        CustomGridView gridView = (CustomGridView) helper.getView(R.id.gv_category_list);
        TextView tv_class = (TextView) helper.getView(R.id.tv_class);
        ClassTwoBean classTwoBean = item.getClassTwoBean();
        // With no ClassTwoBean, neither the title nor the grid is set for this row.
        if(classTwoBean!=null){
            tv_class.setText(classTwoBean.getCategoryName());
            List<ClassBean> classBeanList = classTwoBean.getChildList();
            // The grid is filled only when the child list is non-null. Otherwise it keeps whatever
            // adapter it already had.
            if(item.getType() ==1){
                if(classBeanList!=null){
                    Category3Adapter category3Adapter = new Category3Adapter(context,classBeanList,1);
                    gridView.setNumColumns(3);
                    gridView.setAdapter(category3Adapter);
                }
            }else {
                if(classBeanList!=null){
                    Category3Adapter category3Adapter = new Category3Adapter(context,classBeanList,2);
                    gridView.setNumColumns(2);
                    gridView.setAdapter(category3Adapter);
                }
            }
        }

    }
}
