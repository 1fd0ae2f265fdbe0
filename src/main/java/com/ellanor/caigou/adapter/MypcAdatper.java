/*
 * Shows each PinCheBean as a row of listview_mypc_item: shop avatar, name and grade stars,
 * creation time, start and end addresses, send time, fee and a one-line goods summary. Two
 * constructor settings apply to the whole list. showPhone decides whether a dial button appears.
 * sType is passed to the ShopPresenter's reqShopCar when the second-to-last row triggers loading
 * the next page while haveMore holds.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.PinCheBean;
import com.ellanor.caigou.presenter.ShopPresenter;
import com.ellanor.caigou.util.CGUtil;

import java.util.List;

public class MypcAdatper extends BaseLangAdapter<PinCheBean> {

    private ShopPresenter presenter;
    private boolean showPhone;
    private int sType;

    public MypcAdatper(Activity context, List<PinCheBean> data, boolean showPhone,int sType,ShopPresenter presenter) {
        super(context, R.layout.listview_mypc_item, data);
        this.presenter = presenter;
        this.showPhone = showPhone;
        this.sType = sType;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final PinCheBean item) {
        TextView tv_phone_shop = helper.getView(R.id.tv_phone_shop);
        LinearLayout ll_shop_dengji = helper.getView(R.id.ll_shop_dengji);
        ImageView iv_shopimg_item = helper.getView(R.id.iv_shopimg_item);
        TextView tv_shopname_item = helper.getView(R.id.tv_shopname_item);
        TextView tv_pctime = helper.getView(R.id.tv_pctime);
        TextView tv_pc_qsd = helper.getView(R.id.tv_pc_qsd);
        TextView tv_pc_mdd = helper.getView(R.id.tv_pc_mdd);
        TextView tv_pc_fhsj = helper.getView(R.id.tv_pc_fhsj);
        TextView tv_pc_yf = helper.getView(R.id.tv_pc_yf);
        TextView tv_pc_hwxq = helper.getView(R.id.tv_pc_hwxq);

        if(!BaseLangUtil.isEmpty(item.getShopHeardImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(iv_shopimg_item,item.getShopHeardImgUrl());
        } else {
            iv_shopimg_item.setImageDrawable(null);
        }
        tv_shopname_item.setText(item.getShopName());
        tv_pctime.setText(item.getCreateTime());
        tv_pc_qsd.setText(item.getStartAddress());
        tv_pc_mdd.setText(item.getEndAddress());
        tv_pc_fhsj.setText(item.getSendTime());
        tv_pc_yf.setText(BaseLangUtil.getDoubleFormat(item.getFee()));

        // The summary always holds name, count and count unit, and adds weight and volume only
        // when each is positive. For example, count 10 "箱", weight 500 "kg" and volume 0 give the
        // name followed by " 10箱 500kg".
        String hwxqStr = item.getGoodsName() + " " + item.getCount() + item.getCountUnit();
        if(item.getWeight() > 0){
            hwxqStr += " " + item.getWeight() + item.getWeightUnit();
        }
        if(item.getVolume() > 0){
            hwxqStr += " " + item.getVolume() + item.getVolumeUnit();
        }

        tv_pc_hwxq.setText(hwxqStr);

        addDjView(context,ll_shop_dengji,item.getShopGrade());

        // The listener reads the phone number at click time, and an empty number does nothing.
        // Otherwise ACTION_DIAL opens the dialer with the number filled in rather than placing the
        // call. The intent carries FLAG_ACTIVITY_NEW_TASK before ActivityUtil starts it.
        if(showPhone) {
            tv_phone_shop.setVisibility(View.VISIBLE);
            tv_phone_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = item.getShopContactTel();
                    if(BaseLangUtil.isEmpty(phone)){
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
        } else {
            tv_phone_shop.setVisibility(View.GONE);
        }

        if (postion == getCount() - 2) {
            if (presenter != null && presenter.haveMore) {
                presenter.reqShopCar(sType,true);
            }
        }
    }

    //显示评分等级
    public void addDjView(Context context, LinearLayout ll_shop_dengji,int shopGrade) {
        // Clearing first matters because rows are recycled: without it, the stars from the
        // previous binding would stay and new ones would be appended after them.
        ll_shop_dengji.removeAllViews();
        LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // CGUtil maps the grade to one icon and a count, and that icon is repeated count times,
        // each in its own wrap-content ImageView.
        int imgResource = CGUtil.getDJResource(shopGrade);
        for (int i = 0; i < CGUtil.getDJNum(shopGrade); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(vlp);
            imageView.setImageResource(imgResource);//设置等级的星级
            ll_shop_dengji.addView(imageView);
        }
    }
}
