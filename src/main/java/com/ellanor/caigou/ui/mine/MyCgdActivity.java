/*
 * Lists purchase requests filtered by a state and keeps that list in step with a MinePresenter
 * that loads data into a shared MineModel. Tapping the title opens a type popup. A selection there
 * stores the state and asks for the list again, and onResume asks again with the current state.
 * update() builds or refreshes the adapter when the model signals "reqPurchaseList". Closing a
 * request ("reqUpdatePurchase") shows a toast and reloads the same way, so every change ends in a
 * reqPurchaseList call.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.swipe.SwipeListView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CaigouAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.CaigouBean;
import com.ellanor.caigou.myinterface.SelectPopI;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.caigou.CaigouEditActivity;
import com.ellanor.caigou.ui.widget.dialog.SelectCgTypePop;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class MyCgdActivity extends BaseLangActivity<MinePresenter> {

    private CaigouAdapter caigouAdapter;

    @BindView(R.id.lv_mycgd)
    SwipeListView lv_mycgd;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;

    private SelectCgTypePop selectCgTypePop;

    /**
     * Filter sent with every reqPurchaseList call and given to the adapter. It stays null until
     * the popup reports a selection, so the first onResume request goes out with null.
     */
    private String state;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cgd;
    }

    @Override
    public void initView() {
        initLoading();
        // The right-hand title button opens CaigouEditActivity. Coming back from it fires
        // onResume, which reloads the list.
        initTitleBar(true, "所有采购单", "发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyCgdActivity.this, CaigouEditActivity.class);
                ActivityUtil.getInstance().start(MyCgdActivity.this, intent);
            }
        });

    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.lang_tv_title)
    public void clickSelectType() {
        // The popup is built once and reused. selectPosition(0) runs only when it is created, so
        // the first selection is applied once rather than on every tap.
        if (selectCgTypePop == null) {
            selectCgTypePop = new SelectCgTypePop(this, new SelectPopI() {
                @Override
                public void clickSelect(String newstate) {
                    // The field must be set before the request, because update() later passes this
                    // same field to the adapter.
                    state = newstate;
                    showWaitDialog();
                    presenter.reqPurchaseList(false, state,false);
                }

                @Override
                public void clickSelectStr(String state) {
                    // The popup's display string for the chosen entry becomes the activity title.
                    setTitle(state);
                }
            });
            selectCgTypePop.selectPosition(0);
        }
        selectCgTypePop.showWindow(rl_top);
    }


    @Override
    public void update(Observable o, Object arg) {
        if ("reqPurchaseList".equals(arg)) {
            // The adapter keeps the list reference it gets on the first response. Later responses
            // only call notify, so they show changes made to that same list object.
            List<CaigouBean> caigouBeanList = ((MineModel) presenter.model).getCaigouBeanList();
            if (caigouAdapter == null) {
                caigouAdapter = new CaigouAdapter(this, caigouBeanList, presenter,state,false);
                lv_mycgd.setAdapter(caigouAdapter);
            } else {
                // The current state is passed in before notifying so the rows render for the newly
                // chosen filter.
                caigouAdapter.setState(state);
                caigouAdapter.notifyDataSetChanged();
            }

        } else if ("reqUpdatePurchase".equals(arg)) {
            ToastUtil.show(MyCgdActivity.this, "已关闭该采购需求");
            showWaitDialog();
            presenter.reqPurchaseList(false, state,false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, including the first one, which is why initData
        // does nothing.
        showWaitDialog();
        presenter.reqPurchaseList(false, state,false);
    }

    private List<CaigouBean> getCaigouBeanList() {
        List<CaigouBean> caigouBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CaigouBean caigouBean = new CaigouBean();
            caigouBeanList.add(caigouBean);
        }
        return caigouBeanList;
    }

}
