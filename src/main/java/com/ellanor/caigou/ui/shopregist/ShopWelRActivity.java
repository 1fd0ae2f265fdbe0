/*
 * Shows a merchant-registration welcome screen with two grids: a fixed four-tile feature grid
 * built locally, and a second grid filled from a core-system request for "SHOP_BRAND_URL".
 * initData starts both loads, and if the user is logged in it also requests user info. update
 * receives the name of the finished request as arg, and either fills the second grid or records
 * whether the user is a seller. The apply button then routes by login state and that seller flag.
 * A successful login started from here re-requests user info, so the flag is refreshed before the
 * next tap.
 */
package com.ellanor.caigou.ui.shopregist;

import android.content.Intent;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.CustomGridView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.TgqdAdapter;
import com.ellanor.caigou.adapter.TgqdImgAdapter;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.TgqdBean;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.presenter.ShopPresenter;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ShopWelRActivity extends BaseLangActivity<ShopPresenter> {
    @BindView(R.id.sv_shrz)
    ScrollView sv_shrz;
    @BindView(R.id.gv_tgqd)
    CustomGridView gv_tgqd;
    @BindView(R.id.gv_pinpai)
    CustomGridView gv_pinpai;
    private TgqdAdapter tgqdAdapter;
    private TgqdImgAdapter tgqdImgAdapter;
    /**
     * Stays false until a reqBuyUserInfo reply carries a non-null user, so a tap on the apply
     * button before that reply treats the user as a non-seller.
     */
    private boolean isSeller;
    /**
     * Request code given to startResult in clickWYRZ and matched again in onActivityResult.
     */
    private final int LOGIN_REQUEST = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_wel_r;
    }

    @Override
    public void initView() {
        initTitleBar(true, "商户入驻");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(this, ShopModel.class);
    }

    @Override
    public void initData() {
        // The feature grid needs no server data, so it is filled at once from getTgqdList, before
        // any request is sent.
        tgqdAdapter = new TgqdAdapter(this,getTgqdList());
        gv_tgqd.setAdapter(tgqdAdapter);
        sv_shrz.scrollTo(0,0);
        showWaitDialog();
        presenter.reqCoreSystem("SHOP_BRAND_URL");
        // Logged-out users get no user-info request here; their seller flag is loaded only after
        // login returns with RESULT_OK.
        if(CGUtil.isLogin(this)) {
            presenter.reqBuyUserInfo();
        }
    }

    @OnClick(R.id.tv_wyrz)
    public void clickWYRZ() {
        if(CGUtil.isLogin(this)) {
            // A user already marked as a seller gets a toast instead of opening the first
            // registration step again.
            if(!isSeller) {
                Intent intent = new Intent(this, ShopRegist1Activity.class);
                ActivityUtil.getInstance().start(this, intent);
            } else {
                ToastUtil.show(this,"申请已提交，请耐心等待！");
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            // Started for a result so that onActivityResult can request user info once login
            // succeeds.
            ActivityUtil.getInstance().startResult(this, intent, LOGIN_REQUEST);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg names the finished request; calling equals on the literal means a null or non-string
        // arg matches neither branch and is ignored.
        if("reqCoreSystem".equals(arg)) {
            List<CoreSystemBean> coreSystemBeanList = ((ShopModel)(presenter.model)).getCoreSystemBeanList();
            // A new adapter is built on each reqCoreSystem notification and replaces the previous
            // one on the grid.
            tgqdImgAdapter = new TgqdImgAdapter(this,coreSystemBeanList);
            gv_pinpai.setAdapter(tgqdImgAdapter);
        } else if("reqBuyUserInfo".equals(arg)) {
            UserBean userBean = presenter.model.getUserBean();
            // A null user leaves isSeller at whatever value it already had.
            if(userBean!=null) {
                isSeller = userBean.isSeller();
            }
        }
    }

    /**
     * Indexes 0 to 3 each map to one icon and title through the switch, so the loop bound and the
     * number of cases must stay equal, or a tile is added with nothing set.
     */
    private List<TgqdBean> getTgqdList() {
        List<TgqdBean> tgqdBeanList = new ArrayList<>();
        for(int i = 0; i < 4; i ++) {
            TgqdBean tgqdBean = new TgqdBean();
            switch (i) {
                case 0:
                    tgqdBean.setImgResouse(R.mipmap.tgqd_cysj);
                    tgqdBean.setTitle("产业升级");
                    break;
                case 1:
                    tgqdBean.setImgResouse(R.mipmap.tgqd_gxdh);
                    tgqdBean.setTitle("高效调货");
                    break;
                case 2:
                    tgqdBean.setImgResouse(R.mipmap.tgqd_zncc);
                    tgqdBean.setTitle("智能仓储");
                    break;
                case 3:
                    tgqdBean.setImgResouse(R.mipmap.tgqd_znpt);
                    tgqdBean.setTitle("智慧拼途");
                    break;
            }
            tgqdBeanList.add(tgqdBean);
        }
        return tgqdBeanList;
    }

    /**
     * Keeps the input order and makes one ClassBean per entry, using the entry's value as the
     * image URL; for example, two entries give two beans, and a null list gives an empty list.
     */
    public List<ClassBean> getClassBeanList(List<CoreSystemBean> coreSystemBeanList) {
        List<ClassBean> categoryList = new ArrayList<>();
        if (coreSystemBeanList == null) {
            return categoryList;
        }
        for(int i=0 ; i < coreSystemBeanList.size() ; i++){
            ClassBean classBean = new ClassBean();
            classBean.setImgUrl(coreSystemBeanList.get(i).getValue());
            categoryList.add(classBean);
        }
        return categoryList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, so a cancelled login leaves the seller flag
        // untouched; super still runs for every result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LOGIN_REQUEST:
                    if(CGUtil.isLogin(this)) {
                        presenter.reqBuyUserInfo();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
