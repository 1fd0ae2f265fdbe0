/*
 * Runs the first page of a shop registration form and hands the collected data to
 * ShopRegist2Activity. The form has five text fields, a category choice, an optional stall number,
 * a delivery-type choice and three uploaded images: the business licence and the front and back of
 * an ID card. Tapping an image opens SelectPicPopupWindow, which posts back to the handler. The
 * handler checks permissions and then starts the camera, the gallery or a crop. onActivityResult
 * sets imageCache and runs uploadImageRunnable on a worker thread, which compresses the image and
 * calls presenter.uploadImage. The presenter's reply arrives in update, which stores the returned
 * URL in the slot chosen by clickViewType.
 */
package com.ellanor.caigou.ui.shopregist;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.presenter.ShopPresenter;
import com.ellanor.caigou.ui.widget.SelectPicPopupWindow;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;

import java.io.File;
import java.util.Observable;

/**
 * The activity is bound to ShopPresenter so that update can reach the presenter's model and read
 * the uploaded image URL.
 */
public class ShopRegist1Activity extends BaseLangActivity<ShopPresenter> {
    @BindView(R.id.tv_item_typesp)
    TextView tv_item_typesp;
    @BindView(R.id.tv_item_typesh)
    TextView tv_item_typesh;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.tv_csps)
    TextView tv_csps;
    @BindView(R.id.tv_zxwl)
    TextView tv_zxwl;
    @BindView(R.id.iv_add_yyzz)
    ImageView iv_add_yyzz;
    @BindView(R.id.iv_add_sfz1)
    ImageView iv_add_sfz1;
    @BindView(R.id.iv_add_sfz2)
    ImageView iv_add_sfz2;
    @BindView(R.id.ll_qylx)
    LinearLayout ll_qylx;
    @BindView(R.id.ll_sfcnsh)
    LinearLayout ll_sfcnsh;
    @BindView(R.id.ll_pwh)
    LinearLayout ll_pwh;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.et_qymc)
    CleanableEditText et_qymc;
    @BindView(R.id.et_zzjgdm)
    CleanableEditText et_zzjgdm;
    @BindView(R.id.et_faren)
    CleanableEditText et_faren;
    @BindView(R.id.et_sfzh)
    CleanableEditText et_sfzh;
    @BindView(R.id.et_lxdh)
    CleanableEditText et_lxdh;
    @BindView(R.id.et_pwh)
    CleanableEditText et_pwh;

    /**
     * Holds the image slot of the last tap: 0 for iv_add_yyzz, 1 for iv_add_sfz1, 2 for
     * iv_add_sfz2. clickUpImg writes it and update reads it to decide which URL field the upload
     * result fills.
     */
    private int clickViewType;
    /**
     * Toggled by ll_sfcnsh and kept across category switches, so going back to category 1 shows
     * ll_pwh again if it was checked.
     */
    private boolean isSelectPWH;
    /**
     * Set true when the upload work starts and cleared in update on "uploadImage". While it is
     * true, clickUpImg refuses new picks with a toast.
     */
    private boolean isUpImg;

    /**
     * The three image fields hold server URLs, not local paths. Each stays null until its upload
     * returns a non-empty URL, and clickNext will not proceed while any of them is empty.
     */
    private String businessImg;
    private String leaderCardNoFrontImg;
    private String leaderCardNoBackImg;

    /**
     * These codes serve both as startActivityForResult request codes and as Message.what values:
     * the popup is built with 100 and 101. REQUESTCODE_TAKE is also the permission request code
     * for the camera.
     */
    private final int REQUESTCODE_TAKE = 100;
    private final int REQUESTCODE_PICK = 101;
    private  final int CROP_PHOTO = 103;

    /**
     * For the camera, this is the file the photo is written to, and it is also the crop input and
     * output. For the gallery, it is rebuilt from the picked file's path.
     */
    private Uri imageUri;
    /**
     * Set on the main thread just before uploadImageRunnable is submitted. The runnable reads
     * whatever value it holds when it runs.
     */
    private File imageCache;

    private int selectType = 1;//1商品，2商户
    private int selectWLType = 1;//1 对应 tv_csps，2 对应 tv_zxwl

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_regist1;
    }

    @Override
    public void initView() {
        initTitleBar(true, "申请入驻");

        et_qymc.addTextChangedListener(textWatcher);
        et_zzjgdm.addTextChangedListener(textWatcher);
        et_faren.addTextChangedListener(textWatcher);
        et_sfzh.addTextChangedListener(textWatcher);
        et_lxdh.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeButtonState();
        }
    };

    //根据输入框输入值的改变来更改下一步按钮的状态
    public void changeButtonState() {
        // Values are trimmed, so a field holding only spaces counts as empty. For example, "  "
        // becomes "" and the button stays disabled.
        String qymc = et_qymc.getText().toString().trim();
        String zzjgdm = et_zzjgdm.getText().toString().trim();
        String faren = et_faren.getText().toString().trim();
        String sfzh = et_sfzh.getText().toString().trim();
        String lxdh = et_lxdh.getText().toString().trim();
        if (!BaseLangUtil.isEmpty(qymc) && !BaseLangUtil.isEmpty(zzjgdm) && !BaseLangUtil.isEmpty(faren)
                && !BaseLangUtil.isEmpty(sfzh) && !BaseLangUtil.isEmpty(lxdh)) {
            tv_next.setBackgroundResource(R.mipmap.bg_red_btn);
            tv_next.setTextColor(getResources().getColor(R.color.lang_colorWhite));
            tv_next.setEnabled(true);
        } else {
            tv_next.setBackgroundResource(R.mipmap.bg_grey_btn);
            tv_next.setTextColor(getResources().getColor(R.color.colorBlackText));
            tv_next.setEnabled(false);
        }
    }

    @Override
    public void initPresenter() {
        // ShopModel.class is passed so the presenter can build its model. update later casts
        // presenter back to ShopPresenter to read model.getUpImgUrl().
        presenter = new ShopPresenter(this,ShopModel.class);
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.tv_item_typesp)
    public void clickShangPin(){
        selectType = 1;

        tv_item_typesp.setTextColor(getResources().getColor(R.color.lang_colorWhite));
        tv_item_typesp.setBackgroundResource(R.drawable.bg_rect_pupertext2);
        tv_item_typesh.setTextColor(getResources().getColor(R.color.colorBlackText));
        tv_item_typesh.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        ll_qylx.setVisibility(View.GONE);
        ll_sfcnsh.setVisibility(View.VISIBLE);
        if (isSelectPWH){
            ll_pwh.setVisibility(View.VISIBLE);
        }else {
            ll_pwh.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_item_typesh)
    public void clickShangHu(){
        selectType = 2;

        tv_item_typesp.setTextColor(getResources().getColor(R.color.colorBlackText));
        tv_item_typesp.setBackgroundResource(R.drawable.bg_rect_stroke_pupertext2);
        tv_item_typesh.setTextColor(getResources().getColor(R.color.lang_colorWhite));
        tv_item_typesh.setBackgroundResource(R.drawable.bg_rect_pupertext2);
        ll_qylx.setVisibility(View.VISIBLE);
        ll_sfcnsh.setVisibility(View.GONE);
        ll_pwh.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_sfcnsh)
    public void clickSHCNSH(){
        isSelectPWH = !isSelectPWH;
        if (isSelectPWH){
            iv_check.setImageResource(R.mipmap.check_select);
            ll_pwh.setVisibility(View.VISIBLE);
        }else {
            iv_check.setImageResource(R.mipmap.check_normal);
            ll_pwh.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.tv_csps)
    public void clickCSPS(){
        selectWLType = 1;
        tv_csps.setTextColor(getResources().getColor(R.color.colorPuperText3));
        tv_zxwl.setTextColor(getResources().getColor(R.color.colorBlackText2));
    }

    @OnClick(R.id.tv_zxwl)
    public void clickZXWL(){
        selectWLType = 2;
        tv_csps.setTextColor(getResources().getColor(R.color.colorBlackText2));
        tv_zxwl.setTextColor(getResources().getColor(R.color.colorPuperText3));
    }

    @OnClick(R.id.tv_next)
    public void clickNext(){

        ShopBean shopBean = new ShopBean();

        String qymc = et_qymc.getText().toString();
        String zzjgdm = et_zzjgdm.getText().toString();
        String faren = et_faren.getText().toString();
        String sfzh = et_sfzh.getText().toString();
        String lxdh = et_lxdh.getText().toString();

        shopBean.setOrganizeName(qymc);
        shopBean.setOrganizeNo(zzjgdm);
        shopBean.setLeader(faren);
        shopBean.setLeaderCardNo(sfzh);
        shopBean.setLeaderTel(lxdh);
        // The bean's organise type takes selectWLType (1 or 2). selectType only decides whether
        // the stall number is checked and is not stored in the bean.
        shopBean.setOrganzeType(selectWLType);

        if (selectType == 1){
            if (isSelectPWH){
                String pwh = et_pwh.getText().toString();
                if (BaseLangUtil.isEmpty(pwh)){
                    ToastUtil.show(this,"请输入铺位号");
                    return;
                }
                shopBean.setInSideNo(pwh);
            }
        }

        if (BaseLangUtil.isEmpty(businessImg)){
            ToastUtil.show(this,"请上传营业执照");
            return;
        }

        if (BaseLangUtil.isEmpty(leaderCardNoFrontImg)){
            ToastUtil.show(this,"请上传身份证正面");
            return;
        }

        if (BaseLangUtil.isEmpty(leaderCardNoBackImg)){
            ToastUtil.show(this,"请上传身份证反面");
            return;
        }

        shopBean.setBusinessImg(businessImg);
        shopBean.setLeaderCardNoFrontImg(leaderCardNoFrontImg);
        shopBean.setLeaderCardNoBackImg(leaderCardNoBackImg);

        Intent intent = new Intent(this, ShopRegist2Activity.class);
        Bundle bundle = new Bundle();
        // putSerializable requires ShopBean to be Serializable. ShopRegist2Activity must read it
        // back under the same "shopBean" key.
        bundle.putSerializable("shopBean",shopBean);
        intent.putExtras(bundle);
        ActivityUtil.getInstance().start(this,intent);
    }

    /**
     * 上传图片
     */
    @OnClick({R.id.iv_add_yyzz,R.id.iv_add_sfz1,R.id.iv_add_sfz2})
    public void clickUpImg(View v){
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        if (isUpImg){
            ToastUtil.show(this,"图片上传中，请稍后");
            return;
        }
        switch (v.getId()){
            case R.id.iv_add_yyzz:
                clickViewType = 0;
                break;
            case R.id.iv_add_sfz1:
                clickViewType = 1;
                break;
            case R.id.iv_add_sfz2:
                clickViewType = 2;
                break;
        }
        // 100 and 101 match REQUESTCODE_TAKE and REQUESTCODE_PICK, so the popup's choice arrives
        // in the handler as msg.what with those values.
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, handler, 100, 101);
        menuWindow.showAtLocation(iv_add_yyzz, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void update(Observable o, final Object arg) {
        if ("uploadImage".equals(arg)){
            // isUpImg is cleared before the URL check, so a reply with an empty URL still unlocks
            // further picks while keeping the slot's old value.
            isUpImg = false;
            final String upImgUrl = ((ShopPresenter)presenter).model.getUpImgUrl();
            if (BaseLangUtil.isEmpty(upImgUrl)){
                return;
            }
            switch (clickViewType){
                case 0:
                    businessImg = upImgUrl;
                    // Each image load is posted to its view so it runs on the UI thread, whichever
                    // thread delivered the notification.
                    iv_add_yyzz.post(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoadUtils.doLoadImageUrl(iv_add_yyzz,upImgUrl);
                        }
                    });
                    break;
                case 1:
                    leaderCardNoFrontImg = upImgUrl;
                    iv_add_sfz1.post(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoadUtils.doLoadImageUrl(iv_add_sfz1,upImgUrl);
                        }
                    });
                    break;
                case 2:
                    leaderCardNoBackImg = upImgUrl;
                    iv_add_sfz2.post(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoadUtils.doLoadImageUrl(iv_add_sfz2,upImgUrl);
                        }
                    });
                    break;
            }
        }
    }

    private void selectPhoto() {
        // The result comes back under REQUESTCODE_PICK, where the picked content Uri is turned
        // into a file path.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUESTCODE_PICK);//从相册中去获取
    }

    private void startCemara() {
        // 调用照相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// "android.media.action.IMAGE_CAPTURE"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //将拍摄的照片保存到指定的uri中
        imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUESTCODE_TAKE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_TAKE:// 拍照
                if (resultCode == RESULT_OK) {
                    try {
                        // If reading the file fails, imageCache is set to null, so no dialog is
                        // shown and no upload starts.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        imageCache = null;
                    }
                    if (imageCache != null) {
                        showWaitDialog();
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                }
                break;
            case REQUESTCODE_PICK:// 直接从相册获取
                if (resultCode == RESULT_OK) {
                    try {
                        // The gallery path converts content Uri to path, path to File, File to
                        // Uri, and Uri back to File. Any exception along the way, such as a null
                        // path, is caught and leads to no upload.
                        Uri uri = ImageUtil.getUri(data, getContentResolver());
                        if (uri != null) {
                            String filePath = CGUtil.getFilePathFromContentUri(
                                    uri, getContentResolver());
                            File imgSrc = new File(filePath);
                            imageUri = FileUtil.file2Uri(this,imgSrc);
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
                        // The crop activity wrote its output back to imageUri, so the same Uri is
                        // read as for the camera.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                        if (imageCache != null) {
                            showWaitDialog();
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * The handler receives the popup's choice. The camera and gallery cases start their activity
     * at once if permissions are held; otherwise they ask for permission and continue in doNext.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUESTCODE_TAKE:// 调用相机拍照

                    if (PermissionsCheckerUtil.lacksPermissions(ShopRegist1Activity.this,
                            PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        // REQUESTCODE_TAKE is reused as the permission request code, which is what
                        // doNext matches on for the camera branch.
                        ActivityCompat.requestPermissions(ShopRegist1Activity.this,
                                PicSelUtil.TAKE_PHOTO_PERMISSIONS, REQUESTCODE_TAKE);
                    } else {
                        startCemara();
                    }

                    break;
                case REQUESTCODE_PICK:// 直接从相册获取
                    if (PermissionsCheckerUtil.lacksPermissions(ShopRegist1Activity.this,
                            PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        // The gallery permission request uses 200, the value doNext checks before
                        // calling selectPhoto.
                        ActivityCompat.requestPermissions(ShopRegist1Activity.this,
                                PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    } else {
                        selectPhoto();
                    }

                    break;
                case CROP_PHOTO:
                    // The crop intent asks for a 1:1 aspect ratio at 300x300 pixels. It writes its
                    // output over imageUri, and its result returns under CROP_PHOTO.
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

            super.handleMessage(msg);
        }

    };


    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            String actionUrl  = "https://www.shopmall.example/shop/upload/uploadFile";
            uploadFileInThreadByOkHttp(actionUrl, imageCache,"3");
        }
    };

    /**
     * 上传文件
     * @param actionUrl
     * @param tempPic
     */
    private void uploadFileInThreadByOkHttp(String actionUrl, File tempPic,String imgType) {
        // isUpImg is set here, when the worker thread starts, not when the pick is made.
        isUpImg = true;
        String pic_path = tempPic.getAbsolutePath();
        // 压缩图片
        File tempImg = new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), tempPic.getName());
        String newFilePath = tempImg.getAbsolutePath();
        // compressImage returns the path of the file to upload, and that path is what gets sent,
        // not newFilePath itself.
        String userImg = BitmapUtil.compressImage(pic_path, newFilePath, 100);

        File reFile = new File(userImg);
        // The upload result is not returned here. The presenter reports it through update with
        // "uploadImage".
        presenter.uploadImage(this,reFile,actionUrl,false,imgType);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to doNext, which resumes the pick that was interrupted
        // by the request.
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // An empty result array, as when the request is cancelled, ends here with no toast.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == 200) {
            // Only the first grant is checked for the gallery request.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                ToastUtil.show(this, "请开启SD卡读写权限");
            }
        }
        if (requestCode == REQUESTCODE_TAKE) {
            // Indices 0 and 1 are read, so TAKE_PHOTO_PERMISSIONS must have at least two entries.
            // The toasts treat index 0 as the camera and index 1 as storage. For example, [DENIED,
            // GRANTED] shows "请开启拍照权限" and [GRANTED, DENIED] asks for the SD card permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startCemara();
            } else {
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "请开启拍照权限");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "请开启SD卡读写权限");
                } else {
                    ToastUtil.show(this, "请开启拍照和SD卡读写权限");
                }
            }
        }
    }
}
