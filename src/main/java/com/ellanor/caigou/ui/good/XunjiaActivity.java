/*
 * Shows one GoodBean passed in the launching Intent and lets the user send a purchase inquiry for
 * it through CaigouPresenter. Both text inputs feed changeButtonState, which enables tv_send only
 * when each holds non-blank text. clickSend then passes the inputs, the good's data and the
 * isCheck24 toggle to reqPurchaseGood. The presenter reports back through update, and the
 * "reqPurchaseGood" tag opens CaigouApplyActivity.
 */
package com.ellanor.caigou.ui.good;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.CaigouModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.CaigouPresenter;
import com.ellanor.caigou.ui.caigou.CaigouApplyActivity;

import java.util.Observable;

public class XunjiaActivity extends BaseLangActivity<CaigouPresenter>{
    @BindView(R.id.iv_goodimg_item)
    ImageView iv_goodimg_item;
    @BindView(R.id.tv_goodname_item)
    TextView tv_goodname_item;
    @BindView(R.id.tv_goodprice_item)
    TextView tv_goodprice_item;
    @BindView(R.id.et_sxsl)
    EditText et_sxsl;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.iv_24hour)
    ImageView iv_24hour;


    /**
     * Read from the "goodBean" Intent extra in initData; stays null when there is no Intent or no
     * such extra.
     */
    private GoodBean goodBean;
    /**
     * Starts true and is flipped by click24Hour; its current value goes out as the seventh
     * argument of reqPurchaseGood on each send.
     */
    private boolean isCheck24=true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_xunjia;
    }

    @Override
    public void initView() {
        initTitleBar(true, "发送询价");
        initLoading();

        // Only afterTextChanged does work: re-checking after every edit keeps tv_send in step with
        // both fields.
        et_sxsl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeButtonState();
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeButtonState();
            }
        });
    }
    /**
     * Both inputs are trimmed first, so text such as "   " counts as empty and keeps the button
     * off. setEnabled(false), not the grey styling, is what stops the send button from dispatching
     * clicks.
     */
    public void changeButtonState() {
        if(!BaseLangUtil.isEmpty(et_sxsl.getText().toString().trim())
                &&!BaseLangUtil.isEmpty(et_content.getText().toString().trim())){
            tv_send.setBackgroundResource(R.mipmap.bg_red_btn);
            tv_send.setTextColor(getResources().getColor(R.color.lang_colorWhite));
            tv_send.setEnabled(true);
        }else{
            tv_send.setBackgroundResource(R.mipmap.bg_grey_btn);
            tv_send.setTextColor(getResources().getColor(R.color.colorBlackText));
            tv_send.setEnabled(false);
        }
    }
    @Override
    public void initPresenter() {
        presenter = new CaigouPresenter(this, CaigouModel.class);
    }
    @Override
    public void initData() {
        Intent intent=getIntent();
        if(intent!=null){
            goodBean= (GoodBean) intent.getSerializableExtra("goodBean");
        }
        // With no goodBean, the image, name and price views keep whatever the layout gives them.
        if(goodBean!=null){
            if(!BaseLangUtil.isEmpty(goodBean.getGoodsImgUrl())){
                ImageLoadUtils.doLoadImageUrl(iv_goodimg_item,goodBean.getGoodsImgUrl());
            }
            tv_goodname_item.setText(goodBean.getGoodsName());
            // A range is shown only when the bounds differ. A min of 10 and a max of 15 yields "¥"
            // plus formatted 10, then " - ¥" plus formatted 15, while equal bounds show a single
            // price.
            String goodprice="¥"+ BaseLangUtil.getDoubleFormat(Double.valueOf(goodBean.getMinPrice()));
            if(goodBean.getMinPrice() !=goodBean.getMaxPrice()){
                goodprice+=" - ¥"+BaseLangUtil.getDoubleFormat(Double.valueOf(goodBean.getMaxPrice()));
            }
            tv_goodprice_item.setText(goodprice);

        }

    }
    @OnClick(R.id.tv_send)
    public void clickSend(){
        String count=et_sxsl.getText().toString().trim();
        String descption=et_content.getText().toString().trim();
        // The wait dialog is shown before the request is issued. The third argument is always an
        // empty string and the last two are always false on this screen.
        showWaitDialog();
        presenter.reqPurchaseGood(count,descption,"",goodBean.getId(),goodBean.getGoodsImgUrl(),goodBean.getGoodsName(),isCheck24,false,false);
    }
    @OnClick(R.id.ll_24hour)
    public void click24Hour(){
        // Each tap flips the flag and then sets the matching icon, check_select for true and
        // check_normal for false.
        isCheck24=!isCheck24;
        if(isCheck24){
            iv_24hour.setImageResource(R.mipmap.check_select);
        }else{
            iv_24hour.setImageResource(R.mipmap.check_normal);
        }
    }
    @Override
    public void update(Observable o, Object arg) {
        // Any other notification from the presenter is ignored here; only the "reqPurchaseGood"
        // tag leads on to CaigouApplyActivity.
        if ("reqPurchaseGood".equals(arg)) {
            Intent intent = new Intent(this, CaigouApplyActivity.class);
            ActivityUtil.getInstance().start(this, intent);
        }
    }
}
