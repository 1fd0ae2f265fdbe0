/*
 * Settings screen where each row's @OnClick method opens another screen, a system screen or a
 * confirmation dialog. onResume asks the presenter for the buyer's user info each time the screen
 * comes back, and update shows the mobile number when the "reqBuyUserInfo" tag arrives. initData
 * reads the customer service phone from preferences, and the dial row reuses it. Clearing the
 * cache needs the write storage permission on API 23 and above, and the result of that request
 * arrives in onRequestPermissionsResult.
 */
package com.ellanor.caigou.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.dialogview.ConfirmDialog;
import com.example.test.andlang.widget.dialogview.ConfirmOKI;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.login.UpdatePwdActivity;
import com.ellanor.caigou.ui.web.WebActivity;
import com.ellanor.caigou.util.CGJumpUtil;
import com.ellanor.caigou.util.CGUtil;

import java.util.Observable;

public class SettingActivity extends BaseLangActivity<MinePresenter> {
    @BindView(R.id.tv_setting_wdzl_tip)
    TextView tv_setting_wdzl_tip;
    @BindView(R.id.tv_setting_gywm_tip)
    TextView tv_setting_gywm_tip;
    @BindView(R.id.tv_version)
    TextView tv_version;

    
    /**
     * Starts empty, so clickGywm does nothing until initData has read a non-empty "KEFU_PHONE"
     * value.
     */
    private String kfPhone ="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        initTitleBar(true, "设置");          //抬头
        initLoading();
        tv_version.setText("版本 " + BaseLangUtil.getVersionName(this));
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this,MineModel.class);
    }

    @Override
    public void initData() {
        CGApp.getInstance().getSpUtil();
        kfPhone = PreferencesUtil.getString(this, "KEFU_PHONE");
        tv_setting_gywm_tip.setText(kfPhone);
    }


    @OnClick(R.id.rl_setting_wdzl_tip)
    public void clickWDZL() {
        // If ButtonUtil judges this tap too soon after the last one for this id, a toast shows
        // instead of the screen opening a second time.
        if (ButtonUtil.isFastDoubleClick(R.id.rl_setting_wdzl_tip)) {
            ToastUtil.show(this,R.string.tip_btn_fast);
            return;
        }

        Intent intent = new Intent(this, MineInfoActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.rl_setting_tzkq_tip)
    public void clickTZ() {
        String title = "";
        // The prompt text only reflects the current notification state; both branches lead to the
        // same app settings screen.
        if (BaseLangUtil.isNotificationEnabled(SettingActivity.this)) {
            title = "前往设置中关闭~";
        } else {
            title = "前往设置中开启~";
        }


        new ConfirmDialog(this, title, "立即前往", "暂不", new ConfirmOKI() {
            @Override
            public void executeOk() {
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 9 on, the app details action is used with a package: URI; the other
                // branch names the older settings class directly for API 8 and below. Between them
                // the two conditions cover every version, so an action is always set.
                if (Build.VERSION.SDK_INT >= 9) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    localIntent.setAction(Intent.ACTION_VIEW);
                    localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(localIntent);
            }

            @Override
            public void executeCancel() {
                
            }
        });

      
    }

    @OnClick(R.id.rl_setting_pingfen_tip)
    public void clickPingfen() {
        // If no app handles the market: URI, startActivity throws, and the catch turns that into a
        // toast.
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(this, "未找到市场应用");
        }
    }

    @OnClick(R.id.rl_setting_xgmm_tip)
    public void clickXGMM() {
        Intent intent = new Intent(this, UpdatePwdActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.rl_setting_qchc_tip)
    public void clickQCHC() {

        //检查权限
        PackageManager pkgManager = getPackageManager();
        boolean sdCardWritePermission =
                pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        // Below API 23 permissions are granted at install, so only newer versions can stop here.
        // When the permission is requested, the cache is not cleared now, and doNext does not
        // clear it after a grant either, so the user must tap again.
        if (Build.VERSION.SDK_INT >= 23 && !sdCardWritePermission) {
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        } else {//已有权限
            // Clearing runs on a background thread, and the toast shows at once, before that
            // thread has finished.
            new Thread() {
                public void run() {

                    super.run();
                    CGUtil.clearSysCache();
                }
            }.start();
            ToastUtil.show(this, "清理完成");

        }


    }

    @OnClick(R.id.rl_setting_gywm_tip)
    public void clickGywm() {

        // ACTION_DIAL opens the dialer with the number filled in and places no call by itself.
        if(BaseLangUtil.isEmpty(kfPhone))return;
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + kfPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.rl_setting_yszc_tip)
    public void clickYszc() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "http://www.store.example/static/protocol/hide.html?title=隐私政策");
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.rl_setting_yhxy_tip)
    public void clickYhxy() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "http://www.store.example/static/protocol/user.html?title=用户协议");
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.btn_setting_del_login)
    public void clickLoginOut() {


        new ConfirmDialog(this, "退出登录？", "确定", "取消", new ConfirmOKI() {
            @Override
            public void executeOk() {
                // The logout request is sent, local data is cleared and the home screen opens, all
                // without waiting for the request's result.
                presenter.reqLoginOut();
                CGUtil.clearData(SettingActivity.this);
                CGJumpUtil.goHomeActivity(SettingActivity.this,0);
            }

            @Override
            public void executeCancel() {

            }
        });


    }


    @Override
    public void update(Observable o, Object arg) {

        if ("reqBuyUserInfo".equals(arg)) {
            // The user is read without a null check, so the model must hold a user whenever this
            // tag is sent.
            UserBean userBean = presenter.model.getUserBean();
            tv_setting_wdzl_tip.setText(userBean.getMobile());
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the mobile number refreshes after returning from
        // MineInfoActivity.
        presenter.reqBuyUserInfo();
    }


    /**
     * Request code that clickQCHC passes to requestPermissions and that doNext checks.
     */
    public static final int REQUEST_PERMISSION = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Only the first result is read, since clickQCHC asks for a single permission. An empty result
     * array is ignored, and a grant does nothing here.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults == null || grantResults.length == 0) {
                return;
            }
            //判断是否有权限
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "请开启SD卡读写权限");
            }
        }
    }
}
