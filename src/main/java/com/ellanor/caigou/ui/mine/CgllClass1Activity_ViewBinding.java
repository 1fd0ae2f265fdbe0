/*
 * Connects CgllClass1Activity's views to its handlers. The constructor looks up the grid and the
 * next button in the source view and stores the grid in the activity field. It routes grid taps to
 * clickItem with the tapped position and next-button clicks to clickNext. unbind undoes all of
 * this and may run only once; a second call throws because target is already null.
 */
package com.ellanor.caigou.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class CgllClass1Activity_ViewBinding<T extends CgllClass1Activity> implements Unbinder {
  protected T target;

  private View gvCgllClassView;

  private View tvNextView;

  @UiThread
  public CgllClass1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so the activity's layout
    // must contain gv_cgll_class.
    view = Utils.findRequiredView(source, R.id.gv_cgll_class, "field 'gv_cgll_class' and method 'clickItem'");
    target.gv_cgll_class = Utils.castView(view, R.id.gv_cgll_class, "field 'gv_cgll_class'", GridView.class);
    gvCgllClassView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3
      ) {
        target.clickItem(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'clickNext'");
    tvNextView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls clickNext only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.gv_cgll_class = null;

    ((AdapterView<?>) gvCgllClassView).setOnItemClickListener(null);
    gvCgllClassView = null;
    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
