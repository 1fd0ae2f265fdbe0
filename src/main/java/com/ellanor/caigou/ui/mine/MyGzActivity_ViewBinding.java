/*
 * Connects MyGzActivity's list and two tab views to views found by id under the given root. Clicks
 * on the goods tab go to clickShangPin and clicks on the shops tab go to clickShangHu, each
 * through a DebouncingOnClickListener. Both tab views are kept in separate fields so unbind() can
 * remove both listeners after clearing the activity's fields. unbind() then drops the target, and
 * a second call throws IllegalStateException.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.swipe.SwipeListView;
import com.ellanor.caigou.R;

public class MyGzActivity_ViewBinding<T extends MyGzActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from the activity's field because unbind() nulls that field before removing this
   * view's listener.
   */
  private View tvItemTypespView;

  private View tvItemTypeshView;

  @UiThread
  public MyGzActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.lv_mygz = Utils.findRequiredViewAsType(source, R.id.lv_mygz, "field 'lv_mygz'", SwipeListView.class);
    View view;
    // The view is fetched once, then both cast into the field and given the listener. The
    // description names the field and the method, so an error for a missing id mentions both uses.
    view = Utils.findRequiredView(source, R.id.tv_item_typesp, "field 'tv_item_typesp' and method 'clickShangPin'");
    target.tv_item_typesp = Utils.castView(view, R.id.tv_item_typesp, "field 'tv_item_typesp'", TextView.class);
    tvItemTypespView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShangPin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_typesh, "field 'tv_item_typesh' and method 'clickShangHu'");
    target.tv_item_typesh = Utils.castView(view, R.id.tv_item_typesh, "field 'tv_item_typesh'", TextView.class);
    tvItemTypeshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShangHu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_mygz = null;
    target.tv_item_typesp = null;
    target.tv_item_typesh = null;

    // Removing the listeners means the views no longer point back at the activity through these
    // bindings.
    tvItemTypespView.setOnClickListener(null);
    tvItemTypespView = null;
    tvItemTypeshView.setOnClickListener(null);
    tvItemTypeshView = null;

    this.target = null;
  }
}
