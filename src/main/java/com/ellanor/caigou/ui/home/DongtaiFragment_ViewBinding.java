/*
 * Binds a DongtaiFragment's view fields and two click handlers to views found under a source view,
 * and clears them again. The constructor looks up eight required views by resource id and assigns
 * them to the target's fields. It then makes the ll_faxian and ll_guanzhu views call clickFaxian
 * and clickGuanzhu. unbind may run only once after construction; it nulls those fields and
 * detaches both listeners.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class DongtaiFragment_ViewBinding<T extends DongtaiFragment> implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View faxianView;

  private View guanzhuView;

  @UiThread
  public DongtaiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error.
    target.rv_dongtai = Utils.findRequiredViewAsType(source, R.id.rv_dongtai, "field 'rv_dongtai'", RecyclerView.class);
    target.ll_dongtai_top = Utils.findRequiredViewAsType(source, R.id.ll_dongtai_top, "field 'll_dongtai_top'", LinearLayout.class);
    target.ll_dt_top = Utils.findRequiredViewAsType(source, R.id.ll_dt_top, "field 'll_dt_top'", LinearLayout.class);
    target.iv_fx_line = Utils.findRequiredViewAsType(source, R.id.iv_fx_line, "field 'iv_fx_line'", ImageView.class);
    target.iv_gz_line = Utils.findRequiredViewAsType(source, R.id.iv_gz_line, "field 'iv_gz_line'", ImageView.class);
    target.iv_daongtai_top = Utils.findRequiredViewAsType(source, R.id.iv_daongtai_top, "field 'iv_daongtai_top'", ImageView.class);
    target.tv_dt_fx = Utils.findRequiredViewAsType(source, R.id.tv_dt_fx, "field 'tv_dt_fx'", TextView.class);
    target.tv_dt_gz = Utils.findRequiredViewAsType(source, R.id.tv_dt_gz, "field 'tv_dt_gz'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_faxian, "method 'clickFaxian'");
    faxianView = view;
    // Debouncing ignores clicks that follow in quick succession, so a double tap calls clickFaxian
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFaxian();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "method 'clickGuanzhu'");
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGuanzhu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_dongtai = null;
    target.ll_dongtai_top = null;
    target.ll_dt_top = null;
    target.iv_fx_line = null;
    target.iv_gz_line = null;
    target.iv_daongtai_top = null;
    target.tv_dt_fx = null;
    target.tv_dt_gz = null;

    // The listeners capture target, so removing them stops these views from keeping the fragment
    // reachable.
    faxianView.setOnClickListener(null);
    faxianView = null;
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;

    this.target = null;
  }
}
