package com.ellanor.caigou.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ellanor.caigou.R;

import butterknife.ButterKnife;

/**
 * Asks from the bottom of the screen where a picture comes from: the camera, the album, or
 * neither. The choice goes back to the screen's handler as a message whose what is the camera or
 * the album code that the screen passed in.
 */
public class SelectPicPopupWindow extends PopupWindow {

    private Handler handler;
    private int takeCode;
    private int pickCode;

    public SelectPicPopupWindow(Activity context, Handler handler, int takeCode, int pickCode) {
        super(View.inflate(context, R.layout.pop_select_pic, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.handler = handler;
        this.takeCode = takeCode;
        this.pickCode = pickCode;
        ButterKnife.bind(this, getContentView());
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void takePhoto() {
        dismiss();
        handler.sendEmptyMessage(takeCode);
    }

    public void showPicture() {
        dismiss();
        handler.sendEmptyMessage(pickCode);
    }

    public void cancel() {
        dismiss();
    }
}
