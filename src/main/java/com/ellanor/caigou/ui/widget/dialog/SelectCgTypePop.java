/*
 * A PopupWindow that drops a four-entry filter list below an anchor view and reports the chosen
 * entry through SelectPopI, both as a status code and as its label. The constructor inflates and
 * binds the layout, sizes the window to the whole display, makes it focusable and
 * outside-touchable, and fills the adapter. showWindow works as a toggle. Tapping an entry or
 * bottom_view closes the window.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.widget.CustomListView;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.CgTypeAdapter;
import com.ellanor.caigou.myinterface.SelectPopI;

import java.util.ArrayList;
import java.util.List;

public class SelectCgTypePop extends PopupWindow {

    private Activity activity;
    private View contentView;
    @BindView(R.id.lv_cgtype)
    CustomListView lv_cgtype;
    private CgTypeAdapter cgTypeAdapter;
    private SelectPopI selectPopI;

    public SelectCgTypePop(Activity activity, SelectPopI selectPopI) {
        this.activity = activity;
        this.selectPopI = selectPopI;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_select_cgtype, null);
        ButterKnife.bind(this, contentView);
        // These full-display sizes are overwritten in showWindow, which limits the height to the
        // area below the anchor.
        setWidth(BaseLangUtil.getDisplayWidth(activity));
        setHeight(BaseLangUtil.getDisplayHeight(activity));
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        initData();
    }

    /**
     * Calling this again replaces the adapter, so any highlighted position is lost.
     */
    public void initData() {
        cgTypeAdapter = new CgTypeAdapter(activity, getStringList());
        lv_cgtype.setAdapter(cgTypeAdapter);
    }

    /**
     * Covers the screen below the anchor: with a 1920 px display, an anchor top at 200 and an
     * anchor height of 150, the window is 1570 px high and placed at y 350, with x 0 and TOP
     * gravity.
     */
    public void showWindow(View parent) {
        int[] anchorLoc = new int[2];
        parent.getLocationOnScreen(anchorLoc);
        int anchorHeight = parent.getHeight();
        setWidth(BaseLangUtil.getDisplayWidth(activity));
        setHeight(BaseLangUtil.getDisplayHeight(activity) - anchorLoc[1] - anchorHeight);
        // Calling this again while the window is open closes it instead of reopening it.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.TOP, 0, anchorLoc[1] + anchorHeight);
        } else {
            dismiss();
        }
    }

    @OnItemClick(R.id.lv_cgtype)
    public void clickItem(int postion) {
        if (cgTypeAdapter != null) {
            cgTypeAdapter.setSelectpostion(postion);
            if (selectPopI != null) {
                String str = cgTypeAdapter.getItem(postion);
                String status = "";
                // "所有采购单" sends an empty status; "待处理", "已关闭" and "已完成" send "0", "1" and "2". The
                // strings must match getStringList exactly.
                if ("所有采购单".equals(str)) {
                    status = "";
                } else if ("待处理".equals(str)) {
                    status = "0";
                } else if ("已关闭".equals(str)) {
                    status = "1";
                } else if ("已完成".equals(str)) {
                    status = "2";
                }
                selectPopI.clickSelect(status);
                selectPopI.clickSelectStr(str);
            }
        }
        dismiss();
    }

    @OnClick(R.id.bottom_view)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Lets a caller set the highlighted row without firing any callback. It does nothing if the
     * adapter has not been created.
     */
    public void selectPosition(int postion) {
        if (cgTypeAdapter != null) {
            cgTypeAdapter.setSelectpostion(postion);
        }
    }

    /**
     * The insertion order fixes the positions 0 to 3 that clickItem and selectPosition refer to.
     */
    public List<String> getStringList() {
        List<String> list = new ArrayList<>();
        list.add("所有采购单");
        list.add("待处理");
        list.add("已关闭");
        list.add("已完成");
        return list;
    }
}
