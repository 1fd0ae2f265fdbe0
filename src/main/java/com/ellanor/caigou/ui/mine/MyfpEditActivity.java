/*
 * Form for adding, editing or deleting one invoice (发票) record. initData reads the "isEditFp" flag
 * and an optional FapiaoBean from the launching Intent and fills the fields from it. The title
 * bar's save button checks the six text fields and calls reqEditInvoice or reqAddInvoice, and the
 * delete row asks for confirmation before calling reqDelFp. The presenter reports back through
 * update with the request name as the tag, and each success shows a toast and closes the screen
 * with RESULT_OK.
 */
package com.ellanor.caigou.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;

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
import com.ellanor.caigou.model.api.FapiaoBean;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.Observable;

public class MyfpEditActivity extends BaseLangActivity<MinePresenter> {


    @BindView(R.id.et_taxpayername)
    EditText et_taxpayername;           //发票抬头   公司全称
    @BindView(R.id.tv_taxpayernumber)
    EditText tv_taxpayernumber;         //纳税人识别码 或者统一社会信用代码
    @BindView(R.id.et_bankname)
    EditText et_bankname;               //开户行
    @BindView(R.id.et_bankaccount)
    EditText et_bankaccount;            //公司账号
    @BindView(R.id.et_reservemobile)
    EditText et_reservemobile;          //公司电话
    @BindView(R.id.et_registeraddress)
    EditText et_registeraddress;        //注册地址
    @BindView(R.id.sw_fp_default)
    Switch sw_fp_default;               //是否默认
    @BindView(R.id.rl_addr_delete)
    RelativeLayout rl_addr_delete;

    /**
     * Set from the Intent extra "isEditFp" in initData; the save handler uses it to choose between
     * editing by id and adding a new record, apart from whether a FapiaoBean was passed.
     */
    private boolean isEditFp;           //是否是编辑状态
    /**
     * The record being edited, or null when none was passed; both edit and delete send its id.
     */
    private FapiaoBean fapiaoBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_myfp_edit;
    }

    @Override
    public void initView() {
        initLoading();
        // The save handler trims every field first, so input made only of spaces counts as empty.
        initTitleBar(true, "编辑发票信息", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //保存
                String taxpayername = et_taxpayername.getText().toString().trim();
                String taxpayernumber = tv_taxpayernumber.getText().toString().trim();
                String bankname = et_bankname.getText().toString().trim();
                String bankaccount = et_bankaccount.getText().toString().trim();
                String reservemobile = et_reservemobile.getText().toString().trim();
                String registeraddress = et_registeraddress.getText().toString().trim();

                // The checks stop at the first empty field, so one prompt shows per tap; the
                // account is checked before the bank name.
                if (BaseLangUtil.isEmpty(taxpayername)) {
                    ToastUtil.show(MyfpEditActivity.this, "输入贵司的名称");
                    return;
                }
                if (BaseLangUtil.isEmpty(taxpayernumber)) {
                    ToastUtil.show(MyfpEditActivity.this, "输入贵司的税号");
                    return;
                }

                if (BaseLangUtil.isEmpty(bankaccount)) {
                    ToastUtil.show(MyfpEditActivity.this, "输入公司账号");
                    return;
                }

                if (BaseLangUtil.isEmpty(bankname)) {
                    ToastUtil.show(MyfpEditActivity.this, "输入该账号的开户行");
                    return;
                }
                if (BaseLangUtil.isEmpty(reservemobile)) {
                    ToastUtil.show(MyfpEditActivity.this, "输入贵司的电话");
                    return;
                }
                if (BaseLangUtil.isEmpty(registeraddress)) {
                    ToastUtil.show(MyfpEditActivity.this, "输入贵司的注册地址");
                    return;
                }

                // The wait dialog opens only after every check passes, so a failed check leaves no
                // dialog on screen.
                showWaitDialog();

                // Edit mode reads the id from fapiaoBean, so a caller that passes isEditFp as true
                // must also pass a FapiaoBean extra.
                if (isEditFp) {
                    presenter.reqEditInvoice(fapiaoBean.getId(), taxpayername, taxpayernumber, bankname, bankaccount, reservemobile, registeraddress, sw_fp_default.isChecked());
                } else {
                    presenter.reqAddInvoice(taxpayername, taxpayernumber, bankname, bankaccount, reservemobile, registeraddress, sw_fp_default.isChecked());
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
        if (intent != null) {
            isEditFp = intent.getBooleanExtra("isEditFp", false);
            fapiaoBean = (FapiaoBean) intent.getSerializableExtra("FapiaoBean");
            // The delete row is shown only when a record was passed, since deleting needs its id.
            if (fapiaoBean != null) {
                rl_addr_delete.setVisibility(View.VISIBLE);

                et_taxpayername.setText(fapiaoBean.getTaxPayerName());
                tv_taxpayernumber.setText(fapiaoBean.getTaxPayerNumber());
                et_bankname.setText(fapiaoBean.getBankName());
                et_bankaccount.setText(fapiaoBean.getBankAccount());
                et_reservemobile.setText(fapiaoBean.getReserveMobile());
                et_registeraddress.setText(fapiaoBean.getRegisterAddress());
                sw_fp_default.setChecked(fapiaoBean.isDefault());
            } else {
                rl_addr_delete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each tag matches the presenter method that was called, and other tags are ignored; all three
     * successes finish with RESULT_OK and no result data.
     */
    @Override
    public void update(Observable o, Object arg) {

        if ("reqAddInvoice".equals(arg)) {
            ToastUtil.show(this, "添加成功");
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        } else if ("reqEditInvoice".equals(arg)) {
            ToastUtil.show(this, "修改成功");
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        } else if ("reqDelFp".equals(arg)) {
            ToastUtil.show(this, "删除成功");
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        }

    }

    @OnClick(R.id.rl_addr_delete)
    public void clickDelete() {
        // Leaves the method when no record was passed.
        if (fapiaoBean == null) {
            return;
        }

        // The delete request goes out only from the dialog's OK callback; cancel does nothing and
        // leaves the form open.
        new ConfirmDialog(this, "确定删除该发票？", "确定", "取消", new ConfirmOKI() {
            @Override
            public void executeOk() {
                showWaitDialog();
                presenter.reqDelFp(fapiaoBean.getId());
            }

            @Override
            public void executeCancel() {

            }
        });


    }

}
