/*
 * Binds the OK button of PcSucActivity. It finds tv_ok, which must exist in the layout, and
 * forwards its debounced clicks to clickOk. No fields are set on the activity. Only the button
 * reference is kept, so that unbind can remove the listener and release the target.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class PcSucActivity_ViewBinding<T extends PcSucActivity> implements Unbinder {
  protected T target;

  private View view2131297718;

  @UiThread
  public PcSucActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no tv_ok; the description names the method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickOk'");
    view2131297718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here rather than touching the nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131297718.setOnClickListener(null);
    view2131297718 = null;

    this.target = null;
  }
}
