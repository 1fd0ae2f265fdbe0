/*
 * Connects LyDailog's annotated fields and its OK handler to the views of the inflated dialog
 * layout, and undoes that in unbind. The constructor looks up each view by id as a required view,
 * so a layout without one of these ids fails at bind time. unbind nulls the fields and detaches
 * the click listener.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class LyDailog_ViewBinding<T extends LyDailog> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener from the OK button.
     */
    private View view2131296406;

    @UiThread
    public LyDailog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.sp_ly_type = Utils.findRequiredViewAsType(source, R.id.sp_ly_type, "field 'sp_ly_type'", Spinner.class);
        target.et_ly_name = Utils.findRequiredViewAsType(source, R.id.et_ly_name, "field 'et_ly_name'", EditText.class);
        target.et_ly_phone = Utils.findRequiredViewAsType(source, R.id.et_ly_phone, "field 'et_ly_phone'", EditText.class);
        target.et_ly_xxnr = Utils.findRequiredViewAsType(source, R.id.et_ly_xxnr, "field 'et_ly_xxnr'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dialog_ok_btn, "method 'ok'");
        view2131296406 = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap does not run ok() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind on the same instance throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.sp_ly_type = null;
        target.et_ly_name = null;
        target.et_ly_phone = null;
        target.et_ly_xxnr = null;

        // Removing the listener drops the button's reference to the anonymous class and through it
        // to the target.
        view2131296406.setOnClickListener(null);
        view2131296406 = null;

        this.target = null;
    }
}
