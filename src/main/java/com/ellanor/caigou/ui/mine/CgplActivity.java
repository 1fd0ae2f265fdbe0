/*
 * Lets the user pick a single purchase frequency and saves it to the profile. initData requests
 * the "USER_RATE" option list from MinePresenter. When update receives "reqCoreSystem", it builds
 * a CgxzplAdapter over the returned CoreSystemBean list. A row tap records its position in the
 * adapter, and the next button sends that item's value as purchaseNum through reqEditUserInfo. The
 * "reqEditUserInfo" reply closes the screen.
 */
package com.ellanor.caigou.ui.mine;

import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CgxzplAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 采购频率
 */
public class CgplActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.lv_cgpl)
    ListView lv_cgpl;

    /**
     * Created only when the option list arrives; until then clickNext ignores presses.
     */
    private CgxzplAdapter cgxzplAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cgpl;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "");
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqCoreSystem("USER_RATE");

    }


    @OnItemClick(R.id.lv_cgpl)
    public void clickItem(int position){
        // The adapter holds one selected position, so a new tap replaces the earlier choice.
        cgxzplAdapter.setSelectPosition(position);
    }

    @OnClick(R.id.tv_next)
    public void clickNext(){
        if(cgxzplAdapter == null){
            return;
        }

        int poisition = cgxzplAdapter.getSelectPosition();
        // A negative position is treated as no selection, so the user is prompted and nothing is
        // sent.
        if(poisition < 0){
            ToastUtil.show(this, "请选择采购频率");
        }else{
            // The item's getValue string is what gets saved as purchaseNum.
            String purchaseNum = cgxzplAdapter.getItem(poisition).getValue();
            showWaitDialog();
            Map<String, Object> params = new HashMap<>();
            params.put("purchaseNum", purchaseNum);
            presenter.reqEditUserInfo(params);
        }
    }


    @Override
    public void update(Observable o, Object arg) {
        if ("reqCoreSystem".equals(arg)) {
            List<CoreSystemBean> stringList = ((MineModel) presenter.model).getCoreSystemBeanList();
            cgxzplAdapter = new CgxzplAdapter(this, stringList);
            lv_cgpl.setAdapter(cgxzplAdapter);
        } else if ("reqEditUserInfo".equals(arg)) {
            ActivityUtil.getInstance().exit(this);
        }
    }

    private List<String> getStringList(){
        List<String> list = new ArrayList<>();
        list.add("每日");
        list.add("每日");
        list.add("每日");
        list.add("每日");
        list.add("每日");
        list.add("每日");
        list.add("每日");
        list.add("每日");
        return list;
    }

}
