/*
 * Shows a full-width date-time picker dialog at the bottom of the screen and passes the picked day
 * to a SelectDateI callback as a "year-MM-dd" string. The constructor inflates the layout, binds
 * the picker and both buttons through ButterKnife, then builds the Dialog. showDialog and onClick
 * depend on that setup having run. Each showDialog call resets the picker to the current moment.
 * Confirm formats the selection, hands it to the callback and cancels the dialog.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellanor.caigou.R;
import com.ellanor.caigou.myinterface.SelectDateI;

import java.util.Calendar;
import java.util.Locale;

import top.defaults.view.DateTimePickerView;

public class DataSelDialog {

    private Activity context;
    private SelectDateI dateSelectI;
    private Dialog overdialog;

    @BindView(R.id.datePicker)
    DateTimePickerView datePicker;

    public DataSelDialog(Activity context, SelectDateI selectDateI) {
        this.context = context;
        this.dateSelectI = selectDateI;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the sheet's size comes only from the window attributes
        // applied in showDialog.
        View overdiaView = View.inflate(context, R.layout.dialog_select_data, null);
        ButterKnife.bind(this, overdiaView);

        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.getWindow().setWindowAnimations(R.style.mystyle);
        overdialog.setContentView(overdiaView);
        // Touches outside do not close the dialog; it closes through the two buttons or a cancel
        // such as the back key.
        overdialog.setCanceledOnTouchOutside(false);

    }

    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window win = overdialog.getWindow();
            // Zero decor padding, MATCH_PARENT width and bottom gravity turn the dialog into an
            // edge-to-edge sheet along the bottom of the screen.
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setGravity(Gravity.BOTTOM);
            win.setAttributes(lp);
        } else {
            overdialog.show();
        }
        // Resetting here means an earlier selection that was never confirmed is not shown again
        // when the dialog reopens.
        if (datePicker != null) {
            datePicker.setSelectedDate(Calendar.getInstance());
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                overdialog.cancel();
                break;
            case R.id.btn_confirm:
                // A missing callback only skips the notification; the dialog is still cancelled.
                if (dateSelectI != null)
                    dateSelectI.selectDate(getDateString(datePicker.getSelectedDate()));
                overdialog.cancel();
                break;
        }
    }

    /**
     * Only year, month and day reach the string. Calendar.MONTH is zero-based, hence the +1: YEAR
     * y, MONTH 0 and DAY_OF_MONTH 7 give "y-01-07".
     */
    private String getDateString(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        return String.format(Locale.getDefault(),
                "%d-%02d-%02d",
                year,
                month + 1,
                day
        );
    }

}
