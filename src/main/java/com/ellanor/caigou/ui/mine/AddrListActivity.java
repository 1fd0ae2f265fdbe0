/*
 * Lists the user's shipping addresses and, depending on the isSelect extra, either returns a
 * tapped one to the caller or opens it for editing. initData asks the presenter for the list, and
 * so does each RESULT_OK from a child screen. update then reads the list from MineModel and
 * replaces the adapter. The title-bar add action and item edits both start AddrEditActivity with
 * REQ_EDIT_ADDR.
 */
package com.ellanor.caigou.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.AddrAdapter;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 地址列表
 */
public class AddrListActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.lv_addr)
    ListView lv_addr;

    /**
     * Request code for AddrEditActivity; onActivityResult does not compare it, so any OK result
     * reloads the list.
     */
    public static final int REQ_EDIT_ADDR = 100;

    private AddrAdapter addrAdapter;
    private boolean isSelect;       //是否是选择地址返回

    @Override
    public int getLayoutId() {
        return R.layout.activity_addr_list;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true,"我的收货地址","添加",new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddrListActivity.this,AddrEditActivity.class);
                ActivityUtil.getInstance().startResult(AddrListActivity.this,intent,REQ_EDIT_ADDR);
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
        if(intent!=null){
            isSelect = intent.getBooleanExtra("isSelect",false);
        }

        showWaitDialog();
        presenter.reqAddrList();
    }

    /*******
     * 点击地址item
     * @param position
     */
    @OnItemClick(R.id.lv_addr)
    public void clickAddrItem(int position){
        // Taps before the first list arrives are ignored, because the adapter is still null.
        if(addrAdapter!=null){
            AddrBean addrBean = addrAdapter.getItem(position);

            // In select mode the chosen bean goes back in the result Bundle under "AddrBean", the
            // same key AddrEditActivity reads.
            if(isSelect){       //是选择地址
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("AddrBean",addrBean);
                intent.putExtras(b);
                ActivityUtil.getInstance().exitResult(this,intent, Activity.RESULT_OK);
            } else {
                Intent intent = new Intent(this,AddrEditActivity.class);
                intent.putExtra("isEditAddr",true);
                Bundle b = new Bundle();
                b.putSerializable("AddrBean",addrBean);
                intent.putExtras(b);

                ActivityUtil.getInstance().startResult(this,intent,REQ_EDIT_ADDR);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data){
        if("reqAddrList".equals(data)){
            List<AddrBean> addrBeanList = ((MineModel)((MinePresenter)presenter).model).getAddrBeanList();
            // A null list leaves the current adapter in place, while a non-null one replaces it.
            if(addrBeanList!=null){

                addrAdapter = new AddrAdapter(this,addrBeanList);
                lv_addr.setAdapter(addrAdapter);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        if (resultCode == Activity.RESULT_OK) {
            showWaitDialog();
            presenter.reqAddrList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Builds a list of ten AddrBean objects, none with any field set.
     */
    private List<AddrBean> getAddrList(){
        List<AddrBean> addrBeanList = new ArrayList<AddrBean>();
        for(int i=0;i<10;i++){
            AddrBean addrBean = new AddrBean();
            addrBeanList.add(addrBean);
        }
        return addrBeanList;
    }
}
