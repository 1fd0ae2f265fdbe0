/*
 * Attaches a MydhActivity to its layout. The constructor fills lv_mydh and rl_top from source and
 * makes a click on lang_tv_title call clickSelectType. unbind clears those fields, removes the
 * click listener and drops the target. Calling it a second time throws IllegalStateException.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.swipe.SwipeListView;
import com.ellanor.caigou.R;

public class MydhActivity_ViewBinding<T extends MydhActivity> implements Unbinder {
  protected T target;

  /**
   * The title view is bound only for its click, so this field is the sole reference unbind uses to
   * remove the listener.
   */
  private View langTvTitleView;

  @UiThread
  public MydhActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.lv_mydh = Utils.findRequiredViewAsType(source, R.id.lv_mydh, "field 'lv_mydh'", SwipeListView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lang_tv_title, "method 'clickSelectType'");
    langTvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_mydh = null;
    target.rl_top = null;

    langTvTitleView.setOnClickListener(null);
    langTvTitleView = null;

    this.target = null;
  }
}
