/*
 * Binds each SKU line of a cart or settlement list: an optional goods header, SKU name, price, a
 * quantity editor, a check box and an expandable parameter text. Quantity changes go through
 * clickJia and clickJian, which update the SKU's count and the text field and, when a presenter is
 * present, ask it to change the server cart by the same delta. isFromOrder switches the bound
 * price and quantity, and the totals, from skuPrice/count to sellPrice/sellCount. Check, quantity
 * and parameter clicks change only the model and post empty message 0 to the handler, leaving the
 * redraw to whoever handles it.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.presenter.CartPresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class CartSkuAdapter extends BaseLangAdapter<TradeCarSku> {

    /**
     * Assigned only by the settlement constructor. When true, the row becomes read-only: the check
     * box and +/- buttons are hidden and the quantity field is disabled.
     */
    private boolean isFromSettle;
    /**
     * Stays null when the settlement constructor is used. clickJia and clickJian then change
     * counts locally without a request.
     */
    private CartPresenter presenter;
    private Handler handler;
    /**
     * Read-only variant: no presenter, with settlement mode decided by isFromSettle.
     */
    public CartSkuAdapter(Activity context, List<TradeCarSku> data, boolean isFromSettle, Handler handler) {
        super(context, R.layout.listview_cartitem_item, data);
        this.isFromSettle = isFromSettle;
        this.handler  = handler;
    }

    /**
     * Editable variant used by CartAdapter for shop rows.
     */
    public CartSkuAdapter(Activity context, List<TradeCarSku> data, CartPresenter presenter, Handler handler) {
        super(context, R.layout.listview_cartitem_item, data);
        this.presenter = presenter;
        this.handler  = handler;
    }

    @Override
    public void convert(BaseLangViewHolder helper, int postion, final TradeCarSku item) {
        LinearLayout ll_cartjj_item = (LinearLayout) helper.getView(R.id.ll_cartjj_item);
        RelativeLayout  rl_cargood_item = (RelativeLayout) helper.getView(R.id.rl_cargood_item);
        ImageView iv_goodimg_item = (ImageView) helper.getView(R.id.iv_goodimg_item);
        TextView tv_goodbrand_item = (TextView) helper.getView(R.id.tv_goodbrand_item);
        TextView tv_goodname_item = (TextView) helper.getView(R.id.tv_goodname_item);
        TextView tv_goodsku_item = (TextView) helper.getView(R.id.tv_goodsku_item);
        TextView tv_goodgg_item = (TextView) helper.getView(R.id.tv_goodgg_item);
        TextView tv_skuname_itme = (TextView) helper.getView(R.id.tv_skuname_itme);
        TextView tv_goodprice_item = (TextView) helper.getView(R.id.tv_goodprice_item);
        TextView tv_good_jian = (TextView) helper.getView(R.id.tv_good_jian);
        final EditText et_goodcar_num = (EditText) helper.getView(R.id.et_goodcar_num);
        TextView tv_good_jia = (TextView) helper.getView(R.id.tv_good_jia);
        CheckBox rb_checkone_item = (CheckBox) helper.getView(R.id.rb_checkone_item);
        TextView tv_cart_canshu  = (TextView) helper.getView(R.id.tv_cart_canshu);
        TextView tv_cart_canshu_value  = (TextView) helper.getView(R.id.tv_cart_canshu_value);

        // CartAdapter fills goodsName only on the first SKU of each good, so later SKUs of that
        // good show without the header block.
        if(BaseLangUtil.isEmpty(item.getGoodsName())){
            rl_cargood_item.setVisibility(View.GONE);
        }else {
            rl_cargood_item.setVisibility(View.VISIBLE);
            ImageLoadUtils.doLoadImageUrl(iv_goodimg_item,item.getGoodsImgUrl());
            tv_goodbrand_item.setText(item.getBrandName());
            tv_goodname_item.setText(item.getGoodsName());
            tv_goodsku_item.setText("单位："+item.getUnit());
            tv_goodgg_item.setText("规格："+item.getUnitCount()+"种");

            rl_cargood_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    intent.putExtra("goodId",item.getGoodsId());
                    ActivityUtil.getInstance().start(context,intent);
                }
            });
        }

        tv_skuname_itme.setText("规格："+item.getSkuName());
        // Order mode shows the sold price and count and blocks editing. A negative count is shown
        // as 0.
        if(isFromOrder){
            tv_goodprice_item.setText(item.getSellPrice());
            if(item.getSellCount()<0){
                et_goodcar_num.setText("0");
            }else {
                et_goodcar_num.setText(""+item.getSellCount());
            }
            et_goodcar_num.setEnabled(false);
        }else {
            // Cart mode shows the SKU's own price and count and allows typing a new quantity.
            tv_goodprice_item.setText(item.getSkuPrice());
            if(item.getCount()<0){
                et_goodcar_num.setText("0");
            }else {
                et_goodcar_num.setText(""+item.getCount());
            }
            et_goodcar_num.setEnabled(true);
        }


        tv_good_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A delta of -1. clickJian applies it only while the count is above 1.
                clickJian(item,et_goodcar_num,-1);
                if(handler!=null){
                    handler.sendEmptyMessage(0);
                }
            }
        });
        tv_good_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickJia(item,et_goodcar_num,1);
                if(handler!=null){
                    handler.sendEmptyMessage(0);
                }
            }
        });

        // Hides the keyboard on any editor action. On Done or Enter it applies the typed number as
        // a delta from the current count. For example, with count 3, typing 5 calls clickJia with
        // 2, and typing 2 calls clickJian with -1, giving 2. Zero, empty or non-numeric text
        // changes nothing. Returning false lets the default editor handling continue.
        et_goodcar_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = ((InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE));
                if(imm != null) {
                    imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
                }
                if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    String afterStr = et_goodcar_num.getText().toString().trim();
                    if(!BaseLangUtil.isEmpty(afterStr)&&BaseLangUtil.isNumericStr(afterStr)){
                        int afterNum = Integer.parseInt(afterStr);
                            // A typed 0 is skipped, so the count is not set to zero from here.
                            if(afterNum!=0){
                                if(item.getCount()<afterNum){
                                    clickJia(item, et_goodcar_num,afterNum-item.getCount());
                                    if(handler!=null){
                                        handler.sendEmptyMessage(0);
                                    }
                                }else if(item.getCount()>afterNum){
                                    clickJian(item, et_goodcar_num,afterNum-item.getCount());
                                    if(handler!=null){
                                        handler.sendEmptyMessage(0);
                                    }
                                }
                            }
                    }
                }
                return false;
            }
        });
        // The state is set before the listener is attached, so binding does not trigger a toggle.
        rb_checkone_item.setChecked(item.isChecked());
        rb_checkone_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChecked(!item.isChecked());
                if(handler!=null){
                    handler.sendEmptyMessage(0);
                }
            }
        });

        // Runs after the order/cart branch, so settlement mode overrides the setEnabled(true)
        // given above.
        if(isFromSettle){
            et_goodcar_num.setEnabled(false);
            rb_checkone_item.setVisibility(View.INVISIBLE);
            tv_good_jian.setVisibility(View.GONE);
            tv_good_jia.setVisibility(View.GONE);
            ll_cartjj_item.setBackgroundColor(context.getResources().getColor(R.color.lang_colorWhite));
        }else {
            rb_checkone_item.setVisibility(View.VISIBLE);
            tv_good_jian.setVisibility(View.VISIBLE);
            tv_good_jia.setVisibility(View.VISIBLE);
        }

        // The parameter toggle is offered only when the SKU has a description.
        if(!BaseLangUtil.isEmpty(item.getSkuDescribe())){
            tv_cart_canshu.setVisibility(View.VISIBLE);
        }else {
            tv_cart_canshu.setVisibility(View.GONE);
        }

        // showCanshu on the SKU holds the expanded state: expanded shows the description with the
        // collapse label and an outlined background, collapsed hides it.
        if(item.isShowCanshu()){
            tv_cart_canshu.setText("收起");
            tv_cart_canshu.setBackgroundResource(R.drawable.bg_rect_stroke_blackline);
            tv_cart_canshu_value.setText(item.getSkuDescribe());
            tv_cart_canshu_value.setVisibility(View.VISIBLE);
        }else {
            tv_cart_canshu.setText("参数");
            tv_cart_canshu.setBackgroundResource(R.color.lang_colorWhite);
            tv_cart_canshu_value.setVisibility(View.GONE);
        }

        tv_cart_canshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag flips here. The row changes once the handler's owner redraws the
                // list.
                item.setShowCanshu(!item.isShowCanshu());
                if(handler!=null){
                    handler.sendEmptyMessage(0);
                }
            }
        });

    }

    /**
     * num is a negative delta. It is added only when the current count is above 1, and the result
     * is raised to at least 1. For example, count 3 with num -1 gives 2 and requests "-1". Count 1
     * stays 1 and sends no request. A null SKU only shows a toast.
     */
    public void clickJian(TradeCarSku skuBean,TextView tv_goodcar_num,int num) {
        if (skuBean == null) {
            ToastUtil.show(context, "请先选择规格");
            return;
        }

        int goodnum = skuBean.getCount();
        if (goodnum > 1) {
            goodnum = goodnum + num;
            if(presenter!=null){
                presenter.reqAddCar(skuBean.getGoodsId(),skuBean.getSkuId(),""+num);
            }
        }
        if (goodnum <= 0) {
            goodnum = 1;
        }


        tv_goodcar_num.setText("" + goodnum);
        skuBean.setCount(goodnum);

    }

    /**
     * Adds num with no upper bound and always requests that same delta as a string when a
     * presenter exists.
     */
    public void clickJia(TradeCarSku skuBean,TextView tv_goodcar_num, int num) {
        if (skuBean == null) {
            ToastUtil.show(context, "请先选择规格");
            return;
        }

        int goodnum = skuBean.getCount();
        goodnum = goodnum + num;
        if(presenter!=null){
            presenter.reqAddCar(skuBean.getGoodsId(),skuBean.getSkuId(),""+num);
        }
        tv_goodcar_num.setText(""+goodnum);
        skuBean.setCount(goodnum);
    }

    /**
     * True only when every SKU is checked. An empty list gives true.
     */
    public boolean checkedShopAll() {
        boolean isAllCheck = true;
        for (int i = 0; i < data.size(); i++) {
            TradeCarSku tradeCarSku = data.get(i);
            if(tradeCarSku.isChecked()==false){
                isAllCheck = false;
                break;
            }
        }

        return isAllCheck;
    }

    /**
     * False unless setFromOrder is called. It selects the sell fields over the SKU fields in
     * binding and in the totals.
     */
    private boolean isFromOrder;
    /**
     * Counts every SKU, checked or not.
     */
    public int getAllBuyCount() {
        int allCount = 0;
        for (int i = 0; i < data.size(); i++) {
            TradeCarSku tradeCarSku = data.get(i);
            if(isFromOrder){
                allCount = allCount+tradeCarSku.getSellCount();
            }else {
                allCount = allCount+tradeCarSku.getCount();
            }

        }
        return allCount;
    }

    /**
     * Totals count × price over every SKU regardless of check state. Each price string must parse
     * as a number, since parseDouble throws on empty or non-numeric text.
     */
    public double getAllBuyPrice() {
        double allPrice = 0;
        for (int i = 0; i < data.size(); i++) {
            TradeCarSku tradeCarSku = data.get(i);
            if(isFromOrder){
                allPrice = allPrice+tradeCarSku.getSellCount()*Double.parseDouble(tradeCarSku.getSellPrice());
            }else {
                allPrice = allPrice+tradeCarSku.getCount()*Double.parseDouble(tradeCarSku.getSkuPrice());
            }

        }
        return allPrice;
    }

    /**
     * Applies one check state to all SKUs and redraws this nested list.
     */
    public void setCheckShopAll(boolean checkShopAll) {
        for (int i = 0; i < data.size(); i++) {
            TradeCarSku tradeCarSku = data.get(i);
            tradeCarSku.setChecked(checkShopAll);
        }
        notifyDataSetChanged();
    }

    /**
     * Only checked SKUs count, and an empty price string counts as 0. For example, a checked 2 ×
     * "10.5" plus an unchecked 4 × "1" gives 21.0.
     */
    public double computerFee() {
        double allFee = 0;
        for (int i = 0; i < data.size(); i++) {
            TradeCarSku tradeCarSku = data.get(i);
            if(tradeCarSku.isChecked()){
                String skuPriceStr ="";
                if(isFromOrder){
                    skuPriceStr = tradeCarSku.getSellPrice();
                }else {
                    skuPriceStr = tradeCarSku.getSkuPrice();
                }

                double skuprice = 0;
                if(!BaseLangUtil.isEmpty(skuPriceStr)){
                    skuprice = Double.parseDouble(skuPriceStr);
                }
                if(isFromOrder){
                    allFee = allFee+tradeCarSku.getSellCount()*skuprice;
                }else {
                    allFee = allFee+tradeCarSku.getCount()*skuprice;
                }

            }
        }
        return allFee;
    }

    /**
     * Returns the checked SKU objects themselves in a new list.
     */
    public ArrayList<TradeCarSku> getTradeCarSkuList() {
        ArrayList<TradeCarSku> tradeCarSkuList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            TradeCarSku tradeCarSku = data.get(i);
            if(tradeCarSku.isChecked()){
                tradeCarSkuList.add(tradeCarSku);
            }
        }
        return tradeCarSkuList;
    }

    public void setFromOrder(boolean fromOrder) {
        isFromOrder = fromOrder;
    }
}
