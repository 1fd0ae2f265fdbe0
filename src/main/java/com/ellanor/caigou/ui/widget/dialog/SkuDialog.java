/*
 * Shows a bottom-sheet dialog where the user picks one SKU of a good, sets a purchase quantity and
 * confirms it. The constructor reads the SKU list from the GoodBean, inflates and binds the
 * layout, adds one tappable label per SKU, fills in the price text and shows the dialog straight
 * away. A tap on a label stores that SKU in skuBean, and the minus, plus and confirm handlers all
 * refuse to act until skuBean is set. Confirming checks the typed quantity against the SKU's
 * stock, passes the SKU and the raw quantity text to SkuDialogI, then dismisses the dialog.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodSkuBean;
import com.ellanor.caigou.myinterface.SkuDialogI;
import com.ellanor.caigou.ui.widget.PredicateLayout;

import java.util.List;

public class SkuDialog {

    private  Dialog overdialog;
    private BaseLangActivity context;
    private List<GoodSkuBean> skuList;
    private GoodBean goodBean;
    @BindView(R.id.pl_skulist)
    PredicateLayout pl_skulist;
    @BindView(R.id.et_good_num)
    EditText et_good_num;
    @BindView(R.id.tv_sku_price)
    TextView tv_sku_price;
    /**
     * The SKU picked by the last label tap. It stays null until the first tap, and while it is
     * null every quantity handler only shows a toast.
     */
    private GoodSkuBean skuBean;
    @BindView(R.id.rl_sku_bottom)
    RelativeLayout rl_sku_bottom;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    private SkuDialogI skuDialogI;
    private String unit;
    /**
     * The label that is currently highlighted. Its tag is its index in skuList, which the click
     * listener compares against to detect a repeat tap on the same SKU.
     */
    private TextView checkTextView;

    /**
     * Constructing the dialog also displays it, because initView ends by calling showDialog.
     */
    public SkuDialog(BaseLangActivity context, GoodBean goodBean,String unit, SkuDialogI skuDialogI) {
        this.context = context;
        this.goodBean = goodBean;
        skuList = goodBean.getGoodsSkuList();
        this.unit=unit;
        this.skuDialogI=skuDialogI;
        initView();
    }

    private void initView() {

        View overdiaView = View.inflate(context, R.layout.dialog_product_sku, null);
        // Binding must come before any use of pl_skulist, tv_sku_price or scroll_view below, since
        // those fields are set only by the binding.
        ButterKnife.bind(this,overdiaView);
        if(skuList!=null && skuList.size()>0){
            for (int i=0;i<skuList.size();i++){
                final GoodSkuBean skuM=skuList.get(i);
                final TextView txt=new TextView(context);
                txt.setText(skuM.getSkuName());

                txt.setClickable(true);
                // The tag holds the index i, which the click listener reads back to look up the
                // SKU in skuList.
                txt.setTag(i);
                txt.setOnClickListener(listener);
                txt.setTextSize(13);
                Resources r = context.getResources();

                txt.setPadding((int)r.getDimension(R.dimen.fab_margin), (int)r.getDimension(R.dimen.view_margin),
                        (int)r.getDimension(R.dimen.fab_margin), (int)r.getDimension(R.dimen.view_margin));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                txt.setLayoutParams(params);
                txt.setTextColor(r.getColor(R.color.colorBlackText2));
                txt.setBackgroundColor(r.getColor(R.color.colorBlackGroud));

                pl_skulist.addView(txt);
            }
        }
        // The price text starts as the formatted minimum price. If the maximum differs, it becomes
        // "min - max"; otherwise the single minimum value is shown.
        String  goodprice=BaseLangUtil.getDoubleFormat(Double.valueOf(goodBean.getMinPrice()))+"";

        if(goodBean.getMinPrice()!=goodBean.getMaxPrice()){
            goodprice=goodprice+" - "+BaseLangUtil.getDoubleFormat(Double.valueOf(goodBean.getMaxPrice()));

        }
        tv_sku_price.setText(goodprice);

        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(overdiaView);

        showDialog();
    }

    /**
     * The dialog is shown before its window attributes are changed. It is then stretched to full
     * width and pinned to the bottom of the screen.
     */
    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window win = overdialog.getWindow();
            win.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度根据内容确定
            // This is 35% of the display height; for example, a display 2000 px tall gives a cap
            // of 700 px.
            int maxHeight= (int) (BaseLangUtil.getDisplayHeight(context)*0.35);

            // The scroll view is reset to wrap its content, and it is capped at maxHeight only
            // when there are more than 6 SKUs, so short lists are not padded to the cap.
            scroll_view.getLayoutParams().height=WindowManager.LayoutParams.WRAP_CONTENT;//高度根据内容确定
            if(skuList!=null && skuList.size()>0){
                if(skuList.size()>6){
                    scroll_view.getLayoutParams().height=maxHeight;
                }
            }


            win.setGravity(Gravity.BOTTOM);
            win.setAttributes(lp);
        }
    }

    /**
     * Highlights the tapped label and records its SKU in skuBean. If a different label was
     * highlighted before, that label is restored to the unselected colours, the tapped label is
     * remembered, and the price text switches from the range to this SKU's original price. A
     * repeat tap on the same label returns early and leaves the price text as it is.
     */
    private View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            int postion= (int) v.getTag();

            skuBean=skuList.get(postion);
            textView.setBackgroundResource(R.drawable.bg_rect_stroke_blue);
            textView.setTextColor(context.getResources().getColor(R.color.colorMain));

            if(checkTextView!=null){
                int selectPostion=(int)checkTextView.getTag();
                if(selectPostion==postion){
                    //选择的是同一个，直接返回
                    return;
                }
                checkTextView.setBackgroundColor(context.getResources().getColor(R.color.colorBlackGroud));
                checkTextView.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
            }
            checkTextView=textView;

            tv_sku_price.setText(skuBean.getOrigPrice());

        }
    };
    /**
     * Lets the caller show or hide the bottom bar (rl_sku_bottom) with a View visibility constant.
     */
    public void setDialogBottomVisibility(int visibility){
        rl_sku_bottom.setVisibility(visibility);
    }

    /**
     * Decreases the quantity, never going below 1. Empty text parses as 0 and non-numeric text
     * keeps the default of 1, and both end up as 1. For example, "5" becomes 4, "1" stays 1, and
     * "abc" becomes 1.
     */
    @OnClick(R.id.tv_good_jian)
    public void clickJian(){
        if(skuBean==null){
            ToastUtil.show(context,"请先选择规格");
            return;
        }
        String numString=et_good_num.getText().toString();
        int goodnum=1;
        if(BaseLangUtil.isEmpty(numString)){
            goodnum=0;
        }else{
            if(BaseLangUtil.isNumericStr(numString)){
                goodnum=Integer.parseInt(numString);
            }
        }

        if(goodnum>1){
            goodnum--;
        }
        if(goodnum<=0) goodnum=1;
        et_good_num.setText(goodnum+"");
    }

    /**
     * Increases the quantity. Empty text counts as 0 and becomes 1, while non-numeric text counts
     * as 1 and becomes 2. If the new value would exceed getRealStock, a toast names the remaining
     * stock and unit, and the field is left unchanged. For example, with a stock of 3, "3" gives
     * 4, which is rejected.
     */
    @OnClick(R.id.tv_good_jia)
    public void clickJia(){
        if(skuBean==null){
            ToastUtil.show(context,"请先选择规格");
            return;
        }
        String numString=et_good_num.getText().toString();
        int goodnum=1;
        if(BaseLangUtil.isEmpty(numString)){
            goodnum=0;
        }else{
            if(BaseLangUtil.isNumericStr(numString)){
                goodnum=Integer.parseInt(numString);
            }
        }

        goodnum++;
        if(goodnum>skuBean.getRealStock()){
            ToastUtil.show(context,"该规格库存只剩余"+skuBean.getRealStock()+unit);
            return;
        }

        et_good_num.setText(goodnum+"");
    }

    /**
     * Unlike the step buttons, this handler rejects non-numeric text with a toast. Empty text
     * becomes 0 and is rejected by the check that follows.
     */
    @OnClick(R.id.tv_ok_sku)
    public void clickOk(){
        if(skuBean==null){
            ToastUtil.show(context,"请先选择规格");
            return;
        }

        String numString=et_good_num.getText().toString();
        int goodnum=1;
        if(BaseLangUtil.isEmpty(numString)){
            goodnum=0;
        }else{
            if(BaseLangUtil.isNumericStr(numString)){
                goodnum=Integer.parseInt(numString);
            }else{
                ToastUtil.show(context,"请输入有效的购买数量");
                return;
            }
        }

        if(goodnum<=0){
            ToastUtil.show(context,"请输入有效的购买数量");
            return;
        }else if(goodnum>skuBean.getRealStock()){
            ToastUtil.show(context,"该规格库存只剩余"+skuBean.getRealStock()+unit);
            return;

        }

        if(skuDialogI!=null){
            // The callback receives the original text, numString, rather than the parsed goodnum.
            skuDialogI.sureSkuClick(skuBean,numString);
        }
        cancelDialog();
    }

    /**
     * Bound to the close icon, and also called after a successful confirm.
     */
    @OnClick(R.id.iv_close_sku)
    public void cancelDialog(){
        if(overdialog!=null) overdialog.dismiss();
    }

}
