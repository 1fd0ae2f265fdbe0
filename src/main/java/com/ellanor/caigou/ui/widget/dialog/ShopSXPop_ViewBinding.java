/*
 * Connects a ShopSXPop to its inflated layout. The constructor finds each required view by id,
 * assigns the grid to the popup's field, and attaches listeners. They forward grid taps, the
 * outside area, the reset button and the confirm button to the matching popup methods. Each
 * clickable view is kept in a field so unbind can remove its listener. unbind then drops the popup
 * reference, so a second call throws.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ShopSXPop_ViewBinding<T extends ShopSXPop> implements Unbinder {
  protected T target;

  private View view2131296535;

  private View view2131297936;

  private View view2131297533;

  private View view2131297777;

  @UiThread
  public ShopSXPop_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming the field and method that needed the view,
    // rather than later on first use.
    view = Utils.findRequiredView(source, R.id.gv_shopsx, "field 'gv_shopsx' and method 'clickItem'");
    target.gv_shopsx = Utils.castView(view, R.id.gv_shopsx, "field 'gv_shopsx'", GridView.class);
    view2131296535 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the tapped position is forwarded; the popup's clickItem decides whether it toggles
        // a check flag.
        target.clickItem(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_other, "method 'onViewClicked'");
    view2131297936 = view;
    // Debounced, so a fast double tap on the outside area does not call dismiss and the PopI
    // callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'clickChongzhi'");
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'clickQueDing'");
    view2131297777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQueDing();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The grid field is cleared before its listener is removed; the stored view reference lets the
    // listener still be detached after the field is nulled.
    target.gv_shopsx = null;

    ((AdapterView<?>) view2131296535).setOnItemClickListener(null);
    view2131296535 = null;
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
    view2131297777.setOnClickListener(null);
    view2131297777 = null;

    this.target = null;
  }
}
