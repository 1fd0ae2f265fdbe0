/*
 * Binds the views of an OrderListActivity layout to the activity's fields, wires ten of them to
 * click methods on the activity, and undoes all of it in unbind. The constructor looks up each
 * view under the given source root, casts it to the field's type and stores it on the target. For
 * each clickable view it also keeps a private reference, so that unbind can remove that view's
 * listener later. unbind must run at most once after construction: it nulls the target's fields,
 * detaches each stored listener and then clears target, so a second call throws.
 */
package com.ellanor.caigou.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * The bound T extends OrderListActivity, so the same binding fills the inherited fields of any
 * subclass passed as target.
 */
public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; it is set in the constructor and nulled at the end of
     * unbind, which is how unbind detects a repeated call.
     */
    protected T target;

    /**
     * Each of these ten View fields holds one clickable view found in the constructor, kept only
     * so that unbind can remove its listener. Each refers to the same object as the matching
     * TextView field on the target.
     */
    private View view2131297644;

    private View view2131297643;

    private View view2131297651;

    private View view2131297641;

    private View view2131297652;

    private View view2131297642;

    private View view2131297646;

    private View view2131297650;

    private View view2131297653;

    private View view2131297647;

    /**
     * Must run on the UI thread. If an id is missing from source, or its view is not of the
     * field's class, the lookup throws IllegalStateException with the quoted description naming
     * the field and method. A layout change therefore fails here rather than at the first use of
     * the field.
     */
    @UiThread
    public OrderListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ll_select_mddd = Utils.findRequiredViewAsType(source, R.id.ll_select_mddd, "field 'll_select_mddd'", LinearLayout.class);
        target.ll_select_mdzd = Utils.findRequiredViewAsType(source, R.id.ll_select_mdzd, "field 'll_select_mdzd'", LinearLayout.class);
        target.ll_select_zydd = Utils.findRequiredViewAsType(source, R.id.ll_select_zydd, "field 'll_select_zydd'", LinearLayout.class);
        target.ll_select_type = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'll_select_type'", LinearLayout.class);
        // A reused scratch variable: each clickable view is first found untyped, cast into its
        // target field, stored in its own View field and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_item_typeddmjsh, "field 'tv_item_typeddmjsh' and method 'clickOderDdmjsh'");
        target.tv_item_typeddmjsh = Utils.castView(view, R.id.tv_item_typeddmjsh, "field 'tv_item_typeddmjsh'", TextView.class);
        view2131297644 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending re-enable on the main thread. A quick double tap on one of these views
        // therefore calls the activity method only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOderDdmjsh();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_typeddfk, "field 'tv_item_typeddfk' and method 'clickOderDdfk'");
        target.tv_item_typeddfk = Utils.castView(view, R.id.tv_item_typeddfk, "field 'tv_item_typeddfk'", TextView.class);
        view2131297643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOderDdfk();
            }
        });
        // This one is bound as a Spinner, not a TextView, and gets no click method, so it has no
        // stored View reference either.
        target.tv_item_typeddqrfp = Utils.findRequiredViewAsType(source, R.id.tv_item_typeddqrfp, "field 'tv_item_typeddqrfp'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.tv_item_typetksh, "field 'tv_item_typetksh' and method 'clickOrderTksh'");
        target.tv_item_typetksh = Utils.castView(view, R.id.tv_item_typetksh, "field 'tv_item_typetksh'", TextView.class);
        view2131297651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrderTksh();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_typeall, "field 'tv_item_typeall' and method 'clickOrderAll'");
        target.tv_item_typeall = Utils.castView(view, R.id.tv_item_typeall, "field 'tv_item_typeall'", TextView.class);
        view2131297641 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrderAll();
            }
        });
        // The five tv_num_ views are only bound as TextViews; none gets a listener or a stored
        // reference, so unbind just nulls their fields.
        target.tv_num_typeall = Utils.findRequiredViewAsType(source, R.id.tv_num_typeall, "field 'tv_num_typeall'", TextView.class);
        target.tv_num_typeddmjsh = Utils.findRequiredViewAsType(source, R.id.tv_num_typeddmjsh, "field 'tv_num_typeddmjsh'", TextView.class);
        target.tv_num_typeddfk = Utils.findRequiredViewAsType(source, R.id.tv_num_typeddfk, "field 'tv_num_typeddfk'", TextView.class);
        target.tv_num_typeddqrfp = Utils.findRequiredViewAsType(source, R.id.tv_num_typeddqrfp, "field 'tv_num_typeddqrfp'", TextView.class);
        target.tv_num_typetksh = Utils.findRequiredViewAsType(source, R.id.tv_num_typetksh, "field 'tv_num_typetksh'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_item_typewsczd, "field 'tv_item_typewsczd' and method 'clickOrderWsczd'");
        target.tv_item_typewsczd = Utils.castView(view, R.id.tv_item_typewsczd, "field 'tv_item_typewsczd'", TextView.class);
        view2131297652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrderWsczd();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_typedclzd, "field 'tv_item_typedclzd' and method 'clickOrderDclzd'");
        target.tv_item_typedclzd = Utils.castView(view, R.id.tv_item_typedclzd, "field 'tv_item_typedclzd'", TextView.class);
        view2131297642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrderDclzd();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_typeqbzd, "field 'tv_item_typeqbzd' and method 'clickOrderQbzd'");
        target.tv_item_typeqbzd = Utils.castView(view, R.id.tv_item_typeqbzd, "field 'tv_item_typeqbzd'", TextView.class);
        view2131297646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrderQbzd();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_typethsh, "field 'tv_item_typethsh' and method 'clickOrderThsh'");
        target.tv_item_typethsh = Utils.castView(view, R.id.tv_item_typethsh, "field 'tv_item_typethsh'", TextView.class);
        view2131297650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrderThsh();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_typezyz, "field 'tv_item_typezyz' and method 'clickOrderZyz'");
        target.tv_item_typezyz = Utils.castView(view, R.id.tv_item_typezyz, "field 'tv_item_typezyz'", TextView.class);
        view2131297653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrderZyz();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_typeqbzy, "field 'tv_item_typeqbzy' and method 'clickOrderQbzy'");
        target.tv_item_typeqbzy = Utils.castView(view, R.id.tv_item_typeqbzy, "field 'tv_item_typeqbzy'", TextView.class);
        view2131297647 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrderQbzy();
            }
        });
        // The list is bound last; the order of lookups only decides which missing view fails
        // first.
        target.lv_myorder = Utils.findRequiredViewAsType(source, R.id.lv_myorder, "field 'lv_myorder'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here, because target was nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, every one of these fields on the activity reads null, so code that touches
        // them after unbind must expect null.
        target.ll_select_mddd = null;
        target.ll_select_mdzd = null;
        target.ll_select_zydd = null;
        target.ll_select_type = null;
        target.tv_item_typeddmjsh = null;
        target.tv_item_typeddfk = null;
        target.tv_item_typeddqrfp = null;
        target.tv_item_typetksh = null;
        target.tv_item_typeall = null;
        target.tv_num_typeall = null;
        target.tv_num_typeddmjsh = null;
        target.tv_num_typeddfk = null;
        target.tv_num_typeddqrfp = null;
        target.tv_num_typetksh = null;
        target.tv_item_typewsczd = null;
        target.tv_item_typedclzd = null;
        target.tv_item_typeqbzd = null;
        target.tv_item_typethsh = null;
        target.tv_item_typezyz = null;
        target.tv_item_typeqbzy = null;
        target.lv_myorder = null;

        // Each listener holds the target, so it is removed before the view reference is dropped; a
        // view that outlived this binding would otherwise keep the activity reachable through its
        // listener.
        view2131297644.setOnClickListener(null);
        view2131297644 = null;
        view2131297643.setOnClickListener(null);
        view2131297643 = null;
        view2131297651.setOnClickListener(null);
        view2131297651 = null;
        view2131297641.setOnClickListener(null);
        view2131297641 = null;
        view2131297652.setOnClickListener(null);
        view2131297652 = null;
        view2131297642.setOnClickListener(null);
        view2131297642 = null;
        view2131297646.setOnClickListener(null);
        view2131297646 = null;
        view2131297650.setOnClickListener(null);
        view2131297650 = null;
        view2131297653.setOnClickListener(null);
        view2131297653 = null;
        view2131297647.setOnClickListener(null);
        view2131297647 = null;

        // Marks the binding as cleared for the check at the top of this method.
        this.target = null;
    }
}
