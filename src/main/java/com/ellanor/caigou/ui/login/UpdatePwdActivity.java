/*
 * Changes the user's password. clickNext reads the old password and the new one entered twice, and
 * rejects empty or mismatched input with a toast. Otherwise it asks the presenter to update the
 * password. When update receives "reqUpdatePassword", it shows success and closes the screen.
 */
package com.ellanor.caigou.ui.login;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.presenter.MinePresenter;

import java.util.Observable;

/**
 * 修改密码
 */
public class UpdatePwdActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.ce_old_pwd)
    CleanableEditText ce_old_pwd;
    @BindView(R.id.ce_new_pwd)
    CleanableEditText ce_new_pwd;
    @BindView(R.id.ce_new_pwd2)
    CleanableEditText ce_new_pwd2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void initView() {
        initTitleBar(true,"修改密码");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_next)
    public void clickNext(){
        String oldPassword = ce_old_pwd.getText().toString().trim();
        String newPasswordOne = ce_new_pwd.getText().toString().trim();
        String newPasswordTwo = ce_new_pwd2.getText().toString().trim();
        // Checks run in this order: old password, new password, then the match; the first failure
        // stops the method. A blank second entry is caught by the match check, since the first
        // entry is already known to be non-empty.
        if(BaseLangUtil.isEmpty(oldPassword)){
            ToastUtil.show(this,"请输入旧密码");
            return;
        }
        if(BaseLangUtil.isEmpty(newPasswordOne)){
            ToastUtil.show(this,"请输入新密码");
            return;
        }
        if(!newPasswordOne.equals(newPasswordTwo)){
            ToastUtil.show(this,"两次密码输入不一致");
            return;
        }

        showWaitDialog();

        // Both new entries are sent, although by this point they are equal.
        presenter.reqUpdatePassword(oldPassword,newPasswordOne,newPasswordTwo);
    }

    @Override
    public void update(Observable observable, Object data){
        if("reqUpdatePassword".equals(data)){
            ToastUtil.show(this,"修改成功");
            ActivityUtil.getInstance().exit(this);      //退出
        }
    }
}
