/*
 * Lists the goods of one shop and lets the user narrow them by shop category. initData takes
 * shopId from the launching intent, then asks SearchPresenter for both the goods and the shop's
 * category list. update handles each reply by its tag. The title bar's right icon opens
 * ShopClassRightDialog once categories have arrived, and picking one stores categoryId and
 * searches again. A "reqUpdateShopGoods" reply triggers a fresh search with the same shop and
 * category, so the list reflects the update.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ManGoodAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.myinterface.ClassPopI;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.widget.dialog.ShopClassRightDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class ManGoodActivity extends BaseLangActivity<SearchPresenter> {

    @BindView(R.id.lv_mangood)
    ListView lv_mangood;

    private ManGoodAdapter manGoodAdapter;

    /**
     * Comes only from the intent; if the extra is absent it stays null and is still sent as the
     * shopId parameter.
     */
    private String shopId;
    /**
     * Null until a category is picked. The empty check leaves ownCategory out of the query when
     * the chosen category has no id, so the search then runs on shopId alone.
     */
    private String categoryId;

    /**
     * Stays null until the "reqShopCategoryList" reply arrives, and until then the settings icon
     * does nothing.
     */
    private List<ClassBean> classBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_man_good;
    }

    @Override
    public void initView() {
        initTitleBar(true, "商品管理", R.mipmap.shop_setting_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (classBeanList == null) {
                    return;
                }

                new ShopClassRightDialog(ManGoodActivity.this, classBeanList, new ClassPopI() {
                    @Override
                    public void selectClass(ClassBean classBean) {
                        showWaitDialog();

                        Map<String, Object> params = new HashMap<>();
                        params.put("shopId", shopId);
                        // Stored before the request so that a later "reqUpdateShopGoods" refresh
                        // reuses the same category filter.
                        categoryId = classBean.getId();
                        if (!BaseLangUtil.isEmpty(categoryId)) {
                            params.put("ownCategory", categoryId);
                        }
                        presenter.reqSearchGood(params, false);
                    }
                });
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            shopId = intent.getStringExtra("shopId");
        }

        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        presenter.reqSearchGood(params, false);

        // The goods search and the category request are sent back to back, and update handles each
        // reply under its own tag.
        presenter.reqShopCategoryList(shopId);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqSearchGood".equals(arg)) {
            List<GoodBean> goodBeanList = ((SearchModel) presenter.model).getGoodBeanList();
            if (manGoodAdapter == null) {
                // The adapter receives shopId and categoryId as they are when the first result
                // arrives. Strings are passed by value, so a category chosen later does not reach
                // it.
                manGoodAdapter = new ManGoodAdapter(this, goodBeanList, shopId, categoryId, presenter);
                lv_mangood.setAdapter(manGoodAdapter);
            } else {
                manGoodAdapter.notifyDataSetChanged();
            }
        } else if ("reqShopCategoryList".equals(arg)) {
            classBeanList = ((SearchModel) presenter.model).getClassBeanList();
        } else if ("reqUpdateShopGoods".equals(arg)) {
            showWaitDialog();
            Map<String, Object> params = new HashMap<>();
            params.put("shopId", shopId);
            // Mirrors the filter built in selectClass so the refreshed list keeps the current
            // category.
            if (!BaseLangUtil.isEmpty(categoryId)) {
                params.put("ownCategory", categoryId);
            }
        presenter.reqSearchGood(params, false);
        }
    }

    /**
     * Returns a new list of ten GoodBean objects built with their default constructor.
     */
    private List<GoodBean> getGoodList() {
        List<GoodBean> goodBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            GoodBean goodBean = new GoodBean();
            goodBeanList.add(goodBean);
        }

        return goodBeanList;
    }

}
