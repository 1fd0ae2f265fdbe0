/*
 * Binds each category row inside one brand entry: a text showing the row's class name and a button
 * that either adds or removes a row. On the first row the button appends an empty RegClassBean to
 * the brand's class list; on later rows it removes that row's entry. Tapping the name opens a
 * wheel picker over oneClassList and writes the chosen name and id into the row's RegClassBean.
 * After an add or remove, the parent holder's classAdapter is refreshed and the nested ListView
 * height is recomputed.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.RegClassBean;
import com.ellanor.caigou.model.api.RegistBrandBean;
import com.ellanor.caigou.ui.widget.wheel.WheelCommon;
import com.ellanor.caigou.ui.widget.wheel.WheelCommonI;

import java.util.List;

public class RegBrandListAdapter extends BaseLangAdapter<RegClassBean> {

    /**
     * Brand whose class list the add and remove buttons edit; the parent passes this bean along
     * with its getClassList() as this adapter's data.
     */
    private RegistBrandBean fitem;

    /**
     * Holder of the enclosing brand row, used to reach its current classAdapter and lv_regist_jylm
     * view after the list is edited.
     */
    private RegistSellBrandAdapter.ViewHolder finalHelper;

    /**
     * Picker options; null until setOneClassList is called, and while null, tapping a name does
     * nothing.
     */
    private List<ClassBean> oneClassList;

    public RegBrandListAdapter(Activity context, List<RegClassBean> data, RegistBrandBean fitem, RegistSellBrandAdapter.ViewHolder finalHelper) {
        super(context, R.layout.listview_regbrandlist, data);
        this.fitem = fitem;
        this.finalHelper = finalHelper;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final RegClassBean item) {

        final TextView tv_regist_jylm_item = helper.getView(R.id.tv_regist_jylm_item);
        final TextView tv_add_jylm_item = helper.getView(R.id.tv_add_jylm_item);

        if (!BaseLangUtil.isEmpty(item.getClassName())) {
            tv_regist_jylm_item.setText(item.getClassName());
        } else {
            tv_regist_jylm_item.setText("");
        }

        // Row 0 always carries the add action and every later row carries delete for its own
        // index, so the first entry cannot be removed from here.
        if (postion == 0) {
            tv_add_jylm_item.setText("+");
            tv_add_jylm_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fitem.getClassList().add(new RegClassBean());
                    // The refresh goes through the holder's classAdapter, and the height is
                    // recomputed because BaseLangUtil sizes the ListView to its children and the
                    // child count just changed.
                    if (finalHelper.classAdapter != null) {
                        finalHelper.classAdapter.notifyDataSetChanged();
                        BaseLangUtil.setListViewHeightBasedOnChildren(finalHelper.lv_regist_jylm);
                    }
                }
            });
        } else {
            tv_add_jylm_item.setText("一");
            tv_add_jylm_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the index captured when this row was bound; for example, tapping
                    // row 2 removes element 2 of the class list.
                    fitem.getClassList().remove(postion);
                    if (finalHelper.classAdapter != null) {
                        finalHelper.classAdapter.notifyDataSetChanged();
                        BaseLangUtil.setListViewHeightBasedOnChildren(finalHelper.lv_regist_jylm);
                    }
                }
            });
        }

        tv_regist_jylm_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneClassList == null) {
                    return;
                }
                WheelCommon wheelCommon = new WheelCommon(context,
                        getStringArr(oneClassList), new WheelCommonI() {
                    @Override
                    public void selectStr(String selstr, int spostion) {
                        tv_regist_jylm_item.setText(selstr);
                        // spostion indexes both the shown string array and oneClassList, because
                        // getStringArr keeps their order one to one.
                        ClassBean classBean = oneClassList.get(spostion);
                        // The id stored here is what RegistSellBrandAdapter.saveData later joins
                        // into the brand's category string.
                        item.setClassName(classBean.getCategoryName());
                        item.setClassId(classBean.getId());
                    }
                });
                wheelCommon.showDialog();
            }
        });
    }

    public void setOneClassList(List<ClassBean> oneClassList) {
        this.oneClassList = oneClassList;
    }

    /**
     * Maps each ClassBean to its category name in list order; a null list gives null.
     */
    private  String[] getStringArr(List<ClassBean> classList){
        if(classList == null){
            return null;
        }
        String[] stringArr = new String[classList.size()];
        for (int i = 0;i < classList.size();i++){
            stringArr[i] = classList.get(i).getCategoryName();
        }
        return stringArr;
    }
}
