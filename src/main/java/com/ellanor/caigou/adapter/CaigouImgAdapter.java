/*
 * Shows a grid of image URLs in which an entry that BaseLangUtil.isEmpty accepts becomes an
 * add-picture slot and every other entry is a picture with a delete icon. Clicks are reported to a
 * Handler rather than handled here: what 0 for the add slot, and what 1 with arg1 set to the
 * position for deleting. When canDelete is false, every delete icon is hidden.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;

import java.util.List;

public class CaigouImgAdapter extends BaseLangAdapter<String> {

    private Handler handler;

    private int width;

    private boolean canDelete = true;


    public CaigouImgAdapter(Activity context, List<String> data, Handler handler,boolean canDelete) {
        super(context, R.layout.gridview_img_item, data);
        this.handler = handler;
        // Cell side length is the display width minus 60dp converted to pixels, split across four
        // columns. For example, 1080px at density 3 gives (1080 - 180) / 4 = 225.
        width = (BaseLangUtil.getDisplayWidth(context) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics())) / 4;
        this.canDelete = canDelete;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final String item) {
        ImageView iv_dongtai_item = (ImageView) helper.getView(R.id.iv_dongtai_item);
        ImageView iv_delete = (ImageView) helper.getView(R.id.iv_delete);

        // Width and height are both set to that size so each cell is square.
        iv_dongtai_item.getLayoutParams().width = iv_dongtai_item.getLayoutParams().height = width;

        if (BaseLangUtil.isEmpty(item)) {
            GlideUtil.getInstance().doLoadImageRes(context, R.mipmap.camera_icon, iv_dongtai_item);
            iv_delete.setVisibility(View.GONE);
            iv_dongtai_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) {
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                }
            });
        } else {
            ImageLoadUtils.doLoadImageUrl(iv_dongtai_item, item);
            iv_delete.setVisibility(View.VISIBLE);
            // Clearing the listener stops a view that earlier showed the add slot from still
            // sending what 0 once it shows a picture.
            iv_dongtai_item.setOnClickListener(null);
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) {
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = postion;
                        handler.sendMessage(message);
                    }
                }
            });
        }

        // Runs after both branches, so it overrides the visibility set for picture cells.
        if(!canDelete){
            iv_delete.setVisibility(View.GONE);
        }

    }
}
