package com.ellanor.caigou;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellanor.caigou.model.MainModel;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.myinterface.MainI;
import com.ellanor.caigou.presenter.MainPresenter;
import com.ellanor.caigou.ui.home.CartFragment;
import com.ellanor.caigou.ui.home.DongtaiFragment;
import com.ellanor.caigou.ui.home.HomeFragment;
import com.ellanor.caigou.ui.home.Mine2Fragment;
import com.ellanor.caigou.ui.home.MineFragment;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.widget.dialog.ServiceDialog;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.model.SysVer;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.widget.dialogview.UpdateDialog;

import java.util.List;
import java.util.Observable;

import butterknife.BindView;
import butterknife.OnClick;
import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The first screen: a bottom bar whose items show 首页, 发现, 客户询价 (the IM conversations),
 * 购物车, 我的 and 账户; the cart and the two mine items ask a logged-out user to log in first. A flow that
 * returns here sets goWhere to pick the item; the items that show the user's data are made anew
 * when the user has logged in or out meanwhile. On the first start it asks for consent to the
 * agreements; on each start it reads the hotline and offers a newer version.
 */
public class MainActivity extends BaseLangActivity<MainPresenter> implements MainI {

    /** The item to show when the app comes back to this screen; -1 keeps the current one. */
    public static int goWhere = -1;

    @BindView(R.id.ll_main_tabs)
    LinearLayout ll_main_tabs;

    private static final int LOGIN_REQUEST = 1;
    /** The items that show the logged-in user's data. */
    private static final int[] USER_ITEMS = {1, 3, 4, 5};

    private final Fragment[] fragments = new Fragment[6];
    private int current = -1;
    /** The login state the items were made for. */
    private boolean login;
    /** The cart or mine item waiting for a login. */
    private int loginItem;
    /** The setting code of the reply awaited from reqCoreSystem. */
    private String coreCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        initLoading();
        login = CGUtil.isLogin(this);
        // a recreated screen takes back the items that the fragment manager kept
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
        }
        clickBottomItem(goWhere > 0 ? goWhere : 0);
        goWhere = -1;
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(null, this, MainModel.class);
    }

    @Override
    public void initData() {
        if (!PreferencesUtil.getBoolean(this, Constants.GAVE_SERVICE)) {
            new ServiceDialog(this, null).showDialog();
        }
        coreCode = Constants.KEFU_PHONE;
        presenter.reqCoreSystem(coreCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (login != CGUtil.isLogin(this)) {
            login = !login;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int item : USER_ITEMS) {
                if (fragments[item] != null) {
                    transaction.remove(fragments[item]);
                    fragments[item] = null;
                }
            }
            transaction.commitAllowingStateLoss();
            if (goWhere < 0) {
                goWhere = login || current < 3 ? current : 0;
            }
        }
        if (goWhere >= 0) {
            clickBottomItem(goWhere);
            goWhere = -1;
        }
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_find, R.id.tv_tab_xunjia, R.id.tv_tab_cart, R.id.tv_tab_mine, R.id.tv_tab_account})
    public void clickTab(View view) {
        clickBottomItem(ll_main_tabs.indexOfChild(view));
    }

    @Override
    public void clickBottomItem(int position) {
        if (position >= 3 && !CGUtil.isLogin(this)) {
            loginItem = position;
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("activityBack", true);
            ActivityUtil.getInstance().startResult(this, intent, LOGIN_REQUEST);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current == position && fragments[position] != null) {
            // the same item again reloads it
            transaction.remove(fragments[position]);
            fragments[position] = null;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[position] == null) {
            fragments[position] = newFragment(position);
            transaction.add(R.id.fl_main, fragments[position], String.valueOf(position));
        } else {
            transaction.show(fragments[position]);
            if (fragments[position] instanceof CartFragment) {
                ((CartFragment) fragments[position]).refreshData();
            }
        }
        transaction.commitAllowingStateLoss();
        current = position;
        for (int i = 0; i < ll_main_tabs.getChildCount(); i++) {
            ((TextView) ll_main_tabs.getChildAt(i)).setTextColor(getResources().getColor(
                    i == position ? R.color.colorMain : R.color.colorBlackText2));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_REQUEST && resultCode == Activity.RESULT_OK) {
            goWhere = loginItem;
        }
    }

    private Fragment newFragment(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new DongtaiFragment();
            case 2:
                return new ConversationListFragment();
            case 3:
                return new CartFragment();
            case 4:
                return new MineFragment();
            default:
                return new Mine2Fragment();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (!"reqCoreSystem".equals(arg)) {
            return;
        }
        List<CoreSystemBean> values = presenter.model.getCoreSystemBeanList();
        String value = values == null || values.isEmpty() ? "" : values.get(0).getValue();
        if (Constants.KEFU_PHONE.equals(coreCode)) {
            PreferencesUtil.putString(this, Constants.KEFU_PHONE, value);
            coreCode = Constants.VERSION;
            presenter.reqCoreSystem("VERSION");
        } else if (Constants.VERSION.equals(coreCode)) {
            coreCode = null;
            // the VERSION rows: the version, what it changes, its download address
            if (isNewer(value, BaseLangUtil.getVersionName(this))) {
                SysVer sysVer = new SysVer();
                sysVer.setUpdateVer(value);
                sysVer.setContent(values.size() > 1 ? values.get(1).getValue() : "");
                sysVer.setDownUrl(values.size() > 2 ? values.get(2).getValue() : "");
                sysVer.setUpdateType(values.get(0).getType());
                new UpdateDialog(this, sysVer);
            }
        }
    }

    /** Whether version a ("1.2.0") is above version b, part by part. */
    static boolean isNewer(String a, String b) {
        if (BaseLangUtil.isEmpty(a) || BaseLangUtil.isEmpty(b)) {
            return false;
        }
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length && BaseLangUtil.isNumericStr(pa[i]) ? Integer.parseInt(pa[i]) : 0;
            int y = i < pb.length && BaseLangUtil.isNumericStr(pb[i]) ? Integer.parseInt(pb[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
