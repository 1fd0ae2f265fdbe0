/*
 * Shows the user's coupons. initData requests the list through MinePresenter. update() reacts to
 * the "reqCouponList" signal: on the first arrival it creates a CouponAdapter over the model's
 * coupon list, and on later ones it invalidates that adapter.
 */
package com.ellanor.caigou.ui.mine;

import android.widget.ListView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CouponAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.CouponBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class MyCouponActivity extends BaseLangActivity<MinePresenter> {

    private CouponAdapter couponAdapter;

    @BindView(R.id.lv_coupon)
    ListView lv_coupon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "我的优惠券");

    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        // The wait dialog is shown before the request, and the base activity is left to dismiss it
        // when the response arrives.
        showWaitDialog();
        presenter.reqCouponList(false);
    }


    @Override
    public void update(Observable o, Object arg) {
        if ("reqCouponList".equals(arg)) {
            // The first response builds and attaches the adapter, which keeps the list reference
            // taken now. Later responses only invalidate it and never bind a different list.
            if (couponAdapter == null) {
                couponAdapter = new CouponAdapter(this,
                        ((MineModel) presenter.model).getCouponBeanList(),
                        false,
                        presenter);
                lv_coupon.setAdapter(couponAdapter);
            } else {
                // notifyDataSetInvalidated tells the ListView the data is no longer valid, so the
                // ListView rebuilds its views instead of just refreshing them.
                couponAdapter.notifyDataSetInvalidated();
            }
        }
    }


    private List<CouponBean> getCouponList() {
        List<CouponBean> couponBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CouponBean couponBean = new CouponBean();
            couponBeanList.add(couponBean);
        }
        return couponBeanList;
    }

}
