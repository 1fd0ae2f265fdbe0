/*
 * Presents a filter popup below an anchor view with a grid of categories. It works in one of two
 * modes chosen at construction. With isSelectClass, taps toggle each ClassBean's check flag for
 * multi-select; otherwise the adapter tracks one selected position. showWindow opens or closes the
 * popup and notifies PopI. The reset button clears the current choice, and the confirm button
 * closes the popup and reports the choice to PopI.clickOk as a string of ids. The check toggles
 * change the passed-in ClassBean objects in place.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.test.andlang.util.BaseLangUtil;
import com.ellanor.caigou.R;
import com.ellanor.caigou.adapter.ShopSXAdapter;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.myinterface.PopI;

import java.util.ArrayList;
import java.util.List;

public class ShopSXPop extends PopupWindow {

    @BindView(R.id.gv_shopsx)
    GridView       gv_shopsx;

    private View         contentView;
    private Activity     activity;
    private List<ClassBean> classBeanList;
    private ShopSXAdapter  shopSXAdapter;
    private boolean isSelectClass;
    private PopI popI;

    public ShopSXPop(Activity context, List<ClassBean> stringList, boolean isSelectClass, PopI popI1) {
        this.activity = context;
        this.isSelectClass = isSelectClass;
        classBeanList = stringList;
        popI = popI1;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_select_shopsx, null);
        ButterKnife.bind(this, contentView);
        // The first size is the whole display; showWindow recalculates the height from the anchor
        // before each show.
        setWidth(BaseLangUtil.getDisplayWidth(context));
        setHeight(BaseLangUtil.getDisplayHeight(context));
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        initData();
    }

    /**
     * With up to four items the grid wraps its content; with five or more it is fixed to the
     * popHeight dimension.
     */
    public void initData() {
        shopSXAdapter = new ShopSXAdapter(activity, classBeanList,isSelectClass);
        gv_shopsx.setAdapter(shopSXAdapter);
        if (classBeanList.size() <= 4) {
            gv_shopsx.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            int maxHeight = (int) activity.getResources().getDimension(R.dimen.popHeight);
            gv_shopsx.getLayoutParams().height = maxHeight;
        }
    }

    /**
     * Acts as a toggle: a call while the popup is showing dismisses it. The height fills the space
     * under the anchor. For example, a display height of 1920, an anchor top of 300 and an anchor
     * height of 100 give 1920 - 300 - 100 = 1520, shown at y 400 with TOP gravity.
     */
    public void showWindow(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int height = view.getHeight();
        setWidth(BaseLangUtil.getDisplayWidth(activity));
        setHeight(BaseLangUtil.getDisplayHeight(activity) - location[1] - height);
        if (!isShowing()) {
            showAtLocation(view, Gravity.TOP, 0, location[1] + height);
            if (popI != null) {
                popI.showPop();
            }
        } else {
            dismiss();
            if (popI != null) {
                popI.dissPop();
            }
        }
    }

    @OnItemClick(R.id.gv_shopsx)
    public void clickItem(int postion) {
        if (shopSXAdapter != null) {
            //处理多选
            if (postion < classBeanList.size()) {
                classBeanList.get(postion).setCheck(!classBeanList.get(postion).isCheck());
            }
            // In both modes the adapter's selected position follows the tap; single-select mode
            // reads it back in clickQueDing.
            shopSXAdapter.setSelectpostion(postion);
        }
    }



    @OnClick(R.id.view_other)
    public void onViewClicked() {
        dismiss();
        if (popI != null) {
            popI.dissPop();
        }
    }

    /**
     * Lets a caller preset the single-select position; it does not change any check flag.
     */
    public void selectPosition(int position) {
        if (shopSXAdapter != null) {
            shopSXAdapter.setSelectpostion(position);
        }
    }

    @OnClick(R.id.tv_chongzhi)
    public void clickChongzhi() {
        if (null == shopSXAdapter) return;
        // Multi-select clears every flag and redraws the grid. Single-select drops the position to
        // -1, which clickQueDing treats as nothing chosen.
        if(isSelectClass){
            for (ClassBean classBean : classBeanList) {
                classBean.setCheck(false);
            }
            shopSXAdapter.notifyDataSetChanged();
        }else {
            shopSXAdapter.setSelectpostion(-1);
        }
    }

    @OnClick(R.id.tv_queding)
    public void clickQueDing() {
        // The popup closes before the choice is read, even when no adapter exists.
        dismiss();
        if (null == shopSXAdapter) return;
        String selectStr = "";
        if(isSelectClass){
            // Checked ids are joined with a trailing comma that is then cut off. For example,
            // checked ids 3 and 7 give "3,7," and then "3,7"; with none checked, the empty string
            // is passed on.
            for (ClassBean item : classBeanList) {
                if (item.isCheck()) {
                    selectStr += (item.getId() + ",");
                }
            }
            if (!BaseLangUtil.isEmpty(selectStr)) {
                selectStr = selectStr.substring(0, selectStr.length() - 1);
            }
        }else {
            int position = shopSXAdapter.getSelectPostion();
            // Only an in-range position yields an id, so -1 after a reset, or an empty list,
            // leaves the result as the empty string.
            if (position >= 0 && classBeanList.size() > 0 && position < classBeanList.size()) {
                ClassBean item = classBeanList.get(position);
                selectStr = item.getId();
            }
        }

        if (popI != null) {
            popI.clickOk(selectStr);
        }
    }

    public List<String> getStringList() {
        List<String> stringList = new ArrayList<>();
        stringList.add("场内");
        stringList.add("场外");
        return stringList;
    }
}
