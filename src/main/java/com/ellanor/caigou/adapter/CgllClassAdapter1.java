/*
 * Shows ClassBean items as grid cells, each with its name and a checked or unchecked icon taken
 * from the bean's own check flag. getSelectClass collects the checked beans in list order. The
 * check state lives on the beans, so changing it elsewhere and refreshing the adapter changes both
 * what is drawn and what is returned.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ClassBean;

import java.util.ArrayList;
import java.util.List;

public class CgllClassAdapter1 extends BaseLangAdapter<ClassBean> {

    public CgllClassAdapter1(Activity context, List<ClassBean> data) {
        super(context, R.layout.gridview_cqllclass_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, ClassBean item) {
        ImageView iv_cqllclass_item = helper.getView(R.id.iv_cqllclass_item);
        TextView tv_cqllclass_item = helper.getView(R.id.tv_cqllclass_item);

        tv_cqllclass_item.setText(item.getCategoryName());

        if (item.isCheck()) {
            iv_cqllclass_item.setImageResource(R.mipmap.dg_check);
        } else {
            iv_cqllclass_item.setImageResource(R.mipmap.dg_normal);
        }
    }

    /**
     * Returns a new list on each call; it is empty when nothing is checked. It holds the same bean
     * instances as data, not copies.
     */
    public ArrayList<ClassBean> getSelectClass() {
        ArrayList<ClassBean> classBeanList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ClassBean classBean = data.get(i);
            if (classBean.isCheck()) {
                classBeanList.add(classBean);
            }
        }
        return classBeanList;
    }
}
