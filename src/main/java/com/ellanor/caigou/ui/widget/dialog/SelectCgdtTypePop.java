/*
 * A PopupWindow that opens a two-entry list under an anchor view and reports the chosen entry to
 * SelectPopI as a "false" or "true" status string. The constructor inflates and binds
 * pop_select_cgdttype, sizes the window to the display, makes it focusable and outside-touchable,
 * and loads the adapter. showWindow opens the window or, if it is already showing, closes it. A
 * tap on an entry or on bottom_view dismisses it.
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

public class SelectCgdtTypePop  extends PopupWindow {

    private Activity activity;
    private View contentView;
    @BindView(R.id.lv_cgtype)
    CustomListView lv_cgtype;
    private CgTypeAdapter cgTypeAdapter;
    private SelectPopI selectPopI;

    public SelectCgdtTypePop(Activity activity, SelectPopI selectPopI) {
        this.activity = activity;
        this.selectPopI = selectPopI;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_select_cgdttype, null);
        ButterKnife.bind(this, contentView);
        setWidth(BaseLangUtil.getDisplayWidth(activity));
        setHeight(BaseLangUtil.getDisplayHeight(activity));
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        initData();
    }

    public void initData() {
        // Reuses CgTypeAdapter with this window's own two labels.
        cgTypeAdapter = new CgTypeAdapter(activity, getStringList());
        lv_cgtype.setAdapter(cgTypeAdapter);
    }

    /**
     * The height is the display height minus the anchor's screen top and its height. That places
     * the window flush under the anchor and stretches it to the bottom edge.
     */
    public void showWindow(View parent) {
        int[] anchorLoc = new int[2];
        parent.getLocationOnScreen(anchorLoc);
        int anchorHeight = parent.getHeight();
        setWidth(BaseLangUtil.getDisplayWidth(activity));
        setHeight(BaseLangUtil.getDisplayHeight(activity) - anchorLoc[1] - anchorHeight);
        // This toggle means a second call with the same anchor hides the window.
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
                // "报价" maps to "false" and "已报价" maps to "true". Any other label leaves the status
                // empty.
                if ("报价".equals(str)) {
                    status = "false";
                } else if ("已报价".equals(str)) {
                    status = "true";
                }
                selectPopI.clickSelect(status);
            }
        }
        dismiss();
    }

    @OnClick(R.id.bottom_view)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Highlights a row without notifying the listener. It has no effect before initData has run.
     */
    public void selectPosition(int postion) {
        if (cgTypeAdapter != null) {
            cgTypeAdapter.setSelectpostion(postion);
        }
    }

    /**
     * Position 0 is "报价" and position 1 is "已报价"; clickItem and selectPosition depend on this
     * order.
     */
    public List<String> getStringList() {
        List<String> list = new ArrayList<>();
        list.add("报价");
        list.add("已报价");
        return list;
    }
}
