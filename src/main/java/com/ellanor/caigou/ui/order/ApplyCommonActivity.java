/*
 * Lets a buyer file one of four requests against a single order or a billing-period statement: a
 * dispute, a refund, a return or a delivery extension, chosen by the commonType extra. initData
 * reads the order or statement from the intent, fills the matching summary block and builds a
 * fixed reason list whose entries carry a numeric type that is sent with the request. Photos are
 * chosen through a popup that shares the activity's handler; the handler checks permissions and
 * starts the camera or gallery, and onActivityResult passes the resulting file to a background
 * runnable that compresses and uploads it. The presenter reports each finished call through
 * update, which either stores the returned image URL in the slot recorded by upimgType or closes
 * the screen after a successful submission. clickCommit joins the uploaded URLs and calls the
 * presenter method that matches commonType.
 */
package com.ellanor.caigou.ui.order;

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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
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
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ApplyCommonAdapter;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.OrderBean;
import com.ellanor.caigou.model.api.OrderZQBean;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.ui.widget.SelectPicPopupWindow;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Presenter results arrive through update(Observable, Object), keyed by a string action name, so
 * each presenter call this screen makes needs a matching branch there.
 */
public class ApplyCommonActivity extends BaseLangActivity<OrderPresenter> {

    @BindView(R.id.tv_apply_title)
    TextView tv_apply_title;
    @BindView(R.id.ll_order_zhengyi)
    LinearLayout ll_order_zhengyi;
    @BindView(R.id.tv_shopname_itme)
    TextView tv_shopname_itme;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_order_statetip)
    TextView tv_order_statetip;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_mjqr)
    TextView tv_order_mjqr;
    @BindView(R.id.tv_order_fksj)
    TextView tv_order_fksj;
    @BindView(R.id.ll_orderfpqr_item)
    LinearLayout ll_orderfpqr_item;
    @BindView(R.id.tv_orderfpqr_item)
    TextView tv_orderfpqr_item;
    @BindView(R.id.ll_orderfp_item)
    LinearLayout ll_orderfp_item;
    @BindView(R.id.tv_fapiao_state)
    TextView tv_fapiao_state;
    @BindView(R.id.tv_fapiao_fee)
    TextView tv_fapiao_fee;
    @BindView(R.id.tv_order_goodnum)
    TextView tv_order_goodnum;
    @BindView(R.id.tv_orderprice_item)
    TextView tv_orderprice_item;
    @BindView(R.id.ll_order_hjprice2)
    LinearLayout ll_order_hjprice2;
    /**
     * Shown only while the selected reason is the "其他原因" (other reason) entry, where a typed
     * remark becomes mandatory.
     */
    @BindView(R.id.ll_other_reason)
    LinearLayout ll_other_reason;

    /**
     * Summary block for a billing-period statement (orderZQBean), the alternative to the
     * single-order block above.
     */
    @BindView(R.id.ll_zorder_zhengyi)
    LinearLayout ll_zorder_zhengyi;
    @BindView(R.id.tv_zshopname_itme)
    TextView tv_zshopname_itme;
    @BindView(R.id.tv_orderzd_name)
    TextView tv_orderzd_name;
    @BindView(R.id.tv_order_buyer2)
    TextView tv_order_buyer2;
    @BindView(R.id.ll_buyer_item2)
    LinearLayout ll_buyer_item2;
    @BindView(R.id.tv_orderzdnum_item)
    TextView tv_orderzdnum_item;
    @BindView(R.id.tv_orderzdprice_item)
    TextView tv_orderzdprice_item;
    @BindView(R.id.tv_orderfkjz_item)
    TextView tv_orderfkjz_item;
    @BindView(R.id.ll_orderfkjz_item)
    LinearLayout ll_orderfkjz_item;
    @BindView(R.id.tv_orderfkrq_item)
    TextView tv_orderfkrq_item;
    @BindView(R.id.ll_orderfkrq_item)
    LinearLayout ll_orderfkrq_item;
    @BindView(R.id.tv_orderzffs_item)
    TextView tv_orderzffs_item;

    @BindView(R.id.sv_apply_common)
    ScrollView sv_apply_common;
    @BindView(R.id.lv_apply_reason)
    ListView lv_apply_reason;
    @BindView(R.id.iv_add_img1)
    ImageView iv_add_img1;
    @BindView(R.id.iv_add_img2)
    ImageView iv_add_img2;
    @BindView(R.id.iv_add_img3)
    ImageView iv_add_img3;
    @BindView(R.id.iv_add_img4)
    ImageView iv_add_img4;
    @BindView(R.id.iv_add_img5)
    ImageView iv_add_img5;
    @BindView(R.id.ll_apply_imgs)
    LinearLayout ll_apply_imgs;
    @BindView(R.id.et_remark)
    EditText et_remark;

    /**
     * Holds the reason list and the selected row; clickCommit treats a negative selected position
     * as nothing chosen.
     */
    private ApplyCommonAdapter adapter;

    /**
     * Target of the camera output, set in startCemara, or the file URI built from a gallery pick;
     * the crop intent also reads and writes through it.
     */
    private Uri imageUri;
    /**
     * File handed to uploadImageRunnable; it is written on the main thread and read later on the
     * executor thread.
     */
    private File imageCache;
    /**
     * At most one of these two drives the summary: if both extras are present, orderBean wins and
     * orderZQBean is ignored for display.
     */
    private OrderBean orderBean;
    private OrderZQBean orderZQBean;

    private int commonType;// 1-申请争议  2-申请退款  3-申请退货  4-申请延长收货
    private String orderId;//订单ID
    /**
     * Read only for disputes: 2 sends dispute type 2, and any other value sends type 1.
     */
    private int fromType;
    private int upimgType;//上传图片位置，0~4 对应 iv_add_img1~iv_add_img5
    /**
     * Set on the executor thread when an upload starts and cleared when update receives
     * "uploadImage"; while it is true, clickAddImg refuses new picks.
     */
    private boolean isUpImg;//true-上传中
    /**
     * Uploaded URLs per image slot, one to five; empty slots are skipped when clickCommit joins
     * them.
     */
    private String imgStr1;
    private String imgStr2;
    private String imgStr3;
    private String imgStr4;
    private String imgStr5;

    /**
     * These request codes double as handler message codes, so the popup and onActivityResult share
     * one set of values.
     */
    private final int REQUESTCODE_TAKE = 100; // 自己拍照
    private final int REQUESTCODE_PICK = 101; // 从相册选择图片
    private final int CROP_PHOTO = 103;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (adapter != null) {
                        // Re-reads the adapter's current selection and matches it by its label, so
                        // the remark box follows whichever row is now selected.
                        if ("其他原因".equals(adapter.getItem(adapter.getSelPostion()).getValue())) {
                            ll_other_reason.setVisibility(View.VISIBLE);
                        } else {
                            ll_other_reason.setVisibility(View.GONE);
                        }
                    }
                    break;
                // When permission is missing, the camera is not started here. It starts in doNext
                // after the REQUESTCODE_TAKE permission request is granted.
                case REQUESTCODE_TAKE:
                    // When permission is missing, the camera is not started here. It starts in
                    // doNext after the REQUESTCODE_TAKE permission request is granted.
                    if (PermissionsCheckerUtil.lacksPermissions(ApplyCommonActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        // 请求权限
                        ActivityCompat.requestPermissions(ApplyCommonActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, REQUESTCODE_TAKE);
                    } else {
                        startCemara();
                    }
                    break;
                case REQUESTCODE_PICK:
                    // The storage request uses code 200 rather than REQUESTCODE_PICK; doNext
                    // relies on that value to start the gallery once permission is granted.
                    if (PermissionsCheckerUtil.lacksPermissions(ApplyCommonActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        // 请求权限
                        ActivityCompat.requestPermissions(ApplyCommonActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    } else {
                        selectPhoto();
                    }
                    break;
                case CROP_PHOTO:
                    // Crops imageUri in place to a square 300 by 300 image and writes the result
                    // back to the same URI; the result returns to onActivityResult under
                    // CROP_PHOTO.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_common;
    }

    @Override
    public void initView() {
        initLoading();
        // Gives a default title; initData replaces it once commonType is known.
        initTitleBar(true, "申请争议");
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderBean = (OrderBean) intent.getSerializableExtra("orderBean");
            orderZQBean = (OrderZQBean) intent.getSerializableExtra("orderZQBean");
            // A missing extra defaults to 1, so the screen falls back to a dispute.
            commonType = intent.getIntExtra("commonType", 1);
            fromType = intent.getIntExtra("fromType", 1);
            orderId = intent.getStringExtra("orderId");
        }
        // Each request type sets its own title and reason heading. Only the extension request (4)
        // hides the image row, and for it clickCommit sends no images.
        if (commonType == 1) {
            setTitle("申请争议");
            tv_apply_title.setText("争议原因");
            ll_apply_imgs.setVisibility(View.VISIBLE);
        } else if (commonType == 2) {
            setTitle("申请退款");
            tv_apply_title.setText("退款原因");
            ll_apply_imgs.setVisibility(View.VISIBLE);
        } else if (commonType == 3) {
            setTitle("申请退货");
            tv_apply_title.setText("退货原因");
            ll_apply_imgs.setVisibility(View.VISIBLE);
        } else if (commonType == 4) {
            setTitle("申请延长收货");
            tv_apply_title.setText("延长收货原因");
            ll_apply_imgs.setVisibility(View.GONE);
        }

        if (orderBean != null) {
            ll_order_zhengyi.setVisibility(View.VISIBLE);
            ll_zorder_zhengyi.setVisibility(View.GONE);
            tv_shopname_itme.setText(orderBean.getShopName());
            tv_order_no.setText(orderBean.getTradeNo());
            String orderTimeStr = orderBean.getCreateTime();
            // The creator's mobile and role are appended in full-width parentheses only when a
            // mobile is present: time T, mobile M and role R give "T（M  R）".
            if (!BaseLangUtil.isEmpty(orderBean.getCreateUserMobile())) {
                orderTimeStr += "（" + orderBean.getCreateUserMobile() + "  " + orderBean.getCreateUserRoleName() + "）";
            }
            tv_order_time.setText(orderTimeStr);
            tv_order_mjqr.setText(orderBean.getShopConfirmTime());
            String payTimeStr = orderBean.getPayerTime();
            // This append depends on the payer's role name, not the mobile, being non-empty.
            if (!BaseLangUtil.isEmpty(orderBean.getPayUserRoleName())) {
                payTimeStr += "（" + orderBean.getPayUserMobile() + "  " + orderBean.getPayUserRoleName() + "）";
            }
            tv_order_fksj.setText(payTimeStr);
            if (!BaseLangUtil.isEmpty(orderBean.getInvoiceConfirmTime())) {
                ll_orderfpqr_item.setVisibility(View.VISIBLE);
                tv_orderfpqr_item.setText(orderBean.getInvoiceConfirmTime());
            } else {
                ll_orderfpqr_item.setVisibility(View.GONE);
            }
            // The invoice row is shown only when an invoice was requested, but a non-zero postage
            // below can show it again.
            if(orderBean.isNeedInvoice()){
                tv_fapiao_state.setText("发票已申请");
                ll_orderfp_item.setVisibility(View.VISIBLE);
            }else{
                tv_fapiao_state.setText("发票未申请");
                ll_orderfp_item.setVisibility(View.GONE);
            }
            // Postage is hidden when null or when its string form is exactly "0"; any other value
            // is shown, and it forces the invoice row visible.
            if (orderBean.getPostageAmount() == null || "0".equals(orderBean.getPostageAmount() + "")) {
                tv_fapiao_fee.setVisibility(View.GONE);
            } else {
                ll_orderfp_item.setVisibility(View.VISIBLE);
                tv_fapiao_fee.setVisibility(View.VISIBLE);
                tv_fapiao_fee.setText("运费：" + orderBean.getPostageAmount() + "元");
            }
            tv_order_goodnum.setText("商品共" + orderBean.getGoodsCount() + "件");
            tv_orderprice_item.setText(orderBean.getRcvTotal() + "");
            // Status codes without a case, such as 6 to 8, leave the status text as laid out.
            switch (orderBean.getTradeStatus()) {
                case 0:
                    tv_order_statetip.setText("订单关闭");
                    break;
                case 1:
                    tv_order_statetip.setText("待审核");
                    break;
                case 2:
                    tv_order_statetip.setText("待支付");
                    break;
                case 3:
                    tv_order_statetip.setText("待收款");
                    break;
                case 4:
                    tv_order_statetip.setText("待收货");
                    break;
                case 5:
                    tv_order_statetip.setText("待确认发票");
                    break;
                case 9:
                    tv_order_statetip.setText("已完结");
                    break;
            }
        } else if (orderZQBean != null) {
            // Statement mode: the buyer line stays hidden unless a payer role name exists, and
            // each optional date row appears only when its value is non-empty.
            ll_order_zhengyi.setVisibility(View.GONE);
            ll_zorder_zhengyi.setVisibility(View.VISIBLE);

            ll_buyer_item2.setVisibility(View.GONE);
            tv_zshopname_itme.setText(orderZQBean.getShopName());
            // Shows the settlement month formatted by CGUtil followed by the period, for example
            // start S and end E give "month（S—E）".
            tv_orderzd_name.setText(CGUtil.date2String2(orderZQBean.getYearAndMonthSettle()) + "（" + orderZQBean.getStartDate() + "—" + orderZQBean.getEndDate() + "）");
            if (!BaseLangUtil.isEmpty(orderZQBean.getPayUserRoleName())) {
                ll_buyer_item2.setVisibility(View.VISIBLE);
                tv_order_buyer2.setText("（" + orderZQBean.getPayUserMobile() + "  " + orderZQBean.getPayUserRoleName() + "）");
            }
            tv_orderzdnum_item.setText("订单总数 " + orderZQBean.getOrderCount() + "单");
            tv_orderzdprice_item.setText(orderZQBean.getTotalAmount() + "");
            if (!BaseLangUtil.isEmpty(orderZQBean.getPayerEndTime())) {
                tv_orderfkjz_item.setText(orderZQBean.getPayerEndTime());
                ll_orderfkjz_item.setVisibility(View.VISIBLE);
            } else {
                ll_orderfkjz_item.setVisibility(View.GONE);
            }
            if (!BaseLangUtil.isEmpty(orderZQBean.getPayerTime())) {
                tv_orderfkrq_item.setText(orderZQBean.getPayerTime());
                ll_orderfkrq_item.setVisibility(View.VISIBLE);
            } else {
                ll_orderfkrq_item.setVisibility(View.GONE);
            }
            if (!BaseLangUtil.isEmpty(orderZQBean.getInvoiceEndTime())) {
                tv_orderfpqr_item.setText(orderZQBean.getInvoiceEndTime());
                ll_orderfpqr_item.setVisibility(View.VISIBLE);
            } else {
                ll_orderfpqr_item.setVisibility(View.GONE);
            }
        }


        // Must run after the extras are read, because getReasonList depends on commonType and the
        // order status. The adapter receives the handler so it can post selection changes.
        adapter = new ApplyCommonAdapter(this, getReasonList(), handler);
        lv_apply_reason.setAdapter(adapter);
        // A ListView inside a ScrollView is sized to the full height of its rows so that every
        // reason shows without nested scrolling.
        BaseLangUtil.setListViewHeightBasedOnChildren(lv_apply_reason);

        // The delay lets layout finish, including the expanded list, before the page is scrolled
        // back to the top.
        sv_apply_common.postDelayed(new Runnable() {
            @Override
            public void run() {
                sv_apply_common.scrollTo(0, 0);
            }
        }, 100);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The three submit results behave the same: confirm with a toast and finish with RESULT_OK
        // so the caller can refresh.
        if ("reqDispude".equals(arg)) {
            ToastUtil.show(this, "已提交申请");
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        } else if ("reqRefundOrder".equals(arg)) {
            ToastUtil.show(this, "已提交申请");
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        } else if ("reqDelayOrder".equals(arg)) {
            ToastUtil.show(this, "已提交申请");
            ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
        } else if ("uploadImage".equals(arg)) {//上传图片接口
            // The upload is started from the executor thread, so view updates are posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String upImgUrl = presenter.model.getUpImgUrl();
                    // An empty URL leaves the slot and its image unchanged.
                    if (!BaseLangUtil.isEmpty(upImgUrl)) {
                        if (upimgType == 0) {
                            imgStr1 = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_img1, upImgUrl);
                        } else if (upimgType == 1) {
                            imgStr2 = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_img2, upImgUrl);
                        } else if (upimgType == 2) {
                            imgStr3 = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_img3, upImgUrl);
                        } else if (upimgType == 3) {
                            imgStr4 = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_img4, upImgUrl);
                        } else if (upimgType == 4) {
                            imgStr5 = upImgUrl;
                            ImageLoadUtils.doLoadImageUrl(iv_add_img5, upImgUrl);
                        }
                    }
                }
            });
            // Cleared on the calling thread right away, before the posted runnable has stored the
            // URL.
            isUpImg = false;
        }
    }

    @OnClick({R.id.iv_add_img1, R.id.iv_add_img2, R.id.iv_add_img3, R.id.iv_add_img4, R.id.iv_add_img5})
    public void clickAddImg(View v) {
        // Allows one upload at a time, because the result is stored in the single slot recorded in
        // upimgType.
        if (isUpImg) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        // The slot is recorded before the popup opens; the upload result later lands in whichever
        // slot was last recorded here.
        switch (v.getId()) {
            case R.id.iv_add_img1:
                upimgType = 0;
                break;
            case R.id.iv_add_img2:
                upimgType = 1;
                break;
            case R.id.iv_add_img3:
                upimgType = 2;
                break;
            case R.id.iv_add_img4:
                upimgType = 3;
                break;
            case R.id.iv_add_img5:
                upimgType = 4;
                break;
            default:
                break;
        }
        // Hides the keyboard so that it does not cover the popup anchored at the bottom.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
        // The popup receives the handler and both request codes; the handler's TAKE and PICK cases
        // then check permissions and launch the matching intent.
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
        //显示窗口
        menuWindow.showAtLocation(iv_add_img1,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.tv_commit)
    public void clickCommit() {
        // Debounces the commit button so a double tap cannot send two requests.
        if (ButtonUtil.isFastDoubleClick(R.id.tv_commit)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        int postion = -1;
        if (adapter != null) {
            postion = adapter.getSelPostion();
        }
        // A negative position means no reason row is selected, so nothing is sent.
        if (postion < 0) {
            ToastUtil.show(this, "请选择原因");
            return;
        }
        String remark = et_remark.getText().toString().trim();
        CoreSystemBean systemBean = adapter.getItem(adapter.getSelPostion());
        int disputeType=systemBean.getType();
        // The "其他原因" (other reason) entry needs a typed remark; the other reasons can go without
        // one.
        if ("其他原因".equals(systemBean.getValue()) && BaseLangUtil.isEmpty(remark)) {
            ToastUtil.show(this, "请输入原因");
            return;
        }
        // When the remark is blank, the reason label is sent as the remark instead.
        if (BaseLangUtil.isEmpty(remark)) {
            remark = systemBean.getValue();
        }
        // Joins the non-empty slots in slot order with commas and trims the trailing one: slots 1
        // and 3 holding "a" and "c" give "a,c,", which becomes "a,c".
        String imgUrl = "";
        if (!BaseLangUtil.isEmpty(imgStr1)) {
            imgUrl += imgStr1 + ",";
        }
        if (!BaseLangUtil.isEmpty(imgStr2)) {
            imgUrl += imgStr2 + ",";
        }
        if (!BaseLangUtil.isEmpty(imgStr3)) {
            imgUrl += imgStr3 + ",";
        }
        if (!BaseLangUtil.isEmpty(imgStr4)) {
            imgUrl += imgStr4 + ",";
        }
        if (!BaseLangUtil.isEmpty(imgStr5)) {
            imgUrl += imgStr5 + ",";
        }
        if (!BaseLangUtil.isEmpty(imgUrl)) {
            imgUrl = imgUrl.substring(0, imgUrl.length() - 1);
        }

        // Only disputes (1) send a type derived from fromType, while refunds and returns (2, 3)
        // need at least one image. disputeType is the selected reason's type number.
        if (commonType == 1) {
            // 申请争议
            int type = 1;
            if (fromType == 2) {
                type = 2;
            }
            showWaitDialog();
            presenter.reqDispude(orderId, type, remark, imgUrl, disputeType);
        } else if (commonType == 2 || commonType == 3) {
            // 申请退款 || 申请退货
            if (BaseLangUtil.isEmpty(imgUrl)) {
                ToastUtil.show(this, "请上传图片");
                return;
            }
            showWaitDialog();
            presenter.reqRefundOrder(orderId, remark, imgUrl, disputeType);
        } else if (commonType == 4) {
            // 申请延长收货
            showWaitDialog();
            presenter.reqDelayOrder(orderId, remark, disputeType);
        }
    }

    private void selectPhoto() {
        // Picks from the shared external image store; the result returns under REQUESTCODE_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUESTCODE_PICK);
    }

    private void startCemara() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The capture is written to a fixed cache file whose URI is kept in imageUri, since
        // onActivityResult reads the photo from there and not from the returned intent.
        imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, REQUESTCODE_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Camera photos are uploaded without cropping. If the file cannot be resolved,
            // imageCache becomes null and nothing is uploaded.
            case REQUESTCODE_TAKE:
                if (resultCode == RESULT_OK) {
                    //拍照后不需要剪裁
                    try {
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                    } catch (Exception e) {
                        imageCache = null;
                        e.printStackTrace();
                    }
                    if (imageCache != null) {
                        showWaitDialog();
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                }
                break;
            case REQUESTCODE_PICK:
                if (resultCode == RESULT_OK) {
                    try {
                        // Resolves the picked content URI to a file path, then to a file URI
                        // stored in imageUri, so the same file lookup as for the camera applies.
                        Uri uri = ImageUtil.getUri(data, this.getContentResolver());
                        if (uri != null) {
                            String path = CGUtil.getFilePathFromContentUri(uri, this.getContentResolver());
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
            // Uploads the cropped image that the crop intent wrote back to imageUri.
            case CROP_PHOTO:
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
            default:
                break;
        }
        // Passes every result to the base class as well, including codes not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传服务器具体实现方法
     *
     * @param actionUrl  上传路径
     * @param tempPic    文件
     * @param uploadFlag 上传类型
     */
    private void uploadFileInThreadByOkHttp(String actionUrl, File tempPic, String uploadFlag) {
        // Runs on the executor thread, and marks the upload as busy before any work starts.
        isUpImg = true;
        String pic_path = tempPic.getAbsolutePath();// 获取文件路径。
        // The compressed copy keeps the source file's name and goes into the app's own image cache
        // directory.
        File targetFile = new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), tempPic.getName());
        String compressImage = BitmapUtil.compressImage(pic_path, targetFile.getAbsolutePath(), 100);// 通过路径压缩图片。
        // The file that is uploaded is the compressed copy; the presenter reports completion
        // through update with "uploadImage".
        File compressedPic = new File(compressImage);// 获取压缩后将要上传的文件。
        /**异步任务上传*/
        presenter.uploadImage(this, compressedPic, actionUrl, false, uploadFlag);
    }

    /**
     * Reads imageCache when it runs, not when it is submitted, and always passes the upload flag
     * "3".
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            uploadFileInThreadByOkHttp("http://www.shop-upload.example/shop/upload/uploadFile", imageCache, "3");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dispatches the permission result so that a granted request resumes the action that asked
        // for it.
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // An empty result array means the request was interrupted, so no action is taken.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        // Code 200 is the gallery's storage request, sent by the handler's PICK case.
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                selectPhoto();
            } else {
                // Permission Denied
                ToastUtil.show(this, "请开启SD卡读写权限");
            }
        }
        // The toasts treat index 0 as the camera permission and index 1 as storage: if only index
        // 1 is granted, the user is asked to enable the camera, and if only index 0 is granted, to
        // enable storage.
        if (requestCode == REQUESTCODE_TAKE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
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

    /**
     * Builds the reasons shown for each request type. Type numbers restart in each list, so type 2
     * means "卖家缺货" for refunds but "发票未收到" for disputes, and the type is read together with the
     * request sent.
     */
    private List<CoreSystemBean> getReasonList() {
        List<CoreSystemBean> reasonList = new ArrayList<>();
        if (commonType == 1) {
            // Once the order or statement status reaches 5 or above, a dispute can only be about
            // an invoice not received (type 2); below 5 it covers goods not received, a quality
            // defect or another reason.
            if ((orderBean != null && orderBean.getTradeStatus() >= 5) ||
                    (orderZQBean != null && orderZQBean.getStatus() >= 5)) {
                CoreSystemBean systemBean = new CoreSystemBean();
                systemBean.setValue("发票未收到");
                systemBean.setType(2);
                reasonList.add(systemBean);
            } else {
                CoreSystemBean systemBean1 = new CoreSystemBean();
                systemBean1.setValue("未收到货");
                systemBean1.setType(1);
                reasonList.add(systemBean1);
                CoreSystemBean systemBean2 = new CoreSystemBean();
                systemBean2.setValue("产品质量缺陷");
                systemBean2.setType(3);
                reasonList.add(systemBean2);
                CoreSystemBean systemBean3 = new CoreSystemBean();
                systemBean3.setValue("其他原因");
                systemBean3.setType(4);
                reasonList.add(systemBean3);
            }

        } else if (commonType == 2 || commonType == 3) {
            CoreSystemBean systemBean1 = new CoreSystemBean();
            systemBean1.setValue("少货");
            systemBean1.setType(1);
            reasonList.add(systemBean1);
            CoreSystemBean systemBean2 = new CoreSystemBean();
            systemBean2.setValue("卖家缺货");
            systemBean2.setType(2);
            reasonList.add(systemBean2);
            CoreSystemBean systemBean3 = new CoreSystemBean();
            systemBean3.setValue("发错货");
            systemBean3.setType(3);
            reasonList.add(systemBean3);
            CoreSystemBean systemBean4 = new CoreSystemBean();
            systemBean4.setValue("其他原因");
            systemBean4.setType(4);
            reasonList.add(systemBean4);

        } else if (commonType == 4) {
            CoreSystemBean systemBean1 = new CoreSystemBean();
            systemBean1.setValue("发货延迟");
            systemBean1.setType(1);
            reasonList.add(systemBean1);
            CoreSystemBean systemBean2 = new CoreSystemBean();
            systemBean2.setValue("物流延迟");
            systemBean2.setType(2);
            reasonList.add(systemBean2);
            CoreSystemBean systemBean3 = new CoreSystemBean();
            systemBean3.setValue("卖家缺货");
            systemBean3.setType(3);
            reasonList.add(systemBean3);
            CoreSystemBean systemBean4 = new CoreSystemBean();
            systemBean4.setValue("其他原因");
            systemBean4.setType(4);
            reasonList.add(systemBean4);
        }
        return reasonList;
    }
}
