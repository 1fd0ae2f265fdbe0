/*
 * Shows one card per shop on a settlement screen, each with its own CartSkuAdapter list of that
 * shop's SKUs, a total item count and a total price. getTradeCarSkuList flattens the shop's goods
 * into one SKU list and copies goods-level details onto the first SKU of each goods. The
 * isFromOrder flag, set through setFromOrder before the list renders, hides the shop arrow and the
 * summary row, is passed on to CartSkuAdapter, makes the SKUs come from getSkuGoodsList, and lets
 * the postage fee appear in the count text. Tapping the shop name opens ShopDetailActivity with
 * that shop's id.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.TradeCarGoods;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SettleAdapter extends BaseLangAdapter<CartBean> {

    /**
     * Not used by this adapter itself; it is handed to every CartSkuAdapter it creates.
     */
    private Handler handler;
    /**
     * One fee shared by all shop cards; it is shown only when isFromOrder is set and the fee is
     * not null.
     */
    private BigDecimal postFee;
    private boolean isFromOrder;

    public SettleAdapter(Activity context, List<CartBean> data,Handler handler) {
        super(context, R.layout.listview_cart_item, data);
        this.handler=handler;
    }

    public void setPostFee(BigDecimal postFee){
        this.postFee=postFee;
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, final CartBean item) {
        final RelativeLayout rl_cartop_item=helper.getView(R.id.rl_cartop_item);
        final RelativeLayout rl_tongji=helper.getView(R.id.rl_tongji);
        final TextView tv_shop_count=helper.getView(R.id.tv_shop_count);
        final TextView tv_cart_jsprice=helper.getView(R.id.tv_cart_jsprice);
        final CheckBox rb_checkall_item=helper.getView(R.id.rb_checkall_item);
        TextView tv_shopname_itme=helper.getView(R.id.tv_shopname_itme);
        ImageView iv_shop_arrow=helper.getView(R.id.iv_shop_arrow);
        if (isFromOrder){
            iv_shop_arrow.setVisibility(View.GONE);
            rl_tongji.setVisibility(View.GONE);
        }else {
            iv_shop_arrow.setVisibility(View.VISIBLE);
            rl_tongji.setVisibility(View.VISIBLE);
        }
        rl_cartop_item.setVisibility(View.VISIBLE);
        tv_shopname_itme.setText(item.getShopName());
        // The select-all checkbox in the shared cart item layout is always hidden here.
        rb_checkall_item.setVisibility(View.GONE);

        List<TradeCarGoods> tradeCarGoodsList=item.getTradeCarGoodsList();
        if (tradeCarGoodsList!=null){
            ListView lv_cart_sku=helper.getView(R.id.lv_cart_sku);
            // A new inner adapter is built on every bind from the freshly flattened SKU list.
            CartSkuAdapter cartSkuAdapter=new CartSkuAdapter(context,getTradeCarSkuList(tradeCarGoodsList),true,handler);
            cartSkuAdapter.setFromOrder(isFromOrder);
            lv_cart_sku.setAdapter(cartSkuAdapter);
            // Runs after setAdapter, because the inner list's rows come from the adapter just set.
            BaseLangUtil.setListViewHeightBasedOnChildren(lv_cart_sku);
            // Count and price come from the inner adapter over the flattened SKUs; for example, 5
            // items with a fee of 10 give "共  5  件     运费10元" (BigDecimal is printed as is).
            String  shopCountStr="共  "+cartSkuAdapter.getAllBuyCount()+"  件";
            if (isFromOrder&&postFee!=null){
                shopCountStr+="     运费"+postFee+"元";
            }


            tv_shop_count.setText(shopCountStr);
            tv_cart_jsprice.setText("¥ "+BaseLangUtil.getDoubleFormat2(cartSkuAdapter.getAllBuyPrice()));
        }


        //跳转店铺
        tv_shopname_itme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, ShopDetailActivity.class);
                intent.putExtra("shopId",item.getShopId());
                ActivityUtil.getInstance().start(context,intent);

            }
        });
    }


    /**
     * Mutates the SKU objects it returns; only the first SKU of each goods gets the brand, image,
     * name, unit and goods id, so the inner list can show goods details once per group. A null
     * input gives an empty list, and goods with no SKU list add nothing.
     */
    private List<TradeCarSku> getTradeCarSkuList(List<TradeCarGoods> tradeCarGoodsList) {
        List<TradeCarSku> goodSkuBeanList=new ArrayList<>();
        if (tradeCarGoodsList==null){
            return goodSkuBeanList;
        }
        for (int i = 0; i < tradeCarGoodsList.size(); i++) {
            TradeCarGoods tradeCarGood=tradeCarGoodsList.get(i);

            List<TradeCarSku>  tradeCarSkuList=tradeCarGood.getTradeCarSkuList();

            // In the order flow, the SKUs are read from getSkuGoodsList instead of
            // getTradeCarSkuList.
            if (isFromOrder){
                tradeCarSkuList=tradeCarGood.getSkuGoodsList();
            }

            if (tradeCarSkuList!=null){
                for (int j = 0; j < tradeCarSkuList.size(); j++) {
                        TradeCarSku tradeCarSku=tradeCarSkuList.get(j);
                        if (j==0){
                            tradeCarSku.setBrandName(tradeCarGood.getBrandName());
                            tradeCarSku.setGoodsImgUrl(tradeCarGood.getGoodsImgUrl());
                            tradeCarSku.setGoodsName(tradeCarGood.getGoodsName());
                            tradeCarSku.setUnit(tradeCarGood.getUnit());
                            tradeCarSku.setUnitCount(tradeCarGood.getUnitCount());
                            tradeCarSku.setGoodsId(tradeCarGood.getGoodsId());
                        }
                        goodSkuBeanList.add(tradeCarSku);
                    }
                }
        }
        return goodSkuBeanList;
    }

    public boolean isFromOrder() {
        return isFromOrder;
    }

    public void setFromOrder(boolean fromOrder) {
        isFromOrder = fromOrder;
    }

    private List<TradeCarSku> getGoodSkuBeanList() {
        List<TradeCarSku> goodSkuBeanList=new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            TradeCarSku goodSkuBean=new TradeCarSku();
            goodSkuBeanList.add(goodSkuBean);
        }
        return goodSkuBeanList;
    }
}
