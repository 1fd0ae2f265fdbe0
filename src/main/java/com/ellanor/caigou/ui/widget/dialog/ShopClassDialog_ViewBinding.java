/*
 * Connects the views of the inflated layout to a ShopClassDialog. The constructor looks up each
 * required view by id, stores the list and text views in the target's fields, and attaches
 * listeners that forward to the target's handler methods. The four clickable views are also kept
 * in fields so unbind can detach their listeners. unbind may run once: it clears the target's
 * fields, the listeners and its own references.
 */
package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ShopClassDialog_ViewBinding<T extends ShopClassDialog> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  private View view2131296921;

  private View view2131296765;

  private View view2131296768;

  private View view2131296594;

  @UiThread
  public ShopClassDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and its message names the field
    // or method that needed the view.
    view = Utils.findRequiredView(source, R.id.lv_class_dialog, "field 'lv_class_dialog' and method 'clickItem'");
    target.lv_class_dialog = Utils.castView(view, R.id.lv_class_dialog, "field 'lv_class_dialog'", ListView.class);
    view2131296921 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.clickItem(p2);
      }
    });
    target.tv_class_one = Utils.findRequiredViewAsType(source, R.id.tv_class_one, "field 'tv_class_one'", TextView.class);
    target.tv_class_two = Utils.findRequiredViewAsType(source, R.id.tv_class_two, "field 'tv_class_two'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class_one, "method 'clickClassOne'");
    view2131296765 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one quick double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClassOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_two, "method 'clickClassTwo'");
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClassTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_class_close, "method 'closeDialog'");
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lv_class_dialog = null;
    target.tv_class_one = null;
    target.tv_class_two = null;

    ((AdapterView<?>) view2131296921).setOnItemClickListener(null);
    view2131296921 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;

    this.target = null;
  }
}
