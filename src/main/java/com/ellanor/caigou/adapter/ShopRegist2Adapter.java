/*
 * Adapter that renders each ShopClassBean as a "first-level > second-level" category line with a
 * delete icon. Tapping the icon sends a message (what 2, arg1 = row position) to the owner's
 * handler, which decides what to do with it.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ShopClassBean;

import java.util.List;

public class ShopRegist2Adapter extends BaseLangAdapter<ShopClassBean> {

    private Handler handler;

    public ShopRegist2Adapter(Activity context, List<ShopClassBean> data, Handler handler) {
        super(context, R.layout.listview_shopclass_item, data);
        this.handler = handler;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, ShopClassBean item) {
        /**加载视图**/
        TextView tv_class_item = (TextView) helper.getView(R.id.tv_class_item);
        ImageView iv_delete = (ImageView) helper.getView(R.id.iv_delete);

        // Both levels are read straight from the item and used without null checks.
        ClassBean oneClass = item.getOneClass();
        ClassBean twoClass = item.getTwoClass();
        tv_class_item.setText(oneClass.getCategoryName() + " > " + twoClass.getCategoryName());

        // A new listener is attached on every bind, capturing the final position, so a click
        // reports the position from the row's latest bind.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no handler, taps on the delete icon do nothing.
                if (handler != null) {
                    Message message = new Message();
                    message.arg1 = postion;
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }
        });
    }

}
