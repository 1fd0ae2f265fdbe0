/*
 * Adapter that turns a list of ShopBean into shop rows. Each row shows the shop image, name, reply
 * rate, main categories and a strip of grade icons. The grade strip is rebuilt by addDjView on
 * every bind. When the second-to-last row is bound, the adapter sends an empty message (what 0) to
 * the handler passed in by the owner, if there is one.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.util.CGUtil;

import java.util.List;

public class ShopListAdapter extends BaseLangAdapter<ShopBean> {

    /**
     * Owner-supplied handler, may be null; it only receives the near-end-of-list signal sent from
     * convert.
     */
    private Handler handler;

    public ShopListAdapter(Activity context, List<ShopBean> data,Handler handler) {
        super(context, R.layout.listview_shop_item, data);
        this.handler = handler;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, ShopBean item) {
        /**加载视图**/
        LinearLayout ll_shop_dengji = (LinearLayout)helper.getView(R.id.ll_shop_dengji);
        ImageView iv_shopimg_item = (ImageView)helper.getView(R.id.iv_shopimg_item);
        TextView tv_shopname_item = (TextView)helper.getView(R.id.tv_shopname_item);
        TextView tv_shophfl_item = (TextView)helper.getView(R.id.tv_shophfl_item);
        TextView tv_shopjy_item = (TextView)helper.getView(R.id.tv_shopjy_item);

        // An empty URL clears the image, so a row view bound earlier does not keep the previous
        // shop's picture.
        if (!BaseLangUtil.isEmpty(item.getShopHeardImgUrl())){
            ImageLoadUtils.doLoadImageUrl(iv_shopimg_item,item.getShopHeardImgUrl());
        }else {
            iv_shopimg_item.setImageDrawable(null);
        }
        tv_shopname_item.setText(item.getShopName());

        // The reply rate is shown after the "回复率：" label; when it is empty the text is blanked
        // rather than left with the label.
        if (!BaseLangUtil.isEmpty(item.getReplyTax())){
            tv_shophfl_item.setText("回复率："+item.getReplyTax());
        }else {
            tv_shophfl_item.setText("");
        }

        // Category names are joined with no separator, e.g. "A" and "B" give "主要经营：AB"; if both
        // are empty only the label is shown.
        String jingying = "";
        if(!BaseLangUtil.isEmpty(item.getShopOneCategoryName())){
            jingying += item.getShopOneCategoryName();
        }
        if (!BaseLangUtil.isEmpty(item.getShopTwoCategoryName())){
            jingying += item.getShopTwoCategoryName();
        }
        tv_shopjy_item.setText("主要经营："+jingying);

        addDjView(context,ll_shop_dengji,item);


        // With 20 items this fires at position 18; it fires again each time that row is rebound,
        // and never when the list has fewer than two items.
        if (postion == (getCount() - 2) && handler!=null){
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Clears the container first so grade icons do not pile up when a row view is rebound. It then
     * adds getDJNum(grade) icons, all showing the resource picked by getDJResource(grade); a count
     * of zero or less leaves the strip empty.
     */
    public void addDjView(Context context,LinearLayout ll_shop_dengji,ShopBean shopBean){
        ll_shop_dengji.removeAllViews();
        // One wrap-content LayoutParams instance is shared by all icons in the strip.
        LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        int imgResource = CGUtil.getDJResource(shopBean.getShopGrade());
        for(int i=0;i<CGUtil.getDJNum(shopBean.getShopGrade());i++){
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(vlp);
            imageView.setImageResource(imgResource);
            ll_shop_dengji.addView(imageView);
        }

    }

}
