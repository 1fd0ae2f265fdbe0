/*
 * Shows browsing history using the same goods-collection request as the follow screen, but with 2
 * as the second argument. update() creates or refreshes the LljlAdapter on "reqGoodCollectList".
 * On "reqDeleteGoodCollect" it shows a toast and reloads, again with 2.
 */
package com.ellanor.caigou.ui.mine;

import android.view.View;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.swipe.SwipeListView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.LljlAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.CollectGoodBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class MyLljlActivity extends BaseLangActivity<MinePresenter> {

    private LljlAdapter lljlAdapter;

    @BindView(R.id.lv_lljl)
    SwipeListView lv_lljl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_lljl;
    }

    @Override
    public void initView() {


        initTitleBar(true, "浏览记录", "清除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        // The second argument 2 sets this request apart from the follow screen, which sends 1.
        presenter.reqGoodCollectList(false,2);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqGoodCollectList".equals(arg)) {
            List<CollectGoodBean> collectGoodBeanList=((MineModel) presenter.model).getCollectGoodBeanList();
            if(lljlAdapter==null){
                // The first response attaches an adapter over the model's list reference. Later
                // responses only call notify on that same adapter.
                lljlAdapter=new LljlAdapter(this,collectGoodBeanList,presenter);
                lv_lljl.setAdapter(lljlAdapter);
            }else{
                lljlAdapter.notifyDataSetChanged();
            }

        } else if ("reqDeleteGoodCollect".equals(arg)) {
            ToastUtil.show(MyLljlActivity.this,"已删除此浏览记录");
            showWaitDialog();
            // The reload sends 2 again so the refreshed list matches the one first requested in
            // initData.
            presenter.reqGoodCollectList(false,2);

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
