/*
 * Shows message entries as chat bubbles. Each row holds a left copy and a right copy of the same
 * content, and only one copy is made visible. convert fills both copies with the time, a round
 * avatar, the nickname and either an image or text. It then picks the side from getUserType: 2
 * shows the left copy, and any other value shows the right. Because both copies are filled on
 * every call, a recycled row is correct whichever side it ends up on.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.LiuyanBean;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.List;

public class LiuyanAdapter extends BaseLangAdapter<LiuyanBean> {

    public LiuyanAdapter(Activity context, List<LiuyanBean> data) {
        super(context, R.layout.listview_liuyan_item, data);
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, final LiuyanBean item) {
        RelativeLayout rl_left = (RelativeLayout) helper.getView(R.id.rl_left);
        TextView tv_time1 = (TextView) helper.getView(R.id.tv_time1);
        ImageView iv_content_img1 = (ImageView) helper.getView(R.id.iv_content_img1);
        TextView tv_content1 = (TextView) helper.getView(R.id.tv_content1);
        ImageView iv_headimg1 = (ImageView) helper.getView(R.id.iv_headimg1);
        TextView tv_name1 = (TextView) helper.getView(R.id.tv_name1);
        View view_left_arrow = (View) helper.getView(R.id.view_left_arrow);

        RelativeLayout rl_right = (RelativeLayout) helper.getView(R.id.rl_right);
        TextView tv_content2 = (TextView) helper.getView(R.id.tv_content2);
        ImageView iv_content_img2 = (ImageView) helper.getView(R.id.iv_content_img2);
        ImageView iv_headimg2 = (ImageView) helper.getView(R.id.iv_headimg2);
        TextView tv_name2 = (TextView) helper.getView(R.id.tv_name2);
        TextView tv_time2 = (TextView) helper.getView(R.id.tv_time2);
        View view_right_arrow = (View) helper.getView(R.id.view_right_arrow);

        // Both sides are filled before the side is chosen below, so switching sides needs only the
        // visibility change.
        tv_time1.setText(item.getCreateTime());
        tv_time2.setText(item.getCreateTime());

        ImageLoadUtils.doLoadCircleImageUrl(iv_headimg1, item.getHeardUrl());
        ImageLoadUtils.doLoadCircleImageUrl(iv_headimg2, item.getHeardUrl());
        tv_name1.setText(item.getNickName());
        tv_name2.setText(item.getNickName());
        //如果图片为空，则只显示文字，否则只显示图片
        if (!BaseLangUtil.isEmpty(item.getImgUrl())) {
            // Each branch sets all six content and arrow visibilities, so a reused row never keeps
            // the previous message's mix of image and text.
            view_right_arrow.setVisibility(View.GONE);
            view_left_arrow.setVisibility(View.GONE);
            tv_content1.setVisibility(View.GONE);
            tv_content2.setVisibility(View.GONE);
            iv_content_img1.setVisibility(View.VISIBLE);
            iv_content_img2.setVisibility(View.VISIBLE);
            ImageLoadUtils.doLoadImageUrl(iv_content_img1, item.getImgUrl());
            ImageLoadUtils.doLoadImageUrl(iv_content_img2, item.getImgUrl());
            // A tap opens the preview on a one-item list holding this message's image, starting at
            // index 0.
            iv_content_img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> imgList = new ArrayList<>();
                    imgList.add(item.getImgUrl());
                    CGUtil.openImgPreview(context, 0, imgList, true);
                }
            });
            iv_content_img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> imgList = new ArrayList<>();
                    imgList.add(item.getImgUrl());
                    CGUtil.openImgPreview(context, 0, imgList, true);
                }
            });
        } else {
            // In the text branch the image views are GONE, so any listener left from an earlier
            // image row cannot be reached.
            tv_content1.setText(item.getRemark());
            tv_content2.setText(item.getRemark());
            view_right_arrow.setVisibility(View.VISIBLE);
            view_left_arrow.setVisibility(View.VISIBLE);
            tv_content1.setVisibility(View.VISIBLE);
            tv_content2.setVisibility(View.VISIBLE);
            iv_content_img1.setVisibility(View.GONE);
            iv_content_img2.setVisibility(View.GONE);
        }
        // Only the exact value 2 selects the left copy; every other value, including 0, shows the
        // right one.
        if (item.getUserType() == 2){   //位于左边
            rl_left.setVisibility(View.VISIBLE);
            rl_right.setVisibility(View.GONE);
        }else{  //位于右边
            rl_left.setVisibility(View.GONE);
            rl_right.setVisibility(View.VISIBLE);
        }
    }

}
