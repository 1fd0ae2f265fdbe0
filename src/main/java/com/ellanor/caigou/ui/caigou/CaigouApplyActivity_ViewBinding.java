/*
 * Binds CaigouApplyActivity's two text views. Each view is looked up once, cast to TextView into
 * the activity field, and given a debouncing listener that calls clickGLCGXQ or clickTJXDCGXQ. The
 * same view object is both the field and the click source, so a private copy is kept to detach its
 * listener in unbind. unbind sets the fields and listeners to null and throws if it is called
 * twice.
 */
package com.ellanor.caigou.ui.caigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class CaigouApplyActivity_ViewBinding<T extends CaigouApplyActivity> implements Unbinder {
    protected T target;

    private View tvGlcgxqView;
    private View tvTjxdcgxqView;

    @UiThread
    public CaigouApplyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tv_glcgxq, "field 'tv_glcgxq' and method 'clickGLCGXQ'");
        // castView throws if the view with this id is not a TextView, and the message names the
        // field.
        target.tv_glcgxq = Utils.castView(view, R.id.tv_glcgxq, "field 'tv_glcgxq'", TextView.class);
        tvGlcgxqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGLCGXQ();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_tjxdcgxq, "field 'tv_tjxdcgxq' and method 'clickTJXDCGXQ'");
        target.tv_tjxdcgxq = Utils.castView(view, R.id.tv_tjxdcgxq, "field 'tv_tjxdcgxq'", TextView.class);
        tvTjxdcgxqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTJXDCGXQ();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_glcgxq = null;
        target.tv_tjxdcgxq = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // an activity that is going away.
        tvGlcgxqView.setOnClickListener(null);
        tvGlcgxqView=null;
        tvTjxdcgxqView.setOnClickListener(null);
        tvTjxdcgxqView = null;
        this.target = null;
    }
}
