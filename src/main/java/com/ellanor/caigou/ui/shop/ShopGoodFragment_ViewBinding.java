/*
 * Binds six views from ShopGoodFragment's inflated layout onto its fields by id, using
 * ButterKnife's required lookups, which throw when a view is missing or has the wrong type. There
 * are no click bindings, so unbind only sets the fields and target to null. A second unbind throws
 * because target is already cleared.
 */
package com.ellanor.caigou.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.banner.ShareCardView;

public class ShopGoodFragment_ViewBinding<T extends ShopGoodFragment> implements Unbinder {
    /**
     * Becomes null after unbind, which marks these bindings as cleared.
     */
    protected T target;

    @UiThread
    public ShopGoodFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.cl_home = Utils.findRequiredViewAsType(source, R.id.cl_home, "field 'cl_home'", CoordinatorLayout.class);
        target.appbar_todaysale = Utils.findRequiredViewAsType(source, R.id.appbar_todaysale, "field 'appbar_todaysale'", AppBarLayout.class);
        target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
        target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
        target.ll_good_title = Utils.findRequiredViewAsType(source, R.id.ll_good_title, "field 'll_good_title'", LinearLayout.class);
        target.lv_coupon = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'lv_coupon'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a repeated unbind before it touches a target whose fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cl_home = null;
        target.appbar_todaysale = null;
        target.rv_home = null;
        target.home_banner = null;
        target.ll_good_title = null;
        target.lv_coupon = null;

        this.target = null;
    }
}
