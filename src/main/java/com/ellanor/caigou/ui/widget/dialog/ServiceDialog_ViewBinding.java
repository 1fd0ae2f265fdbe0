/*
 * Connects ServiceDialog's TextTip field and its clickOk and clickExit handlers to the inflated
 * dialog layout, and detaches them in unbind. Every lookup is a required one, so a layout missing
 * any of the three ids fails when the dialog binds rather than later. Both buttons go through
 * debouncing listeners, so rapid repeat taps do not run a handler twice.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ServiceDialog_ViewBinding<T extends ServiceDialog> implements Unbinder {
    protected T target;

    /**
     * These references to the OK and exit buttons are kept only so unbind can remove their
     * listeners.
     */
    private View view2131297568;
    private View view2131297567;

    @UiThread
    public ServiceDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.TextTip = Utils.findRequiredViewAsType(source, R.id.TextTip, "field 'TextTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "method 'clickOk'");
        view2131297568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOk();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_exit, "method 'clickExit'");
        view2131297567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.TextTip = null;

        // Clearing both listeners releases the anonymous classes that hold the target, then the
        // view references are dropped.
        view2131297568.setOnClickListener(null);
        view2131297568 = null;
        view2131297567.setOnClickListener(null);
        view2131297567 = null;

        this.target = null;
    }
}
