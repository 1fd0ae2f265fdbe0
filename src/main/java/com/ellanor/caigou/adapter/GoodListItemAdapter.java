/*
 * Binds one SKU row with its name, original price and description, and turns a tap on the cart
 * icon into a Handler message carrying that SKU. The Handler comes from the parent goods adapter,
 * so the cart message reaches the same receiver as that adapter's paging and look-more messages.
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
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodSkuBean;

import java.util.List;

public class GoodListItemAdapter extends BaseLangAdapter<GoodSkuBean> {

    private Handler handler;

    public GoodListItemAdapter(Activity context, List<GoodSkuBean> data, Handler handler) {
        super(context, R.layout.listview_gooditem_list, data);
        this.handler = handler;
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, final GoodSkuBean item) {
        TextView tv_goodsku_item = (TextView) helper.getView(R.id.tv_goodsku_item);
        TextView tv_gooddec_item = (TextView) helper.getView(R.id.tv_gooddec_item);
        ImageView iv_add_cart = (ImageView) helper.getView(R.id.iv_add_cart);

        // Name and price are joined with fixed labels into a single line.
        String skuName = "规格："+item.getSkuName()+ "   价格：¥ " + item.getOrigPrice();
        tv_goodsku_item.setText(skuName);

        if(!BaseLangUtil.isEmpty(item.getSkuDescribe())){
            tv_gooddec_item.setText(item.getSkuDescribe());
        }else {
            // An empty description clears the text so no earlier text stays on the view.
            tv_gooddec_item.setText("");
        }
        iv_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(handler!=null){
                    // The message carries what 1 with the bean in obj; nothing is sent when no
                    // Handler was given.
                    Message message = new Message();
                    message.obj = item;
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        });


    }
}
