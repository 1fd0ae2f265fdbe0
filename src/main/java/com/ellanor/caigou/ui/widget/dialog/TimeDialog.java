/*
 * Shows a bottom-sheet dialog with a date-time picker, whose range runs from the current moment to
 * a fixed end point in the next calendar year. The constructor inflates and binds the layout,
 * configures the picker and shows the dialog immediately. The confirm handler formats the picked
 * date as month, day, hour and minute, hands the result to SelectDateI and dismisses the dialog.
 * The cancel handler only dismisses it.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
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
import java.util.GregorianCalendar;
import java.util.Locale;

import top.defaults.view.DateTimePickerView;

public class TimeDialog {

    private Activity context;
    private Dialog overdialog;
    private SelectDateI oki;
    @BindView(R.id.dtpv_selectdata)
    DateTimePickerView dtpv_selectdata;

    /**
     * Constructing the dialog also displays it, because initView ends with showDialog.
     */
    public TimeDialog(Activity context, SelectDateI oki) {
        this.context = context;
        this.oki = oki;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_time_select, null);
        ButterKnife.bind(this,view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        Window win = overdialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);

        // The same "now" instance serves as both the start bound and the initial selection, so the
        // picker opens at the present moment and cannot go earlier than it.
        Calendar calendar = Calendar.getInstance();

        int year=calendar.get(Calendar.YEAR);
        dtpv_selectdata.setStartDate(calendar);

        dtpv_selectdata.setSelectedDate(calendar);

        // The end bound uses year + 1, so it always falls in the following calendar year. As with
        // Calendar.MONTH, the month argument is zero-based.
        Calendar end = new GregorianCalendar(year + 1, 6, 27, 21, 30);
        dtpv_selectdata.setEndDate(end);

        dtpv_selectdata.setType(1);


        showDialog();
    }

    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window win = overdialog.getWindow();
            WindowManager m = context.getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高

            WindowManager.LayoutParams p = win.getAttributes();  //获取对话框当前的参数值

            win.getDecorView().setPadding(0, 0, 0, 0);//消除内边距


            p.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度根据内容确定
            // The dialog width is set to the default display's width in pixels.
            p.width = d.getWidth();    //宽度设置为屏幕宽度
            win.setGravity(Gravity.BOTTOM);
            win.setAttributes(p);
        }
    }
    /**
     * The picked date is read and formatted only when a callback is present. The dialog is
     * dismissed in either case.
     */
    @OnClick(R.id.tv_sure)
    public void ok1(){
        if(oki!=null){

            String datetime = getDateString(dtpv_selectdata.getSelectedDate());
            oki.selectDate(datetime);
        }

        cancelDialog();
    }

    @OnClick(R.id.tv_cancel)
    public void ok2(){
        cancelDialog();
    }

    public void cancelDialog() {
        if (overdialog != null) overdialog.dismiss();
    }

    /**
     * The year is read but left out of the output. The month gets + 1 because Calendar.MONTH is
     * zero-based. For example, MONTH 0, day 5, 9:07 gives "01月05日09时07分".
     */
    private String getDateString(Calendar date) {

        int year = date.get(Calendar.YEAR);

        int month = date.get(Calendar.MONTH);

        int day = date.get(Calendar.DAY_OF_MONTH);

        int hour = date.get(Calendar.HOUR_OF_DAY);

        int min = date.get(Calendar.MINUTE);

        return String.format(Locale.getDefault(), "%02d月%02d日%02d时%02d分", month + 1, day, hour, min);

    }
}
