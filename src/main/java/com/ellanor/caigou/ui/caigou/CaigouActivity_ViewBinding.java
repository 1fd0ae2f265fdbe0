/*
 * Connects CaigouActivity to its layout. It finds the status-bar view and two clickable views in
 * the source view, stores the status bar in the activity's field, and sends clicks to clickLLFB
 * and clickBack through debouncing listeners. unbind undoes this by clearing the field and both
 * listeners, and it can run only once.
 */
package com.ellanor.caigou.ui.caigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class CaigouActivity_ViewBinding<T extends CaigouActivity> implements Unbinder {
    protected T target;

    private View tvCaigouGoView;
    private View langLlBackView;

    @UiThread
    public CaigouActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, so a layout without m_statusBar fails when
        // binding, not later with a null field.
        target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");

        View view = Utils.findRequiredView(source, R.id.tv_caigou_go, "method 'clickLLFB'");
        tvCaigouGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLLFB();
            }
        });

        view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'clickBack'");
        langLlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mStatusBar = null;

        // Removing the listener drops the anonymous class's hold on the activity, so the view no
        // longer keeps it reachable.
        tvCaigouGoView.setOnClickListener(null);
        tvCaigouGoView=null;
        langLlBackView.setOnClickListener(null);
        langLlBackView = null;

        this.target = null;
    }
}
