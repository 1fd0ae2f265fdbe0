/*
 * Shows an inquiry list that is filled locally. initData builds ten default XunjiaBean objects and
 * hands them to an XunjiaAdapter. No request is sent through the MinePresenter created in
 * initPresenter, and update() reacts to no signal.
 */
package com.ellanor.caigou.ui.mine;

import android.widget.ListView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.XunjiaAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.XunjiaBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class MyXunjiaActivity extends BaseLangActivity<MinePresenter> {

    private XunjiaAdapter xunjiaAdapter;

    @BindView(R.id.lv_xujia)
    ListView lv_xujia;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_xunjia;
    }

    @Override
    public void initView() {
        initTitleBar(true, "我的询价");

    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);

    }

    @Override
    public void initData() {
        // The adapter is built here rather than in update(), so the list appears as soon as
        // initData runs, with no wait dialog.
        xunjiaAdapter = new XunjiaAdapter(this, getXunjiaList());
        lv_xujia.setAdapter(xunjiaAdapter);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Each entry is a newly built bean with its default field values, and the count is fixed at
     * ten rows.
     */
    private List<XunjiaBean> getXunjiaList() {
        List<XunjiaBean> xunjiaBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            XunjiaBean bean = new XunjiaBean();
            xunjiaBeanList.add(bean);
        }
        return xunjiaBeanList;
    }

}
