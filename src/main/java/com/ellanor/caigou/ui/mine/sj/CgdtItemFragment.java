/*
 * Shows a purchase list in a ListView and loads further pages as the user scrolls. initData reads
 * a state and a type from the fragment arguments and asks MinePresenter for the first page. When
 * the model reports "reqAllPurchaseList", update builds the adapter from the model's list on the
 * first reply and afterwards only calls notifyDataSetChanged. The adapter posts message 0 through
 * handler to ask for more, and that request is sent only while the presenter's haveMore flag is
 * set. Tapping a row opens CaigouDetailActivity for that row's id.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CgdtAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.CaigouBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.caigou.CaigouDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class CgdtItemFragment extends BaseLangFragment<MinePresenter> {

    @BindView(R.id.lv_cgdt)
    ListView lv_cgdt;

    private CgdtAdapter cgdtAdapter;

    /**
     * state and keyword are the filters reused by each page request; reqLoadData overwrites them,
     * so a paging request repeats the last filters used.
     */
    private String state;
    private String keyword;
    /**
     * Chooses the second argument of reqAllPurchaseList: 0 sends an empty string, 1 sends "false",
     * 2 sends "true", and any other value sends no request at all.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cgdt_item;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, activity, MineModel.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // With no arguments, state stays null and type stays 0, so the request goes out with an
        // empty string.
        if (bundle != null) {
            state = bundle.getString("state");
            type = bundle.getInt("type");
        }

        // keyword is still null here unless reqLoadData was called before with a value.
        reqLoadData(false, state, keyword);
    }

    @OnItemClick(R.id.lv_cgdt)
    public void clickItemCgdt(int postion) {
        CaigouBean caigouBean = cgdtAdapter.getItem(postion);
        Intent intent = new Intent(activity, CaigouDetailActivity.class);
        // The detail screen receives the row's id together with isFrom set to 1.
        intent.putExtra("isFrom", 1);
        intent.putExtra("id", caigouBean.getId());
        ActivityUtil.getInstance().start(activity, intent);
    }

    // Message 0 from the adapter asks for the next page
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (((MinePresenter) presenter).haveMore)
                    reqLoadData(true, state, keyword);
            }
            super.handleMessage(msg);
        };

    };
    @Override
    public void update(Observable o, Object arg) {
        if ("reqAllPurchaseList".equals(arg)) {
            List<CaigouBean> caigouBeanList = ((MineModel) presenter.model).getCaigouBeanList();
            if (cgdtAdapter == null) {
                cgdtAdapter = new CgdtAdapter(activity, caigouBeanList,handler);
                lv_cgdt.setAdapter(cgdtAdapter);
            } else {
                cgdtAdapter.notifyDataSetChanged();
            }
        }
    }

    public void reqLoadData(boolean isMore, String state, String keyword) {
        // Calls made before the fragment has both an activity and a presenter are dropped without
        // a request.
        if (activity != null && presenter != null) {
            this.state = state;
            this.keyword = keyword;

            if (!isMore) {
                // Only a fresh load shows the blocking wait dialog; paging loads run without it so
                // scrolling is not interrupted.
                activity.showWaitDialog();
            }
            if (type == 0) {
                ((MinePresenter) presenter).reqAllPurchaseList(isMore, "", this.state, this.keyword);
            } else if (type == 1) {
                ((MinePresenter) presenter).reqAllPurchaseList(isMore, "false", this.state, this.keyword);
            } else if (type == 2) {
                ((MinePresenter) presenter).reqAllPurchaseList(isMore, "true", this.state, this.keyword);
            }
        }
    }

    /**
     * Returns a new list of ten CaigouBean objects built with their default constructor.
     */
    public List<CaigouBean> getCaigouBeanList() {
        List<CaigouBean> caigouBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CaigouBean caigouBean = new CaigouBean();
            caigouBeanList.add(caigouBean);
        }
        return caigouBeanList;
    }

}
