/*
 * Lists invoice records and works in one of two modes chosen by the "isSelect" intent extra. In
 * select mode, a tapped row goes back to the caller as a serialized "FapiaoBean" with RESULT_OK.
 * Otherwise the tap opens MyfpEditActivity, as the title's add button also does. Both edit
 * launches use REQ_EDIT_FP. onActivityResult reloads through MinePresenter only when that request
 * returns RESULT_OK. update() then refreshes the FapiaoAdapter on the "reqInvoiceList" signal.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.FapiaoAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.FapiaoBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class MyFpActivity extends BaseLangActivity<MinePresenter> {

    /**
     * One request code is shared by the add and edit launches, so a single check in
     * onActivityResult covers both.
     */
    public static final int REQ_EDIT_FP = 100;

    private FapiaoAdapter fapiaoAdapter;

    /**
     * Read once in initData. It stays false when the intent is null or has no such extra.
     */
    private boolean isSelect;

    @BindView(R.id.lv_fp)
    ListView lv_fp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fp;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "我的发票信息", "添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyFpActivity.this, MyfpEditActivity.class);
                ActivityUtil.getInstance().startResult(MyFpActivity.this, intent, REQ_EDIT_FP);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            isSelect = intent.getBooleanExtra("isSelect", false);
        }

        showWaitDialog();
        presenter.reqInvoiceList(false);
    }


    @OnItemClick(R.id.lv_fp)
    public void clickFpItem(int position) {
        // Taps that come before the first list response are ignored, because there is no adapter
        // to read a row from yet.
        if (fapiaoAdapter != null) {
            FapiaoBean fapiaoBean = fapiaoAdapter.getItem(position);
            if (isSelect) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("FapiaoBean", fapiaoBean);
                intent.putExtras(bundle);
                // exitResult hands the chosen invoice back to the screen that started this one,
                // under the "FapiaoBean" key.
                ActivityUtil.getInstance().exitResult(this, intent, RESULT_OK);
            } else {
                Intent intent = new Intent(this, MyfpEditActivity.class);
                // This launch differs from the add button's only by the isEditFp flag and the
                // attached bean.
                intent.putExtra("isEditFp", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("FapiaoBean", fapiaoBean);
                intent.putExtras(bundle);
                ActivityUtil.getInstance().startResult(this, intent, REQ_EDIT_FP);
            }

        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqInvoiceList".equals(arg)) {
            List<FapiaoBean> fapiaoBeanList = ((MineModel) presenter.model).getFapiaoBeanList();
            if (fapiaoAdapter == null) {
                fapiaoAdapter = new FapiaoAdapter(this, fapiaoBeanList, presenter);
                lv_fp.setAdapter(fapiaoAdapter);
            } else {
                fapiaoAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled editor, leaves the list as it is and sends no
        // request.
        if (resultCode == RESULT_OK && requestCode == REQ_EDIT_FP) {
            showWaitDialog();
            presenter.reqInvoiceList(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private List<FapiaoBean> getFapiaoList() {
        List<FapiaoBean> fapiaoBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            FapiaoBean fapiaoBean = new FapiaoBean();
            fapiaoBeanList.add(fapiaoBean);
        }
        return fapiaoBeanList;
    }


}
