/*
 * Adapter that shows CoreSystemBean images as equal square tiles in the listview_category_3
 * layout. The tile side is computed once in the constructor from the display width. Each bind
 * loads item.getValue() as an image URL, shows the image view and hides the text view of the
 * shared layout.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CoreSystemBean;

import java.util.List;

public class TgqdImgAdapter extends BaseLangAdapter<CoreSystemBean> {

    /**
     * Tile side in pixels, fixed at construction; a later change in display width is not picked
     * up.
     */
    private int width = 0;

    public TgqdImgAdapter(Activity context, List<CoreSystemBean> data) {
        super(context, R.layout.listview_category_3,data);
        // Screen width minus 60dp, split three ways: at 1080px wide and density 3, 60dp is 180px,
        // so (1080-180)/3 = 300px.
        int dis = (BaseLangUtil.getDisplayWidth(context)-(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics()))/3;
        width = dis;
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, CoreSystemBean item) {
        LinearLayout view = (LinearLayout) helper.getView(R.id.ll_category_item);
        ImageView iv_category = (ImageView) helper.getView(R.id.iv_category);
        TextView tv_category = (TextView)helper.getView(R.id.tv_category);

        ImageLoadUtils.doLoadImageUrl(iv_category,item.getValue());

        // The layout also holds a text view, which this adapter always hides.
        iv_category.setVisibility(View.VISIBLE);
        tv_category.setVisibility(View.GONE);

        // Width and height are both set to the same value, so each tile is square.
        iv_category.getLayoutParams().width = iv_category.getLayoutParams().height = width;

    }

}
