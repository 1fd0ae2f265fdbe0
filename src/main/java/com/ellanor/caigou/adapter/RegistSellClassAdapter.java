/*
 * Shows a list of rows, each holding a first-level and a second-level category choice for a shop,
 * and lets the user pick each value from a wheel dialog. Picking a first-level category clears
 * that row's second-level choice and list, then asks the presenter to fetch second-level
 * categories for the row's index. setTwoClassList stores a fetched list on the row, and the
 * second-level picker opens only once that list is present and non-empty. A second-level name
 * already chosen in any row is refused. getShopOneCategoryId and getShopTwoCategoryId join the
 * chosen ids of all rows into comma-separated strings.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ShopClassBean;
import com.ellanor.caigou.presenter.ShopPresenter;
import com.ellanor.caigou.ui.widget.wheel.WheelCommon;
import com.ellanor.caigou.ui.widget.wheel.WheelCommonI;

import java.util.List;

public class RegistSellClassAdapter extends BaseLangAdapter<ShopClassBean> {
    /**
     * First-level options shared by every row's first picker; while it is null, tapping the
     * first-level field does nothing.
     */
    private List<ClassBean> oneClassList;
    private ShopPresenter presenter;
    public RegistSellClassAdapter(Activity context, List<ShopClassBean> data, List<ClassBean> oneClassList, ShopPresenter presenter) {
        super(context, R.layout.listview_sellclass_item, data);
        this.oneClassList=oneClassList;
        this.presenter=presenter;
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, ShopClassBean item) {
        final TextView tv_class_no1=helper.getView(R.id.tv_class_no1);
        final TextView tv_class_value1=helper.getView(R.id.tv_class_value1);
        final TextView tv_class_value2=helper.getView(R.id.tv_class_value2);
        // Rows are numbered from 1, so position 0 shows "1,".
        tv_class_no1.setText((postion+1)+",");
        tv_class_value1.setText(item.getOneClass()==null?"":item.getOneClass().getCategoryName());
        tv_class_value2.setText(item.getTwoClass()==null?"":item.getTwoClass().getCategoryName());


        tv_class_value1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneClassList==null){
                    return;
                }
                WheelCommon wheelCommon=new WheelCommon(context, getStringArr(oneClassList), new WheelCommonI() {
                    @Override
                    public void selectStr(String selstr, int spostion) {
                        tv_class_value1.setText(selstr);
                        // spostion is the wheel index, and it matches oneClassList because
                        // getStringArr keeps the list's order.
                        ClassBean classBean=oneClassList.get(spostion);
                        item.setOneClass(classBean);
                        // Both the old second-level list and the old choice are cleared, so the
                        // row cannot keep a second-level category from the previous parent; until
                        // a new list is stored, the second picker stays silent.
                        item.setTwoClassList(null);
                        item.setTwoClass(null);
                        tv_class_value2.setText("");
                        if (presenter!=null){
                            // The row index is passed on so that the fetched list can be stored on
                            // this row through setTwoClassList.
                            presenter.reqTwoCategoryById(classBean.getId(),postion);
                        }
                    }
                });
                wheelCommon.showDialog();
            }
        });



        tv_class_value2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getOneClass()==null){
                    ToastUtil.show(context,"请先选择一级类目");
                    return;
                }

                // A null list means nothing has been stored yet, so the tap is ignored silently;
                // an empty list instead shows a message that this category has no second level.
                if (item.getTwoClassList()==null){
                    return;
                }else {
                    if (item.getTwoClassList().size()==0){
                        ToastUtil.show(context,"该一级类目无二级类目");
                        return;
                    }
                }



                WheelCommon wheelCommon=new WheelCommon(context, getStringArr(item.getTwoClassList()), new WheelCommonI() {
                    @Override
                    public void selectStr(String selstr, int postion) {

                        // Names are compared across all rows, this one included, so choosing the
                        // row's current second-level name again is also refused.
                        if (isHaveRepet(selstr)){
                            ToastUtil.show(context,"请不要重复选择此类目");
                            return;
                        }

                        tv_class_value2.setText(selstr);
                        // Here postion is the wheel index within this row's second-level list; it
                        // shadows the adapter position of the same name.
                        item.setTwoClass(item.getTwoClassList().get(postion));

                    }
                });
                wheelCommon.showDialog();
            }
        });


    }

    /**
     * Returns the names in list order, so a wheel index maps back to the same ClassBean; returns
     * null for a null list.
     */
    private String[] getStringArr(List<ClassBean> classList) {
        if (classList==null){
            return null;
        }
        String[] stringArr=new String[classList.size()];
        for (int i = 0; i < classList.size(); i++) {
            stringArr[i]=classList.get(i).getCategoryName();
        }
        return stringArr;
    }

    /**
     * Only stores the list on the row at postion and does not redraw; the list is read the next
     * time the second-level field is tapped. An out-of-range postion throws
     * IndexOutOfBoundsException.
     */
    public void setTwoClassList(List<ClassBean> classList,int postion) {
        ShopClassBean shopClassBean=data.get(postion);
        shopClassBean.setTwoClassList(classList);
    }

    /**
     * Rows without a first-level choice are skipped and ids follow row order; for example, ids 3
     * and 7 build "3,7," and then return "3,7". When nothing is chosen, the result is the empty
     * string.
     */
    public String getShopOneCategoryId() {
        String shopOneCategoryId="";
        for (int i = 0; i < data.size(); i++) {
            ShopClassBean shopClassBean=data.get(i);
            ClassBean classBean=shopClassBean.getOneClass();
            if (classBean!=null){
                shopOneCategoryId+=classBean.getId()+",";
            }
        }

        // The trailing comma is trimmed only when something was appended, which avoids
        // substring(0, -1) on an empty string.
        if (!BaseLangUtil.isEmpty(shopOneCategoryId)){
            shopOneCategoryId=shopOneCategoryId.substring(0,shopOneCategoryId.length()-1);
        }
        return shopOneCategoryId;
    }

    /**
     * Works like getShopOneCategoryId but reads each row's second-level choice.
     */
    public String getShopTwoCategoryId() {
        String shopTwoCategoryId="";
        for (int i = 0; i < data.size(); i++) {
            ShopClassBean shopClassBean=data.get(i);
            ClassBean classBean=shopClassBean.getTwoClass();
            if (classBean!=null){
                shopTwoCategoryId+=classBean.getId()+",";
            }
        }
        if (!BaseLangUtil.isEmpty(shopTwoCategoryId)){
            shopTwoCategoryId=shopTwoCategoryId.substring(0,shopTwoCategoryId.length()-1);
        }
        return shopTwoCategoryId;
    }

    /**
     * Matches by category name rather than id, and returns true if any row's second-level choice
     * has this name.
     */
    public boolean isHaveRepet(String selstr) {
        for (int i = 0; i < data.size(); i++) {
            ShopClassBean shopClassBean=data.get(i);
            ClassBean classBean=shopClassBean.getTwoClass();
            if (classBean!=null){
                if (selstr.equals(classBean.getCategoryName())){
                    return true;
                }
            }
        }
        return false;
    }
}
