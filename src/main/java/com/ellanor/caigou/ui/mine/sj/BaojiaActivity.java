/*
 * Screen where a seller submits a quote against a purchase request passed in the intent as
 * caigouBean. initData shows the request summary and asks the presenter for the seller's user
 * info, which arrives later through update. The price and content fields both feed
 * changeButtonState, which enables the send button only when neither is blank. Until userBean
 * arrives, the add button does nothing; once it has, the button opens TjspActivity with the
 * seller's shopId, and the chosen good comes back in onActivityResult. sendBaojia sends the price,
 * the content, the chosen good's id and the isHidden flag, and the screen closes with RESULT_OK
 * when update reports "reqInserPrice".
 */
package com.ellanor.caigou.ui.mine.sj;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.CaigouModel;
import com.ellanor.caigou.model.api.CaigouBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.presenter.CaigouPresenter;

import java.util.Observable;

public class BaojiaActivity extends BaseLangActivity<CaigouPresenter> {

    /**
     * Read from the intent in initData. While it is null the summary stays empty and sendBaojia
     * returns without sending.
     */
    private CaigouBean caigouBean;

    @BindView(R.id.iv_goodimg_item)
    ImageView iv_goodimg_item;
    @BindView(R.id.tv_goodname_item)
    TextView   tv_goodname_item;
    @BindView(R.id.tv_goodnum_item)
    TextView tv_goodnum_item;
    @BindView(R.id.tv_goodbj_item)
    TextView tv_goodbj_item;

    @BindView(R.id.iv_ycbj)
    ImageView iv_ycbj;
    @BindView(R.id.et_sxsl)
    EditText et_sxsl;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_send)
    TextView tv_send;

    /**
     * Request code that ties the TjspActivity launch to its result in onActivityResult.
     */
    private final int REQ_SELECT_TJGOOD = 100;

    @BindView(R.id.ll_tjgood)
    LinearLayout ll_tjgood;
    @BindView(R.id.rl_good_tj)
    RelativeLayout rl_good_tj;
    @BindView(R.id.iv_goodimg_tj)
    ImageView iv_goodimg_tj;
    @BindView(R.id.tv_goodname_tj)
    TextView tv_goodname_tj;
    @BindView(R.id.tv_goodprice_item)
    TextView tv_goodprice_item;
    /**
     * Set from the picker result and cleared by clickDelTJSP. When it is null, sendBaojia sends an
     * empty goodsIds string.
     */
    private GoodBean selectGood;

    /**
     * Flipped by clickYCBJ and passed as is to reqInserPrice. It starts false, with no check
     * shown.
     */
    private boolean isHidden = false;

    /**
     * Stays null until update receives "reqSellerUserInfo". Its shopId is needed to open the good
     * picker.
     */
    private UserBean userBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_baojia;
    }

    @Override
    public void initView() {
        initTitleBar(true,"报价");
        initLoading();

        et_sxsl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonState();
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonState();
            }
        });

    }

    /**
     * Both values are trimmed first, so a field holding only spaces counts as empty. For example,
     * price "12" with content "   " leaves the button grey and disabled. Both fields must be
     * non-blank to enable it.
     */
    public void changeButtonState(){
        String content = et_sxsl.getText().toString().trim();
        String content1 = et_content.getText().toString().trim();
        if (BaseLangUtil.isEmpty(content) || BaseLangUtil.isEmpty(content1)){
            tv_send.setBackgroundResource(R.mipmap.bg_grey_btn);
            tv_send.setTextColor(getResources().getColor(R.color.colorBlackText));
            tv_send.setEnabled(false);
        }else {
            tv_send.setBackgroundResource(R.mipmap.bg_red_btn);
            tv_send.setTextColor(getResources().getColor(R.color.lang_colorWhite));
            tv_send.setEnabled(true);
        }
    }

    @Override
    public void initPresenter() {
        this.presenter = new CaigouPresenter(this, CaigouModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null){
            caigouBean = (CaigouBean) intent.getSerializableExtra("caigouBean");
        }

        // The image comes from goodsImgUrl when that is non-empty. Otherwise it is the first entry
        // of the comma-separated detailImgUrl: "a.jpg,b.jpg" loads "a.jpg". With neither present,
        // no image is loaded.
        if (caigouBean != null){
            if (!BaseLangUtil.isEmpty(caigouBean.getGoodsImgUrl())){
                ImageLoadUtils.doLoadImageUrl(iv_goodimg_item, caigouBean.getGoodsImgUrl());
            }else {
                if (!BaseLangUtil.isEmpty(caigouBean.getDetailImgUrl())){
                    String[] imgArr = caigouBean.getDetailImgUrl().split(",");
                    if (imgArr != null && imgArr.length > 0){
                        ImageLoadUtils.doLoadImageUrl(iv_goodimg_item, imgArr[0]);
                    }
                }
            }
            tv_goodname_item.setText(caigouBean.getGoodsName());
            // For example, goodsCount 5 with unit "kg" shows "采购 5 kg". With an empty unit it
            // shows just "采购 5".
            String numContent = "采购 " + caigouBean.getGoodsCount();
            if (!BaseLangUtil.isEmpty(caigouBean.getUnit())){
                numContent += (" " + caigouBean.getUnit());
            }
            tv_goodnum_item.setText(numContent);
            tv_goodbj_item.setText(caigouBean.getPriceCount() + "份报价");
        }
        // The reply comes back asynchronously through update with the tag "reqSellerUserInfo", and
        // that reply is what fills userBean.
        showWaitDialog();
        presenter.reqSellerUserInfo();
    }

    @OnClick(R.id.tv_add_tjsp)
    public void clickAddTjsp(){
        // Returns silently while the seller info has not arrived yet.
        if (userBean == null)return;
        Intent intent = new Intent(BaojiaActivity.this, TjspActivity.class);
        intent.putExtra("shopId",userBean.getShopId());
        // Opened for a result. The picked good comes back under "goodBean" with REQ_SELECT_TJGOOD.
        ActivityUtil.getInstance().startResult(BaojiaActivity.this, intent, REQ_SELECT_TJGOOD);
    }

    @OnClick(R.id.tv_tjsp_delete)
    public void clickDelTJSP(){
        // Returns the section to its add state and drops the selection, so the next send carries
        // no goods id.
        rl_good_tj.setVisibility(View.GONE);
        ll_tjgood.setVisibility(View.VISIBLE);
        selectGood = null;
    }

    @OnClick(R.id.ll_ycbj)
    public void clickYCBJ(){
        // Toggles the flag, and the checkbox image follows its new value.
        isHidden = !isHidden;
        if (isHidden){
            iv_ycbj.setImageResource(R.mipmap.check_select);
        }else {
            iv_ycbj.setImageResource(R.mipmap.check_normal);
        }
    }

    @OnClick(R.id.tv_send)
    public void sendBaojia(){

        if (caigouBean == null)return ;
        String content = et_content.getText().toString();
        String price = et_sxsl.getText().toString();
        String goodsIds = "";
        if (selectGood != null){
            goodsIds = selectGood.getId();
        }
        showWaitDialog();
        // Sends the raw field text. A successful reply triggers update with "reqInserPrice", which
        // closes this screen.
        presenter.reqInserPrice(caigouBean.getId(),content,goodsIds,isHidden,price);

    }

    @Override
    public void update(Observable o, Object arg) {
        // arg is the name of the presenter request that just finished. Any other tag is ignored.
        if ("reqInserPrice".equals(arg)){
            // Closes with RESULT_OK and no data, so the caller only learns that a quote was sent.
            ActivityUtil.getInstance().exitResult(BaojiaActivity.this,null,RESULT_OK);
        }else if ("reqSellerUserInfo".equals(arg)){
            // Reads the user info from the presenter's model, where the finished request stored
            // it.
            userBean = ((CaigouPresenter)presenter).model.getUserBean();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result for the picker request with non-null data and a non-null "goodBean"
        // replaces the shown good. A cancelled pick keeps the earlier choice.
        if (resultCode == RESULT_OK){
            if (requestCode == REQ_SELECT_TJGOOD){
                if (data != null){
                    selectGood = (GoodBean) data.getSerializableExtra("goodBean");
                    if (selectGood != null){
                        //添加了产品
                        rl_good_tj.setVisibility(View.VISIBLE);
                        ll_tjgood.setVisibility(View.GONE);
                        //初始化商品详情
                        ImageLoadUtils.doLoadImageUrl(iv_goodimg_tj,selectGood.getGoodsImgUrl());
                        tv_goodname_tj.setText(selectGood.getGoodsName());
                        // Builds "¥" plus the formatted minimum price, then "/" and the unit, or
                        // "/个" when the unit is empty. For example, unit "箱" gives "¥<price>/箱".
                        String goodpriceStr = "¥" + BaseLangUtil.getDoubleFormat(Double.valueOf(selectGood.getMinPrice()));
                        if (!BaseLangUtil.isEmpty(selectGood.getUnit())){
                            goodpriceStr += ("/" + selectGood.getUnit());
                        }else {
                            goodpriceStr += "/个";
                        }
                        tv_goodprice_item.setText(goodpriceStr);
                    }
                }
            }
        }
        // The superclass gets every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
