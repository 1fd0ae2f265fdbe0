/*
 * Binds one goods row with a line of brand, unit and spec count, an expand/collapse toggle, and a
 * nested SKU list. The SKU list is driven by a new GoodListItemAdapter that shares this adapter's
 * Handler. Expanded state is kept on each GoodBean through isShow/setShow, and a toggle rebinds
 * the whole list. The Handler gets message 0 when paging is due, 2 from the look-more link, and
 * whatever the nested adapter sends. Callers set totleNum and ifNotIn before binding so the
 * last-row link can be decided.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.widget.CustomListView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodSkuBean;

import java.util.ArrayList;
import java.util.List;

public class GoodListAdapter2 extends BaseLangAdapter<GoodBean> {

    /**
     * Shared with every nested SKU adapter; when null, no messages are sent from here.
     */
    private Handler handler;
    /**
     * Row count the caller reports; a value of 10 marks position 9 as the last row for the
     * look-more link.
     */
    private int totleNum;
    /**
     * When true, the look-more link stays hidden even on the last search row.
     */
    private boolean ifNotIn;

    private boolean isSearch;
    public GoodListAdapter2(Activity context, List<GoodBean> data, Handler handler,boolean isSearch) {
        super(context, R.layout.listview_good_item2, data);
        this.handler = handler;
        this.isSearch = isSearch;
    }

    public void setTotleNum(int totleNum) {
        this.totleNum = totleNum;
    }

    public void setIfNotIn(boolean ifNotIn) {
        this.ifNotIn = ifNotIn;
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, final GoodBean item) {
        final LinearLayout rl_good2 = (LinearLayout) helper.getView(R.id.rl_good2);
        TextView tv_goodname_item = (TextView) helper.getView(R.id.tv_goodname_item);
        TextView tv_goodsku_item = (TextView) helper.getView(R.id.tv_goodsku_item);
        TextView tv_open_close = (TextView) helper.getView(R.id.tv_open_close);

        CustomListView lv_good_item = (CustomListView) helper.getView(R.id.lv_good_item);
        TextView tv_look_more = (TextView) helper.getView(R.id.tv_look_more);

        tv_goodname_item.setText(item.getGoodsName());
        // Parts are appended only when present. Brand 3M, unit 副 and unitCount 3 give "品牌：3M
        // 单位：副     规格：3种", and a unitCount of 0 drops the spec part.
        String skuStr = "";
        if (!BaseLangUtil.isEmpty(item.getBrandName())) {
            skuStr = "品牌：" + item.getBrandName() + "   ";
        }
        if (!BaseLangUtil.isEmpty(item.getUnit())) {
            skuStr += "单位：" + item.getUnit();
        }
        if (item.getUnitCount() > 0) {
            skuStr += "     规格：" + item.getUnitCount() + "种";
        }
        tv_goodsku_item.setText(skuStr);

        List<GoodSkuBean> skuBeanList = item.getGoodsSkuList();
        // A missing SKU list becomes an empty one, so the nested adapter always gets a list.
        if (skuBeanList == null) {
            skuBeanList = new ArrayList<>();
        }
        GoodListItemAdapter skuAdapter = new GoodListItemAdapter(context, skuBeanList, handler);
        lv_good_item.setAdapter(skuAdapter);

        // This runs after setAdapter so it measures the new SKU rows, and it runs even when the
        // list is collapsed below.
        BaseLangUtil.setListViewHeightBasedOnChildren(lv_good_item);
        // Collapsed rows show "展开" on the main colour and hide the SKUs; expanded rows show "收起"
        // on an outlined background.
        if (!item.isShow()) {
            tv_open_close.setText("展开");
            tv_open_close.setTextColor(context.getResources().getColor(R.color.lang_colorWhite));
            tv_open_close.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
            lv_good_item.setVisibility(View.GONE);
            rl_good2.setBackgroundColor(context.getResources().getColor(R.color.lang_colorBackGroud));
        } else {
            tv_open_close.setText("收起");
            tv_open_close.setTextColor(context.getResources().getColor(R.color.colorMain));
            tv_open_close.setBackgroundResource(R.drawable.bg_rect_stroke_miancolor);
            lv_good_item.setVisibility(View.VISIBLE);
            rl_good2.setBackgroundColor(context.getResources().getColor(R.color.lang_colorWhite));
        }
        tv_open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the bean, so the state follows the item rather than the view;
                // notifyDataSetChanged rebinds and applies the branch above.
                item.setShow(!item.isShow());
                notifyDataSetChanged();
            }
        });

        // "Look more" only shows on the last row of search results
        if(isSearch&&(totleNum - 1) == postion && !ifNotIn){
            tv_look_more.setVisibility(View.VISIBLE);
        }else{
            tv_look_more.setVisibility(View.GONE);
        }
        tv_look_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.sendEmptyMessage(2);
                }
            }
        });
        // Ask for the next page when the second-to-last row is bound
        if (postion == getCount() - 2 && handler != null) {
            handler.sendEmptyMessage(0);
        }
    }


    private List<GoodSkuBean> getSkuList() {
        List<GoodSkuBean> goodSkuBeans = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            GoodSkuBean goodSkuBean = new GoodSkuBean();
            if(i%2==0){
                goodSkuBean.setSkuName("品牌：3M   单位：副   规格：3种品牌：3M   单位：副   规格：3种品牌：3M   单位：副   规格：3种品牌：3M   单位：副   规格：3种");
            }else {
                goodSkuBean.setSkuName("品牌：3M   单位：副   规格：3种");
            }
            goodSkuBeans.add(goodSkuBean);
        }
        return goodSkuBeans;
    }
}
