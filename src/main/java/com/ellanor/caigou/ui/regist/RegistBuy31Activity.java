/*
 * Runs one step of account registration, in which the form adapts to the registration type passed
 * in the starting intent and the user fills it in. Chosen photos from the camera, gallery or crop
 * screen are compressed and uploaded on an executor thread through the presenter. The presenter
 * reports each finished request to update() as a string tag, and update() drives the next step.
 * Next validates everything and calls reqRegByAppOne; on success, types 0 and 1 call
 * reqRegByAppTwo and type 2 hands its data to the next screen. The SMS-code and invitation-code
 * buttons each run a 60-second countdown thread that posts ticks to the main-thread handler.
 */
package com.ellanor.caigou.ui.regist;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.ImageUtil;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.LoginModel;
import com.ellanor.caigou.presenter.LoginPresenter;
import com.ellanor.caigou.ui.widget.SelectPicPopupWindow;
import com.ellanor.caigou.ui.widget.dialog.LyDailog;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressDialog;
import com.ellanor.caigou.ui.widget.wheel.SelectAddressInterface;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;

import java.io.File;
import java.util.Observable;

/**
 * des 注册流程3_1
 */
public class RegistBuy31Activity extends BaseLangActivity<LoginPresenter> {

    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_frname)
    EditText et_user_frname;
    @BindView(R.id.et_user_phone)
    EditText et_user_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_pwd2)
    EditText et_pwd2;
    @BindView(R.id.et_user_code)
    EditText et_user_code;
    @BindView(R.id.et_yq_code)
    EditText et_yq_code;
    /**
     * Shows the uploaded business-license image after update() receives its URL; the front ID
     * image below works the same way.
     */
    @BindView(R.id.iv_add_yyzz)
    ImageView iv_add_yyzz;
    @BindView(R.id.iv_add_frsfz1)
    ImageView iv_add_frsfz1;

    /**
     * These three codes do double duty: they are the message codes given to SelectPicPopupWindow
     * along with the handler, and the request codes for the camera, gallery and crop results in
     * onActivityResult.
     */
    private final int REQUESTCODE_TAKE = 100;  //相机
    private final int REQUESTCODE_PICK = 101;   // 从相册
    private final int CROP_PHOTO = 103;   // 裁剪

    /**
     * Holds the camera's output target, or the file URI of a picked gallery image; the crop intent
     * reads from and writes back to this same URI.
     */
    private Uri imageUri;
    /**
     * Holds the file to upload; onActivityResult sets it on the main thread and
     * uploadImageRunnable reads it later on an executor thread.
     */
    private File imageCache;
    /**
     * Server URLs of uploaded images, filled in by update() on "uploadImage"; they stay null until
     * an upload succeeds, and clickNext rejects the form while a required one is empty.
     */
    private String businessImg, leaderCardNoFrontImg, leaderCardNoBackImg, jycsImg;
    /**
     * These values are captured in clickNext before the first request and reused by update() after
     * reqRegByAppOne succeeds, so they must stay intact between the two steps.
     */
    private String phoneStr;//电话
    private String companyUser;//法人姓名
    private String nameStr;//名称
    private String password;//密码
    private String randomCode;//邀请码
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_regist_name)
    TextView tv_regist_name;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.rl_regist_phone)
    RelativeLayout rl_regist_phone;
    @BindView(R.id.tv_regist_phone)
    Button tv_regist_phone;
    @BindView(R.id.line_phone)
    View line_phone;
    @BindView(R.id.tv_regist_ly)
    TextView tv_regist_ly;
    @BindView(R.id.ll_yyzz)
    LinearLayout ll_yyzz;
    @BindView(R.id.ll_frsfz)
    LinearLayout ll_frsfz;
    @BindView(R.id.ll_frxingming)
    LinearLayout ll_frxingming;
    @BindView(R.id.iv_add_jycs)
    ImageView iv_add_jycs;

    @BindView(R.id.tv_addr_jydz)
    TextView tv_addr_jydz;

    @BindView(R.id.et_addr_address)
    EditText et_addr_address;

    @BindView(R.id.tv_hqyzm)
    TextView tv_hqyzm;

    @BindView(R.id.tv_yqzm)
    TextView tv_yqzm;

    @BindView(R.id.iv_add_frsfz2)
    ImageView iv_add_frsfz2;
    /**
     * Created on first use and then reused, so reopening the address picker keeps the same dialog
     * instance.
     */
    private SelectAddressDialog dialog;

    private String myprovice, mycity, myarea;
    private String manageAdr, manageAdrDetail;
    /**
     * Set by each upload click handler before the picker opens, then read when the upload result
     * arrives, so it must not change in between; isUpImg guards this.
     */
    private int upimgType;//上传图片状态  0-营业执照  1-法人身份证正面  2-法人身份证反面 3-经营场所照片
    /**
     * Goes true when an upload starts compressing; while it is true, the four image click handlers
     * refuse a new pick; update() clears it on "uploadImage".
     */
    private boolean isUpImg;
    /**
     * Request code for the follow-on registration screens; a RESULT_OK from them closes this
     * activity with RESULT_OK as well.
     */
    private static final int REQ_REGIST = 500;
    /**
     * Stays 0 when the intent carries no "RegistType" extra.
     */
    private int registType;//注册类型   0-企业采购主账号   1-个人买家   2-卖家主账号
    /**
     * Runs on the main thread; codes 1 and 2 are countdown ticks from timeTask and timeInviteTask,
     * and the other cases match the codes handed to SelectPicPopupWindow together with this
     * handler.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (tv_hqyzm != null) {
                        // arg1 is the seconds left, e.g. 45 disables the button and shows "45S";
                        // the final tick of 0 re-enables it with the retry text.
                        if (msg.arg1 > 0) {
                            tv_hqyzm.setEnabled(false);
                            tv_hqyzm.setText(msg.arg1 + "S");
                        } else {

                            tv_hqyzm.setText("重新获取验证码");
                            tv_hqyzm.setEnabled(true);
                        }
                    }
                    break;
                case 2:
                    if(tv_yqzm!=null){
                        if (msg.arg1 > 0) {
                            tv_yqzm.setEnabled(false);
                            tv_yqzm.setText(msg.arg1 + "S");
                        } else {
                            tv_yqzm.setText("重新获取邀请码");
                            tv_yqzm.setEnabled(true);
                        }
                    }
                    break;
                case REQUESTCODE_TAKE: // 调用相机拍照
                    // Missing permissions are requested under REQUESTCODE_TAKE, so doNext sends
                    // the answer to the camera branch and opens the camera once both are granted.
                    if (PermissionsCheckerUtil.lacksPermissions(RegistBuy31Activity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(RegistBuy31Activity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, REQUESTCODE_TAKE);

                    } else {
                        startCemara();
                    }
                    break;
                case REQUESTCODE_PICK: // 直接从相册获取
                    if (PermissionsCheckerUtil.lacksPermissions(RegistBuy31Activity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        // The gallery permission request uses code 200, which doNext matches in
                        // order to call selectPhoto.
                        ActivityCompat.requestPermissions(RegistBuy31Activity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    } else {
                        selectPhoto();
                    }
                    break;
                case CROP_PHOTO:
                    // Asks a crop activity for a square 1:1 crop scaled to 300x300 and written
                    // back over imageUri; the result comes to onActivityResult as CROP_PHOTO,
                    // which uploads the cropped file.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, CROP_PHOTO);
                    break;
            }
        }
    };
    /**
     * Loaded from preferences in initData; clickKefu does nothing while it is empty.
     */
    private String kfPhone = "";//客服电话


    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_buy31;
    }

    @Override
    public void initView() {
        // This title is replaced in initData according to the registration type.
        initTitleBar(true, "企业采购主账号设置");
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        // Type 0 (company) shows the legal-person name, license and ID sections; type 1 (personal)
        // hides them; type 2 (seller) hides them and switches the header, status bar, buttons and
        // text to the red color. Any other value leaves the layout as inflated.
        Intent intent = getIntent();
        if (intent != null) {
            registType = intent.getIntExtra("RegistType", 0);
        }
        if (registType == 0) {
            setTitle("企业采购主账号设置");
            tv_regist_name.setText("企业名称");
            ll_frxingming.setVisibility(View.VISIBLE);
            ll_yyzz.setVisibility(View.VISIBLE);
            ll_frsfz.setVisibility(View.VISIBLE);
        } else if (registType == 1) {
            setTitle("个人买家账号设置");
            ll_frxingming.setVisibility(View.GONE);
            ll_yyzz.setVisibility(View.GONE);
            ll_frsfz.setVisibility(View.GONE);
        } else if (registType == 2) {
            setTitle("卖家主账号设置");
            tv_regist_name.setText("店铺名");
            rl_top.setBackgroundColor(getResources().getColor(R.color.colorRedText8));
            setStatusBar(1, R.color.colorRedText8);
            btn_next.setBackgroundColor(getResources().getColor(R.color.colorRedText8));
            rl_regist_phone.setBackgroundResource(R.drawable.bg_rect_stroke_red);
            tv_regist_phone.setTextColor(getResources().getColor(R.color.colorRedText8));
            line_phone.setBackgroundColor(getResources().getColor(R.color.colorRedText8));
            tv_regist_ly.setTextColor(getResources().getColor(R.color.colorRedText8));
            ll_frxingming.setVisibility(View.GONE);
            ll_yyzz.setVisibility(View.GONE);
            ll_frsfz.setVisibility(View.GONE);
        }
        //查询客服电话
        CGApp.getInstance().getSpUtil();
        kfPhone = PreferencesUtil.getString(this, "KEFU_PHONE");
        tv_regist_phone.setText("拨打官方客服电话" + kfPhone);
    }

    /**
     * Dispatches on the tag string the presenter passes for each finished request; tags not listed
     * here are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if ("reqSendSms".equals(arg)) {
            ToastUtil.show(this, "短信验证码已发送");
            // The countdown starts only after the presenter confirms the SMS was sent, so a failed
            // request leaves the button usable.
            ExecutorServiceUtil.getInstence().execute(timeTask);
        } else if ("reqRegByAppOne".equals(arg)) {
            // The ID image URLs are joined with a comma, e.g. front "a.jpg" and back "b.jpg" give
            // "a.jpg,b.jpg"; if only one is set, it is used alone. clickNext already requires both
            // sides for type 0.
            if (registType == 0) {
                String companyLegalIdCardImgUrl = "";
                if (!BaseLangUtil.isEmpty(leaderCardNoFrontImg)) {//法人身份正
                    companyLegalIdCardImgUrl = leaderCardNoFrontImg;
                }
                if (!BaseLangUtil.isEmpty(leaderCardNoBackImg)) {//法人身份反
                    if (!BaseLangUtil.isEmpty(companyLegalIdCardImgUrl)) {//前面有，逗号隔开
                        companyLegalIdCardImgUrl = companyLegalIdCardImgUrl + "," + leaderCardNoBackImg;
                    } else {
                        companyLegalIdCardImgUrl = leaderCardNoBackImg;
                    }
                }
                showWaitDialog();
                // The company path passes "" as the first argument and nameStr as the company
                // name; the personal path below does the reverse and blanks the company-only
                // fields.
                presenter.reqRegByAppTwo("", phoneStr, nameStr, businessImg, companyUser, companyLegalIdCardImgUrl, password, registType, randomCode, jycsImg, manageAdr, manageAdrDetail);
            } else if (registType == 1) {
                showWaitDialog();
                presenter.reqRegByAppTwo(nameStr, phoneStr, "", "", "", "", password, registType, randomCode, jycsImg, manageAdr, manageAdrDetail);
            } else if (registType == 2) {
                // Sellers skip reqRegByAppTwo here; the collected fields go as extras to
                // RegistBuy41Activity, which is started for result under REQ_REGIST.
                Intent intent = new Intent(RegistBuy31Activity.this, RegistBuy41Activity.class);
                intent.putExtra("RegistType", registType);
                intent.putExtra("nameStr", nameStr);
                intent.putExtra("phoneStr", phoneStr);
                intent.putExtra("password", password);
                intent.putExtra("randomCode", randomCode);
                intent.putExtra("jycsImg", jycsImg);
                intent.putExtra("manageAdr", manageAdr);
                intent.putExtra("manageAdrDetail", manageAdrDetail);
                ActivityUtil.getInstance().startResult(RegistBuy31Activity.this, intent, REQ_REGIST);
            }
        } else if ("reqRegByAppTwo".equals(arg)) {
            // After the second registration call succeeds, RegistBuy5Activity opens under the same
            // REQ_REGIST, so its RESULT_OK also closes this screen.
            Intent intent = new Intent(RegistBuy31Activity.this, RegistBuy5Activity.class);
            intent.putExtra("RegistType", registType);
            ActivityUtil.getInstance().startResult(RegistBuy31Activity.this, intent, REQ_REGIST);
        } else if ("reqSendYqm".equals(arg)) {
            ToastUtil.show(this, "邀请码将以短信方式发送，请注意手机查收");
            ExecutorServiceUtil.getInstence().execute(timeInviteTask);
        } else if ("uploadImage".equals(arg)) {
            // Runs on the UI thread because it updates ImageViews; upimgType picks which URL field
            // and preview receive the result, and an empty URL leaves the previous image in place.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String upImgUrl = presenter.model.getUpImgUrl();
                    if (!BaseLangUtil.isEmpty(upImgUrl)) {
                        if (upimgType == 0) {
                            businessImg = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_yyzz, upImgUrl);
                        } else if (upimgType == 1) {
                            leaderCardNoFrontImg = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_frsfz1, upImgUrl);
                        } else if (upimgType == 2) {
                            leaderCardNoBackImg = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_frsfz2, upImgUrl);
                        } else if (upimgType == 3) {
                            jycsImg = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_jycs, upImgUrl);
                        }
                    }
                }
            });
            // Clears the upload lock so the image click handlers accept a new pick.
            isUpImg = false;
        } else if ("reqAddMessage".equals(arg)) {
            ToastUtil.show(this, "留言成功");
        }
    }

    //点击下一步
    @OnClick(R.id.btn_next)
    public void clickNext() {
        // The double-click guard runs before any field is read, so a rapid second tap changes no
        // state.
        if (ButtonUtil.isFastDoubleClick(R.id.btn_next)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        // The fields are copied into members before validation because update() needs them after
        // the asynchronous first step; only the first failing check shows a toast.
        nameStr = et_user_name.getText().toString().trim();
        companyUser = et_user_frname.getText().toString().trim();
        phoneStr = et_user_phone.getText().toString().trim();
        password = et_pwd.getText().toString().trim();
        randomCode = et_yq_code.getText().toString().trim();
        manageAdr = tv_addr_jydz.getText().toString().trim();
        manageAdrDetail = et_addr_address.getText().toString().trim();
        String password2 = et_pwd2.getText().toString().trim();
        String code = et_user_code.getText().toString().trim();

        // The empty-name message depends on the type, matching the label set in initData.
        if (BaseLangUtil.isEmpty(nameStr)) {
            if (registType == 2) {
                ToastUtil.show(this, "请输入店铺名");
            } else if (registType == 1) {
                ToastUtil.show(this, "请输入姓名");
            } else if (registType == 0) {
                ToastUtil.show(this, "请输入企业名称");
            }
            return;
        }
        if (registType == 0 && BaseLangUtil.isEmpty(companyUser)) {
            ToastUtil.show(this, "请输入法人姓名");
            return;
        }
        // Validation uses BaseLangUtil.isMobile.
        if (!BaseLangUtil.isMobile(phoneStr)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }
        if (BaseLangUtil.isEmpty(code)) {
            ToastUtil.show(this, "请输入验证码");
            return;
        }
        // An invitation code is required for every registration type.
        if (BaseLangUtil.isEmpty(randomCode)) {
            ToastUtil.show(this, "请输入邀请码");
            return;
        }
        if (BaseLangUtil.isEmpty(password)) {
            ToastUtil.show(this, "请设置密码");
            return;
        }
        // The passwords are compared after trimming, so leading or trailing spaces do not matter.
        if (BaseLangUtil.isEmpty(password2)) {
            ToastUtil.show(this, "请确认密码");
            return;
        } else if (!password.equals(password2)) {
            ToastUtil.show(this, "两次输入密码不一致");
            return;
        }
        // The business license is required only for type 0, the site photo for all types, and both
        // ID sides again only for type 0.
        if (registType == 0 && BaseLangUtil.isEmpty(businessImg)) {
            ToastUtil.show(this, "请上传营业执照");
            return;
        }
        if (BaseLangUtil.isEmpty(jycsImg)) {
            ToastUtil.show(this, "请上传经营场所照片");
            return;
        }
        if (registType == 0) {
            if (BaseLangUtil.isEmpty(leaderCardNoFrontImg)) {
                ToastUtil.show(this, "请上传法人身份证正面");
                return;
            } else if (BaseLangUtil.isEmpty(leaderCardNoBackImg)) {
                ToastUtil.show(this, "请上传法人身份证反面");
                return;
            }
        }

        if (BaseLangUtil.isEmpty(manageAdr)) {
            ToastUtil.show(this, "请选择经营地址");
            return;
        }
        if (BaseLangUtil.isEmpty(manageAdrDetail)) {
            ToastUtil.show(this, "请输入详细地址");
            return;
        }


        // The first request sends only the phone, SMS code, invitation code and type; the
        // remaining fields go out in update() once it succeeds.
        showWaitDialog();
        presenter.reqRegByAppOne(phoneStr, code, randomCode, registType);
    }

    //点击验证码
    @OnClick(R.id.tv_hqyzm)
    public void clickYZM() {
        // This local phoneStr shadows the field, so the field is not updated here; here the phone
        // is checked before the double-click guard, unlike in clickNext.
        final String phoneStr = et_user_phone.getText().toString().trim();
        if (!BaseLangUtil.isMobile(phoneStr)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }

        if (ButtonUtil.isFastDoubleClick(R.id.tv_hqyzm)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }

        showWaitDialog();
        // On success, update() receives "reqSendSms" and starts the 60-second countdown for this
        // button.
        presenter.reqSendSms(phoneStr, "1",registType);
    }

    //点击获取邀请码
    @OnClick(R.id.tv_yqzm)
    public void clickYQ(){
        final String phoneStr = et_user_phone.getText().toString().trim();
        if (!BaseLangUtil.isMobile(phoneStr)) {
            ToastUtil.show(this, "请输入正确的手机号码");
            return;
        }

        if (ButtonUtil.isFastDoubleClick(R.id.tv_yqzm)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }

        showWaitDialog();
        // On success, update() receives "reqSendYqm" and starts the countdown for the
        // invitation-code button.
        presenter.reqSendYqm(phoneStr);
    }

    //点击客服电话
    @OnClick(R.id.tv_regist_phone)
    public void clickKefu() {
        if (BaseLangUtil.isEmpty(kfPhone)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so no call-phone permission
        // is needed.
        Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kfPhone));
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(this, mIntent);
    }

    //点击经营地址
    @OnClick(R.id.ll_jydz)
    public void clickJydz() {
        // The setAreaString callback writes the chosen area into tv_addr_jydz, which clickNext
        // later reads as manageAdr.
        if (dialog == null) {
            dialog = new SelectAddressDialog(RegistBuy31Activity.this, false, new SelectAddressInterface() {
                @Override
                public void setAreaString(String str) {
                    tv_addr_jydz.setText(str);
                }

                @Override
                public void setResult(String provice, String city, String area) {
                    myprovice = provice;
                    mycity = city;
                    myarea = area;
                }
            });
        }
        dialog.showDialog();
    }

    //点击经营场所
    @OnClick(R.id.ll_jycs)
    public void clickJycs() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(
                INPUT_METHOD_SERVICE);
        // Hides the soft keyboard so the photo popup at the bottom is not covered.
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
        // Refuses a new pick while an upload is running, because a new pick would overwrite
        // upimgType and imageCache before the result arrives.
        if (isUpImg) {
            ToastUtil.show(RegistBuy31Activity.this, "图片上传中，请稍后");
            return;
        }
        // Slot 3 is the business-site photo; the popup is anchored on iv_add_jycs only to place it
        // at the bottom of that window.
        upimgType = 3;
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(RegistBuy31Activity.this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
        menuWindow.showAtLocation(iv_add_jycs, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //上传营业执照
    @OnClick(R.id.ll_yyzz)
    public void clickYyzz() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(
                INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg) {
            ToastUtil.show(RegistBuy31Activity.this, "图片上传中，请稍后");
            return;
        }
        // Slot 0 is the business license; all four image handlers use the same iv_add_jycs anchor.
        upimgType = 0;
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(RegistBuy31Activity.this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
        menuWindow.showAtLocation(iv_add_jycs, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //上传法人身份证正面
    @OnClick(R.id.ll_frsfz1)
    public void clickFrsfz1() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(
                INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg) {
            ToastUtil.show(RegistBuy31Activity.this, "图片上传中，请稍后");
            return;
        }
        // Slot 1 is the front of the legal-person ID.
        upimgType = 1;
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(RegistBuy31Activity.this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
        menuWindow.showAtLocation(iv_add_jycs, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //上传法人身份证反面
    @OnClick(R.id.ll_frsfz2)
    public void clickFrsfz2() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(
                INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg) {
            ToastUtil.show(RegistBuy31Activity.this, "图片上传中，请稍后");
            return;
        }
        // Slot 2 is the back of the legal-person ID.
        upimgType = 2;
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(RegistBuy31Activity.this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
        menuWindow.showAtLocation(iv_add_jycs, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //点击留言
    @OnClick(R.id.tv_regist_ly)
    public void clickLy() {
        // The dialog is given the presenter; update() shows the success toast for the
        // "reqAddMessage" tag.
        LyDailog dialog = new LyDailog(RegistBuy31Activity.this, presenter);
    }

    /**
     * 调用手机相册
     */
    private void selectPhoto() {
        // The picked image comes back to onActivityResult under REQUESTCODE_PICK, with its content
        // URI in the result intent.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUESTCODE_PICK);
    }

    /**
     * 启动相机
     */
    private void startCemara() {
        Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The cache URI is kept in imageUri because the camera writes to it and onActivityResult
        // reads the file back from it.
        imageUri = PicSelUtil.getImageCacheUri(RegistBuy31Activity.this, PicSelUtil.CACHE_FILE_NAME[0]);
        intent2.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent2, REQUESTCODE_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK from a follow-on screen closes this one with RESULT_OK; the switch below
        // still runs, but REQ_REGIST matches none of its cases.
        if (resultCode == RESULT_OK && requestCode == REQ_REGIST) {
            ActivityUtil.getInstance().exitResult(RegistBuy31Activity.this, null, RESULT_OK);
        }
        switch (requestCode) {
            case REQUESTCODE_TAKE: // 调用相机拍照
                if (resultCode == RESULT_OK) {
                    // Reset first so that a failed lookup cannot re-upload the previous file.
                    imageCache = null;
                    try {
                        imageCache = FileUtil.getFileFromUri(this, imageUri);//拍完照以后的文件流。
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (imageCache != null) {
                        showWaitDialog();
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                }
                break;
            case REQUESTCODE_PICK: // 直接从相册获取
                if (resultCode == RESULT_OK) {
                    try {
                        // The content URI is resolved to a file path and then to a file URI;
                        // imageUri is updated so later steps use the picked file. Any exception is
                        // only logged, and nothing is uploaded.
                        Uri uri = ImageUtil.getUri(data, getContentResolver());
                        if (uri != null) {
                            String path = CGUtil.getFilePathFromContentUri(uri, getContentResolver());
                            File imgSrc = new File(path);
                            imageUri = FileUtil.file2Uri(this, imgSrc);
                            imageCache = FileUtil.getFileFromUri(this, imageUri);
                            if (imageCache != null) {
                                showWaitDialog();
                                ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        // The crop wrote its output over imageUri, so the cropped file is read
                        // back from it.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);//裁剪后的文件
                        if (imageCache != null) {
                            showWaitDialog();
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads imageCache when it runs on the executor thread, not when it is queued; "3" is the type
     * argument passed on to the presenter.
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            uploadFileInThreadByOkHttp("https://www.mall.example/shop/upload/uploadFile", imageCache, "3");
        }
    };

    private void uploadFileInThreadByOkHttp(String actionUrl, File tempPic, String type) {
        // The lock is set before compressing, so the click handlers reject new picks for the whole
        // upload.
        isUpImg = true;
        //压缩照片
        String pic_path = tempPic.getAbsolutePath();
        // The compressed copy goes into the app's own cache directory under the source file's
        // name, with 100 passed to compressImage.
        File targetFile = new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), tempPic.getName());
        String compressImage = BitmapUtil.compressImage(pic_path, targetFile.getAbsolutePath(), 100);
        File compressedPic = new File(compressImage);

        // The presenter reports completion to update() with the "uploadImage" tag.
        presenter.uploadImage(RegistBuy31Activity.this, compressedPic, actionUrl, false, type);
    }

    Runnable timeTask = new Runnable() {
        public void run() {
            // Sends 61 ticks, from 60 down to 0, one second apart, on an executor thread; each
            // tick is a new Message posted to the main-thread handler. An interrupt is only logged
            // and the loop continues.
            for (int i = 60; i >= 0; i--) {
                try {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Same countdown as timeTask, but with message code 2, which drives the invitation-code
     * button.
     */
    Runnable timeInviteTask = new Runnable() {
        public void run() {
            for (int i = 60; i >= 0; i--) {
                try {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 权限检查结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // All permission answers are routed to doNext by request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // An empty result array, as with a cancelled request, is ignored.
        if (grantResults.length == 0) {
            return;
        }
        // Code 200 is the gallery storage request sent from the handler.
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                selectPhoto();
            } else {
                // Permission Denied
                ToastUtil.show(RegistBuy31Activity.this, "请开启SD卡读写权限");
            }
        }

        // The camera request needs both answers granted. If only index 0 is denied, the camera
        // message is shown; if only index 1 is denied, the storage message; if both are denied,
        // the combined message.
        if (requestCode == REQUESTCODE_TAKE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                startCemara();
            } else {
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(RegistBuy31Activity.this, "请开启拍照权限");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(RegistBuy31Activity.this, "请开启SD卡读写权限");
                } else {
                    ToastUtil.show(RegistBuy31Activity.this, "请开启拍照和SD卡读写权限");
                }
            }
        }
    }



}
