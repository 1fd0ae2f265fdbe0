/*
 * Lets the user enter a keyword, choose between a goods search and a shop search, and open the
 * matching results screen, while showing past keywords as tappable chips. initView sets up the
 * status bar and the keyboard search action, and creates tvList, which initData and initHistoryKey
 * need, so it must run first. initData reads an optional shopId from the launching intent and
 * loads the stored history. Every search, typed or tapped, goes through keySearch, which records
 * the keyword, redraws the chips and then starts the results activity chosen by searchType. The
 * delete-all row clears the stored history and the chips once the user confirms.
 */
package com.ellanor.caigou.ui.search;

import android.content.Intent;
import android.os.Build;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.dialogview.ConfirmDialog;
import com.example.test.andlang.widget.dialogview.ConfirmOKI;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.presenter.SearchPresenter;
import com.ellanor.caigou.ui.widget.PredicateLayout;
import com.ellanor.caigou.util.CGUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

public class SearchActivity extends BaseLangActivity<SearchPresenter> {

    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.pl_history_search)
    PredicateLayout pl_history_search;
    @BindView(R.id.et_search)
    CleanableEditText et_search;
    @BindView(R.id.tv_item_typesp)
    TextView tv_item_typesp;
    @BindView(R.id.tv_item_typesh)
    TextView tv_item_typesh;
    @BindView(R.id.ll_deleteall)
    LinearLayout ll_deleteall;
    /**
     * Chips currently shown in pl_history_search, in display order; historyClick finds the tapped
     * chip in this list by identity.
     */
    private List<TextView> tvList;
    private List<String> historyList;
    /**
     * 1 opens the goods search and 2 the shop search. It starts at 2 and becomes 1 when a shopId
     * is passed or the goods button is tapped; any other value makes keySearch start nothing.
     */
    private int searchType = 2;
    /**
     * Set only from the launching intent; when non-empty it is forwarded to the goods search and
     * never to the shop search.
     */
    private String shopId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        mStatusBar.setVisibility(View.GONE);
        // On API 19 and above the status bar is made translucent, so the placeholder view gets the
        // status bar's height and the main colour to keep content below it; on older versions it
        // stays hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.colorMain);
            StatusBarUtils.setTextColorStatusBar(this, false);
        }

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled, and returning true consumes it;
                // other actions return false so default handling continues. Input that is blank
                // after trimming shows a toast instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(!BaseLangUtil.isEmpty(et_search.getText().toString().trim())) {
                        keySearch(et_search.getText().toString().trim());
                    }else {
                        ToastUtil.show(SearchActivity.this, "请输入关键词");
                    }
                    return true;
                }
                return false;
            }
        });
        // Must exist before initData or initHistoryKey run, since both call tvList.clear() without
        // a null check.
        tvList = new ArrayList<>();
        pl_history_search.setDividerCol(30);

    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null) {
            shopId = intent.getStringExtra("shopId");
            // A non-empty shopId switches to goods search inside that shop and replaces the input
            // hint.
            if(!BaseLangUtil.isEmpty(shopId)) {
                searchType = 1;
                et_search.setHint("搜索该店铺内商品名称、或品类");
            }
        }
        historyList = CGUtil.getSearchHistory(this);
        if(historyList != null && historyList.size() > 0) {
            ll_deleteall.setVisibility(View.VISIBLE);
            // The loaded list is reversed in place before display, so chips appear in the opposite
            // order to the one getSearchHistory returns.
            Collections.reverse(historyList);
            initHistoryKey(historyList);
        }else {
            ll_deleteall.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.iv_cancel)
    public void clickCancel() {
        goBack();
    }

    /**
     * Selects goods search and swaps the filled and outlined backgrounds so the tapped button
     * looks selected.
     */
    @OnClick(R.id.tv_item_typesp)
    public void clickShangPin() {
        searchType = 1;
        tv_item_typesp.setTextColor(getResources().getColor(R.color.lang_colorWhite));
        tv_item_typesp.setBackgroundResource(R.drawable.bg_rect_pupertext2);
        tv_item_typesh.setTextColor(getResources().getColor(R.color.colorBlackText));
        tv_item_typesh.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
    }

    /**
     * Mirror of clickShangPin: selects shop search and swaps the two buttons' styles the other
     * way.
     */
    @OnClick(R.id.tv_item_typesh)
    public void clickShangHu() {
        searchType = 2;
        tv_item_typesp.setTextColor(getResources().getColor(R.color.colorBlackText));
        tv_item_typesp.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typesh.setTextColor(getResources().getColor(R.color.lang_colorWhite));
        tv_item_typesh.setBackgroundResource(R.drawable.bg_rect_pupertext2);
    }


    @OnClick(R.id.ll_deleteall)
    public void clickDeleteAll() {
        // Nothing changes until the dialog is confirmed; cancel leaves the stored history and the
        // chips untouched.
        new ConfirmDialog(this, "确认删除全部历史记录？", new ConfirmOKI() {
            @Override
            public void executeOk() {
                CGUtil.clearAllRecoder(SearchActivity.this);
                ll_deleteall.setVisibility(View.GONE);
                tvList.clear();
                if(pl_history_search != null) {
                    pl_history_search.removeAllViews();
                }
            }
            @Override
            public void executeCancel() {
            }
        });
    }

    /**
     * Presenter notifications are ignored; this screen updates itself directly in keySearch and
     * clickDeleteAll.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Rebuilds the chips from scratch. tvList and the layout are both emptied first, so repeated
     * calls never stack duplicates, and a null or empty list leaves the area blank.
     */
    public void initHistoryKey(List<String> hotKey) {
        tvList.clear();
        if(pl_history_search != null) {
            pl_history_search.removeAllViews();
        }
        if (hotKey != null && hotKey.size() > 0) {
            LinearLayout.LayoutParams params;
            // Vertical padding of 4dp and horizontal padding of 8dp are converted to pixels and
            // truncated; at density 2.0 that gives 8px and 16px.
            int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                    getResources().getDisplayMetrics());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                    getResources().getDisplayMetrics());
            for (int i = 0; i < hotKey.size(); i++) {
                final String key = hotKey.get(i);
                TextView txt = new TextView(this);
                txt.setBackgroundResource(R.drawable.bg_rect_stroke_blackline);
                txt.setText(key);
                txt.setClickable(true);
                // sp2px already returns pixels, so the size is applied in PX units rather than
                // being scaled again as sp.
                txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseLangUtil.sp2px(this,14));
                txt.setPadding(padding, top, padding, top);
                txt.setTextColor(getResources().getColor(R.color.colorBlackText));
                params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                txt.setLayoutParams(params);
                txt.setTag(i);
                txt.setOnClickListener(historyClick);
                tvList.add(txt);
                pl_history_search.addView(txt);
            }
        }

    }


    /**
     * Applies the same blank check as the keyboard search action, for taps on the search icon.
     */
    @OnClick(R.id.iv_search)
    public void clickGoSearch(){
        if(!BaseLangUtil.isEmpty(et_search.getText().toString().trim())) {
            keySearch(et_search.getText().toString().trim());
        }else {
            ToastUtil.show(SearchActivity.this, "请输入关键词");
        }
    }

    /**
     * Shared path for typed and tapped searches. The field is set to the key, the key is stored,
     * the chips are rebuilt from the freshly read history, and only then is the results screen
     * opened.
     */
    private void keySearch(String key) {
        et_search.setText(key);
        CGUtil.addSearchRecord(this, key);
        historyList = CGUtil.getSearchHistory(this);
        if(historyList != null && historyList.size() > 0) {
            ll_deleteall.setVisibility(View.VISIBLE);
            Collections.reverse(historyList);
            initHistoryKey(historyList);

        }else {
            ll_deleteall.setVisibility(View.GONE);
        }
        if(searchType == 1) {
            Intent intent = new Intent(this, SearchGoodActivity.class);
            intent.putExtra("searchKey", key);
            if(!BaseLangUtil.isEmpty(shopId)) {
                intent.putExtra("shopId", shopId);
            }
            ActivityUtil.getInstance().start(this, intent);
        }else if(searchType == 2) {
            Intent intent = new Intent(this, SearchShopActivity.class);
            intent.putExtra("searchKey", key);
            ActivityUtil.getInstance().start(this, intent);
        }
    }

    private View.OnClickListener historyClick =new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // keySearch rebuilds tvList while this loop is still running. The index-based loop
            // goes on over the new chips, none of which is the tapped view, so the search starts
            // only once.
            for (int i = 0; i < tvList.size(); i++) {
                TextView btn = tvList.get(i);
                if (v == btn) {
                    btn.setSelected(true);
                    keySearch(((TextView) v).getText().toString());
                }
            }
        }
    };

    /**
     * Returns a new fixed list of twelve entries, three keywords repeated four times, without
     * reading the stored history.
     */
    public List<String> getHistoryList() {
        List<String> historyList = new ArrayList<>();
        historyList.add("器械");
        historyList.add("扳手");
        historyList.add("斧子");
        historyList.add("器械");
        historyList.add("扳手");
        historyList.add("斧子");
        historyList.add("器械");
        historyList.add("扳手");
        historyList.add("斧子");
        historyList.add("器械");
        historyList.add("扳手");
        historyList.add("斧子");

        return historyList;
    }
}
