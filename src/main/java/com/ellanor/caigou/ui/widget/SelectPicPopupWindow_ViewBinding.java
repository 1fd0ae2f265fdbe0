/*
 * Wires three buttons in the popup's layout to the popup's takePhoto, showPicture and cancel
 * methods, and undoes that wiring on unbind. The constructor looks up each button, keeps it in a
 * field and attaches a debouncing click listener that calls the matching method on the target.
 * unbind must run at most once, after the constructor.
 */
package com.ellanor.caigou.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class SelectPicPopupWindow_ViewBinding<T extends SelectPicPopupWindow> implements Unbinder {
  protected T target;

  /**
   * Holds the camera button so unbind can detach its listener; the other two view fields play the
   * same role for their buttons.
   */
  private View view2131296328;

  private View view2131296321;

  private View view2131296320;

  @UiThread
  public SelectPicPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the quoted method name goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.btn_open_camera, "method 'takePhoto'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_img, "method 'showPicture'");
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching views it has
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each listener drops the anonymous classes that hold target, so the popup is no
    // longer reachable through these views.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;

    this.target = null;
  }
}
