/*
 * Grid adapter for category options with a check icon. It works in one of two modes fixed at
 * construction. In multi-select mode each ClassBean's own check flag decides its icon. In
 * single-select mode only the row matching selectPostion is checked, and that position is changed
 * through setSelectpostion.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ClassBean;

import java.util.List;

public class ShopSXAdapter extends BaseLangAdapter<ClassBean> {

    /**
     * True means icons follow each item's isCheck(); false means they follow selectPostion.
     */
    private  boolean isSelectClass;
    /**
     * -1 matches no row, since positions start at 0, so nothing is checked at first.
     */
    private int selectPostion = -1;

    public ShopSXAdapter(Activity context, List<ClassBean> data,boolean isSelectClass) {
        super(context, R.layout.gridview_shopsx_item, data);
        this.isSelectClass = isSelectClass;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, ClassBean item) {
        /**加载视图**/
        TextView tv_cgtype_item = (TextView)helper.getView(R.id.tv_class_item);
        ImageView iv_check = (ImageView)helper.getView(R.id.iv_check);

        tv_cgtype_item.setText(item.getCategoryName());

        if (isSelectClass){
            if (item.isCheck()){
                iv_check.setImageResource(R.mipmap.dg_check);
            }else{
                iv_check.setImageResource(R.mipmap.dg_normal);
            }
        }else{
            if (selectPostion == postion){
                iv_check.setImageResource(R.mipmap.dg_check);
            }else{
                iv_check.setImageResource(R.mipmap.dg_normal);
            }
        }

    }

    /**
     * Stores the position and redraws all rows so the old check is cleared; in multi-select mode
     * the value is stored but does not affect the icons.
     */
    public void setSelectpostion(int postion){
        this.selectPostion = postion;
        notifyDataSetChanged();
    }

    /**
     * Returns -1 when no single selection has been made.
     */
    public int getSelectPostion(){
        return selectPostion;
    }

}
