/*
 * Lists entries across three tabs, each backed by a CgdtItemFragment built with type 0, 1 or 2. A
 * search keyword from the edit box and a filter state from a popup are both passed to the
 * fragment's reqLoadData. Data loads lazily through isNeedReArr. refreshData marks every tab stale
 * and reloads only the selected one, and selecting a stale tab later reloads that tab. refreshData
 * runs on each resume as well as after a search or filter change. The presenter is created, but
 * update does nothing with its notifications.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ahtrun.mytablayout.CustomeTablayout;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.myinterface.SelectPopI;
import com.ellanor.caigou.presenter.ShopPresenter;
import com.ellanor.caigou.ui.widget.dialog.SelectCgdtTypePop;

import java.util.Observable;

public class CgdtActivity extends BaseLangActivity<ShopPresenter> {

    //状态栏
    @BindView(R.id.m_statusBar)
    View mStatusBar;

    @BindView(R.id.ct_cgdt_layout)
    CustomeTablayout ct_cgdt_layout;

    @BindView(R.id.et_search)
    CleanableEditText et_search;  //搜索编辑框

    @BindView(R.id.lang_ll_setting)
    LinearLayout lang_ll_setting;
    private SelectCgdtTypePop selectCgdtTypePop;

    /**
     * These two arrays run in parallel and are indexed by tab position (0 to 2). A true entry in
     * isNeedReArr means that tab must reload the next time it is shown.
     */
    private CgdtItemFragment[] mFragments;
    private boolean[] isNeedReArr;

    /**
     * Both start null and are passed unchanged to reqLoadData until a filter or search sets them.
     */
    private String state;
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cgdt;
    }

    @Override
    public void initView() {
        initLoading();

        mStatusBar.setVisibility(View.GONE);
        // From KitKat on, the status bar is made translucent. mStatusBar is then resized to the
        // status bar height, so the layout below it is not drawn underneath. On older versions it
        // stays GONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            StatusBarUtils.translateStatusBar (this);
            mStatusBar.setVisibility(View.VISIBLE);
            //获取到状态栏高度
            int statusHeight = StatusBarUtils.getStatusHeight(this);
            //动态的设置隐藏布局的高度
            ViewGroup.LayoutParams params = mStatusBar.getLayoutParams();
            params.height = statusHeight;
            mStatusBar.setLayoutParams(params);
            mStatusBar.setBackgroundResource(R.color.lang_colorBackGroud);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. The trimmed keyword replaces the
                // old one, and returning true consumes the event. Any other action returns false
                // and falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = et_search.getText().toString().trim();
                    refreshData();
                    return true;
                }
                return false;
            }
        });

        mFragments = new CgdtItemFragment[3];
        isNeedReArr = new boolean[3];

        // Each fragment's "type" argument equals its tab index: 0 for all, 1 for purchase, 2 for
        // transfer.
        for (int i = 0; i < 3; i++) {
            mFragments[i] = new CgdtItemFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {
                //全部
                bundle.putInt("type", 0);
            } else if (i == 1) {
                //采购
                bundle.putInt("type", 1);
            } else if (i == 2) {
                //调货
                bundle.putInt("type", 2);
            }
            mFragments[i].setArguments(bundle);
        }

        ct_cgdt_layout.init(1, mFragments, new String[]{"全部", "采购", "调货"}, getSupportFragmentManager());

        ct_cgdt_layout.reflex(this);
        // Starts on the first tab, matching index 0 in the arrays.
        ct_cgdt_layout.select(0);//初始化默认选中第一个
        ct_cgdt_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab p_tab) {
                // The index is read from the tab layout's current selection rather than from
                // p_tab. It is used to check whether this tab was marked stale.
                int refrshIndex = ct_cgdt_layout.getTabLayout().getSelectedTabPosition();
                if (isNeedReArr != null && isNeedReArr[refrshIndex]) {
                    refreshFragment(refrshIndex);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab p_tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab p_tab) {
            }
        });

    }

    @Override
    public void initPresenter() {
        this.presenter = new ShopPresenter(this, ShopModel.class);
    }

    @Override
    public void initData() {

    }

    //打开筛选框
    @OnClick(R.id.lang_ll_setting)
    public void clickSetting() {
        // The popup is built once and reused. Its callback stores the new state and refreshes all
        // tabs. clickSelectStr is left empty, so only clickSelect changes the filter.
        if (selectCgdtTypePop == null) {
            selectCgdtTypePop = new SelectCgdtTypePop(this, new SelectPopI() {
                @Override
                public void clickSelect(String newstate) {
                    state = newstate;
                    refreshData();
                }

                @Override
                public void clickSelectStr(String state) {

                }
            });
        }
        selectCgdtTypePop.showWindow(lang_ll_setting);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @OnClick(R.id.lang_ll_back)
    public void clickBack() {
        goBack();
    }

    //刷新数据
    public void refreshData() {
        // Example: with tab 1 selected, all three flags become true. Tab 1 reloads now and its
        // flag is cleared, while tabs 0 and 2 reload only when next selected.
        if (isNeedReArr != null) {
            for (int i = 0; i < isNeedReArr.length; i++) {
                isNeedReArr[i] = true;
            }
            refreshFragment(ct_cgdt_layout.getTabLayout().getSelectedTabPosition());
        }
    }

    //刷新某个fragment
    public void refreshFragment(int index) {
        // An index of -1 means "use the current selection". TabLayout itself reports -1 when no
        // tab is selected.
        if (index == -1) {
            index = ct_cgdt_layout.getTabLayout().getSelectedTabPosition();
        }
        // The flag is cleared before the load starts, so a tab that is already fresh is not
        // reloaded again on reselection.
        isNeedReArr[index] = false;
        // Bounds check so an index past the fragment array skips the load. The flag above has
        // already been cleared by then.
        if (mFragments != null && mFragments.length > index) {
            CgdtItemFragment itemFragment = mFragments[index];
            itemFragment.reqLoadData(false, state,keyword);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData requests nothing, so loading starts here or in the tab, search and filter
        // callbacks. Every return to this screen reloads the current tab and marks the others
        // stale.
        refreshData();
    }
}
