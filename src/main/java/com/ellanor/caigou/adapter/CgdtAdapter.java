/*
 * Renders CaigouBean purchase rows. Each row shows an image, the goods name, the quantity with its
 * unit, the creation time, the number of quotes, a quote-state badge and a cai/diao icon. While
 * binding the second-to-last row, it sends empty message 0 to the handler passed in, which
 * triggers loading more.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CaigouBean;

import java.util.List;

public class CgdtAdapter extends BaseLangAdapter<CaigouBean> {

    /**
     * Optional; when it is null the load-more message is never sent.
     */
    private Handler handler;

    public CgdtAdapter(Activity context, List<CaigouBean> data, Handler handler) {
        super(context, R.layout.listview_cgdt_item, data);
        this.handler = handler;
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, CaigouBean item) {

        ImageView iv_goodimg_item = helper.getView(R.id.iv_goodimg_item);     // 商品主图
        ImageView iv_imgtip = helper.getView(R.id.iv_imgtip);           // 采或掉

        TextView tv_goodbj_item = helper.getView(R.id.tv_goodbj_item);     // 报价的数量
        TextView tv_goodname_item = helper.getView(R.id.tv_goodname_item);   // 采购品类
        TextView tv_cgtime_item = helper.getView(R.id.tv_cgtime_item);    // 采购时间
        TextView tv_state_item = helper.getView(R.id.tv_state_item);     // 采购状态
        TextView tv_goodnum_item = helper.getView(R.id.tv_goodnum_item);   // 商品数量,单位

        // 图片
        if (!BaseLangUtil.isEmpty(item.getGoodsImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(iv_goodimg_item, item.getGoodsImgUrl());
        } else if (!BaseLangUtil.isEmpty(item.getDetailImgUrl())) {
            // The detail URL is a comma-separated list and only its first entry is loaded, e.g.
            // "a.jpg,b.jpg" loads "a.jpg". When both URLs are empty the image view is cleared.
            String[] imgArr = item.getDetailImgUrl().split(",");
            // The length check matters for a value made only of commas, such as ",", which splits
            // into an empty array; in that case no image call is made.
            if (imgArr != null && imgArr.length > 0) {
                ImageLoadUtils.doLoadImageUrl(iv_goodimg_item, imgArr[0]);
            }
        } else {
            iv_goodimg_item.setImageDrawable(null);
        }

        tv_goodname_item.setText(item.getGoodsName());
        // Example: a count of 5 and the unit "箱" give "采购 5 箱". An empty unit leaves "采购 5".
        String unitStr = "采购 " + item.getGoodsCount();
        if (!BaseLangUtil.isEmpty(item.getUnit())) {
            unitStr = unitStr + " " + item.getUnit();
        }
        tv_goodnum_item.setText(unitStr);
        tv_cgtime_item.setText(item.getCreateTimeStr());
        tv_goodbj_item.setText(item.getPriceCount() + " 份报价");

        // 已报价
        if (item.isPrice()) {
            // Both branches set the background and the text, so a recycled view is always reset to
            // this item's quote state.
            tv_state_item.setBackgroundResource(R.mipmap.bg_btn_pulper_round);
            tv_state_item.setText("已报价");
        } else {
            tv_state_item.setBackgroundResource(R.mipmap.bg_btn_red_round);
            tv_state_item.setText("报价");
        }

        // 采或掉
        if (item.isSelle()) {
            iv_imgtip.setImageResource(R.mipmap.icon_diao);
        } else {
            iv_imgtip.setImageResource(R.mipmap.icon_cai);
        }

        // 触发更多
        if (postion == getCount() - 2 && handler != null) {
            handler.sendEmptyMessage(0);
        }

    }
}
