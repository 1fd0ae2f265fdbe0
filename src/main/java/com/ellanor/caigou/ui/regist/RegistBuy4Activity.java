/*
 * Collects the company details and document images for one step of a registration flow, then
 * either submits them or forwards them to the next screen. Each image view opens a picker popup;
 * the handler turns the popup's message into a camera, gallery or crop request, and
 * onActivityResult uploads the chosen file on a background executor. The presenter then calls
 * update() with "uploadImage", and the returned URL is stored in the field selected by upimgType.
 * That is why upimgType, imageUri, imageCache and isUpImg are shared state, and why only one
 * upload may run at a time. registType, read from the launching intent, picks the colours, which
 * optional images are shown, and what clickNext does.
 */
package com.ellanor.caigou.ui.regist;

import android.app.Activity;
import android.content.Context;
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
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;

import java.io.File;
import java.util.Observable;

/**
 * Ends with RESULT_OK whenever the screen it started with REQ_REGIST returns RESULT_OK, so a
 * finished registration closes every step back to the caller.
 */
public class RegistBuy4Activity extends BaseLangActivity<LoginPresenter> {

    @BindView(R.id.rl_top) RelativeLayout rl_top;
    @BindView(R.id.btn_next) TextView btn_next;
    @BindView(R.id.tv_regist_phone) Button tv_regist_phone;
    /**
     * Visible only when registType is 2; otherwise initData hides it.
     */
    @BindView(R.id.ll_sqs) LinearLayout ll_sqs;

    @BindView(R.id.iv_add_yyzz) ImageView iv_add_yyzz;
    @BindView(R.id.iv_add_sfz1) ImageView iv_add_sfz1;
    @BindView(R.id.iv_add_sfz2) ImageView iv_add_sfz2;
    @BindView(R.id.iv_dlsqs1) ImageView iv_dlsqs1;
    @BindView(R.id.iv_dlsqs2) ImageView iv_dlsqs2;

    @BindView(R.id.et_company_name) EditText et_company_name;
    @BindView(R.id.et_company_user) EditText et_company_user;

    /**
     * Remote URLs returned by the upload, one per image slot. Each stays null until its upload
     * succeeds, and clickNext checks them before moving on.
     */
    private String businessImg;
    private String leaderCardNoFrontImg;
    private String leaderCardNoBackImg;
    private String dlsqsFrontImg;
    private String dlsqsBackImg;

    /**
     * These codes serve three roles: the message what values the handler receives from the popup,
     * the startActivityForResult codes, and (for REQUESTCODE_TAKE) the permission request code.
     */
    private final int REQUESTCODE_TAKE = 100;// 通过相机作为图库资源
    private final int REQUESTCODE_PICK = 101;// 通过相册获取图片
    private final int CROP_PHOTO = 103; // 调用系统裁剪图片的activity

    private String nameStr;
    private String phoneStr;
    private String password;
    private String randomCode;
    /**
     * Defaults to 0 when the extra is missing. clickNext only acts on 0 and 2.
     */
    private int registType;
    private static final int REQ_REGIST = 110;
    /**
     * Shared by the camera (where it is the output target), the gallery path (which converts the
     * picked file to this Uri) and the crop intent (which reads and writes it). Each new pick
     * overwrites it.
     */
    private Uri imageUri;
    private File imageCache;
    /**
     * Stays empty when no number is stored, which makes clickKefu a no-op.
     */
    private String kfPhone = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_buy4;
    }

    @Override
    public void initView() {
        initTitleBar(true, "采购企业信息");
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        // Extras from the previous step. They are carried forward unchanged to the presenter call
        // or to the next activity.
        Intent intent = getIntent();
        if (intent != null) {
            registType = intent.getIntExtra("RegistType",0);
            nameStr = intent.getStringExtra("nameStr");
            randomCode = intent.getStringExtra("randomCode");
            phoneStr = intent.getStringExtra("phoneStr");
            password = intent.getStringExtra("password");
        }
        // Type 2 switches the title, bar, button and phone-button colours and reveals the ll_sqs
        // section. Any other type keeps the default look with the section hidden.
        if (registType == 2) {
            setTitle("卖家企业信息");
            rl_top.setBackgroundColor(getResources().getColor(R.color.colorRedText8));
            setStatusBar(1,R.color.colorRedText8);
            btn_next.setBackgroundColor(getResources().getColor(R.color.colorRedText8));
            tv_regist_phone.setBackgroundResource(R.drawable.bg_rect_stroke_red);
            tv_regist_phone.setTextColor(getResources().getColor(R.color.colorRedText8));
            ll_sqs.setVisibility(View.VISIBLE);
        } else {
            ll_sqs.setVisibility(View.GONE);
        }
        CGApp.getInstance().getSpUtil();
        kfPhone = PreferencesUtil.getString(this, "KEFU_PHONE");
        tv_regist_phone.setText("拨打官方客服电话" + kfPhone);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The presenter notifies with a string tag. Any tag other than the two handled here is
        // ignored.
        if ("uploadImage".equals(arg)) {
            //上传图片
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String upImgUrl = presenter.model.getUpImgUrl();
                    // An empty URL leaves every field untouched, so the user can simply pick that
                    // image again.
                    if(!BaseLangUtil.isEmpty(upImgUrl)) {
                        // Example: upimgType 2 stores the URL in leaderCardNoBackImg and shows it
                        // in iv_add_sfz2.
                        if(upimgType == 0) {
                            businessImg = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_yyzz, upImgUrl);
                        } else if (upimgType == 1) {
                            leaderCardNoFrontImg = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_sfz1, upImgUrl);
                        } else if (upimgType == 2) {
                            leaderCardNoBackImg = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_sfz2, upImgUrl);
                        } else if (upimgType == 3) {
                            dlsqsFrontImg = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_dlsqs1, upImgUrl);
                        } else if (upimgType == 4) {
                            dlsqsBackImg = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_dlsqs2, upImgUrl);
                        }
                    }
                }
            });
            // Re-enables the image views so another pick can start.
            isUpImg = false;
        } else if ("reqRegByAppTwo".equals(arg)) {
            // Started with REQ_REGIST, so a RESULT_OK from that screen also closes this one in
            // onActivityResult.
            Intent intent = new Intent(this,RegistBuy5Activity.class);
            intent.putExtra("RegistType",registType);
            ActivityUtil.getInstance().startResult(this, intent,REQ_REGIST);
        }
    }

    @OnClick(R.id.iv_add_yyzz)
    public void clickYYZZ() {
        // Hides the soft keyboard left open by the two EditTexts before the popup is shown.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        // upimgType and imageCache are shared by all slots. Starting a second pick during an
        // upload would redirect which field receives the result, so it is refused with a toast.
        if (isUpImg) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        // Chooses the slot that update() fills: 0 is businessImg, 1 and 2 are the leader card
        // front and back, and 3 and 4 are the dlsqs front and back.
        upimgType = 0;
        // The popup gets the handler and both request codes; the handler then decides between
        // camera and gallery.
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
        menuWindow.showAtLocation(iv_add_yyzz, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.iv_add_sfz1)
    public void clickSFZ1() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        // Same flow as clickYYZZ, targeting slot 1.
        upimgType = 1;
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
        menuWindow.showAtLocation(iv_add_sfz1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.iv_add_sfz2)
    public void clickSFZ2() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        // Same flow as clickYYZZ, targeting slot 2.
        upimgType = 2;
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
        menuWindow.showAtLocation(iv_add_sfz2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.iv_dlsqs1)
    public void clickDlsqs1() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        // Same flow as clickYYZZ, targeting slot 3.
        upimgType = 3;
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
        menuWindow.showAtLocation(iv_add_sfz2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.iv_dlsqs2)
    public void clickDlsqs2() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        if (isUpImg) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        // Same flow as clickYYZZ, targeting slot 4.
        upimgType = 4;
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
        menuWindow.showAtLocation(iv_add_sfz2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.tv_regist_phone)
    public void clickKefu() {
        if (BaseLangUtil.isEmpty(kfPhone)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                + kfPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.btn_next)
    public void clickNext() {
        // Checks run in screen order and stop at the first missing item, showing a toast for it.
        // The dlsqs images are checked only later, for type 2.
        String companyName = et_company_name.getText().toString().trim();
        String companyUser = et_company_user.getText().toString().trim();
        if (BaseLangUtil.isEmpty(companyName)) {
            ToastUtil.show(this,"请输入企业名称");
            return;
        }
        if (BaseLangUtil.isEmpty(businessImg)) {
            ToastUtil.show(this,"请上传营业执照");
            return;
        }
        if (BaseLangUtil.isEmpty(companyUser)) {
            ToastUtil.show(this,"请输入企业法人");
            return;
        }
        if (BaseLangUtil.isEmpty(leaderCardNoFrontImg)) {
            ToastUtil.show(this,"请上传企业法人身份证正面");
            return;
        }
        if (BaseLangUtil.isEmpty(leaderCardNoBackImg)) {
            ToastUtil.show(this,"请上传企业法人身份证反面");
            return;
        }

        // Example: front "a.jpg" and back "b.jpg" give "a.jpg,b.jpg". Both parts are guaranteed
        // non-empty by the checks above.
        String companyLegalIdCardImgUrl = leaderCardNoFrontImg + "," + leaderCardNoBackImg;
        if (registType == 0) {
            showWaitDialog();
            // The last three arguments are passed as empty strings on this path. The presenter
            // answers through update("reqRegByAppTwo").
            presenter.reqRegByAppTwo(nameStr,phoneStr, companyName, businessImg, companyUser, companyLegalIdCardImgUrl
                    ,password, registType, randomCode, "", "", "");
        } else if (registType == 2) {
            // Type 2 requires at least one of the two dlsqs images, not both.
            if (BaseLangUtil.isEmpty(dlsqsFrontImg) && BaseLangUtil.isEmpty(dlsqsBackImg)) {
                ToastUtil.show(this,"请上传代理授权书");
                return;
            }
            // Joins whichever dlsqs images exist. Front "a" and back "b" give "a,b"; back only
            // gives "b"; front only gives "a".
            String dlsqsStr = "";
            if (!BaseLangUtil.isEmpty(dlsqsFrontImg)) {
                dlsqsStr = dlsqsFrontImg;
            }
            if (!BaseLangUtil.isEmpty(dlsqsBackImg)) {
                dlsqsStr = BaseLangUtil.isEmpty(dlsqsStr) ? dlsqsBackImg : dlsqsStr + "," + dlsqsBackImg;
            }
            // Type 2 does not call the presenter here. Every collected value is handed to the next
            // activity instead, under the same REQ_REGIST result chain.
            Intent intent = new Intent(this, RegistSell5Activity.class);
            intent.putExtra("nameStr",nameStr);
            intent.putExtra("randomCode",randomCode);
            intent.putExtra("phoneStr",phoneStr);
            intent.putExtra("companyName",companyName);
            intent.putExtra("businessImg",businessImg);
            intent.putExtra("companyUser",companyUser);
            intent.putExtra("companyLegalIdCardImgUrl",companyLegalIdCardImgUrl);
            intent.putExtra("dlsqsImgStr",dlsqsStr);
            intent.putExtra("password",password);
            ActivityUtil.getInstance().startResult(this,intent,REQ_REGIST);
        }
    }

    private void selectPhoto() {
        // Picks from external image storage. The result arrives in onActivityResult under
        // REQUESTCODE_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUESTCODE_PICK);
    }

    private void startCemara() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The camera writes the full-size photo to this cache Uri. onActivityResult later reads
        // the same imageUri, so it must not change while the camera is open.
        imageUri = PicSelUtil.getImageCacheUri(this ,PicSelUtil.CACHE_FILE_NAME[0]);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, REQUESTCODE_TAKE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Propagates success back up the chain. REQ_REGIST matches no case in the switch below, so
        // nothing else runs for it.
        if (resultCode == RESULT_OK && requestCode == REQ_REGIST) {
            ActivityUtil.getInstance().exitResult(this,null,RESULT_OK);
        }
        switch (requestCode) {
            case REQUESTCODE_TAKE:
                if (resultCode == RESULT_OK) {
                    try {
                        // Any failure to resolve the camera file leaves imageCache null, and then
                        // nothing is uploaded.
                        imageCache = FileUtil.getFileFromUri(this,imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        imageCache = null;
                    }
                    if (imageCache != null) {
                        showWaitDialog();
                        // The upload goes to the executor so that compression and the network call
                        // stay off the main thread.
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                }
                break;
            case REQUESTCODE_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Resolves the picked content Uri to a file path, then back to a Uri and
                        // File through FileUtil, so that imageUri and imageCache point at the same
                        // picked image. Any exception skips the upload silently.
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
            // Only reached if a crop was started through the handler's CROP_PHOTO message. The
            // cropped image is read from the same imageUri that was given as the output.
            case CROP_PHOTO: // returning from crop
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                        if (imageCache != null) {
                            showWaitDialog();
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            default:
                break;
        }

    }

    /**
     * Runs on the main thread and receives the popup's choice as msg.what. When a permission is
     * missing, the action resumes in doNext after the user answers.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUESTCODE_TAKE: //拍照上传
                    // Requests the camera permission set under REQUESTCODE_TAKE; doNext reads two
                    // results for this code.
                    if (PermissionsCheckerUtil.lacksPermissions(RegistBuy4Activity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)){
                        ActivityCompat.requestPermissions(RegistBuy4Activity.this,
                                PicSelUtil.TAKE_PHOTO_PERMISSIONS, REQUESTCODE_TAKE);
                    }else{
                        startCemara();
                    }
                    break;
                case REQUESTCODE_PICK: //相册上传
                    if (PermissionsCheckerUtil.lacksPermissions(RegistBuy4Activity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)){
                        // Storage permission is requested under code 200, which doNext maps back
                        // to selectPhoto.
                        ActivityCompat.requestPermissions(RegistBuy4Activity.this,
                                PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    }else{
                        selectPhoto();
                    }
                    break;
                case CROP_PHOTO:
                    // Asks the system crop activity for a square 1:1 crop scaled to 300 by 300,
                    // written back over imageUri.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra("output", imageUri);
                    startActivityForResult(intent, CROP_PHOTO);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set by the click methods before the popup opens, and read by update() when the URL comes
     * back.
     */
    private int upimgType;
    private boolean isUpImg;//防止连续点击上传会有异常问题

    //上传图片
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            // The fixed endpoint and the type value "3" are passed through unchanged to the
            // presenter.
            String uploadinfo = "https://www.shop.example/shop/upload/uploadFile";
            uploadFileInThreadByOkHttp(uploadinfo, imageCache,"3");
        }
    };

    /**
     * Runs on the executor thread. It compresses tempPic into the app's own image cache directory
     * under the same file name, then hands the compressed file to the presenter, which reports
     * back through update("uploadImage").
     */
    private void uploadFileInThreadByOkHttp(String actionUrl, File tempPic, String type) {
        // Set before the slow work begins, so clicks made during compression are already refused.
        isUpImg = true;
        String pic_path = tempPic.getAbsolutePath();
        File targetFile = new File(StorageUtils.getOwnCacheDirectory(RegistBuy4Activity.this.getApplicationContext(), Constants.imageDir), tempPic.getName());
        // compressImage returns the path of the written file, and that path is what gets uploaded.
        String compressImage = BitmapUtil.compressImage(pic_path, targetFile.getAbsolutePath(), 100);
        File compressedPic = new File(compressImage);
        presenter.uploadImage(this, compressedPic, actionUrl, false, type);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets doNext resume the camera or gallery action once the permission dialog is answered.
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // An empty result array means the request was interrupted, so nothing is started or shown.
        if (grantResults.length == 0) {
            return;
        }
        // The storage request carries a single result, so only index 0 is checked.
        if (requestCode == 200){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                ToastUtil.show(this,"请开启SD卡读写权限");
            }
        }
        // The messages treat index 0 as the camera grant and index 1 as the storage grant, so the
        // order of TAKE_PHOTO_PERMISSIONS must match.
        if (requestCode == REQUESTCODE_TAKE){
            // The camera starts only when both are granted. Otherwise the toast names the missing
            // one, or both when neither was granted.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startCemara();
            } else if(grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this,"请开启拍照权限");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this,"请开启SD卡读写权限");
            } else {
                ToastUtil.show(this,"请开启拍照和SD卡读写权限");
            }
        }
    }

}
