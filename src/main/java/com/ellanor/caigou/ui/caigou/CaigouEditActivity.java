/*
 * Lets the user publish a purchase inquiry, or a transfer order when the launching intent sets
 * isDHD, made of a name, a quantity, a description, a contact-visibility flag and at least one
 * uploaded image. Grid and popup events arrive through handler, which opens the picker, checks
 * permissions and deletes images. Camera, gallery and crop results go to onActivityResult, which
 * hands the chosen file to a background upload through the presenter. The presenter calls update
 * with "uploadImage" to insert the returned URL before the trailing blank slot, or with
 * "reqPurchaseGood" to move on to the apply screen.
 */
package com.ellanor.caigou.ui.caigou;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.test.andlang.widget.CustomGridView;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CaigouImgAdapter;
import com.ellanor.caigou.model.CaigouModel;
import com.ellanor.caigou.presenter.CaigouPresenter;
import com.ellanor.caigou.ui.widget.SelectPicPopupWindow;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 采购编辑页面
 */

public class CaigouEditActivity extends BaseLangActivity<CaigouPresenter> {

    //是否显示电话
    private boolean isShowTel;
    /**
     * Shares stringList and handler with the activity; the grid items it shows come from
     * stringList.
     */
    private CaigouImgAdapter caigouImgAdapter;
    //待上传的图片文件
    private File imageCache;
    /**
     * Output target of the camera capture and the crop, and the gallery pick converted back to a
     * uri; onActivityResult reads the file to upload through it.
     */
    private Uri imageUri;
    //是否正在上传图片
    private boolean isUpImg;
    @BindView(R.id.gv_caigou_good)
    CustomGridView gv_caigou_good;
    @BindView(R.id.ce_goodname)
    CleanableEditText ce_goodname;
    @BindView(R.id.ct_goodnum)
    CleanableEditText ct_goodnum;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.iv_showtel)
    ImageView iv_showtel;
    /**
     * Read once from the launch intent in initData; it picks the title, the final reqPurchaseGood
     * argument and the extra passed on to CaigouApplyActivity.
     */
    private boolean isDHD;


    @Override
    public int getLayoutId() {
        return R.layout.activity_caigou_edit;
    }

    @Override
    public void initView() {
        // Each of the three watchers reruns changeButtonState after every edit, so the button
        // follows the content of all fields, not just the one being edited.
        ce_goodname.addTextChangedListener(new TextWatcher() {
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
        });

        ct_goodnum.addTextChangedListener(new TextWatcher() {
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
        });

        et_content.addTextChangedListener(new TextWatcher() {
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
        });
    }

    /**
     * Enables tv_sure only when name, quantity and description are all non-empty after trimming; a
     * description of three spaces trims to empty and keeps the grey, disabled look. Images are not
     * checked here; clickOK does that.
     */
    public void changeButtonState() {
        String goodname = ce_goodname.getText().toString().trim();
        String count = ct_goodnum.getText().toString().trim();
        String descption = et_content.getText().toString().trim();
        if (BaseLangUtil.isEmpty(goodname) || BaseLangUtil.isEmpty(count) || BaseLangUtil.isEmpty(descption)) {
            tv_sure.setBackgroundResource(R.mipmap.bg_grey_btn);
            tv_sure.setTextColor(getResources().getColor(R.color.colorBlackText));
            tv_sure.setEnabled(false);
        } else {
            tv_sure.setBackgroundResource(R.mipmap.bg_red_btn);
            tv_sure.setTextColor(getResources().getColor(R.color.lang_colorWhite));
            tv_sure.setEnabled(true);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new CaigouPresenter(this, CaigouModel.class);
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to false, so a missing extra opens the purchase inquiry form.
            isDHD = intent.getBooleanExtra("isDHD", false);
        }

        if (isDHD) {
            initTitleBar(true, "发布调货单");
        } else {
            initTitleBar(true, "发布采购询价");
        }
        // Seeds the blank entry that sits at the end of stringList; update inserts uploaded URLs
        // ahead of it.
        stringList.add("");
        caigouImgAdapter = new CaigouImgAdapter(this, stringList, handler, true);
        gv_caigou_good.setAdapter(caigouImgAdapter);


    }

    @OnClick(R.id.ll_showtel)
    public void clickShowTel() {
        // Flips the flag and the check icon together; the flag is sent as the isShowTel argument
        // of reqPurchaseGood.
        isShowTel = !isShowTel;
        if (isShowTel) {
            iv_showtel.setImageResource(R.mipmap.check_select);
        } else {
            iv_showtel.setImageResource(R.mipmap.check_normal);
        }
    }

    @OnClick(R.id.tv_sure)
    public void clickOK() {
        String goodname = ce_goodname.getText().toString().trim();
        String count = ct_goodnum.getText().toString().trim();
        String descption = et_content.getText().toString().trim();
        String detailImgUrl = "";
        // Joins the non-blank URLs with commas and skips the blank slot; ["a", "b", ""] gives
        // "a,b," and the substring then drops the trailing comma to give "a,b".
        for (int i = 0; i < stringList.size(); i++) {
            if (!BaseLangUtil.isEmpty(stringList.get(i))) {
                detailImgUrl += stringList.get(i) + ",";
            }
        }
        if (!BaseLangUtil.isEmpty(detailImgUrl)) {
            detailImgUrl = detailImgUrl.substring(0, detailImgUrl.length() - 1);
        }
        // With only the blank slot present the joined string stays empty, so submission stops with
        // a toast before any wait dialog is shown.
        if (BaseLangUtil.isEmpty(detailImgUrl)) {
            ToastUtil.show(CaigouEditActivity.this, "请上传图片");
            return;
        }
        showWaitDialog();

        // Both branches send the same fields; only the last argument differs and carries isDHD,
        // while the two empty strings and the first false are fixed.
        if (!isDHD) {
            presenter.reqPurchaseGood(count, descption, detailImgUrl, "", "", goodname, false, isShowTel, false);
        } else {
            //发布调货单
            presenter.reqPurchaseGood(count, descption, detailImgUrl, "", "", goodname, false, isShowTel, true);
        }

    }

    /*
   已上传图片的地址列表，末尾为添加图片的空位
    */
    private ArrayList<String> stringList = new ArrayList<>();


    @Override
    public void update(Observable o, Object arg) {
        if ("uploadImage".equals(arg)) {
            // The list change and the adapter refresh are posted to the UI thread, since the
            // adapter must be refreshed there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String upImgUrl = presenter.model.getUpImgUrl();
                    if (!BaseLangUtil.isEmpty(upImgUrl)) {
                        if (caigouImgAdapter != null && caigouImgAdapter.getCount() > 0) {
                            // getCount()-1 is the index of the last grid item; with a count of one
                            // the URL goes to index 0, so [""] becomes [url, ""].
                            stringList.add(caigouImgAdapter.getCount() - 1, upImgUrl);
                            caigouImgAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            // Cleared even when upImgUrl is empty, so the picker can open again after an upload
            // that returned no URL.
            isUpImg = false;
        } else if ("reqPurchaseGood".equals(arg)) {
            // Once the publish request reports back, opens CaigouApplyActivity with the same isDHD
            // flag.
            Intent intent = new Intent(this, CaigouApplyActivity.class);
            intent.putExtra("isDHD", isDHD);
            ActivityUtil.getInstance().start(this, intent);
        }

    }

    /**
     * Dispatches on msg.what: 0 opens the picker popup, REQUESTCODE_TAKE and REQUESTCODE_PICK
     * check permissions and then launch camera or gallery, 1 deletes an image and CROP_PHOTO
     * starts a crop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Hides the keyboard before the popup covers the bottom of the screen.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }

                    // Blocks a new selection while a file is still uploading, because imageCache
                    // is the single file the upload runnable reads.
                    if (isUpImg) {
                        ToastUtil.show(CaigouEditActivity.this, "图片上传中，请稍后");
                        return;
                    }

                    // The popup gets this same handler and both request codes, so its choices can
                    // come back as REQUESTCODE_TAKE or REQUESTCODE_PICK messages.
                    SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(CaigouEditActivity.this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
                    //显示窗口
                    menuWindow.showAtLocation(gv_caigou_good, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置菜单显示的位置
                    break;
                case REQUESTCODE_TAKE:
                    // Requests the missing permissions under REQUESTCODE_TAKE; doNext then starts
                    // the camera only when both grants arrive.
                    if (PermissionsCheckerUtil.lacksPermissions(CaigouEditActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(CaigouEditActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, REQUESTCODE_TAKE);// 有权限没有通过，需要申请
                    } else {
                        startCemara();
                    }
                    break;
                case REQUESTCODE_PICK:
                    if (PermissionsCheckerUtil.lacksPermissions(CaigouEditActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        // Gallery permissions use the literal code 200, which doNext matches to
                        // open the gallery once the grant arrives.
                        ActivityCompat.requestPermissions(CaigouEditActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);// 有权限没有通过，需要申请
                    } else {
                        //跳转相册
                        selectPhoto();
                    }
                    break;
                case 1:// 删除图片
                    int postion = msg.arg1;
                    // arg1 is an index into stringList; the entries after it, including the blank
                    // slot, shift down by one.
                    stringList.remove(postion);
                    caigouImgAdapter.notifyDataSetChanged();
                    break;
                case CROP_PHOTO:
                    // Crops imageUri in place to a square 300 by 300 image; the result returns
                    // under CROP_PHOTO and is uploaded from the same uri.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //设置读写权限;
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); //设置读写权限;
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); //将裁切的结果输出到file中
                    startActivityForResult(intent, CROP_PHOTO);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * These values serve as handler message codes and as activity and permission request codes, so
     * they must stay distinct from 0, 1 and 200, which are used alongside them.
     */
    private final int REQUESTCODE_TAKE = 100;// 拍照的请求标志
    private final int REQUESTCODE_PICK = 101;// 相册选取的请求标志
    private final int CROP_PHOTO = 103;


    /**
     * 系统相册
     */
    private void selectPhoto() {
        // The result returns to onActivityResult under REQUESTCODE_PICK, where the content uri is
        // resolved to a file path.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //设置读写权限;
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUESTCODE_PICK);
    }

    /**
     * 启动系统相机
     */
    private void startCemara() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//设置读写权限;
        // The photo is written to a cache uri built from the same cache name each time;
        // onActivityResult reads it back through imageUri, not from the result intent.
        imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, REQUESTCODE_TAKE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch resolves imageCache, shows the wait dialog and runs the upload on the
        // executor; a result other than RESULT_OK does nothing.
        switch (requestCode) {
            case REQUESTCODE_TAKE:// 拍照
                if (resultCode == RESULT_OK) {
                    try {
                        // If the uri cannot be resolved, imageCache is set to null and the upload
                        // is skipped.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        imageCache = null;
                    }
                    if (imageCache != null) {
                        //多线程上传图片
                        showWaitDialog();
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                }
                break;
            case REQUESTCODE_PICK:// 直接从相册获取
                if (resultCode == RESULT_OK) {
                    try {
                        //获取资源的uri
                        Uri dataUri = ImageUtil.getUri(data, getContentResolver());
                        if (dataUri != null) {
                            // The picked content uri becomes a path, then a file uri, so
                            // imageCache is produced by the same getFileFromUri call as in the
                            // camera branch; any exception is only logged.
                            String picPath = CGUtil.getFilePathFromContentUri(dataUri, getContentResolver());
                            File imgSrc = new File(picPath);
                            imageUri = FileUtil.file2Uri(CaigouEditActivity.this, imgSrc);
                            imageCache = FileUtil.getFileFromUri(this, imageUri);
                            if (imageCache != null) {
                                //多线程上传图片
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
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                        if (imageCache != null) {
                            //多线程上传图片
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
    }

    /**
     * Reads the imageCache field when it runs, not when it is queued.
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            uploadFileInThreadByOkHttp("http://upload.example/shop/upload/uploadFile", imageCache, "2");
        }
    };


    /**
     * 子线程通用上传文件（OkHttp）
     *
     * @param actionUrl
     * @param imageCache
     */
    private void uploadFileInThreadByOkHttp(final String actionUrl, final File imageCache, final String type) {
        // Runs on the executor thread and marks the upload as busy before the slow compression, so
        // the picker stays closed meanwhile.
        isUpImg = true;
        String pic_path = imageCache.getAbsolutePath();
        // The compressed copy keeps the source file name inside the app's image cache directory;
        // the path returned by compressImage, not targetFile, is what gets uploaded.
        File targetFile = new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), imageCache.getName());
        String compressImage = BitmapUtil.compressImage(pic_path, targetFile.getAbsolutePath(), 100);
        File tempFile = new File(compressImage);
        // update handles the "uploadImage" notification that follows and clears isUpImg.
        presenter.uploadImage(this, tempFile, actionUrl, false, type);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // An empty result array means the request was interrupted, so nothing is launched or
        // shown.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //跳转相册
                selectPhoto();
            } else {
                ToastUtil.show(CaigouEditActivity.this, "请开启SD卡读写权限");
            }
        }
        if (requestCode == REQUESTCODE_TAKE) {
            // Going by the toasts, index 0 is treated as the camera grant and index 1 as the
            // storage grant; with only index 1 granted, the user is asked to enable the camera
            // permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startCemara();//开启系统拍照功能
            } else {
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(CaigouEditActivity.this, "请开启拍照权限");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(CaigouEditActivity.this, "请开启SD卡读写权限");
                } else {
                    ToastUtil.show(CaigouEditActivity.this, "请开启拍照和SD卡读写权限");
                }
            }
        }
    }

    /**
     * Appends ten blank entries to stringList and returns that same list.
     */
    private List<String> getImgList() {
        //添加10个空位
        for (int i = 0; i < 10; i++) {
            stringList.add("");
        }
        return stringList;
    }
}
