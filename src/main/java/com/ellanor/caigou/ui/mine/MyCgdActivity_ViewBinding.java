/*
 * Connects MyCgdActivity's three view fields to views found by id under the given root. Clicks on
 * the title view go to clickSelectType through a DebouncingOnClickListener. unbind() undoes this:
 * it nulls the fields, removes the click listener and drops the target. A second unbind() call
 * throws IllegalStateException because the target is already null.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.swipe.SwipeListView;
import com.ellanor.caigou.R;

public class MyCgdActivity_ViewBinding<T extends MyCgdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view after the activity's field has been
   * cleared.
   */
  private View langTvTitleView;

  @UiThread
  public MyCgdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.lv_mycgd = Utils.findRequiredViewAsType(source, R.id.lv_mycgd, "field 'lv_mycgd'", SwipeListView.class);
    View view;
    // The description string is used in the thrown error if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.lang_tv_title, "field 'lang_tv_title' and method 'clickSelectType'");
    target.lang_tv_title = Utils.castView(view, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    langTvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectType();
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_mycgd = null;
    target.lang_tv_title = null;
    target.rl_top = null;

    langTvTitleView.setOnClickListener(null);
    langTvTitleView = null;

    this.target = null;
  }
}
