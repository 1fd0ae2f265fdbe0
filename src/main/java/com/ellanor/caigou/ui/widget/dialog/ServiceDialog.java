/*
 * Shows a centered dialog whose text comes from R.string.yszc_dialog_info. Two bracketed titles in
 * that text become tappable links that open WebActivity with a page address. The constructor
 * inflates, binds, builds the links and shows the dialog at once. The back key and outside touches
 * cannot close it, so the user must choose: OK records a GAVE_SERVICE preference, notifies DialogI
 * and dismisses, while exit dismisses and calls ActivityUtil's finishAllActivity.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.R;
import com.ellanor.caigou.myinterface.DialogI;
import com.ellanor.caigou.ui.web.WebActivity;

public class ServiceDialog {


    @BindView(R.id.TextTip)
    TextView TextTip;

    private Activity context;
    private DialogI dialogI;
    private Dialog overdialog;

    public ServiceDialog(Activity context, DialogI dialogI) {
        this.context = context;
        this.dialogI = dialogI;
        initView();
    }

    private void initView() {
        View overdiaView = View.inflate(context, R.layout.dialog_service, null);
        ButterKnife.bind(this, overdiaView);
        overdialog = new Dialog(context, R.style.dialog_lhp2);
        overdialog.setContentView(overdiaView);
        SpannableStringBuilder style = new SpannableStringBuilder(context.getString(R.string.yszc_dialog_info));
        // The offsets come from the same string the builder holds, so they line up with the spans.
        // Both titles must appear in it: indexOf returns -1 otherwise, and setSpan rejects a
        // negative start.
        int agreeIndex = context.getString(R.string.yszc_dialog_info).indexOf("《服务协议》");
        int yinsiIndex = context.getString(R.string.yszc_dialog_info).indexOf("《隐私政策》");
        // Spans from agreeIndex over 6 characters, which is the length of "《服务协议》" including its
        // brackets. A tap opens WebActivity with the page passed in the "url" extra.
        style.setSpan(new ClickableSpan() {//协议点击
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "http://www.shop-site.example/static/protocol/user.html?title=用户协议");
                ActivityUtil.getInstance().start(context, intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {// 给文字添加颜色
                ds.setColor(context.getResources().getColor(R.color.colorMain));
                ds.setUnderlineText(false);// 去掉下划线
            }
        }, agreeIndex, agreeIndex + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Covers the 6 characters of "《隐私政策》" starting at yinsiIndex and opens its page the same
        // way.
        style.setSpan(new ClickableSpan() {//政策点击
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "http://www.shop-site.example/static/protocol/hide.html?title=隐私政策");
                ActivityUtil.getInstance().start(context, intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {// 给文字添加颜色
                ds.setColor(context.getResources().getColor(R.color.colorMain));
                ds.setUnderlineText(false);// 去掉下划线
            }
        }, yinsiIndex, yinsiIndex + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        TextTip.setText(style);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, and the
        // links would not respond.
        TextTip.setMovementMethod(LinkMovementMethod.getInstance());
        showDialog();
    }

    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window win = overdialog.getWindow();
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            // Width is 85% of the display width: 1080 px gives 918 px. Height wraps the text.
            lp.width = (int) (BaseLangUtil.getDisplayWidth(context) * 0.85);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setGravity(Gravity.CENTER);
            win.setAttributes(lp);
            // Non-cancelable, so the back key and outside taps are ignored and only the two
            // buttons close the dialog.
            overdialog.setCancelable(false);
        }
    }

    @OnClick(R.id.tv_dialog_ok)
    public void clickOk() {
        CGApp.getInstance().getSpUtil();
        // The flag is written before the callback runs, so code reached from clickOk already sees
        // it set.
        PreferencesUtil.putBoolean(context, "GAVE_SERVICE", true);
        if (dialogI != null)
            dialogI.clickOk();
        cancelDialog();
    }

    @OnClick(R.id.tv_dialog_exit)
    public void clickExit() {
        // Dismisses first, then calls finishAllActivity on ActivityUtil's shared instance. No
        // preference is written on this path.
        cancelDialog();
        ActivityUtil.getInstance().finishAllActivity();
    }

    public void cancelDialog() {
        if (overdialog != null)
            overdialog.dismiss();
    }

}
