/*
 * Drives the user's own profile page, which switches between a buyer layout and a shop layout with
 * a grid of merchant functions. initData asks the presenter for seller data, and onResume or
 * refreshData ask for buyer data. update receives a string key naming the finished request and
 * copies values from presenter.model into the views. The buyer reply decides whether the mode
 * toggle is offered at all. The seller reply supplies the announcement banner and the shopId that
 * is later handed to the goods-management screen. Other clicks only open activities or ask the
 * host activity to switch its bottom tab.
 */
package com.ellanor.caigou.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ComGridAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.AnnouncementBean;
import com.ellanor.caigou.model.api.ComGridBean;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.myinterface.MainI;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.mine.MineInfoActivity;
import com.ellanor.caigou.ui.mine.MyCgdActivity;
import com.ellanor.caigou.ui.mine.MyGzActivity;
import com.ellanor.caigou.ui.mine.MyLljlActivity;
import com.ellanor.caigou.ui.mine.SettingActivity;
import com.ellanor.caigou.ui.mine.sj.CgdtActivity;
import com.ellanor.caigou.ui.mine.sj.ManGoodActivity;
import com.ellanor.caigou.ui.mine.sj.MydhActivity;
import com.ellanor.caigou.ui.mine.sj.MypcActivity;
import com.ellanor.caigou.ui.mine.sj.PcfhActivity;
import com.ellanor.caigou.util.CGUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class MineFragment extends BaseLangFragment<MinePresenter> {
    /**
     * Holds the six entries from getComGridBeanList; clickItemShangDian reads them back by grid
     * position.
     */
    private ComGridAdapter comGridAdapter;
    /**
     * The host activity, assigned in initData. It is null before that, which is why both callers
     * check it first.
     */
    private MainI mainI;
    @BindView(R.id.tv_qiehuan_ms)
    TextView tv_qiehuan_ms;
    @BindView(R.id.iv_mine_head)
    ImageView iv_mine_head;
    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_guanzhu_num)
    TextView tv_guanzhu_num;
    @BindView(R.id.tv_cgqd_num)
    TextView tv_cgqd_num;
    @BindView(R.id.tv_lljl_num)
    TextView tv_lljl_num;
    @BindView(R.id.ll_mine_content2)
    LinearLayout ll_mine_content2;
    @BindView(R.id.ll_mine_content)
    LinearLayout ll_mine_content;
    @BindView(R.id.ll_my_shangdian)
    LinearLayout ll_my_shangdian;
    @BindView(R.id.rl_gonggao)
    RelativeLayout rl_gonggao;
    @BindView(R.id.tv_gonggao)
    TextView tv_gonggao;
    @BindView(R.id.gv_shangdian)
    GridView gv_shangdian;
    @BindView(R.id.ll_wdcenter)
    LinearLayout ll_wdcenter;

    /**
     * False by default, so the buyer layout is what the page starts with. clickQiehuanMS flips it,
     * and a buyer reply for a non-seller forces it back to false.
     */
    private boolean isShop;

    /**
     * Stays null until a seller reply carries a non-empty shop id; ManGoodActivity can therefore
     * receive null if opened before that reply arrives.
     */
    private String shopId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // The grid content is fixed at view creation; no later call in this class replaces the
        // adapter's list.
        comGridAdapter = new ComGridAdapter(activity,getComGridBeanList());
        gv_shangdian.setAdapter(comGridAdapter);
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this,activity, MineModel.class);
    }

    @Override
    public void initData() {
        // Throws ClassCastException if the hosting activity does not implement MainI.
        mainI = (MainI) activity;
        activity.showWaitDialog();
        presenter.reqSellerUserInfo();
    }

    @OnClick(R.id.tv_qiehuan_ms)
    public void clickQiehuanMS() {
        // Flip first, then lay out for the new mode. For example, a first tap turns false into
        // true, hides the three buyer sections and shows the shop grid. A second tap restores the
        // buyer layout.
        isShop = !isShop;
        if (isShop) {
            tv_qiehuan_ms.setText("切换为买家");
            ll_mine_content.setVisibility(View.GONE);
            ll_mine_content2.setVisibility(View.GONE);
            ll_wdcenter.setVisibility(View.GONE);
            ll_my_shangdian.setVisibility(View.VISIBLE);
        } else {
            tv_qiehuan_ms.setText("切换为商户");
            ll_mine_content.setVisibility(View.VISIBLE);
            ll_mine_content2.setVisibility(View.VISIBLE);
            ll_wdcenter.setVisibility(View.VISIBLE);
            ll_my_shangdian.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_wdxx)
    public void clickWDXX() {
        Intent intent = new Intent(activity, MineInfoActivity.class);
        ActivityUtil.getInstance().start(activity,intent);
    }

    @OnClick({R.id.ll_wdgz_num,R.id.ll_wdgz_icon})
    public void clickWDGZ() {
        Intent intent = new Intent(activity, MyGzActivity.class);
        ActivityUtil.getInstance().start(activity,intent);
    }

    @OnClick(R.id.ll_lljl_num)
    public void clickLLJL() {
        Intent intent = new Intent(activity, MyLljlActivity.class);
        ActivityUtil.getInstance().start(activity,intent);
    }

    @OnClick({R.id.ll_cgqd_num,R.id.ll_cgqd_icon})
    public void clickCGD() {
        Intent intent = new Intent(activity, MyCgdActivity.class);
        ActivityUtil.getInstance().start(activity,intent);
    }

    @OnClick(R.id.ll_xunjia)
    public void clickXJ() {
        if (mainI != null) {
            // Same call the grid's customer-inquiry entry makes, so both paths lead to the same
            // tab.
            mainI.clickBottomItem(2);
        }
    }

    @OnClick({R.id.ll_setting,R.id.ll_setting_text})
    public void clickSetting() {
        Intent intent = new Intent(activity, SettingActivity.class);
        ActivityUtil.getInstance().start(activity,intent);
    }

    @OnItemClick(R.id.gv_shangdian)
    public void clickItemShangDian(int position) {
        ComGridBean comGridBean = comGridAdapter.getItem(position);
        // Dispatches on the displayed title, so these strings must match getComGridBeanList
        // exactly; a title that matches none of them does nothing.
        if ("采购大厅".equals(comGridBean.getTitle())) {
            Intent intent = new Intent(activity, CgdtActivity.class);
            ActivityUtil.getInstance().start(activity,intent);
        } else if ("客户询价".equals(comGridBean.getTitle())) {
            if (mainI != null) {
                mainI.clickBottomItem(2);
            }
        } else if ("商品管理".equals(comGridBean.getTitle())) {
            Intent intent = new Intent(activity, ManGoodActivity.class);
            // Passes the current shopId, possibly null, under the key "shopId".
            intent.putExtra("shopId",shopId);
            ActivityUtil.getInstance().start(activity,intent);
        } else if ("我的调货".equals(comGridBean.getTitle())) {
            Intent intent = new Intent(activity, MydhActivity.class);
            ActivityUtil.getInstance().start(activity,intent);
        } else if ("拼车发货".equals(comGridBean.getTitle())) {
            Intent intent = new Intent(activity, PcfhActivity.class);
            ActivityUtil.getInstance().start(activity,intent);
        } else if ("我的拼车".equals(comGridBean.getTitle())) {
            Intent intent = new Intent(activity, MypcActivity.class);
            ActivityUtil.getInstance().start(activity,intent);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // The key tells which request finished; any other key is ignored.
        if ("reqBuyUserInfo".equals(arg)) {
            UserBean userBean = presenter.model.getUserBean();
            if (userBean != null) {
                // The default head is set first so an empty URL never leaves the previous user's
                // image showing.
                iv_mine_head.setImageResource(R.mipmap.def_head);
                if (!BaseLangUtil.isEmpty(userBean.getHeardUrl())) {
                    ImageLoadUtils.doLoadImageUrl(iv_mine_head,userBean.getHeardUrl());
                }
                String showName = userBean.getNickName();
                tv_mine_name.setText(showName);
                tv_phone.setText(userBean.getMobile());
                // Appending "" converts each count to a String for display.
                tv_guanzhu_num.setText(userBean.getCollectShopCount()+"");
                tv_cgqd_num.setText(userBean.getPurchaseCount()+"");
                tv_lljl_num.setText(userBean.getViewCount()+"");
                // Only sellers may switch modes. For non-sellers the toggle is hidden and the
                // buyer layout is forced back, matching the else branch of clickQiehuanMS, so a
                // page left in shop mode cannot stay there.
                if (userBean.isSeller()) {
                    tv_qiehuan_ms.setVisibility(View.VISIBLE);
                } else {
                    tv_qiehuan_ms.setVisibility(View.GONE);
                    isShop = false;
                    tv_qiehuan_ms.setText("切换为商户");
                    ll_mine_content.setVisibility(View.VISIBLE);
                    ll_mine_content2.setVisibility(View.VISIBLE);
                    ll_wdcenter.setVisibility(View.VISIBLE);
                    ll_my_shangdian.setVisibility(View.GONE);
                }
                // A null URL gives a null portrait; any other value is parsed as given.
                Uri portraitUri = userBean.getHeardUrl() == null ? null : Uri.parse(userBean.getHeardUrl());
                // Pushes the current id, nickname and portrait into RongIM's user cache so chat
                // screens show the updated profile.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userBean.getId(), showName, portraitUri));
            }
        } else if ("reqSellerUserInfo".equals(arg)) {
            AnnouncementBean announcementBean = presenter.model.getShopAnnouncement();
            // A missing announcement hides the banner entirely rather than showing it empty.
            if (announcementBean != null) {
                rl_gonggao.setVisibility(View.VISIBLE);
                tv_gonggao.setText(announcementBean.getContent());
            } else {
                rl_gonggao.setVisibility(View.GONE);
            }
            // Only a non-empty id replaces the stored one, so a later reply without an id keeps
            // the earlier shopId.
            if (!BaseLangUtil.isEmpty(presenter.model.getShopId())) {
                shopId = presenter.model.getShopId();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes buyer data on every return to the page, but only when logged in and without
        // the wait dialog that initData and refreshData show.
        if (CGUtil.isLogin(activity)) {
            presenter.reqBuyUserInfo();
        }
    }

    /**
     * Unlike onResume, this does not check the login state and always shows the wait dialog before
     * requesting.
     */
    public void refreshData() {
        activity.showWaitDialog();
        presenter.reqBuyUserInfo();
    }

    /**
     * Builds the shop grid in display order: index 0 to 5 each gets an icon and title, and the
     * default case is never reached because the loop stops at 6.
     */
    private List<ComGridBean> getComGridBeanList() {
        List<ComGridBean> comGridBeanList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ComGridBean comGridBean = new ComGridBean();
            switch (i) {
                case 0:
                    comGridBean.setResourceId(R.mipmap.icon_cgdt);
                    comGridBean.setTitle("采购大厅");
                    break;
                case 1:
                    comGridBean.setResourceId(R.mipmap.icon_khxj);
                    comGridBean.setTitle("客户询价");
                    break;
                case 2:
                    comGridBean.setResourceId(R.mipmap.icon_spgl);
                    comGridBean.setTitle("商品管理");
                    break;
                case 3:
                    comGridBean.setResourceId(R.mipmap.icon_wddh);
                    comGridBean.setTitle("我的调货");
                    break;
                case 4:
                    comGridBean.setResourceId(R.mipmap.icon_pcfh);
                    comGridBean.setTitle("拼车发货");
                    break;
                case 5:
                    comGridBean.setResourceId(R.mipmap.icon_wdpc);
                    comGridBean.setTitle("我的拼车");
                    break;
                default:break;
            }
            comGridBeanList.add(comGridBean);
        }
        return comGridBeanList;
    }
}
