/*
 * Shows the shops that match a search key passed in the launching Intent, with two drop-down
 * filters: first-level category and inside/outside location. initData reads the extras, then asks
 * the presenter for the first page of shops and for the category list. Results come back through
 * update, told apart by the request-name string, which either fills or refreshes the ListView
 * adapter or stores the categories. Each filter popup's confirm callback overwrites its field and
 * restarts the search. The adapter can message the shared handler to fetch the next page, and
 * every request rebuilds the same params map from searchKey, isInSide and ownCategory.
 */
package com.ellanor.caigou.ui.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopListAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.myinterface.PopI;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.widget.dialog.ShopSXPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class SearchShopActivity extends BaseLangActivity<SearchPresenter> {
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.lv_search_shop)
    ListView lv_search_shop;
    @BindView(R.id.ll_shop_lb)
    LinearLayout ll_shop_lb;
    @BindView(R.id.ll_shop_wz)
    LinearLayout ll_shop_wz;
    @BindView(R.id.iv_lb_arrow)
    ImageView iv_lb_arrow;
    @BindView(R.id.iv_wz_arrow)
    ImageView iv_wz_arrow;

    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;

    /**
     * Both popups are built on the first tap and reused afterwards, so each is constructed once
     * with its callbacks.
     */
    private ShopSXPop lbShopPop;
    private ShopSXPop wzShopPop;

    /**
     * Assigned only in initData. It is sent as the name parameter and shown as the title.
     */
    private String searchKey;

    /**
     * 1场内店铺  0场外店铺
     */
    private String isInSide;
    /**
     * 一级经营品类
     */
    private String ownCategory;

    /**
     * Stays null until the reqFirstCategoryList result reaches update, and clickShopLB ignores
     * taps until then.
     */
    private List<ClassBean> categoryList;

    /**
     * Created on the first reqSearchShop result. Later results only call notifyDataSetChanged, so
     * new rows appear only if they land in the list passed at construction.
     */
    private ShopListAdapter shopListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_shop;
    }

    @Override
    public void initView() {
        // The spacer stays hidden below API 19. On 19 and up the status bar is made translucent
        // and this view is sized to the status-bar height, so the content starts below it.
        mStatusBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.colorMain);
            StatusBarUtils.setTextColorStatusBar(this, false);
        }
    }

    @Override
    public void initPresenter() {
        // update later casts presenter.model to SearchModel to read results, which relies on this
        // class argument.
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        // Any extra may be absent, and empty values are left out of the map, so the first search
        // can run with no filters at all.
        Intent intent = getIntent();
        if (intent != null) {
            searchKey = intent.getStringExtra("searchKey");
            isInSide = intent.getStringExtra("isInSide");
            ownCategory = intent.getStringExtra("ownCategory");
        }
        if (!BaseLangUtil.isEmpty(searchKey)) {
            lang_tv_title.setText(searchKey);
        }

        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        if (!BaseLangUtil.isEmpty(searchKey)) {
            params.put("name", searchKey);
        }
        if (!BaseLangUtil.isEmpty(isInSide)) {
            params.put("isInSide", isInSide);
        }
        if (!BaseLangUtil.isEmpty(ownCategory)) {
            params.put("ownCategory", ownCategory);
        }
        // false requests a fresh first page, while the handler passes true to fetch the following
        // page.
        presenter.reqSearchShop(params, false);

        // Requested right after the shop search; the category filter does nothing until this
        // result arrives.
        presenter.reqFirstCategoryList();

    }

    @OnItemClick(R.id.lv_search_shop)
    public void clickItem(int position) {
        // Only the position comes in; the ShopBean is read from the adapter, which exists once the
        // first search result has arrived.
        ShopBean shopBean = shopListAdapter.getItem(position);
        Intent intent = new Intent(this, SearchGoodActivity.class);
        intent.putExtra("shopId", shopBean.getShopId());
        intent.putExtra("isSearch", false);
        intent.putExtra("isFromSearchShop", true);
        // contains is case-sensitive. With key "rice", shop "Rice Mart" gets the key forwarded,
        // but shop "rice shop" does not, because its name already contains the key.
        if (!BaseLangUtil.isEmpty(searchKey) && !shopBean.getShopName().contains(searchKey)) {
            intent.putExtra("searchKey", searchKey);
        }
        intent.putExtra("title", shopBean.getShopName());
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.lang_tv_title)
    public void clickTitle() {
        goBack();
    }

    @OnClick(R.id.ll_shop_lb)
    public void clickShopLB() {
        // Taps before the category list arrives do nothing.
        if (categoryList == null) {
            return;
        }
        if (lbShopPop == null) {
            lbShopPop = new ShopSXPop(this, categoryList, true, new PopI() {
                @Override
                public void showPop() {
                    iv_lb_arrow.setImageResource(R.mipmap.arrow_up);
                }

                @Override
                public void dissPop() {
                    iv_lb_arrow.setImageResource(R.mipmap.arrow_down);
                }

                @Override
                public void clickOk(String selectStr) {
                    // The selection replaces ownCategory, and an empty selection drops that
                    // filter. searchKey and isInSide are kept, and the search restarts at the
                    // first page.
                    ownCategory = selectStr;
                    showWaitDialog();
                    Map<String, Object> params = new HashMap<>();
                    if (!BaseLangUtil.isEmpty(searchKey)) {
                        params.put("name", searchKey);
                    }
                    if (!BaseLangUtil.isEmpty(isInSide)) {
                        params.put("isInSide", isInSide);
                    }
                    if (!BaseLangUtil.isEmpty(ownCategory)) {
                        params.put("ownCategory", ownCategory);
                    }
                    presenter.reqSearchShop(params, false);
                }
            });
            // Resets the arrow whenever the window closes.
            lbShopPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_lb_arrow.setImageResource(R.mipmap.arrow_down);
                }
            });
        }
        lbShopPop.showWindow(ll_shop_lb);
    }

    @OnClick(R.id.ll_shop_wz)
    public void clickShopWZ() {
        if (wzShopPop == null) {
            // The location choices are fixed: id "1" for 场内 and "0" for 场外, the values the
            // isInSide field documents.
            List<ClassBean> classBeanList = new ArrayList<>();
            ClassBean classBean1 = new ClassBean();
            classBean1.setCategoryName("场内");
            classBean1.setId("1");
            classBeanList.add(classBean1);
            ClassBean classBean2 = new ClassBean();
            classBean2.setCategoryName("场外");
            classBean2.setId("0");
            classBeanList.add(classBean2);

            wzShopPop = new ShopSXPop(this, classBeanList, false, new PopI() {
                @Override
                public void showPop() {
                    iv_wz_arrow.setImageResource(R.mipmap.arrow_up);
                }

                @Override
                public void dissPop() {
                    iv_wz_arrow.setImageResource(R.mipmap.arrow_down);
                }

                @Override
                public void clickOk(String selectStr) {
                    // Same flow as the category popup: the selection overwrites isInSide,
                    // ownCategory is kept, and the search restarts at the first page.
                    isInSide = selectStr;
                    showWaitDialog();
                    Map<String, Object> params = new HashMap<>();
                    if (!BaseLangUtil.isEmpty(searchKey)) {
                        params.put("name", searchKey);
                    }
                    if (!BaseLangUtil.isEmpty(isInSide)) {
                        params.put("isInSide", isInSide);
                    }
                    if (!BaseLangUtil.isEmpty(ownCategory)) {
                        params.put("ownCategory", ownCategory);
                    }
                    presenter.reqSearchShop(params, false);
                }
            });
            wzShopPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_wz_arrow.setImageResource(R.mipmap.arrow_down);
                }
            });
        }

        wzShopPop.showWindow(ll_shop_wz);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The two checks run independently, and arg strings that match neither are ignored.
        if ("reqSearchShop".equals(arg)) {
            List<ShopBean> shopBeanList = ((SearchModel) presenter.model).getShopBeanList();
            if (shopListAdapter == null) {
                shopListAdapter = new ShopListAdapter(this, shopBeanList, handler);
                lv_search_shop.setAdapter(shopListAdapter);
            } else {
                shopListAdapter.notifyDataSetChanged();
            }
        }
        if ("reqFirstCategoryList".equals(arg)) {
            categoryList = ((SearchModel) presenter.model).getClassBeanList();
        }
    }

    @OnClick(R.id.lang_ll_back)
    public void clickBack() {
        goBack();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (((SearchPresenter) presenter).haveMore) {
                        //请求下一页
                        Map<String, Object> params = new HashMap<>();
                        if (!BaseLangUtil.isEmpty(searchKey)) {
                            params.put("name", searchKey);
                        }
                        if (!BaseLangUtil.isEmpty(isInSide)) {
                            params.put("isInSide", isInSide);
                        }
                        if (!BaseLangUtil.isEmpty(ownCategory)) {
                            params.put("ownCategory", ownCategory);
                        }
                        presenter.reqSearchShop(params, true);
                    }
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Returns ten default-constructed ShopBean objects, not the search results held by the model.
     */
    public List<ShopBean> getShopBeanList() {
        List<ShopBean> shopBeanList = new ArrayList<ShopBean>();
        for (int i = 0; i < 10; i++) {
            shopBeanList.add(new ShopBean());
        }
        return shopBeanList;
    }
}
