/*
 * Wires a CgdtActivity to its inflated layout. The constructor looks up each required view in
 * source and assigns it to the activity's fields. It also attaches click listeners that call
 * clickSetting and clickBack on the activity. The two clickable views are kept in fields so unbind
 * can detach their listeners later. unbind clears the activity's view fields, the listeners and
 * the target, so it belongs after the constructor and only once; a second call finds the target
 * null and throws.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ahtrun.mytablayout.CustomeTablayout;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;

public class CgdtActivity_ViewBinding<T extends CgdtActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener attached to this view.
   */
  private View langLlSettingView;

  private View langLlBackView;

  @UiThread
  public CgdtActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", CleanableEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lang_ll_setting, "field 'lang_ll_setting' and method 'clickSetting'");
    target.lang_ll_setting = Utils.castView(view, R.id.lang_ll_setting, "field 'lang_ll_setting'", LinearLayout.class);
    langLlSettingView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly, so a
    // fast double tap reaches clickSetting only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    target.ct_cgdt_layout = Utils.findRequiredViewAsType(source, R.id.ct_cgdt_layout, "field 'ct_cgdt_layout'", CustomeTablayout.class);
    // The back view is bound only for its click and gets no field on the activity, so this binding
    // holds the only reference unbind uses to detach it.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBar = null;
    target.et_search = null;
    target.lang_ll_setting = null;
    target.ct_cgdt_layout = null;

    langLlSettingView.setOnClickListener(null);
    langLlSettingView = null;
    langLlBackView.setOnClickListener(null);
    langLlBackView = null;

    this.target = null;
  }
}
