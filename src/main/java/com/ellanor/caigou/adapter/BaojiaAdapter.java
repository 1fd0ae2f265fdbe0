/*
 * Renders shop quotes for one request: shop avatar, name, quoted price with unit, business
 * categories, an inside badge, grade icons, and the first recommended goods item when the shop has
 * any. Two adapter-wide settings, status and isFrom, decide whether the accept button and the
 * selected mark appear. Pressing accept asks the CaigouPresenter to select that shop's quote under
 * the stored id. Tapping the recommended goods opens its detail page.
 */
package com.ellanor.caigou.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.presenter.CaigouPresenter;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.util.CGUtil;

import java.util.List;

public class BaojiaAdapter extends BaseLangAdapter<ShopBean> {

    /**
     * Shared by all rows. Status 0 shows the accept button (unless isFrom blocks it) and hides the
     * selected mark. Statuses 1 and 2 hide the button and show the mark only on items whose
     * isSelect is true.
     */
    private int status = 0;

    /**
     * Caller mode: 1 and 3 hide the accept button, and any other value falls back to the status
     * rule.
     */
    private int isFrom= 0;

    private CaigouPresenter presenter;

    /**
     * Sent as the first argument of reqSelectPrice, next to the shop item's own id.
     */
    private String id="";

    public BaojiaAdapter(Activity context, List<ShopBean> data, int status,int isFrom, String id,  CaigouPresenter presenter) {
        super(context, R.layout.listview_baojia_item, data);
        this.status = status;
        this.isFrom = isFrom;
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public void convert(BaseLangViewHolder helper, final int postion, final ShopBean item) {
        LinearLayout ll_shop_dengji = (LinearLayout) helper.getView(R.id.ll_shop_dengji);
        ImageView iv_shopimg_item = (ImageView) helper.getView(R.id.iv_shopimg_item);
        TextView tv_shopname_item = (TextView) helper.getView(R.id.tv_shopname_item);
        TextView tv_shopbj_item = (TextView) helper.getView(R.id.tv_shopbj_item);
        TextView tv_shopjy_item = (TextView) helper.getView(R.id.tv_shopjy_item);
        ImageView iv_neichang = (ImageView) helper.getView(R.id.iv_neichang);
        LinearLayout ll_yincang_baojia = (LinearLayout) helper.getView(R.id.ll_yincang_baojia);
        TextView tv_bj_jeshou = (TextView) helper.getView(R.id.tv_bj_jeshou);
        ImageView iv_bj_jieshou = (ImageView) helper.getView(R.id.iv_bj_jieshou);
        LinearLayout ll_tjgood = (LinearLayout) helper.getView(R.id.ll_tjgood);
        ImageView iv_goodimg = (ImageView) helper.getView(R.id.iv_goodimg);
        TextView tv_goodname = (TextView) helper.getView(R.id.tv_goodname);
        TextView tv_goodprice_item = (TextView) helper.getView(R.id.tv_goodprice_item);


        // An empty avatar URL clears the image so the row does not keep an earlier picture.
        if (!BaseLangUtil.isEmpty(item.getShopHeardImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(iv_shopimg_item, item.getShopHeardImgUrl());
        } else {
            iv_shopimg_item.setImageDrawable(null);
        }
        tv_shopname_item.setText(item.getShopName());
        // The unit is appended after a slash only when present. For example, unit 箱 yields 报价：¥,
        // then the formatted price, then /箱.
        String unitStr = "报价：¥" + BaseLangUtil.getDoubleFormat(item.getPrice());
        if (!BaseLangUtil.isEmpty(item.getUnit())) {
            unitStr += "/" + item.getUnit();
        }
        tv_shopbj_item.setText(unitStr);

        // Level-one and level-two category names are joined directly with no separator, and either
        // may be absent.
        String jingying = "";
        if (!BaseLangUtil.isEmpty(item.getShopOneCategoryName())) {
            jingying = (jingying + item.getShopOneCategoryName());
        }
        if (!BaseLangUtil.isEmpty(item.getShopTwoCategoryName())) {
            jingying = (jingying + item.getShopTwoCategoryName());
        }
        tv_shopjy_item.setText("主要经营：" + jingying);


        //是否是内场
        if (item.isInSide()) {
            iv_neichang.setVisibility(View.VISIBLE);
        } else {
            iv_neichang.setVisibility(View.GONE);
        }

        //等级
        addDjView(context, ll_shop_dengji, item);
        //是否隐价
        if(item.isHide()){
            // A hidden price shows the hidden-price block in place of the price text.
            ll_yincang_baojia.setVisibility(View.VISIBLE);
            tv_shopbj_item.setVisibility(View.GONE);
        }else{
            ll_yincang_baojia.setVisibility(View.GONE);
            tv_shopbj_item.setVisibility(View.VISIBLE);
        }

        if(isFrom == 1){//不能操作
            tv_bj_jeshou.setVisibility(View.GONE);
        }else if(isFrom == 2){

            // A status other than 0, 1 or 2 leaves the button's visibility unchanged, here and in
            // the matching switches below.
            switch (status){
                case 0:
                    tv_bj_jeshou.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 2:
                    tv_bj_jeshou.setVisibility(View.GONE);
                    break;
            }

        }else if(isFrom == 3 ){
            tv_bj_jeshou.setVisibility(View.GONE);
        }else {
            switch (status) {
                case 0:
                    tv_bj_jeshou.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 2:
                    tv_bj_jeshou.setVisibility(View.GONE);
                    break;
            }
        }


        switch (status) {
            case 0:
                iv_bj_jieshou.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                if (item.isSelect()) {
                    iv_bj_jieshou.setVisibility(View.VISIBLE);
                } else {
                    iv_bj_jieshou.setVisibility(View.GONE);
                }
                break;
        }

        // Only the first goods item of the list is shown; a null or empty list hides the block.
        if(item.getGoodsList() != null && item.getGoodsList().size() >0){
            final GoodBean goodBean = item.getGoodsList().get(0);
            ll_tjgood.setVisibility(View.VISIBLE);
            ImageLoadUtils.doLoadImageUrl(iv_goodimg, goodBean.getGoodsImgUrl());
            tv_goodname.setText(goodBean.getGoodsName());
            String goodprice = "报价：¥" + BaseLangUtil.getDoubleFormat(goodBean.getPrice());
            if (!BaseLangUtil.isEmpty(goodBean.getUnit())) {
                goodprice += "/" + goodBean.getUnit();
            }
            tv_goodprice_item.setText(goodprice);

            ll_tjgood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the goods detail page with the goods id under the key goodId.
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    intent.putExtra("goodId", goodBean.getId());
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
        }else{
            ll_tjgood.setVisibility(View.GONE);
        }


        // The handler calls reqSelectPrice(id, item.getId()) for every isFrom value. The button
        // can only be pressed when the visibility rules above showed it.
        tv_bj_jeshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFrom == 2){
                    presenter.reqSelectPrice(id,item.getId());
                }else{
                    presenter.reqSelectPrice(id,item.getId());
                }
            }
        });

    }

    /**
     * 添加等级
     *
     * @param context
     * @param ll_shop_dengji
     * @param shopBean
     */
    public void addDjView(Context context, LinearLayout ll_shop_dengji, ShopBean shopBean) {
        // Old icons are removed first because the same container is refilled on every bind;
        // without this, icons would pile up.
        ll_shop_dengji.removeAllViews();
        LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // CGUtil turns the grade into one icon resource and a repeat count, and that icon is added
        // that many times, so a count of zero or less adds nothing.
        int imgResource = CGUtil.getDJResource(shopBean.getShopGrade());
        for (int i = 0; i < CGUtil.getDJNum(shopBean.getShopGrade()); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(vlp);
            imageView.setImageResource(imgResource);
            ll_shop_dengji.addView(imageView);
        }
    }
}
