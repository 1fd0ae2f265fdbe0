/*
 * Binds the activity's view fields from the inflated layout and wires the list-item click, the
 * display-type toggle and the back button to its methods. The binding keeps the views that carry
 * listeners so that unbind() can detach them, clear the fields and then drop the target. A second
 * unbind() throws.
 */
package com.ellanor.caigou.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SearchGoodActivity_ViewBinding<T extends SearchGoodActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind() can remove the listeners. The back view has no field on the
   * activity.
   */
  private View langLlBackView;

  private View ivGoodTypeView;

  private View lvSearchGoodView;

  @UiThread
  public SearchGoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the message names the field or
    // method that needed it.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_search_good, "field 'lv_search_good' and method 'clickGoodItem'");
    target.lv_search_good = Utils.castView(view, R.id.lv_search_good, "field 'lv_search_good'", ListView.class);
    lvSearchGoodView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the row position, which clickGoodItem uses as the adapter index.
        target.clickGoodItem(p2);
      }
    });
    target.tv_search_total = Utils.findRequiredViewAsType(source, R.id.tv_search_total, "field 'tv_search_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_good_type, "field 'iv_good_type' and method 'clickShowType'");
    target.iv_good_type = Utils.castView(view, R.id.iv_good_type, "field 'iv_good_type'", ImageView.class);
    ivGoodTypeView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // toggles the display mode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowType();
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'clickBack'");
    langLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.lang_tv_title = null;
    target.lv_search_good = null;
    target.tv_search_total = null;
    target.iv_good_type = null;

    ((AdapterView<?>) lvSearchGoodView).setOnItemClickListener(null);
    lvSearchGoodView = null;
    ivGoodTypeView.setOnClickListener(null);
    ivGoodTypeView = null;
    langLlBackView.setOnClickListener(null);
    langLlBackView = null;

    // Dropping the target releases the activity and makes any later unbind() throw.
    this.target = null;
  }
}
