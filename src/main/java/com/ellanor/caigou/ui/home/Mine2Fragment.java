/*
 * Shows the logged-in user's profile and order counts, and opens other screens from its menu rows.
 * initPresenter creates a MinePresenter over MineModel. initData uses that presenter: it reads the
 * support phone number from preferences and, when logged in, asks for user info. Results come back
 * through update tagged "reqUserInfo", which copies the UserBean into the views and into RongIM's
 * user cache. Each row tap starts one activity through ActivityUtil.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.login.UpdatePwdActivity;
import com.ellanor.caigou.ui.mine.AddrListActivity;
import com.ellanor.caigou.ui.mine.MyCouponActivity;
import com.ellanor.caigou.ui.mine.MyFpActivity;
import com.ellanor.caigou.ui.mine.MyGzActivity;
import com.ellanor.caigou.ui.mine.MyZqActivity;
import com.ellanor.caigou.ui.mine.SettingActivity;
import com.ellanor.caigou.ui.order.OrderListActivity;
import com.ellanor.caigou.util.CGUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Observable;

public class Mine2Fragment extends BaseLangFragment<MinePresenter> {

    @BindView(R.id.iv_mine_head)
    ImageView iv_mine_head;
    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_order_tip)
    TextView tv_order_tip;
    @BindView(R.id.tv_zorder_tip)
    TextView tv_zorder_tip;
    @BindView(R.id.tv_zyorder_tip)
    TextView tv_zyorder_tip;
    @BindView(R.id.tv_mine_kefu)
    TextView tv_mine_kefu;
    /**
     * The support number, read in initData. clickKefu depends on it and does nothing while it is
     * empty.
     */
    private String kfPhone = "";
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine2;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        // initData and update both go through the presenter created here, so this must run before
        // either of them.
        presenter = new MinePresenter(this,activity, MineModel.class);
    }

    @Override
    public void initData() {
        // The wait dialog is shown only in the case where refreshData actually sends a request.
        // Logged-out users get neither a dialog nor a request.
        if(CGUtil.isLogin(activity)) {
            activity.showWaitDialog();
        }
        refreshData();
        CGApp.getInstance().getSpUtil();
        // Re-read on every initData call, so a number changed in preferences appears the next time
        // data is initialised.
        kfPhone = PreferencesUtil.getString(activity, "KEFU_PHONE");
        tv_mine_kefu.setText("客服热线  "+kfPhone);
    }

    @OnClick({R.id.ll_mine_wdgz})
    public void clickWDGZ(){
        Intent intent = new Intent(activity, MyGzActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick({R.id.ll_mine_order})
    public void clickMineOrder(){
        Intent intent = new Intent(activity, OrderListActivity.class);
        // The three order rows open the same OrderListActivity and differ only in fromType: 1
        // here, 2 for ll_mine_zorder and 3 for ll_mine_zyorder.
        intent.putExtra("fromType",1);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick({R.id.ll_mine_zorder})
    public void clickMineZOrder(){
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("fromType",2);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick({R.id.ll_mine_zyorder})
    public void clickMineZYOrder(){
        Intent intent = new Intent(activity, OrderListActivity.class);
        intent.putExtra("fromType",3);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick({R.id.ll_mine_addr})
    public void clickMineAddr(){
        Intent intent = new Intent(activity, AddrListActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick({R.id.ll_mine_zq})
    public void clickMineZq(){
        Intent intent = new Intent(activity, MyZqActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick({R.id.ll_my_fp})
    public void clickMyFp(){
        Intent intent = new Intent(activity, MyFpActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick({R.id.ll_zhaq})
    public void clickZhaq(){
        Intent intent = new Intent(activity, UpdatePwdActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }
    @OnClick({R.id.ll_mine_yhq})
    public void clickMineYhq(){
        Intent intent = new Intent(activity, MyCouponActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick({R.id.ll_setting})
    public void clickSetting(){
        Intent intent = new Intent(activity, SettingActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick({R.id.ll_kefu})
    public void clickKefu(){
        if(BaseLangUtil.isEmpty(kfPhone)){
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. For kfPhone "123" the URI is tel:123.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+kfPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Other notification tags are ignored, and a null UserBean leaves the views unchanged.
        if("reqUserInfo".equals(arg)) {
            UserBean userBean = presenter.model.getUserBean();
            if (userBean != null) {
                // Reset to the default head first, so a user without a URL never keeps the
                // previously shown image. A non-empty URL then replaces it with a circular image.
                iv_mine_head.setImageResource(com.ellanor.caigou.R.mipmap.def_head);
                if(!BaseLangUtil.isEmpty(userBean.getHeardUrl())){
                    ImageLoadUtils.doLoadCircleImageUrl(iv_mine_head,userBean.getHeardUrl());
                }
                tv_mine_name.setText(userBean.getRealName());
                tv_phone.setText(userBean.getMobile()+"  "+userBean.getNickName());
                // The three tips show getTradeCount, getSettlementCount and getDisputeCount in
                // turn.
                tv_order_tip.setText("(处理中的订单："+userBean.getTradeCount()+")");
                tv_zorder_tip.setText("(待支付的账单："+userBean.getSettlementCount()+")");
                tv_zyorder_tip.setText("(争议中的订单："+userBean.getDisputeCount()+")");
                // Uri.parse rejects null, so users without a head image get no portrait
                Uri portraitUri = BaseLangUtil.isEmpty(userBean.getHeardUrl()) ? null : Uri.parse(userBean.getHeardUrl());
                // Keeps RongIM's cached name and portrait for this user id in step with the
                // profile just shown.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userBean.getId(),userBean.getRealName(), portraitUri));
            }
        }
    }

    /**
     * Public and callable apart from initData. While logged out it sends nothing, so the views
     * keep their last values.
     */
    public void refreshData(){
        if(CGUtil.isLogin(activity)) {
            presenter.reqUserInfo();
        }
    }
}
