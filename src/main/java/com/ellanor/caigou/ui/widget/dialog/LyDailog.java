/*
 * Shows a message form dialog with name, phone, type spinner and detail fields, and submits it
 * through LoginPresenter. Creating an instance is enough to display it, because the constructor
 * inflates, binds and shows in one step. ok() checks the fields in order and toasts the first one
 * that is empty. When every field passes, it shows the activity's wait dialog, calls reqAddMessage
 * and dismisses.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.presenter.LoginPresenter;

public class LyDailog {

    @BindView(R.id.et_ly_name)
    EditText et_ly_name;
    @BindView(R.id.et_ly_phone)
    EditText et_ly_phone;
    @BindView(R.id.sp_ly_type)
    Spinner sp_ly_type;
    @BindView(R.id.et_ly_xxnr)
    EditText et_ly_xxnr;

    private BaseLangActivity context;
    private Dialog overdialog;
    private LoginPresenter presenter;
    private String notifyTel;

    public LyDailog(BaseLangActivity context, LoginPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        initView();
    }

    /**
     * Ends by calling showDialog, so the dialog appears during construction.
     */
    private void initView() {
        View view = View.inflate(context, R.layout.dialog_ly, null);
        ButterKnife.bind(this, view);

        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        showDialog();
    }

    @OnClick(R.id.dialog_ok_btn)
    public void ok() {
        // Text fields are trimmed, so whitespace-only input counts as empty. The spinner's
        // selected item is used as is.
        String realName = et_ly_name.getText().toString().trim();
        String mobile = et_ly_phone.getText().toString().trim();
        String title = sp_ly_type.getSelectedItem().toString();
        String content = et_ly_xxnr.getText().toString().trim();
        // The checks stop at the first empty field, and the dialog stays open so the user can
        // correct it.
        if (BaseLangUtil.isEmpty(realName)) {
            ToastUtil.show(context, "请输入姓名");
            return;
        }
        if (BaseLangUtil.isEmpty(mobile)) {
            ToastUtil.show(context, "请输入手机号");
            return;
        }
        if (BaseLangUtil.isEmpty(title)) {
            ToastUtil.show(context, "请选择咨询内容");
            return;
        }
        if (BaseLangUtil.isEmpty(content)) {
            ToastUtil.show(context, "请输入详细内容");
            return;
        }
        // The wait dialog goes up before the request starts. Without a presenter nothing is sent,
        // but the dialog still closes.
        if (presenter != null) {
            context.showWaitDialog();
            presenter.reqAddMessage(realName, mobile, title, content);
        }
        cancelDialog();
    }

    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window win = overdialog.getWindow();
            WindowManager m = context.getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams p = win.getAttributes();  //获取对话框当前的参数值
            win.getDecorView().setPadding(0, 0, 0, 0);
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Width is 90% of the display width, cast down to an int: a 1080 px wide display gives
            // 972 px. Height follows the content.
            p.width = (int) (d.getWidth() * 0.9);
            win.setAttributes(p);  //设置生效
        } else {
            overdialog.show();
        }
    }

    /**
     * dismiss rather than cancel, so any cancel listener on the Dialog is not triggered.
     */
    public void cancelDialog() {
        if (overdialog != null)
            overdialog.dismiss();
    }


}
