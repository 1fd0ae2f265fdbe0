/*
 * Shows the user's profile and lets them change the avatar or open separate screens that edit
 * single fields. Each onResume asks the presenter for fresh details, and update fills the rows
 * when the presenter reports "reqUserDetail". An avatar change runs through a permission check,
 * the gallery or the camera, a square crop, compression, and an upload on a worker thread. When
 * the presenter then reports "uploadImage", the stored head image address is shown and sent back
 * as a profile edit. imageUri and imageCache carry the picture between these asynchronous steps,
 * so each must be set before the step that reads it.
 */
package com.ellanor.caigou.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.TypedValue;
import android.view.View;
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
import com.example.test.andlang.widget.dialogview.BaseLangSelectPicDialog;
import com.example.test.andlang.widget.dialogview.BaseLangSelectPicInterface;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.MineModel;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.presenter.MinePresenter;
import com.ellanor.caigou.ui.widget.PredicateLayout;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 个人资料界面
 */
public class MineInfoActivity extends BaseLangActivity<MinePresenter> {
    @BindView(R.id.pl_mine_cglb)PredicateLayout pl_mine_cglb;
    @BindView(R.id.iv_mine_tx_tip)ImageView iv_mine_tx_tip;
    @BindView(R.id.tv_mine_name_tip)TextView tv_mine_name_tip;
    @BindView(R.id.tv_mine_phone_tip)TextView tv_mine_phone_tip;
    @BindView(R.id.tv_mine_cname_tip)TextView tv_mine_cname_tip;
    @BindView(R.id.tv_mine_email_tip)TextView tv_mine_email_tip;
    @BindView(R.id.tv_mine_cgxz_tip)TextView tv_mine_cgxz_tip;
    @BindView(R.id.tv_mine_cgpl_tip)TextView tv_mine_cgpl_tip;
    @BindView(R.id.rl_mine_cname)RelativeLayout rl_mine_cname;


    /**
     * Holds the category tags built by initCglb and is rebuilt from empty on each call. Position i
     * in this list matches the tag i set on that view.
     */
    private List<TextView> tvList;//采购类别

    /**
     * Picture location shared by the camera, gallery and crop steps. It is set by startCemara or
     * by the gallery branch, passed to the cropper as both input and output, then read back into
     * imageCache.
     */
    private Uri imageUri;
    /**
     * File read from imageUri after cropping. The upload runnable reads it later on a worker
     * thread.
     */
    private File imageCache;
    /**
     * Serves as both the camera activity request code and the camera permission request code.
     * doNext and onActivityResult each receive only their own kind, so the shared value does not
     * clash.
     */
    private final int REQUESTCODE_TAKE = 100;//相机
    private final int REQUESTCODE_PICK = 101;//相册
    /**
     * Used both as the handler message code that starts cropping and as the request code whose
     * result starts the upload.
     */
    private final int CROP_PHOTO = 103;//裁剪
    /**
     * Head image address read from preferences in update. It is kept in a field so the main-thread
     * runnable can read it.
     */
    private String headurl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    public void initView() {
        initTitleBar(true,"我的资料");

        pl_mine_cglb.setDividerCol(30);
    }

    @Override
    public void initPresenter() {
        // update casts presenter back to MinePresenter to reach its model, so this must stay a
        // MinePresenter.
        presenter = new MinePresenter(MineInfoActivity.this, MineModel.class);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.rl_mine_tx)
    public void clickMineTX() {
        // The dialog's first button picks from the gallery and the second uses the camera. Each
        // first checks its permission set; when any permission is missing it requests them and
        // leaves doNext to resume the action once the user answers.
        new BaseLangSelectPicDialog(this, new BaseLangSelectPicInterface() {
            @Override
            public void executeBtn1() {
                if(PermissionsCheckerUtil.lacksPermissions(MineInfoActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)){
                    // Request code 200 marks this storage-only request in doNext.
                    ActivityCompat.requestPermissions(MineInfoActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS ,200);
                }else {
                    selectPhoto();
                }
            }

            @Override
            public void executeBtn2() {
                if(PermissionsCheckerUtil.lacksPermissions(MineInfoActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)){
                    ActivityCompat.requestPermissions(MineInfoActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS ,REQUESTCODE_TAKE);
                }else {
                    startCemara();
                }
            }
        });
    }

    /**
     * 打开昵称界面
     */
    @OnClick(R.id.rl_mine_name)
    public void clickName() {//1昵称
        Intent intent = new Intent(this,EditMineActivity.class);
        // editType tells EditMineActivity which field to edit; the openers here pass 1 for the
        // name, 2 for the company and 0 for the email.
        intent.putExtra("editType",1);
        ActivityUtil.getInstance().start(this,intent);
    }

    /**
     * 打开公司界面
     */
    @OnClick(R.id.rl_mine_cname)
    public void clickCname() {//2公司
        Intent intent = new Intent(this,EditMineActivity.class);
        intent.putExtra("editType",2);
        ActivityUtil.getInstance().start(this,intent);
    }

    /**
     * 打开采购类别界面
     */
    @OnClick(R.id.rl_mine_cglb)
    public void clickCGLB() {
        Intent intent = new Intent(this,CgllClass1Activity.class);
        ActivityUtil.getInstance().start(this,intent);
    }

    /**
     * 打开采购性质界面
     */
    @OnClick(R.id.rl_mine_cgxz)
    public void clickCGXZ() {
        Intent intent = new Intent(this,CgxzActivity.class);
        ActivityUtil.getInstance().start(this,intent);
    }

    /**
     * 打开采购频率界面
     */
    @OnClick(R.id.rl_mine_cgpl)
    public void clickCGPL() {
        Intent intent = new Intent(this,CgplActivity.class);
        ActivityUtil.getInstance().start(this,intent);
    }

    /**
     * 打开邮箱界面
     */
    @OnClick(R.id.rl_mine_email)
    public void clickEmail() {//0邮箱
        Intent intent = new Intent(this,EditMineActivity.class);
        intent.putExtra("editType",0);
        ActivityUtil.getInstance().start(this,intent);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The presenter notifies with a string tag. Only "reqUserDetail" and "uploadImage" are
        // handled; any other arg is ignored.
        if("reqUserDetail".equals(arg)){
            UserBean userBean = ((MinePresenter)presenter).model.getUserBean();
            if(userBean!=null){
                // Optional values are written only when non-empty, so an empty value leaves the
                // row showing its previous text instead of blanking it.
                if(!BaseLangUtil.isEmpty(userBean.getHeardUrl())){
                    ImageLoadUtils.doLoadCircleImageUrl(iv_mine_tx_tip,userBean.getHeardUrl());
                }
                tv_mine_name_tip.setText(userBean.getRealName());
                tv_mine_phone_tip.setText(userBean.getMobile());
                // The company row is hidden completely when no company name is set, and made
                // visible again once one arrives.
                if(!BaseLangUtil.isEmpty(userBean.getCompanyName())){
                    tv_mine_cname_tip.setText(userBean.getCompanyName());
                    rl_mine_cname.setVisibility(View.VISIBLE);
                }else{
                    rl_mine_cname.setVisibility(View.GONE);
                }
                if(!BaseLangUtil.isEmpty(userBean.getEmail())){
                    tv_mine_email_tip.setText(userBean.getEmail());
                }
                if(!BaseLangUtil.isEmpty(userBean.getPurchaseNature())){
                    tv_mine_cgxz_tip.setText(userBean.getPurchaseNature());
                }
                if(!BaseLangUtil.isEmpty(userBean.getPurchaseNum())){
                    tv_mine_cgpl_tip.setText(userBean.getPurchaseNum());
                }
                // Categories arrive as one comma-separated string, which is split into tags. When
                // it is empty, initCglb is not called and the old tags stay.
                if(!BaseLangUtil.isEmpty(userBean.getPurchaseType())){
                    initCglb(getHistoryList(userBean.getPurchaseType()));
                }
            }
        }else if("uploadImage".equals(arg)){
            CGApp.getInstance().getSpUtil();
            headurl = PreferencesUtil.getString(MineInfoActivity.this, "headImage");

            // Loading the avatar touches a view, so it is posted to the main thread whichever
            // thread delivered this notification.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoadUtils.doLoadCircleImageUrl(iv_mine_tx_tip,headurl);
                }
            });
            // The wait dialog covers the follow-up profile edit, which saves the new address under
            // the key "heardUrl".
            showWaitDialog();
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("heardUrl", headurl);
            ((MinePresenter) presenter).reqEditUserInfo(paramsMap);
        }
    }

    /**
     * Clears every existing tag, then adds one TextView per entry in list order. For example,
     * ["A","B"] yields two views tagged 0 and 1. A null or empty list leaves the layout empty and
     * tvList empty.
     */
    public void initCglb(List<String> cglbKey) {
        tvList = new ArrayList<>();
        pl_mine_cglb.removeAllViews();
        if (cglbKey != null && cglbKey.size() > 0) {
            // The 4 dp and 8 dp paddings are converted to pixels and truncated by the int cast. At
            // density 2.0 this gives 8 px vertical and 16 px horizontal; at 1.5 it gives 6 and 12.
            int vSmallSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            int hSmallSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            for (int i = 0; i < cglbKey.size(); i++) {
                String key = cglbKey.get(i);
                TextView txt = new TextView(this);
                txt.setBackgroundColor(getResources().getColor(R.color.colorBlackGroud2));
                txt.setText(key);
                txt.setClickable(true);
                // sp2px already returns pixels, so the unit is PX to avoid scaling a second time.
                txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseLangUtil.sp2px(this, 14));
                txt.setPadding(hSmallSpace, vSmallSpace, hSmallSpace, vSmallSpace);
                txt.setTextColor(getResources().getColor(R.color.colorBlackText));
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                txt.setLayoutParams(llParams);
                txt.setTag(i);
                tvList.add(txt);
                pl_mine_cglb.addView(txt);
            }
        }
    }

    @Override
    public void onResume() {
        // Requesting on every resume refreshes the page after the user returns from any of the
        // edit screens it opens.
        super.onResume();
        //查询最新数据
        presenter.reqUserDetail();
    }


    /**
     * Splits on commas without trimming. "a,b,,c" gives four entries, one of them empty.
     * String.split drops trailing empty strings, so "a,b," gives only two.
     */
    public List<String> getHistoryList(String history) {
        String[] arr = history.split(",");
        List<String> historyList = new ArrayList<>();
        if (arr != null && arr.length > 0) {
            for (int i = 0; i < arr.length; i++) {
                historyList.add(arr[i]);
            }
        }
        return historyList;
    }

    //从相册选择图片
    private void selectPhoto() {
        // The chosen picture comes back to onActivityResult under REQUESTCODE_PICK.
        Intent picIntent = new Intent(Intent.ACTION_PICK, null);
        picIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(picIntent, REQUESTCODE_PICK);
    }

    //开启摄像
    private void startCemara() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The camera writes the full picture to this cache URI through EXTRA_OUTPUT. For that
        // reason the REQUESTCODE_TAKE branch ignores the result intent and crops imageUri instead.
        imageUri = PicSelUtil.getImageCacheUri(MineInfoActivity.this, PicSelUtil.CACHE_FILE_NAME[0]);
        // 指定存储路径，这样就可以保存原图了
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUESTCODE_TAKE);
    }

    /**
     * Runs on the executor thread. It compresses the picture into a file of the same name in the
     * app's image cache directory, then hands that file to the presenter, whose completion comes
     * back to update as "uploadImage". actionUrl and type are passed through unchanged.
     */
    private void uploadFileInThreadByOkHttp(final String actionUrl, File tempPic,final String type) {
        String pic_path = tempPic.getAbsolutePath();
        File targetFile = new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), tempPic.getName());
        //压缩后存放的路径
        String compressImage = BitmapUtil.compressImage(pic_path, targetFile.getAbsolutePath(),100);
        File compressedPic = new File(compressImage);

        presenter.uploadImage(MineInfoActivity.this,compressedPic,actionUrl,true,type);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode,grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // An empty result array, as from an interrupted request, is ignored without a toast.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            }else {
                ToastUtil.show(this,"请开启SD卡读写权限");
            }
        }
        if(requestCode == REQUESTCODE_TAKE){
            // The camera opens only when both entries are granted. Otherwise a toast names
            // whichever permission is still denied, or both.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startCemara();
            }else if(grantResults[1] == PackageManager.PERMISSION_GRANTED){
                ToastUtil.show(this,"请开启拍照权限");
            }else if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                ToastUtil.show(this,"请开启SD卡读写权限");
            }else {
                ToastUtil.show(this,"请开启拍照和SD卡读写权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results skip the switch and go straight to super, leaving imageUri as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_TAKE:
                    // The camera photo is already at imageUri, so the crop starts directly.
                    handler.sendEmptyMessage(CROP_PHOTO);
                    break;
                case REQUESTCODE_PICK:
                    try {
                        Uri uri = ImageUtil.getUri(data, getContentResolver());
                        if (null != uri) {
                            // The gallery picture is copied and imageUri points at the copy. The
                            // cropper writes its output back to imageUri, so it changes the copy
                            // and not the user's file.
                            String imagePath = CGUtil.getFilePathFromContentUri(uri, getContentResolver());
                            File imgSrc = new File(imagePath);
                            File copyimg = FileUtil.copyFile(imgSrc);
                            // If copying fails the method returns here, and neither crop nor
                            // upload starts.
                            if (copyimg == null) return;
                            imageUri = FileUtil.file2Uri(MineInfoActivity.this, copyimg);

                            Message msg = new Message();
                            msg.what = CROP_PHOTO;
                            msg.obj = imagePath;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CROP_PHOTO:
                    try {
                        //从imageUri获取原始图片
                        imageCache = FileUtil.getFileFromUri(MineInfoActivity.this,imageUri);
                        if (null != imageCache) {
                            showWaitDialog();
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable); }
                    } catch (Exception e) { e.printStackTrace(); }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Created with the activity on the main thread, so handleMessage runs there and can start the
     * crop activity.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == CROP_PHOTO){
                Intent clipIntent = new Intent("com.android.camera.action.CROP");
                clipIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                clipIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Input and output are the same URI, so the 1:1, 300 by 300 crop replaces the
                // picture in place. The CROP_PHOTO result then reads it from there.
                clipIntent.setDataAndType(imageUri, "image/*");
                clipIntent.putExtra("aspectX", 1);
                clipIntent.putExtra("aspectY", 1);
                clipIntent.putExtra("outputX", 300);
                clipIntent.putExtra("outputY", 300);
                clipIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); // 传递原图路径
                startActivityForResult(clipIntent, CROP_PHOTO);
            }
        }
    };

    /**
     * Executed on the shared executor from the CROP_PHOTO result, reading imageCache as set just
     * before it was queued.
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            uploadFileInThreadByOkHttp("http://shop.example/shop/upload/uploadFile",imageCache,"1");
        }
    };

}
