/*
 * Shows a dialog docked to the right edge that lists categories in a ListView. It is as tall as
 * the screen and 80% as wide. Tapping a row passes that category to the ClassPopI callback and
 * closes the dialog. The constructor builds and shows the dialog at once. The same list given to
 * it is both shown by the adapter and indexed on a tap.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopClassRightAdapter;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.ShopClassBean;
import com.ellanor.caigou.myinterface.ClassPopI;

import java.util.ArrayList;
import java.util.List;

public class ShopClassRightDialog {
    @BindView(R.id.lv_class_dialog)
    ListView              lv_class_dialog;

    private Activity                context;
    private ShopClassRightAdapter   shopClassAdapter;
    private Dialog                  overdialog;
    private List<ClassBean>         classBeanList;
    private ClassPopI               classPopI;

    public ShopClassRightDialog(Activity context, List<ClassBean> classBeans, ClassPopI classPopI) {
        this.context = context;
        this.classPopI = classPopI;
        this.classBeanList = classBeans;
        initView();
    }

    public void initView() {
        View view = View.inflate(context, R.layout.dialog_shopclass_right, null);
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp4);
        overdialog.setContentView(view);
        shopClassAdapter = new ShopClassRightAdapter(context,classBeanList);
        lv_class_dialog.setAdapter(shopClassAdapter);
        showDialog();
    }

    /**
     * For example, a 1080-pixel-wide display gives a width of (int)(1080 * 0.8) = 864, and the
     * height is the full display height. show() runs first so the window exists when its
     * attributes are changed.
     */
    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window win = overdialog.getWindow();
            WindowManager m = context.getWindowManager();
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = win.getAttributes();
            win.getDecorView().setPadding(0,0,0,0);// 设置内部视图和外部边框的距离
            p.height = d.getHeight();
            p.width = (int) (d.getWidth() * 0.8);// 宽度为屏幕的0.8
            win.setGravity(Gravity.RIGHT);
            win.setAttributes(p);
        }
    }

    /**
     * Reads the tapped row from classBeanList rather than from the adapter, so the position is
     * only meaningful while both hold the same items. The dialog closes whether or not a callback
     * was given.
     */
    @OnItemClick(R.id.lv_class_dialog)
    public void clickItemClass(int postion){
        ClassBean classBean = classBeanList.get(postion);
        if (classPopI != null) {
            classPopI.selectClass(classBean);
        }
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }


    private List<ShopClassBean> getShopClassBeanList(){
        List<ShopClassBean> shopClassBeans = new ArrayList<>();
        for (int i=0;i<10;i++){
            ShopClassBean shopClassBean = new ShopClassBean();
            shopClassBeans.add(shopClassBean);
        }
        return shopClassBeans;
    }

}
