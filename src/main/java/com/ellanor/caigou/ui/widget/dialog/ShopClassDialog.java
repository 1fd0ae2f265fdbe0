/*
 * Shows a dialog anchored to the bottom of the screen for choosing a category in two steps. It is
 * 70% of the screen tall. The first-level list and the second-level list share one ListView and
 * one adapter. The two header rows decide which list is copied into nowClassList, and nowType
 * records which level is shown so clickItem knows how to treat a tap. Picking a first-level item
 * posts its id to the handler; picking a second-level item hands both picks to the ShopClassI
 * callback and closes the dialog. The constructor builds and shows the dialog at once.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopClassAdapter;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.myinterface.ShopClassI;

import java.util.ArrayList;
import java.util.List;

public class ShopClassDialog {
    @BindView(R.id.lv_class_dialog)
    ListView     lv_class_dialog;
    @BindView(R.id.tv_class_one)
    TextView     tv_class_one;
    @BindView(R.id.tv_class_two)
    TextView     tv_class_two;
    private       Activity       context;
    private       Dialog         overdialog;
    private       ShopClassI     shopClassI;
    private       List<ClassBean> oneClassBeanList;//一级类别
    private       List<ClassBean> twoClassBeanList;//二级类别
    /**
     * 1 means the first-level list is shown and 2 the second-level list; any other value makes
     * clickItem only move the adapter selection.
     */
    private int     nowType = 1;
    /**
     * This one list instance is passed to the adapter in initView. The header handlers clear and
     * refill it in place instead of assigning a new list, so the reference given to the adapter is
     * the one that gets refilled.
     */
    private List<ClassBean> nowClassList;
    private       ShopClassAdapter shopClassAdapter;
    private Handler handler;

    /**
     * Kept across header switches so the second-level pick can be reported together with the
     * first-level one.
     */
    private ClassBean selectOneClass;
    private ClassBean selectTwoClass;

    public ShopClassDialog(Activity context, List<ClassBean> oneClassBean, Handler handler, ShopClassI shopClassI1) {
        this.context = context;
        this.oneClassBeanList = oneClassBean;
        this.handler = handler;
        this.shopClassI = shopClassI1;
        nowClassList = new ArrayList<>();
        initView();
    }

    public void initView() {
        View view = View.inflate(context, R.layout.dialog_shopclass, null);
        // Binding fills the annotated view fields and click handlers, so it has to come before any
        // use of lv_class_dialog.
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);

        // Copies the first-level list that the constructor assigned just before initView, so the
        // dialog opens on level 1, matching nowType's start value.
        nowClassList.addAll(oneClassBeanList);
        shopClassAdapter = new ShopClassAdapter(context, nowClassList, nowType);
        lv_class_dialog.setAdapter(shopClassAdapter);
        showDialog();
    }

    /**
     * show() comes before reading the window attributes, so the sizes are applied to a window that
     * exists. For example, a 1920-pixel-high display gives a height of (int)(1920 * 0.7) = 1344,
     * and the width is the full display width.
     */
    public void showDialog() {
        if (overdialog != null) {
            overdialog.show();
            Window win = overdialog.getWindow();
            WindowManager m = context.getWindowManager();
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = win.getAttributes();
            win.getDecorView().setPadding(0, 0, 0, 0);// 设置内部视图和外部边框的距离
            p.height = (int) (d.getHeight() * 0.7);// 高度为屏幕的0.7
            p.width = d.getWidth();
            win.setGravity(Gravity.BOTTOM);
            win.setAttributes(p);
        }
    }

    /**
     * Only stores the list; it reaches the visible list the next time the second header is
     * clicked, not right away.
     */
    public void setTwoClassList(List<ClassBean> twoClassList) {
        this.twoClassBeanList = twoClassList;
    }
    /**
     * The position indexes the adapter built on nowClassList, so it refers to whichever level is
     * currently shown.
     */
    @OnItemClick(R.id.lv_class_dialog)
    public void clickItem(int postion) {
        if (shopClassAdapter != null) {
            ClassBean item = shopClassAdapter.getItem(postion);
            if (nowType == 1) {
                selectOneClass = item;
                tv_class_one.setText(item.getCategoryName());
                // An earlier second-level choice no longer matches the new first-level pick, so
                // its label is reset.
                tv_class_two.setText("二级类别");
                // The message carries what 1 as its tag and the chosen first-level id in obj.
                if (handler != null) {
                    Message message = new Message();
                    message.obj = item.getId();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            } else if (nowType == 2) {
                selectTwoClass = item;
                tv_class_two.setText(item.getCategoryName());
                // The dialog is dismissed only when a callback is present; otherwise the choice is
                // recorded and the dialog stays open.
                if (null != shopClassI) {
                    shopClassI.select(selectOneClass, selectTwoClass);
                    cancelDialog();
                }
            }
            shopClassAdapter.setSelect(postion);
        }
    }

    /**
     * Restores the first-level list into the shared list and highlights the first header. A null
     * list is replaced by an empty one so addAll has something to copy.
     */
    @OnClick(R.id.ll_class_one)
    public void clickClassOne() {
        if (null == oneClassBeanList) {
            oneClassBeanList = new ArrayList<>();
        }
        nowType = 1;
        tv_class_one.setTextColor(context.getResources().getColor(R.color.colorPuperText));
        tv_class_two.setTextColor(context.getResources().getColor(R.color.colorBlackText));
        nowClassList.clear();
        nowClassList.addAll(oneClassBeanList);
        shopClassAdapter.setNowType(nowType);
    }

    /**
     * Counterpart of clickClassOne for level 2: the header colours swap, the shared list is
     * refilled from twoClassBeanList, and the adapter is told the new level.
     */
    @OnClick(R.id.ll_class_two)
    public void clickClassTwo() {
        if (null == twoClassBeanList) {
            twoClassBeanList = new ArrayList<>();
            ClassBean classBean = new ClassBean();
            classBean.setCategoryName("测试二级分类");
            classBean.setId("11111");
            twoClassBeanList.add(classBean);
        }
        nowType = 2;
        tv_class_one.setTextColor(context.getResources().getColor(R.color.colorBlackText));
        tv_class_two.setTextColor(context.getResources().getColor(R.color.colorPuperText));
        nowClassList.clear();
        nowClassList.addAll(twoClassBeanList);
        shopClassAdapter.setNowType(nowType);
    }

    @OnClick(R.id.iv_class_close)
    public void closeDialog() {
        cancelDialog();
    }

    /**
     * Also called after a second-level pick. The Dialog object is kept, so showDialog can display
     * it again.
     */
    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }

}
