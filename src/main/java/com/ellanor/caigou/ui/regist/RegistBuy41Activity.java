/*
 * Runs the seller company-information step of registration. It collects a company name, the legal
 * representative's name, a business licence image, both sides of the representative's ID card and
 * a list of sold brands, then submits them with account data from the previous screen. initView
 * builds header and footer, initData reads intent extras and requests top-level categories, and
 * update attaches the list once they arrive. Picking an image runs click, popup, handler,
 * permission check, camera or gallery, onActivityResult, background upload; the upload callback
 * stores the URL in the slot chosen by upimgType.
 */
package com.ellanor.caigou.ui.regist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.ellanor.caigou.adapter.RegistSellBrandAdapter;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.RegistBrandBean;
import com.ellanor.caigou.presenter.ShopPresenter;
import com.ellanor.caigou.ui.widget.SelectPicPopupWindow;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/***
 * 注册：卖家企业信息
 */
public class RegistBuy41Activity extends BaseLangActivity<ShopPresenter> {
    /**
     * Values carried over from the previous registration screen through intent extras and filled
     * in initData; nameStr, phoneStr, password and randomCode go into the registration request.
     */
    private String phoneStr,nameStr,password,randomCode,jycsImg,manageAdr,manageAdrDetail;

    @BindView(R.id.lv_seller_regist)
    ListView lv_seller_regist;

    /**
     * Request code for the next registration step; an OK result under this code closes this screen
     * in onActivityResult.
     */
    private static final int REQ_REGIST = 110;
    /***营业执照*/
    private String businessImg;
    /***法人身份证  正面*/
    private String leaderCardNoFrontImg;
    /***法人身份证  反面*/
    private String leaderCardNoBackImg;
    /***企业名称*/
    private String companyName;
    /**
     * 法人名称
     */
    private String companyUser;
    /**
     * Customer service number read from preferences in initData; when it is empty the footer call
     * button does nothing.
     */
    private String kfPhone;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    /**
     * Starts with one empty entry in initData; the handler adds and removes entries here, and
     * clickNext submits this list.
     */
    private List<RegistBrandBean> brandBeanList;
    //动态新增的
    private RegistSellBrandAdapter registSellBrandAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_buy41;
    }
//界面布局
    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "卖家企业信息");
        rl_top.setBackgroundColor(getResources().getColor(R.color.colorRedText8));
        setStatusBar(1, R.color.colorRedText8);
        // Header and footer are inflated without a parent and bound through their holders here,
        // but are added to the list only when categories load in update.
        headView = LayoutInflater.from(this).inflate(R.layout.headview_regist_seller, null, false);
        headViewHoder = new HeadViewHoder(headView);

        footView = LayoutInflater.from(this).inflate(R.layout.footview_regist_seller, null, false);
        footViewHoder = new FootViewHoder(footView);
    }

    @Override
    public void initPresenter() {
        // The presenter gets the model class, and update later casts presenter.model to ShopModel
        // to read the categories.
        presenter = new ShopPresenter(this,ShopModel.class);
    }

    /***业务相关头布局*/
    private View headView;
    private FootViewHoder footViewHoder;
    private View footView;
    private HeadViewHoder headViewHoder;
    /**
     * Holds the list header's inputs and image pickers; as an inner class it reads and writes the
     * activity's upload state directly.
     */
    class HeadViewHoder{
        
        @BindView(R.id.et_user_name)
        EditText et_user_name;
      
        @BindView(R.id.et_user_frname)
        EditText et_user_frname;
        @BindView(R.id.iv_add_yyzz)
        ImageView iv_add_yyzz;
      
        @BindView(R.id.iv_add_frsfz1)
        ImageView iv_add_frsfz1;
       
        @BindView(R.id.iv_add_frsfz2)
        ImageView iv_add_frsfz2;

        public HeadViewHoder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
        
        /**
         * Hides the keyboard, refuses to start while another upload is running, records slot 0 and
         * opens the take or pick popup, which reports back to handler with REQUESTCODE_TAKE or
         * REQUESTCODE_PICK.
         */
        @OnClick(R.id.iv_add_yyzz)
        public void clickYyzz(){
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getWindow().getDecorView();
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // isUpImg is shared by every slot, so only one image uploads at a time.
            if(isUpImg){
                ToastUtil.show(RegistBuy41Activity.this,"图片上传中，请稍后");
                return;
            }
            // The upload callback in update reads this value to decide which field receives the
            // returned URL.
            upimgType=0;
            SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(RegistBuy41Activity.this,handler,REQUESTCODE_TAKE,REQUESTCODE_PICK);
            menuWindow.showAtLocation(iv_add_yyzz, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        /**
         * Same flow as clickYyzz with slot 1, the front of the ID card.
         */
        @OnClick(R.id.iv_add_frsfz1)
        public void clickFrsfz1(){
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getWindow().getDecorView();
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            if(isUpImg){
                ToastUtil.show(RegistBuy41Activity.this,"图片上传中，请稍后");
                return;
            }
            upimgType=1;
            SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(RegistBuy41Activity.this,handler,REQUESTCODE_TAKE,REQUESTCODE_PICK);
            menuWindow.showAtLocation(iv_add_frsfz1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        /**
         * Same flow with slot 2, the back of the ID card.
         */
        @OnClick(R.id.iv_add_frsfz2)
        public void clickFrsfz2(){
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getWindow().getDecorView();
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            if(isUpImg){
                ToastUtil.show(RegistBuy41Activity.this,"图片上传中，请稍后");
                return;
            }
            upimgType=2;
            SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(RegistBuy41Activity.this,handler,REQUESTCODE_TAKE,REQUESTCODE_PICK);
            menuWindow.showAtLocation(iv_add_frsfz2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
    /**
     * Holds the footer's submit button and the customer-service call button.
     */
    class FootViewHoder{
        @BindView(R.id.btn_next)
        Button btn_next;
        @BindView(R.id.tv_regist_phone)
        Button tv_regist_phone;

        public FootViewHoder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
        /**
         * Opens the dialer prefilled with kfPhone; ACTION_DIAL only shows the number, so starting
         * it needs no call permission.
         */
        @OnClick(R.id.tv_regist_phone)
        public void clickKefu(){
            if (BaseLangUtil.isEmpty(kfPhone)){
                return;
            }
            //打电话
            @SuppressLint("MissingPermission") Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kfPhone));/*启动*/
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtil.getInstance().start(RegistBuy41Activity.this, intent);
        }
        /**
         * Checks in a fixed order and stops at the first failure with a toast: company name,
         * licence image, representative name, both ID images, then the brand entries through the
         * adapter.
         */
        @OnClick(R.id.btn_next)
        public void clickNext(){
            // A repeat tap within ButtonUtil's interval only shows a hint and submits nothing.
            if (ButtonUtil.isFastDoubleClick(R.id.btn_next)){
                ToastUtil.show(RegistBuy41Activity.this,R.string.tip_btn_fast);
                return;
            }
            companyName = headViewHoder.et_user_name.getText().toString().trim();
            companyUser = headViewHoder.et_user_frname.getText().toString().trim();

            if(BaseLangUtil.isEmpty(companyName)){
                ToastUtil.show(RegistBuy41Activity.this,"请输入企业名称");
                return;
            }
            if(BaseLangUtil.isEmpty(businessImg)){
                ToastUtil.show(RegistBuy41Activity.this,"请上传营业执照");
                return;
            }
            if(BaseLangUtil.isEmpty(companyUser)){
                ToastUtil.show(RegistBuy41Activity.this,"请输入法人姓名");
                return;
            }
            if(BaseLangUtil.isEmpty(leaderCardNoFrontImg) || BaseLangUtil.isEmpty(leaderCardNoBackImg)){
                ToastUtil.show(RegistBuy41Activity.this,"请上传法人身份证");
                return;
            }
            // The adapter is null until the category list has loaded, so a submit before then
            // returns without any message.
            if(registSellBrandAdapter==null){
                return;
            }
            // The brand entries must pass the adapter's check; a false result stops the submit
            // without a message from this method.
            if (!registSellBrandAdapter.saveData(true)){
                return;
            }
            // Both ID images go as one comma-joined string, front first: URLs a and b give "a,b".
            String companyLegalIdCardImgUrl=leaderCardNoFrontImg+","+leaderCardNoBackImg;
            showWaitDialog();
            //提交注册请求
            presenter.reqRegShopByAppTwo(nameStr,phoneStr,companyName,businessImg,companyUser,
                    companyLegalIdCardImgUrl,password,randomCode,brandBeanList,null,null,null);

        }

    }

    private int registType;
    @Override
    public void initData() {

        Intent intent = getIntent();
        if (intent!=null){
            //注册页面进来我就存个页面类型
            registType=intent.getIntExtra("RegistType",0);
            nameStr=intent.getStringExtra("nameStr");
            randomCode=intent.getStringExtra("randomCode");
            phoneStr=intent.getStringExtra("phoneStr");
            password=intent.getStringExtra("password");
            jycsImg=intent.getStringExtra("jycsImg");
            manageAdr=intent.getStringExtra("manageAdr");
            manageAdrDetail=intent.getStringExtra("manageAdrDetail");
        }
        CGApp.getInstance().getSpUtil();
        // footViewHoder must already exist here; it is created in initView.
        kfPhone= PreferencesUtil.getString(this,"KEFU_PHONE");
        footViewHoder.tv_regist_phone.setText("拨打官方客服电话"+kfPhone);
        //初始化负责销售品牌，默认一条
        brandBeanList=new ArrayList<>();
        // One empty brand entry so the list shows a brand form row from the start.
        brandBeanList.add(new RegistBrandBean());
        showWaitDialog();
        //请求数据
        presenter.reqFirstCategoryList();
    }

    //处理业务回调
    @Override
    public void update(Observable o, Object arg) {
        // Dispatches on the string key the model reports; each branch handles one presenter
        // request.
        if ("reqFirstCategoryList".equals(arg)) {
            List<ClassBean> oneClassList = ((ShopModel) presenter.model).getClassBeanList();
            registSellBrandAdapter = new RegistSellBrandAdapter(this, brandBeanList, handler);
            registSellBrandAdapter.setOneClassList(oneClassList);
            // ListView on older platform versions accepts headers and footers only before
            // setAdapter, so this order matters.
            lv_seller_regist.addHeaderView(headView);
            lv_seller_regist.addFooterView(footView);

            lv_seller_regist.setAdapter(registSellBrandAdapter);
        }else if ("uploadImage".equals(arg)) {//图片上传成功的走的这里
            // The URL is applied on the UI thread because it updates image views and the adapter.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String imgUrlPath=presenter.model.getUpImgUrl();
                    if(!BaseLangUtil.isEmpty(imgUrlPath)){
                        if (upimgType == 0) {
                            businessImg = imgUrlPath;
                            ImageLoadUtils.doLoadImageUrl(headViewHoder.iv_add_yyzz, imgUrlPath);
                        } else if (upimgType == 1) {
                            leaderCardNoFrontImg = imgUrlPath;
                            ImageLoadUtils.doLoadImageUrl(headViewHoder.iv_add_frsfz1, imgUrlPath);
                        } else if (upimgType == 2) {
                            leaderCardNoBackImg = imgUrlPath;
                            ImageLoadUtils.doLoadImageUrl(headViewHoder.iv_add_frsfz2, imgUrlPath);
                        }else if (upimgType==3){
                            if (registSellBrandAdapter!=null){
                                RegistBrandBean regBean=registSellBrandAdapter.getItem(postion);
                                regBean.setDlsqsFrontImg(imgUrlPath);
                                registSellBrandAdapter.notifyDataSetChanged();
                            }
                        } else if (upimgType==4){
                            if (registSellBrandAdapter!=null){
                                RegistBrandBean regBean=registSellBrandAdapter.getItem(postion);
                                regBean.setDlsqsBackImg(imgUrlPath);
                                registSellBrandAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
            // Cleared on the calling thread rather than inside the Runnable, so a new pick is
            // allowed as soon as this callback arrives.
            isUpImg=false;
        }else if ("reqRegShopByAppTwo".equals(arg)) {
            // Registration accepted: open the next step with type 2 and wait for its result under
            // REQ_REGIST.
            Intent intent = new Intent(RegistBuy41Activity.this, RegistBuy5Activity.class);
            intent.putExtra("RegistType",2);
            ActivityUtil.getInstance().startResult(this, intent,REQ_REGIST);
        }
    }

    private int upimgType;//上传图片类型：0营业执照，1法人身份证正面，2法人身份证反面，3授权书正面，4授权书反面
    /**
     * File passed to uploadImageRunnable; it is set on the UI thread just before the runnable is
     * queued.
     */
    private File imageCache;
    /**
     * Receives messages from the picture popup and the brand adapter, which both get this handler:
     * 100 and 101 are the take and pick choices, 0 opens the popup for a brand image, 1 adds a
     * brand row, 2 removes one, and 103 starts cropping.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUESTCODE_TAKE:
                    // Without camera permissions the request goes out under REQUESTCODE_TAKE, and
                    // doNext starts the camera once they are granted.
                    if (PermissionsCheckerUtil.lacksPermissions(RegistBuy41Activity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(RegistBuy41Activity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, REQUESTCODE_TAKE);
                    } else {
                        startCemara();
                    }

                    break;
                case REQUESTCODE_PICK:
                    // Storage permission uses request code 200, which doNext maps back to
                    // selectPhoto.
                    if (PermissionsCheckerUtil.lacksPermissions(RegistBuy41Activity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        // 读写权限
                        ActivityCompat.requestPermissions(RegistBuy41Activity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    } else {
                        selectPhoto();
                    }
                    break;
                case 0:
                    if (isUpImg) {
                        ToastUtil.show(RegistBuy41Activity.this, "图片上传中，请稍后");
                        return;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View view = getWindow().getDecorView();
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    if (isUpImg) {
                        ToastUtil.show(RegistBuy41Activity.this, "图片上传中，请稍后");
                        return;
                    }
                    // arg1 becomes the upload slot and arg2 the brand row index that the upload
                    // callback writes into.
                    upimgType = msg.arg1;
                    postion = msg.arg2;
                    SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(RegistBuy41Activity.this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
                    // showAtLocation uses the anchor only for its window; the popup shows at the
                    // bottom centre of the screen.
                    menuWindow.showAtLocation(headViewHoder.iv_add_frsfz2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                // Case 1 appends a blank brand row and case 2 removes the row at arg1; both do
                // nothing until the adapter exists.
                case 1:
                    if (registSellBrandAdapter != null) {
                        registSellBrandAdapter.saveData(false);
                        brandBeanList.add(new RegistBrandBean());
                        registSellBrandAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (registSellBrandAdapter != null) {
                        int delPost = msg.arg1;
                        //防止下标越界
                        if (delPost < brandBeanList.size()) {
                            brandBeanList.remove(delPost);
                        }
                        registSellBrandAdapter.saveData(false);
                        registSellBrandAdapter.notifyDataSetChanged();
                    }
                    break;
                case CROP_PHOTO:
                    // Uses the platform crop action on imageUri and writes a 300 by 300 result
                    // back to the same URI, so the CROP_PHOTO result reads imageUri again.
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
                default:
                    break;
            }
        }
    };
    /**
     * 拍照摄像的请求码
     */
    private final int REQUESTCODE_TAKE = 100;
    /*** 选择图片的请求码*/
    private final int REQUESTCODE_PICK = 101;
    /**
     * Shared by camera capture, gallery pick and crop; each sets or reads it before the upload is
     * queued.
     */
    private Uri imageUri;
    /**
     * The chosen image comes back in the result intent and is resolved to a file in
     * onActivityResult.
     */
    private void selectPhoto() {

        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUESTCODE_PICK);
    }

    private void startCemara() {
        Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The camera writes into a cache file at imageUri, and onActivityResult reads it back from
        // the same field, so imageUri must not change in between.
        imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
        intent2.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent2, REQUESTCODE_TAKE);
    }

    private boolean isUpImg;//标记是否上传图片；多张图片共用，只能一张一张传

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check does not return; no case of the switch below matches REQ_REGIST.
        if (resultCode==RESULT_OK &&requestCode==REQ_REGIST){
            //注册成功之后关闭这个页面
            ActivityUtil.getInstance().exitResult(this,null,RESULT_OK);
        }
        switch (requestCode) {
            case REQUESTCODE_TAKE:// 拍照
                if (resultCode == RESULT_OK) {
                    // Reset first so a failed conversion leaves imageCache null and nothing is
                    // uploaded.
                    imageCache = null;
                    try {
                        imageCache = FileUtil.getFileFromUri(this,imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (imageCache != null) {
                        showWaitDialog();
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }

                }

                break;
            case REQUESTCODE_PICK:// 从图库选择图片来的

                if (resultCode == RESULT_OK) {
                    try {
                        Uri uri = ImageUtil.getUri(data, getContentResolver());
                        if (uri != null) {
                            // The content URI becomes a file path, then a URI kept in imageUri,
                            // then the file to upload.
                            String data2 = CGUtil.getFilePathFromContentUri(uri, getContentResolver());
                            File imgSrc = new File(data2);
                            imageUri = FileUtil.file2Uri(this, imgSrc);
                            imageCache = FileUtil.getFileFromUri(this,imageUri);
                            if (imageCache != null) {
                                showWaitDialog();
                                ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while resolving the picked image is only logged; no upload
                        // starts and no message is shown.
                        e.printStackTrace();
                    }

                }
                break;
            case CROP_PHOTO:// 图片剪裁

                if (resultCode == RESULT_OK) {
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
                break;
        }

    }

    /**
     * Runs on the executor's thread and reads imageCache at that moment, so it uploads whichever
     * image was resolved last.
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            uploadFileInThreadByOkHttp("https://www.store.example/shop/upload/uploadFile", imageCache, "3");
        }
    };
    private void uploadFileInThreadByOkHttp(String actionUrl, File tempPic, String groupCode) {
        // Set before compression so picks are refused during the whole upload; the uploadImage
        // branch of update clears it.
        isUpImg = true;
        // 图片上传
        String pic_path = tempPic.getAbsolutePath();
        File targetFile = new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), tempPic.getName());
        // Compresses into the app's own image cache directory under the same file name, leaving
        // the source file in place; the presenter uploads the compressed copy.
        String pic_compressPath = BitmapUtil.compressImage(pic_path, targetFile.getAbsolutePath(), 100);
        File compressedPic = new File(pic_compressPath);
        presenter.uploadImage(this, compressedPic, actionUrl, false,groupCode);


    }
    private final int CROP_PHOTO = 103;
    /**
     * Brand row index for upload types 3 and 4, set from arg2 in the handler.
     */
    private int postion;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // The platform delivers empty results when the permission request is interrupted, so there
        // is nothing to act on.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        if (requestCode == 200) {// 读写权限
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                ToastUtil.show(this, "请开启SD卡读写权限");
            }
        }
        if (requestCode == REQUESTCODE_TAKE) {// 拍照
            // The toasts treat index 0 as the camera permission and index 1 as storage, so this
            // must match the order of PicSelUtil.TAKE_PHOTO_PERMISSIONS.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startCemara();
            } else if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "请开启拍照权限");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "请开启SD卡读写权限");
            } else {
                ToastUtil.show(this, "请开启拍照和SD卡读写权限");
            }
        }

    }
}
