/*
 * Shows and extends the dispute thread of an order or bill, driven by notices from OrderPresenter.
 * initData reads the extras and requests the list, and update() reacts to each named result. A
 * text message goes out from clickSend. An image first goes through the gallery picker and then an
 * upload, and only the "uploadImage" notice posts it as a message. Every successful post reloads
 * the list, which update() then shows scrolled to the newest entry.
 */
package com.ellanor.caigou.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.LiuyanAdapter;
import com.ellanor.caigou.model.OrderModel;
import com.ellanor.caigou.presenter.OrderPresenter;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;

import java.io.File;
import java.util.Observable;

/**
 * 争议留言：列出订单或账单的争议留言，可追加文字或图片留言。
 * Started with orderId and fromType (2 a bill, otherwise an order). Once a message is posted the
 * screen's result is RESULT_OK, so the caller reloads when it returns.
 */
public class LiuyanActivity extends BaseLangActivity<OrderPresenter> {

    private static final int REQUESTCODE_PICK = 101;

    @BindView(R.id.lv_liuyan)
    ListView lv_liuyan;
    @BindView(R.id.et_liuyan)
    EditText et_liuyan;

    private String orderId;
    /**
     * This stays 1 when no intent, or no fromType extra, supplies a value.
     */
    private int fromType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_liuyan;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "争议留言");
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            fromType = intent.getIntExtra("fromType", 1);
        }
        showWaitDialog();
        presenter.reqDisputeList(orderId, fromType);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqDisputeList".equals(arg)) {
            // Each load builds a new adapter over the model's current list, not an update of the
            // old one.
            lv_liuyan.setAdapter(new LiuyanAdapter(this, presenter.model.getLiuyanBeanList()));
            // The list jumps to the last row so the newest message is visible.
            lv_liuyan.setSelection(lv_liuyan.getCount() - 1);
        } else if ("reqAddDispute".equals(arg)) {
            // Once a post succeeds, the result stays RESULT_OK. Later reloads do not reset it.
            setResult(RESULT_OK);
            et_liuyan.setText("");
            // The list is reloaded instead of appended to locally, so it shows what the presenter
            // returns after the post.
            presenter.reqDisputeList(orderId, fromType);
        } else if ("uploadImage".equals(arg)) {
            showWaitDialog();
            // The uploaded image's URL is posted with empty text. clickSend does the reverse,
            // sending text with an empty image URL.
            presenter.reqAddDispute(orderId, fromType, "", presenter.model.getUpImgUrl(), -1);
        }
    }

    @OnClick(R.id.tv_send)
    public void clickSend() {
        // The input is trimmed, so a message of only spaces counts as empty and is refused before
        // any request.
        String remark = et_liuyan.getText().toString().trim();
        if (BaseLangUtil.isEmpty(remark)) {
            ToastUtil.show(this, "请输入留言内容");
            return;
        }
        showWaitDialog();
        presenter.reqAddDispute(orderId, fromType, remark, "", -1);
    }

    @OnClick(R.id.iv_add_img)
    public void clickAddImg() {
        // Asks a gallery app for an image. The choice comes back in onActivityResult under
        // REQUESTCODE_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUESTCODE_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data or no URI, is ignored.
        if (requestCode == REQUESTCODE_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String path = CGUtil.getFilePathFromContentUri(uri, getContentResolver());
            // If the content URI cannot be resolved to a path, nothing is uploaded and no wait
            // dialog appears.
            if (!BaseLangUtil.isEmpty(path)) {
                showWaitDialog();
                presenter.uploadImage(this, new File(path), Constants.UP_MINE_HEADIMG, false, "3");
            }
        }
    }
}
