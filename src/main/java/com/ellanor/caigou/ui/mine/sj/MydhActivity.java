/*
 * Shows a filterable list of purchase records loaded through MinePresenter.reqPurchaseList, always
 * requested with true as its third argument. A title-bar button opens CaigouEditActivity with
 * isDHD set. Tapping the title opens a SelectCgTypePop, and choosing an entry stores the new
 * state, reloads from the first page and sets the title to the chosen text. update builds the
 * CaigouAdapter on the first "reqPurchaseList" reply. On later replies it passes the adapter the
 * current state before refreshing it.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.widget.swipe.SwipeListView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CaigouAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.CaigouBean;
import com.ellanor.caigou.myinterface.SelectPopI;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.caigou.CaigouEditActivity;
import com.ellanor.caigou.ui.widget.dialog.SelectCgTypePop;

import java.util.List;
import java.util.Observable;

public class MydhActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.lv_mydh)
    SwipeListView lv_mydh;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    private SelectCgTypePop selectCgTypePop;
    private CaigouAdapter caigouAdapter;
    /**
     * Null at start, so the first load in initData sends null as the state.
     */
    private String state;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mydh;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "所有调货单", "发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MydhActivity.this, CaigouEditActivity.class);
                intent.putExtra("isDHD", true);
                ActivityUtil.getInstance().start(MydhActivity.this, intent);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqPurchaseList(false, state, true);
    }

    @OnClick(R.id.lang_tv_title)
    public void clickSelectType() {
        // The popup is built once and reused; selectPosition(0) runs only when it is first
        // created.
        if (selectCgTypePop == null) {
            selectCgTypePop = new SelectCgTypePop(MydhActivity.this, new SelectPopI() {
                @Override
                public void clickSelect(String newstate) {
                    // The new state is stored before the request so that update can hand it to the
                    // adapter when the reply comes back.
                    state = newstate;
                    showWaitDialog();
                    presenter.reqPurchaseList(false, state, true);
                }

                @Override
                public void clickSelectStr(String state) {
                    // This parameter shadows the field, so this callback only changes the title
                    // text and leaves the state field to clickSelect.
                    setTitle(state);
                }
            });
            selectCgTypePop.selectPosition(0);
        }

        // rl_top is the view the popup is shown against.
        selectCgTypePop.showWindow(rl_top);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqPurchaseList".equals(arg)) {
            List<CaigouBean> caigouBeanList = ((MineModel) presenter.model).getCaigouBeanList();
            if (caigouAdapter == null) {
                caigouAdapter = new CaigouAdapter(this, caigouBeanList, presenter, state, true);
                lv_mydh.setAdapter(caigouAdapter);
            } else {
                // The adapter's constructor saw only the state of the first reply, so setState
                // keeps it in step with filters chosen afterwards.
                caigouAdapter.setState(state);
                caigouAdapter.notifyDataSetChanged();
            }
        }
    }

}
