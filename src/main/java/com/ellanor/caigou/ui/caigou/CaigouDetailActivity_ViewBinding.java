/*
 * Binds CaigouDetailActivity. Thirteen views are looked up by id, checked for type and assigned to
 * the activity's fields. Two action views get debouncing listeners that call clickLJBJ and
 * clickDHGT. Those two views are kept privately only so that unbind can detach their listeners.
 * unbind sets all thirteen fields to null, removes both listeners, and throws
 * IllegalStateException if it is run a second time.
 */
package com.ellanor.caigou.ui.caigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.CustomGridView;
import com.example.test.andlang.widget.CustomListView;
import com.ellanor.caigou.R;

public class CaigouDetailActivity_ViewBinding<T extends CaigouDetailActivity> implements Unbinder {
    protected T target;

    private View tvLjbjView;
    private View tvDhgtView;

    @UiThread
    public CaigouDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when binding if the id is missing or the view has another
        // class. This makes a layout mismatch show up before initData or refreshData touch these
        // fields.
        target.gv_caigou_good = Utils.findRequiredViewAsType(source, R.id.gv_caigou_good, "field 'gv_caigou_good'", CustomGridView.class);
        target.lv_baojia = Utils.findRequiredViewAsType(source, R.id.lv_baojia, "field 'lv_baojia'", CustomListView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_head_tip = Utils.findRequiredViewAsType(source, R.id.iv_head_tip, "field 'iv_head_tip'", ImageView.class);
        target.tv_guanzhu_item = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_item, "field 'tv_guanzhu_item'", TextView.class);
        target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
        target.tv_good_num = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tv_good_num'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_good_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_good_miaoshu, "field 'tv_good_miaoshu'", TextView.class);
        target.tv_baojia_num = Utils.findRequiredViewAsType(source, R.id.tv_baojia_num, "field 'tv_baojia_num'", TextView.class);
        // tv_gbxq is bound only as a field here. Its click listener is set in the activity's
        // initData, and only for some isFrom values.
        target.tv_gbxq = Utils.findRequiredViewAsType(source, R.id.tv_gbxq, "field 'tv_gbxq'", TextView.class);

        // The quote and call views are not stored on the activity; they are needed only as click
        // sources.
        View view = Utils.findRequiredView(source, R.id.tv_ljbj, "method 'clickLJBJ'");
        tvLjbjView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, which limits double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLJBJ();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_dhgt, "method 'clickDHGT'");
        tvDhgtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDHGT();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields means the activity no longer holds on to the layout's views after
        // unbinding.
        target.gv_caigou_good = null;
        target.lv_baojia = null;
        target.ll_bottom = null;
        target.iv_head = null;
        target.tv_name = null;
        target.iv_head_tip = null;
        target.tv_guanzhu_item = null;
        target.tv_good_name = null;
        target.tv_good_num = null;
        target.tv_state = null;
        target.tv_good_miaoshu = null;
        target.tv_baojia_num = null;
        target.tv_gbxq = null;

        // Detaching the listeners drops their hold on the activity, so the views no longer keep it
        // reachable.
        tvLjbjView.setOnClickListener(null);
        tvLjbjView = null;
        tvDhgtView.setOnClickListener(null);
        tvDhgtView = null;
        this.target = null;
    }
}
