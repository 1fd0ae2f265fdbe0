package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills each grid cell of a post with one image loaded from its URL. Tapping a cell opens the
 * image preview with a list holding only that image, at index 0, so the preview does not page
 * through the post's other images.
 */
public class DongtaiGridAdapter extends BaseLangAdapter<String> {

    public DongtaiGridAdapter(Activity context, List<String> data) {
        super(context, R.layout.gridview_dongtai_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, final String item) {
        ImageView iv_dongtai_item = helper.getView(R.id.iv_dongtai_item);
        ImageLoadUtils.doLoadImageUrl(iv_dongtai_item, item);
        iv_dongtai_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-item list, so the preview starts and stays on the tapped image.
                List<String> imgList = new ArrayList<>();
                imgList.add(item);
                CGUtil.openImgPreview(context, 0, imgList, true);
            }
        });
    }
}
