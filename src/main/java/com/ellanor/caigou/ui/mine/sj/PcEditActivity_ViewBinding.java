/*
 * Binds a PcEditActivity's views by finding each required view in the source hierarchy, casting it
 * to the expected type and storing it in the matching field of the target. It also attaches
 * debounced click listeners that forward to clickFBPC and clickFHSJ. The two clickable views are
 * kept in private fields so that unbind can detach their listeners. Call unbind at most once: it
 * nulls every bound field on the target, removes both listeners and drops the target reference.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;

public class PcEditActivity_ViewBinding<T extends PcEditActivity> implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener from the commit view.
   */
  private View view2131297550;

  private View view2131296784;

  @UiThread
  public PcEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_fhsj = Utils.findRequiredViewAsType(source, R.id.tv_fhsj, "field 'tv_fhsj'", TextView.class);
    target.ct_pc_qsd = Utils.findRequiredViewAsType(source, R.id.ct_pc_qsd, "field 'ct_pc_qsd'", CleanableEditText.class);
    target.ct_pc_mdd = Utils.findRequiredViewAsType(source, R.id.ct_pc_mdd, "field 'ct_pc_mdd'", CleanableEditText.class);
    target.ct_pc_yf = Utils.findRequiredViewAsType(source, R.id.ct_pc_yf, "field 'ct_pc_yf'", CleanableEditText.class);
    target.ct_pc_hwxq = Utils.findRequiredViewAsType(source, R.id.ct_pc_hwxq, "field 'ct_pc_hwxq'", CleanableEditText.class);
    target.ct_num = Utils.findRequiredViewAsType(source, R.id.ct_num, "field 'ct_num'", CleanableEditText.class);
    target.ct_unit1 = Utils.findRequiredViewAsType(source, R.id.ct_unit1, "field 'ct_unit1'", CleanableEditText.class);
    target.ct_weight = Utils.findRequiredViewAsType(source, R.id.ct_weight, "field 'ct_weight'", CleanableEditText.class);
    target.ct_unit2 = Utils.findRequiredViewAsType(source, R.id.ct_unit2, "field 'ct_unit2'", CleanableEditText.class);
    target.ct_tiji = Utils.findRequiredViewAsType(source, R.id.ct_tiji, "field 'ct_tiji'", CleanableEditText.class);
    target.ct_unit3 = Utils.findRequiredViewAsType(source, R.id.ct_unit3, "field 'ct_unit3'", CleanableEditText.class);
    // tv_commit needs both a field and a click handler, so it is first found as a plain View. The
    // same object is then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'clickFBPC'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view2131297550 = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap on commit calls clickFBPC once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFBPC();
      }
    });
    // ll_fhsj has a click method but no field, so it is never cast, and the stored reference is
    // the only handle on it.
    view = Utils.findRequiredView(source, R.id.ll_fhsj, "method 'clickFHSJ'");
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFHSJ();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of writing to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_fhsj = null;
    target.ct_pc_qsd = null;
    target.ct_pc_mdd = null;
    target.ct_pc_yf = null;
    target.ct_pc_hwxq = null;
    target.ct_num = null;
    target.ct_unit1 = null;
    target.ct_weight = null;
    target.ct_unit2 = null;
    target.ct_tiji = null;
    target.ct_unit3 = null;
    target.tv_commit = null;

    // The listeners capture target, so they are removed from the views before the references are
    // dropped.
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;

    // Clearing target last makes the guard above fire on any later call.
    this.target = null;
  }
}
