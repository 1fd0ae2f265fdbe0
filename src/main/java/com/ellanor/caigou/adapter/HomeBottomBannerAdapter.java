/*
 * Lists banner images as full-width rows whose height is tied to the screen width, and each banner
 * opens SearchGoodActivity for its theme when tapped. convert resizes the ImageView, loads
 * getImgMaxUrl into it and sets the click listener, all on every call.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.search.SearchGoodActivity;
import com.ellanor.caigou.ui.widget.banner.ActivityBean;

import java.util.List;

public class HomeBottomBannerAdapter  extends BaseLangAdapter<ActivityBean> {

    public HomeBottomBannerAdapter(Activity context, List<ActivityBean> data) {
        super(context, R.layout.listview_homebanner_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, final ActivityBean item) {
        ImageView iv_img_item= (ImageView) helper.getView(R.id.iv_img_item);
        int width = BaseLangUtil.getDisplayWidth(context);
        // Height follows the display width: a 1080 px screen gives (int)(1080 ×
        // 0.2857142857142857) = 308 px, with the fraction dropped by the cast.
        int height = (int) (width * 0.2857142857142857);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        // getDimension returns pixels as a float; the cast truncates it, and the same margin is
        // applied on both sides.
        int leftright = (int) context.getResources().getDimension(R.dimen.fab_margin);
        params.setMargins(leftright, 0, leftright, 0);
        // Replacing the params on each convert means the size is right even for reused rows. The
        // params class assumes the image's parent is a LinearLayout.
        iv_img_item.setLayoutParams(params);

        if(!BaseLangUtil.isEmpty(item.getImgMaxUrl())) {
            ImageLoadUtils.doLoadImageUrl(iv_img_item, item.getImgMaxUrl());
        } else {
            iv_img_item.setImageDrawable(null);
        }
        iv_img_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchGoodActivity.class);//点击图片进入商品列表页
                // The extras carry the banner's title and its id as themeId, with isSearch set to
                // false.
                intent.putExtra("isSearch", false);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("themeId", item.getId());

                ActivityUtil.getInstance().start(context, intent);
            }
        });
    }
}
