/*
 * Lets the user pick one or more first-level purchase categories from a grid and hands them to the
 * second-level screen. initData asks MinePresenter for the list. When update receives
 * "reqFirstCategoryList", it reads the list from MineModel and builds the grid adapter, so the
 * adapter is null until that reply arrives. A tap toggles an item's check flag, and the next
 * button sends the checked ClassBean list to CgllClass2Activity and waits for a result. A
 * RESULT_OK reply under request code 100 closes this screen as well.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CgllClassAdapter1;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 选择一级分类
 */
public class CgllClass1Activity extends BaseLangActivity<MinePresenter>{

    @BindView(R.id.gv_cgll_class)
    GridView gv_cgll_class;

    /**
     * Null until the first-level list arrives, and clickNext returns early while it is null, so
     * pressing next before loading does nothing.
     */
    private CgllClassAdapter1 cgllClassAdapter1;

    private List<ClassBean> oneClassList;

    /**
     * Request code used to open CgllClass2Activity; onActivityResult acts only on replies that
     * carry this code.
     */
    private final int REQ_SELECT_CLASS = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cgll_class1;
    }

    @Override
    public void initView() {
        initTitleBar(true, "");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {
        presenter.reqFirstCategoryList();
    }

    @OnItemClick(R.id.gv_cgll_class)
    public void clickItem(int postion){
        // Toggling instead of setting lets several categories be checked at once;
        // notifyDataSetChanged redraws the grid so the new state shows.
        ClassBean classBean = cgllClassAdapter1.getItem(postion);
        classBean.setCheck(!classBean.isCheck());
        cgllClassAdapter1.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_next)
    public void clickNext(){
        if(cgllClassAdapter1 == null){
            return;
        }

        ArrayList<ClassBean> classList = cgllClassAdapter1.getSelectClass();
        if(classList == null || classList.size() == 0){
            ToastUtil.show(this, "请选择分类");
        }else{
            Intent intent = new Intent(this, CgllClass2Activity.class);
            Bundle bundle = new Bundle();
            // The list goes in as a Serializable under the key "oneClassList", which is the key
            // CgllClass2Activity reads back in its initData.
            bundle.putSerializable("oneClassList", classList);
            intent.putExtras(bundle);
            ActivityUtil.getInstance().startResult(this, intent, REQ_SELECT_CLASS);
        }
    }





    @Override
    public void update(Observable o, Object arg) {
        if("reqFirstCategoryList".equals(arg)){
            oneClassList = ((MineModel)presenter.model).getClassBeanList();
            cgllClassAdapter1 = new CgllClassAdapter1(this, oneClassList);
            gv_cgll_class.setAdapter(cgllClassAdapter1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks must pass, so a cancelled or unrelated result leaves this screen open and
        // the first-level choice can still be changed.
        if(resultCode == RESULT_OK && requestCode == REQ_SELECT_CLASS){
            ActivityUtil.getInstance().exit(this);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }



    private List<ClassBean> getClassBeanList(){
        List<ClassBean> list = new ArrayList<>();
        for(int i = 0; i < 10; i++){
            ClassBean classBean = new ClassBean();
            list.add(classBean);
        }
        return list;
    }


}
