/*
 * Builds and shows a modal update prompt from a SysVer as soon as it is constructed. Butter Knife
 * binds the close icon, version text, notes text and the two click handlers. An update type of 2
 * is treated as forced: the close icon is hidden, and neither the back key nor the update button
 * dismisses the dialog. Once shown, the window is resized to 85% of the screen width with its
 * height following the content.
 */
package com.example.test.andlang.widget.dialogview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.R;
import com.example.test.andlang.model.SysVer;
import com.example.test.andlang.util.BaseLangUtil;

public class UpdateDialog {

    private Dialog updateDialog;
    private SysVer version;
    private Activity activity;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_version_no)
    TextView tvVersionNo;

    @BindView(R.id.tv_update_remark)
    TextView tvRemark;

    /**
     * Construction alone inflates, binds and shows the dialog, so the activity must already be
     * usable when this runs.
     */
    public UpdateDialog(Activity activity, SysVer version) {
        this.activity = activity;
        this.version = version;
        initView();
    }

    private void initView() {

        View overdiaView = View.inflate(activity, R.layout.dialog_update_version, null);
        ButterKnife.bind(this, overdiaView);

        updateDialog = new Dialog(activity, R.style.dialog_lhp2);
        updateDialog.setContentView(overdiaView);
        // With cancelable false, a back press or an outside touch never dismisses the dialog on
        // its own. Only the key listener below or the click handlers can close it.
        updateDialog.setCancelable(false);
        if (version != null) {
            //2强制更新，不可关闭
            if(version.getUpdateType()==2){
                ivClose.setVisibility(View.GONE);
            }else{
                ivClose.setVisibility(View.VISIBLE);
            }
            tvVersionNo.setText("最新版本 "+version.getUpdateVer());
            tvRemark.setText(version.getContent());

            // Back dismisses the dialog unless the update is forced, and returning false lets
            // normal handling go on. Every other key returns true, so it is consumed. When version
            // is null this listener is never set.
            updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == event.KEYCODE_BACK) {
                        if (version.getUpdateType() != 2) {
                            dialog.dismiss();
                        }
                        return false;
                    } else {
                        return true;
                    }
                }
            });
        }

        showDialog();
    }

    private void showDialog() {
        // Showing a dialog on a finishing activity is skipped. In that case no sizing is applied
        // either.
        if (!activity.isFinishing() && updateDialog!=null) {
            updateDialog.show();
            Window win = updateDialog.getWindow();
            WindowManager m = activity.getWindowManager();
            Display d = m.getDefaultDisplay();  // 为获取屏幕宽、高
            WindowManager.LayoutParams p = win.getAttributes();  // 获取对话框当前的参数值
            win.getDecorView().setPadding(0, 0, 0, 0);
            p.height =  WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
            // For example, a display 1080 px wide gives (int)(1080 * 0.85) = 918 px.
            p.width = (int) (d.getWidth() * 0.85);   // 宽度设置为屏幕的0.85
            win.setAttributes(p);     // 设置生效
        }
    }

    @OnClick(R.id.btn_update_click)
    public void clickUpdate(){
        // A non-empty download URL takes priority and opens in the browser. Only when there is
        // none is the app-detail page tried, and only if the listed package is installed.
        // Otherwise nothing opens.
        if(version != null && !BaseLangUtil.isEmpty(version.getDownUrl())){
            BaseLangUtil.openWebBrowser(activity, version.getDownUrl());
        }else if(BaseLangUtil.isAvilible(activity, "com.tencent.android.qqdownloader")){
            //应用宝包名：com.tencent.android.qqdownloader
            BaseLangUtil.launchAppDetail(activity.getApplication(), "com.ellanor.xierball", "com.tencent.android.qqdownloader");
        }

        // A forced update keeps the dialog up after the click. A null version or any other type
        // dismisses it.
        if (version == null || version.getUpdateType() != 2) {
            updateDialog.dismiss();
        }
    }

    @OnClick(R.id.iv_close)
    public void clickClose(){
        // Reached only when the close icon is visible, so it is never reached for update type 2.
        updateDialog.dismiss();
    }
}
