/*
 * A form that posts a new record through ShopPresenter.reqInsertShopCar, built from ten
 * CleanableEditText fields and a send time chosen in a TimeDialog. A shared TextWatcher re-checks
 * the ten fields after every edit. It enables the commit button, styled red, only when all of them
 * hold non-blank text, and otherwise greys and disables it. Commit also requires a send time, then
 * gathers every value into a parameter map and sends it. When the model reports
 * "reqInsertShopCar", PcSucActivity is started and ActivityUtil's exit is called on this form.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.ShopModel;
import com.ellanor.caigou.myinterface.SelectDateI;
import com.ellanor.caigou.presenter.ShopPresenter;
import com.ellanor.caigou.ui.widget.dialog.TimeDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class PcEditActivity extends BaseLangActivity<ShopPresenter> {

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.ct_pc_qsd)
    CleanableEditText ct_pc_qsd;
    @BindView(R.id.ct_pc_mdd)
    CleanableEditText ct_pc_mdd;
    @BindView(R.id.ct_pc_yf)
    CleanableEditText ct_pc_yf;
    @BindView(R.id.ct_pc_hwxq)
    CleanableEditText ct_pc_hwxq;
    @BindView(R.id.ct_num)
    CleanableEditText ct_num;
    @BindView(R.id.ct_unit1)
    CleanableEditText ct_unit1;
    @BindView(R.id.ct_weight)
    CleanableEditText ct_weight;
    @BindView(R.id.ct_unit2)
    CleanableEditText ct_unit2;
    @BindView(R.id.ct_tiji)
    CleanableEditText ct_tiji;
    @BindView(R.id.ct_unit3)
    CleanableEditText ct_unit3;
    @BindView(R.id.tv_fhsj)
    TextView tv_fhsj;

    /**
     * Created on the first tap of the send-time view and reused after that.
     */
    private TimeDialog timeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pc_edit;
    }

    @Override
    public void initView() {
        initTitleBar(true, "");
        initLoading();

        // All ten fields share one watcher, so editing any of them re-evaluates all ten together.
        ct_pc_qsd.addTextChangedListener(textWatcher);
        ct_pc_mdd.addTextChangedListener(textWatcher);
        ct_pc_yf.addTextChangedListener(textWatcher);
        ct_pc_hwxq.addTextChangedListener(textWatcher);
        ct_num.addTextChangedListener(textWatcher);
        ct_unit1.addTextChangedListener(textWatcher);
        ct_weight.addTextChangedListener(textWatcher);
        ct_unit2.addTextChangedListener(textWatcher);
        ct_tiji.addTextChangedListener(textWatcher);
        ct_unit3.addTextChangedListener(textWatcher);
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by the TextWatcher
     * interface and left empty.
     */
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

    private void changeButtonState() {
        // Each field is trimmed before the check, so a field holding only spaces counts as empty
        // and keeps the button disabled. The send time is not part of this check; clickFBPC
        // validates it instead.
        if (!BaseLangUtil.isEmpty(ct_pc_qsd.getText().toString().trim()) && !BaseLangUtil.isEmpty(ct_pc_mdd.getText().toString().trim())
                && !BaseLangUtil.isEmpty(ct_pc_yf.getText().toString().trim()) && !BaseLangUtil.isEmpty(ct_pc_hwxq.getText().toString().trim())
                && !BaseLangUtil.isEmpty(ct_num.getText().toString().trim()) && !BaseLangUtil.isEmpty(ct_unit1.getText().toString().trim())
                && !BaseLangUtil.isEmpty(ct_weight.getText().toString().trim()) && !BaseLangUtil.isEmpty(ct_unit2.getText().toString().trim())
                && !BaseLangUtil.isEmpty(ct_tiji.getText().toString().trim()) && !BaseLangUtil.isEmpty(ct_unit3.getText().toString().trim())) {
            tv_commit.setBackgroundResource(R.mipmap.bg_red_btn);
            tv_commit.setTextColor(getResources().getColor(R.color.lang_colorWhite));
            // setEnabled decides whether a tap can reach clickFBPC at all; the background and text
            // color only show that state.
            tv_commit.setEnabled(true);
        } else {
            tv_commit.setBackgroundResource(R.mipmap.bg_grey_btn);
            tv_commit.setTextColor(getResources().getColor(R.color.colorBlackText));
            tv_commit.setEnabled(false);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new ShopPresenter(this, ShopModel.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqInsertShopCar".equals(arg)) {
            Intent intent = new Intent(PcEditActivity.this, PcSucActivity.class);
            ActivityUtil.getInstance().start(PcEditActivity.this, intent);

            // exit is called only after the success screen has been started.
            ActivityUtil.getInstance().exit(this);
        }
    }

    @OnClick(2131296784)
    public void clickFHSJ() {
        // The dialog's callback writes the chosen date string into tv_fhsj, which is where
        // clickFBPC later reads sendTime.
        if (timeDialog == null) {
            timeDialog = new TimeDialog(PcEditActivity.this, new SelectDateI() {
                @Override
                public void selectDate(String dateStr) {
                    tv_fhsj.setText(dateStr);
                }
            });
        }

        timeDialog.showDialog();
    }

    @OnClick(R.id.tv_commit)
    public void clickFBPC() {
        // Values are sent as typed; the trimming in changeButtonState affects only whether the
        // button is enabled.
        String count = ct_num.getText().toString();
        String countUnit = ct_unit1.getText().toString();
        String endAddress = ct_pc_mdd.getText().toString();
        String fee = ct_pc_yf.getText().toString();
        String goodsName = ct_pc_hwxq.getText().toString();
        String sendTime = tv_fhsj.getText().toString();
        String startAddress = ct_pc_qsd.getText().toString();
        String volume = ct_tiji.getText().toString();
        String volumeUnit = ct_unit3.getText().toString();
        String weight = ct_weight.getText().toString();
        String weightUnit = ct_unit2.getText().toString();

        // tv_fhsj is written in this class only by the time dialog, so an empty value here means
        // no date has been picked yet.
        if (BaseLangUtil.isEmpty(sendTime)) {
            ToastUtil.show(PcEditActivity.this, "请选择发货时间");
            return;
        }

        // The wait dialog is shown only after validation passes, so the toast path leaves no
        // dialog open.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("count", count);
        params.put("countUnit", countUnit);
        params.put("endAddress", endAddress);
        params.put("fee", fee);
        params.put("goodsName", goodsName);
        params.put("startAddress", startAddress);
        params.put("sendTime", sendTime);
        params.put("volume", volume);
        params.put("volumeUnit", volumeUnit);
        params.put("weight", weight);
        params.put("weightUnit", weightUnit);

        // The reply arrives in update under the tag "reqInsertShopCar".
        presenter.reqInsertShopCar(params);
    }

}
