/*
 * Shows the goods of one shop category inside TjspActivity's tabs and reports the tapped good to
 * the hosting activity. initData reads shopId and ownCategory from the arguments set by
 * TjspActivity and requests goods through SearchPresenter. An update with "reqSearchGood" fills a
 * TjspAdapter. A tap marks the row as selected in the adapter and passes the GoodBean to the
 * activity through TjspI.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.TjspAdapter;
import com.ellanor.caigou.model.SearchModel;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.myinterface.TjspI;
import com.ellanor.caigou.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class TjspItemFragment extends BaseLangFragment<SearchPresenter> {
    @BindView(R.id.lv_tjsp)
    ListView lv_tjsp;

    private TjspAdapter tjspAdapter;
    private TjspI tjspI;
    private String shopId;
    private String ownCategory;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tjsp_item;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, activity, SearchModel.class);
    }

    @Override
    public void initData() {
        // The host activity must implement TjspI; any other host makes this cast throw
        // ClassCastException.
        tjspI = (TjspI) activity;
        Bundle bundle = getArguments();
        // Without arguments, both keys stay null and are still put into the request map.
        if (bundle != null) {
            shopId = bundle.getString("shopId");
            ownCategory = bundle.getString("ownCategory");
        }

        // The wait dialog belongs to the activity, so every tab's request uses the same dialog.
        activity.showWaitDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("shopId", shopId);
        param.put("ownCategory", ownCategory);
        presenter.reqSearchGood(param, false);
    }

    /**
     * 选择推荐商品
     *
     * @param position
     */
    @OnItemClick(R.id.lv_tjsp)
    public void clickItem(int position) {
        // Each tab has its own adapter, so its row mark stays when another tab is picked. The
        // activity, however, keeps only the last good reported.
        GoodBean goodBean = tjspAdapter.getItem(position);
        tjspAdapter.setSelect(position);
        if (tjspI != null) {
            tjspI.setSelectGood(goodBean);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if ("reqSearchGood".equals(data)) {
            SearchModel searchModel = (SearchModel) presenter.model;
            List<GoodBean> goodBeanList = searchModel.getGoodBeanList();
            // The adapter is built on the first result; later results only call
            // notifyDataSetChanged on the list it already holds.
            if (tjspAdapter == null) {
                tjspAdapter = new TjspAdapter(activity, goodBeanList, presenter,shopId);
                lv_tjsp.setAdapter(tjspAdapter);
            } else {
                tjspAdapter.notifyDataSetChanged();
            }
        }
    }

    private List<GoodBean> getGoodBeanList() {
        List<GoodBean> goodBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            GoodBean goodBean = new GoodBean();
            goodBeanList.add(goodBean);
        }
        return goodBeanList;
    }


}
