/*
 * Lists categories with a check mark and a highlight color on the selected row, keeping separate
 * selected positions for level one and level two. nowType decides which of the two selections
 * drives the highlight; setSelect and setNowType both store their value and then redraw the whole
 * list.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ClassBean;

import java.util.List;

public class ShopClassAdapter extends BaseLangAdapter<ClassBean> {

    /**
     * -1 matches no position, so no row is checked until setSelect is called.
     */
    private int oneSelect=-1;
    private int twoSelect=-1;
    private int nowType;
    public ShopClassAdapter(Activity context, List<ClassBean> data,int nowType) {
        super(context, R.layout.listview_class_item, data);
        this.nowType=nowType;
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, final ClassBean item) {
        final ImageView iv_check=helper.getView(R.id.iv_check);
        final TextView tv_class_item=helper.getView(R.id.tv_class_item);
        tv_class_item.setText(item.getCategoryName());

        // For any nowType other than 1 or 2, the check mark and text color are left as they were.
        if (nowType==1){
            if (postion==oneSelect){
                iv_check.setVisibility(View.VISIBLE);
                tv_class_item.setTextColor(context.getResources().getColor(R.color.colorPuperText));
            }else {
                iv_check.setVisibility(View.GONE);
                tv_class_item.setTextColor(context.getResources().getColor(R.color.colorBlackText));
            }
        }else  if (nowType==2){
            if (postion==twoSelect){
                iv_check.setVisibility(View.VISIBLE);
                tv_class_item.setTextColor(context.getResources().getColor(R.color.colorPuperText));
            }else {
                iv_check.setVisibility(View.GONE);
                tv_class_item.setTextColor(context.getResources().getColor(R.color.colorBlackText));
            }
        }

    }


    /**
     * Stores postion only for the current type, so after switching types the other level's
     * selection is kept.
     */
    public void setSelect(int postion) {
        if (nowType==1){
            oneSelect=postion;
        }else if (nowType==2){
            twoSelect=postion;
        }
        notifyDataSetChanged();
    }

    public void setNowType(int nowType) {
        this.nowType = nowType;
        notifyDataSetChanged();
    }
}
