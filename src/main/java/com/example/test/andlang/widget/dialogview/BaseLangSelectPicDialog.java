/*
 * Offers two picture sources and a cancel button in a dialog pinned to the bottom of the screen at
 * full width. ButterKnife connects the layout's buttons to the click methods, each choice closes
 * the dialog before calling back, and cancel only closes it.
 */
package com.example.test.andlang.widget.dialogview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.example.test.andlang.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Asks where a picture comes from, the album or the camera, from the bottom of the screen; it
 * shows itself from the constructor.
 */
public class BaseLangSelectPicDialog {

    private final Dialog dialog;
    private final BaseLangSelectPicInterface selectPicInterface;

    public BaseLangSelectPicDialog(Context context, BaseLangSelectPicInterface selectPicInterface) {
        this.selectPicInterface = selectPicInterface;
        View view = View.inflate(context, R.layout.lang_dialog_select_pic, null);
        // Binding must happen before show, because it is what attaches the @OnClick methods to the
        // inflated buttons.
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.dialog_lhp2);
        dialog.setContentView(view);
        // The window only exists once the content is set, and gravity and full width make it sit
        // as a sheet along the bottom edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @OnClick(R.id.dialog_xiangce_btn)
    public void ok1() {
        // The callback is not checked for null, so the constructor must be given a non-null
        // interface.
        dialog.dismiss();
        selectPicInterface.executeBtn1();
    }

    @OnClick(R.id.dialog_paizhao_btn)
    public void ok2() {
        // Closing first means the camera callback can start another screen without this dialog
        // still on top.
        dialog.dismiss();
        selectPicInterface.executeBtn2();
    }

    @OnClick(R.id.selectpic_cancel_btn)
    public void cancel() {
        dialog.dismiss();
    }
}
