/*
 * Connects CaigouEditActivity's annotated fields and click methods to the views under a root view.
 * The constructor finds each required view by id, casts it to the field's type and installs
 * debounced listeners that call clickOK and clickShowTel. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may run only once.
 */
package com.ellanor.caigou.ui.caigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.CustomGridView;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;

public class CaigouEditActivity_ViewBinding<T extends CaigouEditActivity> implements Unbinder {
    protected T target;
    /**
     * Keeps the two clickable views so unbind can detach their listeners.
     */
    private View view2131297866;
    private View view2131296885;

    @UiThread
    public CaigouEditActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Fails when the view is missing or has another type, and names the field in the message.
        target.gv_caigou_good = Utils.findRequiredViewAsType(source, R.id.gv_caigou_good, "field 'gv_caigou_good'", CustomGridView.class);
        target.ce_goodname = Utils.findRequiredViewAsType(source, R.id.ce_goodname, "field 'ce_goodname'", CleanableEditText.class);
        target.ct_goodnum = Utils.findRequiredViewAsType(source, R.id.ct_goodnum, "field 'ct_goodnum'", CleanableEditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        // tv_sure is both a field and a click target, so it is looked up once and then cast.
        View view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'clickOK'");
        target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        view2131297866 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not call
        // clickOK twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOK();
            }
        });
        target.iv_showtel = Utils.findRequiredViewAsType(source, R.id.iv_showtel, "field 'iv_showtel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_showtel, "method 'clickShowTel'");
        view2131296885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShowTel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gv_caigou_good = null;
        target.ce_goodname = null;
        target.ct_goodnum = null;
        target.et_content = null;
        target.tv_sure = null;
        target.iv_showtel = null;

        view2131297866.setOnClickListener(null);
        view2131297866 = null;
        view2131296885.setOnClickListener(null);
        view2131296885 = null;

        this.target = null;
    }
}
