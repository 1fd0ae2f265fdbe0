/*
 * Renders one row per shop in the cart, and each row holds a nested CartSkuAdapter built from that
 * shop's goods, which are flattened into one SKU list. convert stores the nested adapter back on
 * its CartBean. The shop-level methods here (select all, fee total, checked SKU list) loop over
 * the beans and delegate to those stored adapters, skipping any bean whose adapter has not been
 * set yet. Check-box clicks post empty messages to the shared Handler so the owning screen can
 * recompute its totals.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.widget.CustomListView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.TradeCarGoods;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.CartPresenter;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends BaseLangAdapter<CartBean> {

    /**
     * Passed down to every nested CartSkuAdapter so its quantity buttons can send cart requests.
     */
    private CartPresenter presenter;
    /**
     * Receives empty message 0 after a shop check-box click and message 1 from refreshData. The
     * same handler is given to the nested adapters.
     */
    private Handler handler;

    public CartAdapter(Activity context, List<CartBean> data, CartPresenter presenter, Handler handler) {
        super(context, R.layout.listview_cart_item, data);
        this.presenter = presenter;
        this.handler  = handler;
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, final CartBean item) {
        TextView tv_shopname_itme = (TextView) helper.getView(R.id.tv_shopname_itme);
        CustomListView lv_cart_sku = (CustomListView) helper.getView(R.id.lv_cart_sku);

        CheckBox rb_checkall_item = (CheckBox) helper.getView(R.id.rb_checkall_item);
        tv_shopname_itme.setText(item.getShopName());

        List<TradeCarGoods> tradeCarGoodsList =  item.getTradeCarGoodsList();
        if(tradeCarGoodsList!=null){
            CartSkuAdapter cartSkuAdapter = new CartSkuAdapter(context,getTradeCarSkuList(tradeCarGoodsList),presenter,handler);
            lv_cart_sku.setAdapter(cartSkuAdapter);

            // The nested list sits inside an outer list row, so it is given an explicit height
            // based on its children to show every SKU.
            BaseLangUtil.setListViewHeightBasedOnChildren(lv_cart_sku);

            // The shop flag is recomputed from the SKUs on each bind: it is true only when every
            // SKU is checked, and also true for a shop with no SKUs.
            item.setAllCheck(checkedShopAll(cartSkuAdapter));
            item.setCartSkuAdapter(cartSkuAdapter);
            rb_checkall_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is toggled first so that setCheckShopAll pushes the new value down
                    // to every SKU of this shop.
                    item.setAllCheck(!item.isAllCheck());

                    setCheckShopAll(item);
                    if(handler!=null){
                        handler.sendEmptyMessage(0);
                    }
                }
            });
        } else {
            // With no goods there is no nested adapter to cascade to, so the listener is removed.
            // This keeps a reused row from acting on another shop.
            rb_checkall_item.setOnClickListener(null);
        }
        // Runs after both branches, so the box shows the value just recomputed, or the stored flag
        // when the goods list is null.
        rb_checkall_item.setChecked(item.isAllCheck());
        tv_shopname_itme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("shopId",item.getShopId());
                ActivityUtil.getInstance().start(context,intent);
            }
        });


    }

    /**
     * Flattens goods into their SKUs in order, and copies goods-level fields only onto the first
     * SKU of each good. For example, good A with SKUs a1 and a2 plus good B with b1 gives [a1, a2,
     * b1], with brand, image, name and unit set on a1 and b1. CartSkuAdapter shows the goods
     * header only when goodsName is non-empty, so the header appears once per good. The SKU
     * objects themselves are modified.
     */
    private List<TradeCarSku> getTradeCarSkuList(List<TradeCarGoods> tradeCarGoodsList) {
        List<TradeCarSku> goodSkuBeanList = new ArrayList<>();
        if(tradeCarGoodsList==null){
            return goodSkuBeanList;
        }
        for(int i=0;i<tradeCarGoodsList.size();i++){
            TradeCarGoods tradeCarGood = tradeCarGoodsList.get(i);
            List<TradeCarSku> tradeCarSkuList = tradeCarGood.getTradeCarSkuList();
            if(tradeCarSkuList!=null){
                for(int j=0;j<tradeCarSkuList.size();j++){
                    TradeCarSku tradeCarSku = tradeCarSkuList.get(j);
                    if(j==0){
                        tradeCarSku.setBrandName(tradeCarGood.getBrandName());
                        tradeCarSku.setGoodsImgUrl(tradeCarGood.getGoodsImgUrl());
                        tradeCarSku.setGoodsName(tradeCarGood.getGoodsName());
                        tradeCarSku.setUnit(tradeCarGood.getUnit());
                        tradeCarSku.setUnitCount(tradeCarGood.getUnitCount());
                    }
                    goodSkuBeanList.add(tradeCarSku);
                }
            }

        }
        return goodSkuBeanList;
    }

    public boolean checkedShopAll(CartSkuAdapter cartSkuAdapter) {
       return cartSkuAdapter.checkedShopAll();
    }

    /**
     * Does nothing for a shop whose row has not been bound yet, because its adapter is still null.
     */
    public void setCheckShopAll(CartBean item){
        CartSkuAdapter cartSkuAdapter = item.getCartSkuAdapter();
        if(cartSkuAdapter!=null){
            cartSkuAdapter.setCheckShopAll(item.isAllCheck());
        }
    }


    /**
     * True only when every shop's flag is set. An empty cart gives true.
     */
    public boolean isAllCheck(){
        boolean isAllCheck = true;
        for (int i = 0; i < data.size(); i++) {
            CartBean cartBean = data.get(i);
            if(cartBean.isAllCheck()==false){
                isAllCheck = false;
                break;
            }
        }
        return isAllCheck;
    }
    /**
     * Sets each shop's flag and cascades it to that shop's SKUs, then redraws once and notifies
     * the handler.
     */
    public void setAllCheck(boolean isCheckAll) {
        for (int i = 0; i < data.size(); i++) {
            CartBean cartBean = data.get(i);
            cartBean.setAllCheck(isCheckAll);
            setCheckShopAll(cartBean);
        }
        refreshData();
    }

    /**
     * Sends message 1 here, as opposed to the message 0 sent by row clicks. Calls the handler
     * without a null check, so an adapter built with a null handler must not reach this method.
     */
    public void refreshData(){
        notifyDataSetChanged();
        handler.sendEmptyMessage(1);
    }

    /**
     * Sums each shop's checked-SKU fee and formats the total with getDoubleFormat2 after a yuan
     * sign. For example, shop one with 2 × 10.5 checked and shop two with 1 × 3 checked give a
     * total of 24.0 before formatting.
     */
    public String computerFee() {
        double allFee = 0;
        for (int i = 0; i < data.size(); i++) {
            CartBean cartBean = data.get(i);
            CartSkuAdapter cartSkuAdapter = cartBean.getCartSkuAdapter();
            if(cartSkuAdapter!=null){
                allFee = allFee+cartSkuAdapter.computerFee();
            }

        }
        return "¥ "+BaseLangUtil.getDoubleFormat2(allFee);
    }

    /**
     * Collects the checked SKUs of every bound shop in display order. These are the same objects
     * the rows edit.
     */
    public ArrayList<TradeCarSku> getTradeCarSkuList() {
        ArrayList<TradeCarSku> tradeCarSkuList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CartBean cartBean = data.get(i);
            CartSkuAdapter cartSkuAdapter = cartBean.getCartSkuAdapter();
            if(cartSkuAdapter!=null){
                tradeCarSkuList.addAll(cartSkuAdapter.getTradeCarSkuList());
            }
        }
        return tradeCarSkuList;
    }
}
