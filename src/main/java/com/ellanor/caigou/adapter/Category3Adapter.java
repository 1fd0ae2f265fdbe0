/*
 * Binds ClassBean items to rows of the listview_category_3 layout and makes each row open
 * SearchGoodActivity with isSearch false and the item's name as title. The type given to the
 * constructor picks the row style. Type 1 shows only the image and sends the item id as "brandId".
 * Type 2 shows only the text and sends the id as "categoryId". Any other type sets neither
 * visibility nor a click listener.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.ui.search.SearchGoodActivity;

import java.util.List;

public class Category3Adapter extends BaseLangAdapter<ClassBean> {

    /**
     * Display mode: 1 is an image-only row and 2 is a text-only row. The constructor always
     * overwrites this default.
     */
    private int type = 1;

    public Category3Adapter(Activity context, List<ClassBean> data, int type) {
        super(context, R.layout.listview_category_3, data);
        this.type = type;
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, final ClassBean item) {
        LinearLayout ll_category_item = helper.getView(R.id.ll_category_item);
        ImageView iv_category = helper.getView(R.id.iv_category);
        TextView tv_category = helper.getView(R.id.tv_category);
        // The image and the name are both filled in every mode; the mode only decides which one is
        // visible.
        ImageLoadUtils.doLoadImageUrl(iv_category, item.getImgUrl());
        tv_category.setText(item.getCategoryName());
        if (type == 1) {
            iv_category.setVisibility(View.VISIBLE);
            tv_category.setVisibility(View.GONE);
            ll_category_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SearchGoodActivity.class);
                    intent.putExtra("isSearch", false);
                    intent.putExtra("title", item.getCategoryName());
                    intent.putExtra("brandId", item.getId());
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
        } else if (type == 2) {
            iv_category.setVisibility(View.GONE);
            tv_category.setVisibility(View.VISIBLE);
            ll_category_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SearchGoodActivity.class);
                    intent.putExtra("isSearch", false);
                    intent.putExtra("title", item.getCategoryName());
                    // The intent matches the type 1 branch except that the id goes under
                    // "categoryId" instead of "brandId".
                    intent.putExtra("categoryId", item.getId());
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
        }
    }
}
