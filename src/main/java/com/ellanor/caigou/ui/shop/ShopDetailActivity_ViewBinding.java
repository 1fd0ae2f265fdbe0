/*
 * Binds views from an inflated ShopDetailActivity layout onto the activity's fields and connects
 * four clickable views to its click methods. The constructor looks up each view by id inside
 * source, using ButterKnife's required lookups, which throw when an id is missing or has the wrong
 * type. It keeps each clickable view in its own private field so that unbind can detach its
 * listener later. unbind then clears the activity's view fields, the listeners and the target, and
 * a second call throws because target is already null.
 */
package com.ellanor.caigou.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.ShopCustomeTablayout;

public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind; a null value is how unbind detects that
     * the bindings were already cleared.
     */
    protected T target;

    /**
     * Holds the view whose clicks call clickPhoneCall, so unbind can remove its listener; the next
     * three fields do the same for clickZXZX, clickShoucang and clickBack.
     */
    private View view2131297507;

    private View view2131297508;

    private View view2131296883;

    private View view2131296720;

    @UiThread
    public ShopDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A scratch reference reused for each clickable view's lookup before that view is copied
        // into its own field.
        View view;
        target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
        target.ct_order_layout = Utils.findRequiredViewAsType(source, R.id.ct_order_layout, "field 'ct_order_layout'", ShopCustomeTablayout.class);
        target.iv_shopimg = Utils.findRequiredViewAsType(source, R.id.iv_shopimg, "field 'iv_shopimg'", ImageView.class);
        target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
        target.iv_shoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
        target.tv_shoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
        target.ll_shop_dengji = Utils.findRequiredViewAsType(source, R.id.ll_shop_dengji, "field 'll_shop_dengji'", LinearLayout.class);
        target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.tv_nodata_reload = Utils.findRequiredViewAsType(source, R.id.tv_nodata_reload, "field 'tv_nodata_reload'", TextView.class);
        // The description names the handler method, so a failed lookup's error message says which
        // binding needs this view.
        view = Utils.findRequiredView(source, R.id.tv_bottom_left, "method 'clickPhoneCall'");
        view2131297507 = view;
        // The debouncing listener keeps a quick repeated tap from calling the handler a second
        // time while the first click is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPhoneCall();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_right, "method 'clickZXZX'");
        view2131297508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickZXZX();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'clickShoucang'");
        view2131296883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShoucang();
            }
        });
        view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'clickBack'");
        view2131296720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is used so the null check and the clearing below act on the same reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mStatusBar = null;
        target.ct_order_layout = null;
        target.iv_shopimg = null;
        target.tv_shopname = null;
        target.iv_shoucang = null;
        target.tv_shoucang = null;
        target.ll_shop_dengji = null;
        target.rl_nodata = null;
        target.iv_no_data = null;
        target.tv_no_data = null;
        target.tv_nodata_reload = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds target and would otherwise keep the activity reachable through its views.
        view2131297507.setOnClickListener(null);
        view2131297507 = null;
        view2131297508.setOnClickListener(null);
        view2131297508 = null;
        view2131296883.setOnClickListener(null);
        view2131296883 = null;
        view2131296720.setOnClickListener(null);
        view2131296720 = null;

        this.target = null;
    }
}
