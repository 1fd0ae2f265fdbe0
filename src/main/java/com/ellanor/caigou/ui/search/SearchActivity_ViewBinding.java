/*
 * Connects SearchActivity's annotated fields to views found by id under the given root view, and
 * routes clicks on five views to the activity's click methods. The constructor fills the fields
 * and keeps each clicked view in its own field so that unbind can later remove the listeners.
 * unbind then nulls every field and the target, and may be called only once.
 */
package com.ellanor.caigou.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.widget.PredicateLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these holds a view that received a click listener; it is kept only so unbind can
   * detach that listener.
   */
  private View view2131297649;

  private View view2131297648;

  private View view2131296777;

  private View view2131296591;

  private View view2131296680;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, so a missing view fails here
    // rather than later as a null field.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.pl_history_search = Utils.findRequiredViewAsType(source, R.id.pl_history_search, "field 'pl_history_search'", PredicateLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_item_typesp, "field 'tv_item_typesp' and method 'clickShangPin'");
    // castView also checks that the view found has the declared type, and fails with the field
    // name in its message otherwise.
    target.tv_item_typesp = Utils.castView(view, R.id.tv_item_typesp, "field 'tv_item_typesp'", TextView.class);
    view2131297649 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a quick double tap calls clickShangPin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShangPin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_typesh, "field 'tv_item_typesh' and method 'clickShangHu'");
    target.tv_item_typesh = Utils.castView(view, R.id.tv_item_typesh, "field 'tv_item_typesh'", TextView.class);
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShangHu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deleteall, "field 'll_deleteall' and method 'clickDeleteAll'");
    target.ll_deleteall = Utils.castView(view, R.id.ll_deleteall, "field 'll_deleteall'", LinearLayout.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteAll();
      }
    });
    // iv_cancel and iv_search have no matching field in the activity, so only their listeners are
    // set.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'clickCancel'");
    view2131296591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'clickGoSearch'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.pl_history_search = null;
    target.et_search = null;
    target.tv_item_typesp = null;
    target.tv_item_typesh = null;
    target.ll_deleteall = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131297649.setOnClickListener(null);
    view2131297649 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;

    this.target = null;
  }
}
