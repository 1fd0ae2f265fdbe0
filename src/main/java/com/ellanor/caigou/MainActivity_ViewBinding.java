/*
 * Binds MainActivity's views. It finds the tab strip and six tab views in the given source view
 * and sends each tab's clicks to clickTab; unbind later takes those listeners off and clears every
 * reference it set.
 */
package com.ellanor.caigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the six tab views found in the constructor so that unbind can remove their click
   * listeners; its length must match ids.
   */
  private View[] tabViews = new View[6];

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_main_tabs = Utils.findRequiredViewAsType(source, R.id.ll_main_tabs, "field 'll_main_tabs'", LinearLayout.class);
    // This order only fills tabViews; clickTab picks the item from the view's index inside
    // ll_main_tabs, not from this order.
    int[] ids = {R.id.tv_tab_home, R.id.tv_tab_find, R.id.tv_tab_xunjia, R.id.tv_tab_cart, R.id.tv_tab_mine, R.id.tv_tab_account};
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'clickTab'");
      tabViews[i] = view;
      // A debouncing listener ignores a second click that arrives before the first one has been
      // handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickTab(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_main_tabs = null;

    for (int i = 0; i < tabViews.length; i++) {
      tabViews[i].setOnClickListener(null);
      tabViews[i] = null;
    }

    this.target = null;
  }
}
