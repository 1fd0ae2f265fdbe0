/*
 * Adds a new shipping address, or edits or deletes an existing one, depending on the isEditAddr
 * extra. In edit mode initData fills the form from the AddrBean extra and shows the delete row.
 * clickArea opens an area picker; its callbacks set the shown area text and the province, city and
 * area fields sent to the presenter. The title-bar save action checks the form and calls
 * reqEditAddr or reqSaveAddr. update closes the screen with RESULT_OK after a save, edit or delete
 * reply, which lets the caller reload.
 */
package com.ellanor.caigou.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.dialogview.ConfirmDialog;
import com.example.test.andlang.widget.dialogview.ConfirmOKI;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressDialog;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressInterface;

import java.util.Observable;

/**
 * 地址-编辑，添加
 */
public class AddrEditActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.et_addr_name)
    EditText et_addr_name;
    @BindView(R.id.et_addr_phone)
    EditText et_addr_phone;
    @BindView(R.id.et_addr_address)
    EditText et_addr_address;
    @BindView(R.id.sw_addr_default)
    Switch sw_addr_default;
    @BindView(R.id.tv_addr_area)
    TextView tv_addr_area;

    @BindView(R.id.rl_addr_delete)
    RelativeLayout rl_addr_delete;
    /**
     * Created on the first tap of the area field and reused afterwards, so later taps reopen the
     * same picker.
     */
    private SelectAddressDialog dialog;

    private boolean isEditAddr;
    /**
     * Province, city and area as sent in save and edit requests; filled from the AddrBean in edit
     * mode and replaced by the picker's setResult.
     */
    private String myprovice;
    private String mycity;
    private String myarea;

    private AddrBean addrBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addr_edit;
    }

    @Override
    public void initView() {
        initTitleBar(true,"编辑收货地址","保存",new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String address = et_addr_address.getText().toString();
                String personName = et_addr_name.getText().toString();
                String mobile = et_addr_phone.getText().toString();
                // Only the shown area text is checked here; the three stored parts are what go
                // into the request.
                String province = tv_addr_area.getText().toString();
                boolean flag = sw_addr_default.isChecked();

                // Checks run in the order name, phone, area, address, and only the first empty
                // field is reported.
                if(BaseLangUtil.isEmpty(personName)){
                    ToastUtil.show(AddrEditActivity.this,"请输入收件人姓名");
                    return;
                }
                if(BaseLangUtil.isEmpty(mobile)){
                    ToastUtil.show(AddrEditActivity.this,"请输入收件人手机号码");
                    return;
                }
                if(BaseLangUtil.isEmpty(province)){
                    ToastUtil.show(AddrEditActivity.this,"请选择省市区");
                    return;
                }
                if(BaseLangUtil.isEmpty(address)){
                    ToastUtil.show(AddrEditActivity.this,"请输入收件人详细地址");
                    return;
                }

                showWaitDialog();
                // Editing needs addrBean for its id, while a new address is sent without an id.
                if(isEditAddr){                 //修改地址
                    if(addrBean==null){
                        return;
                    }
                    presenter.reqEditAddr(addrBean.getId(),address,personName,mobile,myprovice, mycity, myarea,flag);
                } else{                         //新增地址
                    presenter.reqSaveAddr(address,personName,mobile,myprovice, mycity, myarea,flag);
                }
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
            isEditAddr = intent.getBooleanExtra("isEditAddr",false);
            if(isEditAddr){
                rl_addr_delete.setVisibility(View.VISIBLE);
                addrBean = (AddrBean) intent.getSerializableExtra("AddrBean");

                et_addr_name.setText(addrBean.getPersonName());
                et_addr_phone.setText(addrBean.getMobile());
                et_addr_address.setText(addrBean.getAddress());
                myprovice = addrBean.getProvince();
                mycity = addrBean.getCity();
                myarea = addrBean.getArea();

                // Joins the parts with single spaces for display; for example, parts A, B and C
                // show as "A B C".
                tv_addr_area.setText(myprovice + " " + mycity + " " + myarea);
                sw_addr_default.setChecked(addrBean.isFlag());

            } else{
                rl_addr_delete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data){
        // All three replies end the same way, returning RESULT_OK with no data so the list screen
        // reloads.
        if("reqSaveAddr".equals(data)){
            ToastUtil.show(this,"保存成功");
            ActivityUtil.getInstance().exitResult(this,null,Activity.RESULT_OK);
        } else if("reqEditAddr".equals(data)){
            ToastUtil.show(this,"保存成功");
            ActivityUtil.getInstance().exitResult(this,null,Activity.RESULT_OK);
        } else if("reqDelAddr".equals(data)){
            ToastUtil.show(this,"删除成功");
            ActivityUtil.getInstance().exitResult(this,null,Activity.RESULT_OK);
        }
    }

    @OnClick(R.id.tv_addr_area)
    public void clickArea(){

        if(dialog==null){
            dialog = new SelectAddressDialog(this, false, new SelectAddressInterface() {
                @Override
                public void setAreaString(String area) {
                    tv_addr_area.setText(area);
                }
                @Override
                public void setResult(String provice, String city, String area) {
                    AddrEditActivity.this.myprovice = provice;
                    AddrEditActivity.this.mycity = city;
                    AddrEditActivity.this.myarea = area;
                }
            });
        }
        dialog.showDialog();
    }

    @OnClick(R.id.rl_addr_delete)
    public void clickDelete(){
        // Deleting needs an id, so the tap does nothing when no address was passed in.
        if(addrBean==null){
            return;
        }
        // The delete request is sent only from executeOk; cancelling leaves everything as it was.
        new ConfirmDialog(this, "确定删除该地址？", "确定", "取消", new ConfirmOKI() {
            @Override
            public void executeOk() {
                showWaitDialog();
                presenter.reqDelAddr(addrBean.getId());
            }
            @Override
            public void executeCancel() {

            }
        });
    }
}
