/*
 * Shows the coupons usable for one trade with an order summary, then sends the user on to
 * PayType2Activity. initData reads tradeId and fromType from the launching intent and asks
 * PayPresenter for the coupon data, and update reacts to the presenter's "reqCanUserCoupon" and
 * "reqPayCoupon" notifications. The checkout tap either applies the chosen coupon first, reaching
 * payment through the "reqPayCoupon" notification, or goes straight to payment when none is
 * chosen. A RESULT_OK from payment is passed back with RESULT_OK through ActivityUtil.exitResult.
 */
package com.ellanor.caigou.ui.settle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CouponAdapter;
import com.ellanor.caigou.model.PayModel;
import com.ellanor.caigou.model.api.CouponBean;
import com.ellanor.caigou.model.api.UserCouponBean;
import com.ellanor.caigou.presenter.PayPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class SettleCouponActivity extends BaseLangActivity<PayPresenter> {

    @BindView(R.id.ll_orderno_item)
    LinearLayout ll_orderno_item;
    @BindView(R.id.lv_coupon)
    ListView lv_coupon;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_goodnum)
    TextView tv_order_goodnum;
    @BindView(R.id.tv_orderprice_item)
    TextView tv_orderprice_item;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_fapiao_tip)
    TextView tv_fapiao_tip;

    /**
     * tradeId and fromType come from the launching intent, go with every presenter request and are
     * forwarded unchanged to PayType2Activity.
     */
    private String tradeId;
    private int fromType;
    /**
     * Stays null until the coupon list arrives, and clickJiesuan checks for that before reading a
     * selection.
     */
    private CouponAdapter couponAdapter;

    /**
     * Request code shared by both ways of opening PayType2Activity, so onActivityResult handles
     * them alike.
     */
    private final int REQ_PAY=100;
    @Override
    public int getLayoutId() {
        return R.layout.activity_settle_coupon;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true,"选择优惠券");
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null){
            tradeId = intent.getStringExtra("tradeId");
            // A missing extra gives fromType 0, and a null intent leaves tradeId null; the request
            // in the next lines is sent either way.
            fromType = intent.getIntExtra("fromType",0);
        }

        showWaitDialog();
        presenter.reqCanUserCoupon(tradeId,fromType);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqCanUserCoupon".equals(arg)){
            // The notification only names the request, so the data is read back from the
            // presenter's model.
            UserCouponBean userCouponBean = ((PayPresenter) presenter).model.getUserCouponBean();
            List<CouponBean> couponBeanList = userCouponBean.getList();
            // A null list leaves couponAdapter null, and clickJiesuan then goes straight to
            // payment without a coupon.
            if (couponBeanList != null){
                couponAdapter = new CouponAdapter(this,couponBeanList,true,null);
                lv_coupon.setAdapter(couponAdapter);

            }

            // The order number row is hidden rather than left blank when the trade number is
            // empty.
            if (!BaseLangUtil.isEmpty(userCouponBean.getTradeNo())) {   //订单号
                ll_orderno_item.setVisibility(View.VISIBLE);
                tv_order_no.setText(userCouponBean.getTradeNo());
            } else {
                ll_orderno_item.setVisibility(View.GONE);
            }

            // String concatenation prints a null part as "null", e.g. a missing role name yields
            // "time（mobile null）".
            tv_order_time.setText(userCouponBean.getCreateTime()+"（"+userCouponBean.getCreateUserMobile()+" "+userCouponBean.getCreateUserRoleName()+"）");

            tv_order_goodnum.setText("商品共"+userCouponBean.getGoodsCount()+"件");  //商品件数

            // The empty-string prefix turns the total into text whatever its type; both price
            // fields show the same value.
            tv_orderprice_item.setText(""+userCouponBean.getRcvTotal());
            tv_all_price.setText(""+userCouponBean.getRcvTotal());

            if (userCouponBean.isNeedInvoice()){
                tv_fapiao_tip.setText("需要发票");
            }else{
                tv_fapiao_tip.setText("不需要发票");
            }


        }else if ("reqPayCoupon".equals(arg)) {
            Intent intent = new Intent(this, PayType2Activity.class);
            intent.putExtra("tradeId",tradeId);
            intent.putExtra("fromType",fromType);
            ActivityUtil.getInstance().startResult(this,intent,REQ_PAY);
        }

    }


    @OnClick({R.id.tv_cart_jiesuan})
    public void clickJiesuan(){
        // A second tap soon after the first only shows a toast, on top of the binding's own
        // repeat-click filter.
        if(ButtonUtil.isFastDoubleClick(R.id.tv_cart_jiesuan)){
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }

        CouponBean couponBean =null;
        if (couponAdapter!=null){
            // getSelectCoupon returns a list position; a negative value means nothing is selected,
            // so couponBean stays null.
            int selectPositon = couponAdapter.getSelectCoupon();
            if (selectPositon >=0)
            couponBean = couponAdapter.getItem(selectPositon);
        }

        //优惠卷
        if (couponBean!=null) {
            showWaitDialog();
            presenter.reqPayCoupon(tradeId, fromType,couponBean!=null?couponBean.getId():"");
        }else{
            Intent intent = new Intent(this,PayType2Activity.class);
            intent.putExtra("tradeId",tradeId);
            intent.putExtra("fromType",fromType);
            ActivityUtil.getInstance().startResult(this,intent,REQ_PAY);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result or request code falls through to super without closing this screen.
        if (resultCode == RESULT_OK && requestCode==REQ_PAY){
            ActivityUtil.getInstance().exitResult(this,null,Activity.RESULT_OK);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private List<CouponBean> getCouponList() {
        List<CouponBean> couponBeanList = new ArrayList<>();
        for (int i = 0;i<10;i++){
            CouponBean couponBean = new CouponBean();
            couponBeanList.add(couponBean);
        }
        return couponBeanList;
    }
}
