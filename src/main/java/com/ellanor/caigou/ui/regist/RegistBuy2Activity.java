/*
 * Agreement step of registration. It reads RegistType from the launching intent, and for type 2
 * swaps the title, agreement text, colours and checkbox drawable to the seller variant. It loads a
 * customer-service number from preferences into the phone button. Next continues only when the
 * agreement box is checked, and forwards the same RegistType to RegistBuy31Activity for a result.
 * A RESULT_OK under REQ_REGIST closes this step in turn.
 */
package com.ellanor.caigou.ui.regist;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;

import java.util.Observable;

/**
 * 协议ACT_02
 */
public class RegistBuy2Activity extends BaseLangActivity {
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_regist_buy_next)
    TextView tv_regist_buy_next;
    @BindView(R.id.tv_regist_phone)
    Button tv_regist_phone;
    @BindView(R.id.rb_checkall_item)
    CheckBox rb_checkall_item;
    @BindView(R.id.tv_rzxy_content)
    TextView tv_rzxy_content;
    /**
     * Stays 0 when there is no intent or no RegistType extra. Step one sends 0 or 1, and 2 selects
     * the seller layout.
     */
    private int registType;
    /**
     * Starts empty, so clickKefu does nothing until initData has loaded a number.
     */
    private String kfPhone = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_buy2;
    }

    private final static int REQ_REGIST = 100;
    @Override
    public void initView() {
        initTitleBar(true, "买家入驻协议");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        //获取注册类型
        Intent data = getIntent();
        if (data != null) {
        registType = data.getIntExtra("RegistType", 0);
        }
        // Example: RegistType 0 or 1 skips this block and keeps the buyer layout from the XML.
        // Only 2 repaints the top bar, the next button, the phone button, the status bar and the
        // checkbox in colorRedText8.
        if (registType == 2) {
            //卖家入驻协议
            setTitle("卖家入驻协议");
            tv_rzxy_content.setText(getResources().getString(R.string.regist_str_seller));
            rl_top.setBackgroundColor(getResources().getColor(R.color.colorRedText8));
            tv_regist_buy_next.setBackgroundColor(getResources().getColor(R.color.colorRedText8));
            tv_regist_phone.setBackgroundResource(R.drawable.bg_rect_stroke_red);
            tv_regist_phone.setTextColor(getResources().getColor(R.color.colorRedText8));
            setStatusBar(1, R.color.colorRedText8);
            rb_checkall_item.setButtonDrawable(R.drawable.check_def2);
        }
        CGApp.getInstance().getSpUtil();
        // The number is read under the key KEFU_PHONE and appended to the button label. The same
        // value is dialled in clickKefu.
        kfPhone = PreferencesUtil.getString(this, "KEFU_PHONE");
        tv_regist_phone.setText("拨打官方客服电话" + kfPhone);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @OnClick(R.id.tv_regist_buy_next)
    public void clickRegistBuyNext() {

        // Continuing requires the agreement checkbox to be ticked. Otherwise a toast is shown and
        // nothing starts.
        if (!rb_checkall_item.isChecked()) {
            ToastUtil.show(RegistBuy2Activity.this, "请勾选入驻协议");
            return;
        }

        Intent registType31 = new Intent(RegistBuy2Activity.this, RegistBuy31Activity.class);
        // The type is forwarded unchanged, so step three sees the same buyer or seller choice the
        // user made in step one.
        registType31.putExtra("RegistType", registType);
        ActivityUtil.getInstance().startResult(this, registType31, REQ_REGIST);
    }

    @OnClick(R.id.tv_regist_phone)
    public void clickKefu() {
        // With no stored number the tap is ignored rather than opening an empty dialer.
        if (BaseLangUtil.isEmpty(kfPhone)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kfPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtil.getInstance().start(RegistBuy2Activity.this, intent);
    }

    /**
     * 注册成功退出
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Same unwinding as in step one. A success from step three closes this screen with
        // RESULT_OK, and a cancel keeps the agreement open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_REGIST:
                    ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
