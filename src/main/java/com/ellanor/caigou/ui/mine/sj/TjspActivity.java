/*
 * Lets the user pick one recommended GoodBean from a shop's goods, grouped into category tabs.
 * initData reads shopId from the intent and asks CaigouPresenter for the shop's categories. When
 * update receives "reqShopCategoryList", it builds one TjspItemFragment per category, passing each
 * the shopId and the category id. The fragments go into the tab layout with the category names as
 * titles. Fragments report a choice back through TjspI.setSelectGood. The confirm button returns
 * that good as the serializable "goodBean" extra with RESULT_OK, or shows a toast if nothing is
 * chosen.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.ahtrun.mytablayout.CustomeTablayout;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.CaigouModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.myinterface.TjspI;
import com.ellanor.caigou.presenter.CaigouPresenter;

import java.util.List;
import java.util.Observable;

public class TjspActivity extends BaseLangActivity<CaigouPresenter> implements TjspI {
    @BindView(R.id.ct_tjsp_layout)
    CustomeTablayout ct_tjsp_layout;

    private TjspItemFragment[] mFragments;

    private String shopId;
    /**
     * Holds the last good reported by any tab's fragment; a pick in another tab replaces it.
     */
    private GoodBean selectGood;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tjsp;
    }

    @Override
    public void initView() {
        initTitleBar(true, "推荐商品", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no good chosen, the activity stays open and returns nothing.
                if (selectGood == null) {
                    ToastUtil.show(TjspActivity.this, "请选中推荐商品");
                    return;
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodBean", selectGood);
                intent.putExtras(bundle);
                // The caller receives the chosen good under the key "goodBean" in the result
                // intent's extras.
                ActivityUtil.getInstance().exitResult(TjspActivity.this, intent, Activity.RESULT_OK);
            }
        });
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new CaigouPresenter(this, CaigouModel.class);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Without the extra, shopId stays null and is still passed to the presenter and to
            // every fragment.
            shopId = getIntent().getStringExtra("shopId");
        }

        presenter.reqShopCategoryList(shopId);
    }

    @Override
    public void update(Observable observable, Object data) {
        if ("reqShopCategoryList".equals(data)) {
            CaigouModel caigouModel = (CaigouModel) presenter.model;
            List<ClassBean> classBeanList = caigouModel.getClassBeanList();
            // A null or empty category list leaves the tab layout uninitialised and creates no
            // fragments.
            if (classBeanList != null && classBeanList.size() > 0) {
                mFragments = new TjspItemFragment[classBeanList.size()];
                String[] titleArr = new String[classBeanList.size()];
                for (int i = 0; i < classBeanList.size(); i++) {
                    ClassBean classBean = classBeanList.get(i);
                    mFragments[i] = new TjspItemFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", shopId);
                    // Each fragment gets its own arguments bundle; the category id decides which
                    // goods that fragment requests.
                    bundle.putString("ownCategory", classBean.getId());
                    titleArr[i] = classBean.getCategoryName();
                    mFragments[i].setArguments(bundle);
                }
                // Fragments and titles share indexes, so with three categories tab 2 shows
                // mFragments[2] under titleArr[2]. The first tab is then selected.
                ct_tjsp_layout.init(0, mFragments, titleArr, getSupportFragmentManager());
                ct_tjsp_layout.reflex(this);
                ct_tjsp_layout.select(0);
            }
        }

    }

    @Override
    public void setSelectGood(GoodBean goodBean) {
        selectGood = goodBean;
    }
}
