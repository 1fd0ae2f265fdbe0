/*
 * Binds ClassifyActivity's category list and fragment container, and forwards list row clicks to
 * clickItem with the clicked position. classifyListView keeps the list so unbind can detach the
 * listener later. unbind clears the fields, the listener and the target, and throws if called a
 * second time.
 */
package com.ellanor.caigou.ui.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class ClassifyActivity_ViewBinding<T extends ClassifyActivity> implements Unbinder {
  protected T target;

  private View classifyListView;

  @UiThread
  public ClassifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, hence the combined description; a
    // missing id throws at bind time.
    view = Utils.findRequiredView(source, R.id.lv_classify, "field 'lv_classify' and method 'clickItem'");
    target.lv_classify = Utils.castView(view, R.id.lv_classify, "field 'lv_classify'", ListView.class);
    classifyListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position reaches clickItem; the clicked view and row id are dropped.
        target.clickItem(p2);
      }
    });

    target.container_classify = Utils.findRequiredViewAsType(source, R.id.container_classify, "field 'container_classify'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_classify = null;

    target.container_classify = null;

    ((AdapterView<?>) classifyListView).setOnItemClickListener(null);
    classifyListView = null;

    this.target = null;
  }
}
