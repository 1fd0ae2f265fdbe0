package com.ellanor.caigou.ui.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

/**
 * Binds the category list of the drawer; a tapped row goes to clickItemClass.
 */
public class ShopClassRightDialog_ViewBinding<T extends ShopClassRightDialog> implements Unbinder {
  protected T target;

  private View lvClassDialogView;

  @UiThread
  public ShopClassRightDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_class_dialog, "field 'lv_class_dialog' and method 'clickItemClass'");
    target.lv_class_dialog = Utils.castView(view, R.id.lv_class_dialog, "field 'lv_class_dialog'", ListView.class);
    lvClassDialogView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.clickItemClass(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_class_dialog = null;

    ((AdapterView<?>) lvClassDialogView).setOnItemClickListener(null);
    lvClassDialogView = null;

    this.target = null;
  }
}
