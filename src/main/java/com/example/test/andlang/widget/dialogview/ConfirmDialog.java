/*
 * Builds a question dialog from a layout, with the title and optional button labels filled in
 * through ButterKnife-bound fields, and shows it at once. A tap outside does not close it, and
 * either button closes it before calling the matching ConfirmOKI method when one was given.
 */
package com.example.test.andlang.widget.dialogview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A question with an OK and a cancel button; it shows itself from the constructor, and either
 * button closes it after telling the ConfirmOKI (which may be null).
 */
public class ConfirmDialog {

    @BindView(R.id.dialog_cancel_btn)
    Button dialogCancelBtn;
    @BindView(R.id.dialog_ok_btn)
    Button dialogOkBtn;
    @BindView(R.id.ll_confirm)
    LinearLayout ll_confirm;
    @BindView(R.id.TextTip)
    TextView tvTitle;

    private final Dialog dialog;
    private final ConfirmOKI confirmOKI;

    public ConfirmDialog(Context context, String title, ConfirmOKI confirmOKI) {
        // Null labels keep the texts that the layout gives the OK and cancel buttons.
        this(context, title, null, null, confirmOKI);
    }

    public ConfirmDialog(Context context, String title, String okText, String cancelText, ConfirmOKI confirmOKI) {
        this.confirmOKI = confirmOKI;
        View view = View.inflate(context, R.layout.lang_dialog_confirm, null);
        // The @BindView fields are null until this runs, so it must come before tvTitle and the
        // buttons are used.
        ButterKnife.bind(this, view);
        tvTitle.setText(title);
        if (okText != null) {
            dialogOkBtn.setText(okText);
        }
        if (cancelText != null) {
            dialogCancelBtn.setText(cancelText);
        }
        dialog = new Dialog(context, R.style.dialog_lhp2);
        dialog.setContentView(view);
        // Only outside taps are blocked; the back key can still close the dialog, and then neither
        // callback is called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Works after the constructor because the dialog is already showing its live views, which
     * leaves OK as the only button.
     */
    public void hiddenCancelBtn() {
        dialogCancelBtn.setVisibility(View.GONE);
    }

    @OnClick(R.id.dialog_ok_btn)
    public void ok() {
        dialog.dismiss();
        // A null ConfirmOKI makes both buttons close the dialog and do nothing else.
        if (confirmOKI != null) {
            confirmOKI.executeOk();
        }
    }

    @OnClick(R.id.dialog_cancel_btn)
    public void cancel() {
        dialog.dismiss();
        if (confirmOKI != null) {
            confirmOKI.executeCancel();
        }
    }
}
