/*
 * Builds a two-level category picker. Each row shows a second-level category name and a grid of
 * its child categories, backed by a nested CgllClassAdapter1. Tapping a cell flips that child's
 * check flag and refreshes only that grid. getSelectClassName later walks every row and joins the
 * checked child names with commas. Because the selection is stored on the beans, it is kept when
 * rows are rebound.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.widget.CustomGridView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.ClassBrandModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ClassTwoBean;

import java.util.List;

public class CgllClassAdapter2 extends BaseLangAdapter<ClassBrandModel> {

    public CgllClassAdapter2(Activity context, List<ClassBrandModel> data) {
        super(context, R.layout.listview_cqllclass_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, final ClassBrandModel item) {
        final CustomGridView gv_cgll_class = helper.getView(R.id.gv_cgll_class);
        final TextView tv_class_item = helper.getView(R.id.tv_class_item);

        final ClassTwoBean classTwoBean = item.getClassTwoBean();
        if (classTwoBean != null) {
            tv_class_item.setText(classTwoBean.getCategoryName());
            final List<ClassBean> classBeanList = classTwoBean.getChildList();
            // A new child adapter is created every time the row binds; the check state is not lost
            // because it sits on the ClassBean objects themselves.
            final CgllClassAdapter1 cgllClassAdapter1 = new CgllClassAdapter1(context, classBeanList);
            gv_cgll_class.setAdapter(cgllClassAdapter1);
            gv_cgll_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position here indexes the inner grid, not the outer list. This local item
                    // shadows the row's ClassBrandModel parameter.
                    ClassBean item = cgllClassAdapter1.getItem(position);
                    item.setCheck(!item.isCheck());
                    cgllClassAdapter1.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Example: checked children "A" and "B" build "A,B," and the trailing comma is cut, giving
     * "A,B". With nothing checked the result is "". Rows with a null ClassTwoBean or child list
     * are skipped.
     */
    public String getSelectClassName( ) {
        String className = "";
        for (ClassBrandModel item : data) {
            ClassTwoBean classTwoBean = item.getClassTwoBean();
            if (classTwoBean != null) {
                List<ClassBean> classBeanList = classTwoBean.getChildList();
                if (classBeanList != null) {
                    for (ClassBean classbean : classBeanList) {
                        if (classbean.isCheck()) {
                            className += classbean.getCategoryName() + ",";
                        }
                    }
                }
            }
        }

        if (!BaseLangUtil.isEmpty(className)) {
            className = className.substring(0, className.length() - 1);
        }
        return className;
    }
}
