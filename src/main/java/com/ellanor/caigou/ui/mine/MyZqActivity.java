/*
 * Shows the user's 账期 list. initData shows the wait dialog and asks the presenter for the
 * settlement model list, and when the presenter notifies with the tag "reqSettlementModelList",
 * update binds the model's list to the ListView through a MineZqAdapter.
 */
package com.ellanor.caigou.ui.mine;

import android.widget.ListView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.MineZqAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.MineZqBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class MyZqActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.lv_shop)
    ListView lv_shop;

    private MineZqAdapter mineZqAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_zq;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "我的账期信息");

    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this ,MineModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqSettlementModelList(false);

    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqSettlementModelList".equals(arg)) {
            // The adapter is created only on the first notification, using the list the model
            // holds at that moment; later notifications just tell that same adapter to redraw.
            if(mineZqAdapter == null){
                mineZqAdapter = new MineZqAdapter(this,((MineModel)presenter.model).getMineZqBeanList(),presenter);
                lv_shop.setAdapter(mineZqAdapter);
            }else {
                mineZqAdapter.notifyDataSetChanged();
            }
        }
    }

    public List<MineZqBean> getMineZqBeanList() {
        List<MineZqBean> mineZqBeanList = new ArrayList<MineZqBean>();
        for (int i = 0; i < 10; i++) {
            MineZqBean mineZqBean = new MineZqBean();
            mineZqBeanList.add(mineZqBean);
        }

        return mineZqBeanList;
    }
}
