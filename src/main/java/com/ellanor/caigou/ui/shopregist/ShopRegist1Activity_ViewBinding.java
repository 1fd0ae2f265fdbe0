/*
 * Binds the views of a ShopRegist1Activity layout into the activity's fields and sends their taps
 * to its handler methods, then undoes all of that on unbind. The constructor looks up each view by
 * id inside source and casts it to the field's type. For each clickable view it also keeps the
 * view in a private field and attaches a DebouncingOnClickListener that calls the target's method.
 * unbind must run at most once after construction: it nulls every bound field on the target,
 * removes each stored listener and clears target, so a second call throws.
 */
package com.ellanor.caigou.ui.shopregist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.caigou.R;

/**
 * Typed by T so the same binder serves ShopRegist1Activity and any subclass of it.
 */
public class ShopRegist1Activity_ViewBinding<T extends ShopRegist1Activity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; it is null afterwards, which is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Each private View field keeps one clickable view so unbind can remove the listener attached in
   * the constructor; views bound without a click handler are not kept.
   */
  private View view2131297649;

  private View view2131297648;

  private View view2131296874;

  private View view2131297564;

  private View view2131297906;

  private View view2131296577;

  private View view2131296575;

  private View view2131296576;

  private View view2131297706;

  @UiThread
  public ShopRegist1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error; castView then checks the view's type and reports
    // the field name on a mismatch.
    view = Utils.findRequiredView(source, R.id.tv_item_typesp, "field 'tv_item_typesp' and method 'clickShangPin'");
    target.tv_item_typesp = Utils.castView(view, R.id.tv_item_typesp, "field 'tv_item_typesp'", TextView.class);
    view2131297649 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap does not call clickShangPin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShangPin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_typesh, "field 'tv_item_typesh' and method 'clickShangHu'");
    target.tv_item_typesh = Utils.castView(view, R.id.tv_item_typesh, "field 'tv_item_typesh'", TextView.class);
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShangHu();
      }
    });
    // Views with no click handler are looked up and cast in one call, and no View field keeps
    // them.
    target.ll_qylx = Utils.findRequiredViewAsType(source, R.id.ll_qylx, "field 'll_qylx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sfcnsh, "field 'll_sfcnsh' and method 'clickSHCNSH'");
    target.ll_sfcnsh = Utils.castView(view, R.id.ll_sfcnsh, "field 'll_sfcnsh'", LinearLayout.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSHCNSH();
      }
    });
    target.ll_pwh = Utils.findRequiredViewAsType(source, R.id.ll_pwh, "field 'll_pwh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_csps, "field 'tv_csps' and method 'clickCSPS'");
    target.tv_csps = Utils.castView(view, R.id.tv_csps, "field 'tv_csps'", TextView.class);
    view2131297564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCSPS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zxwl, "field 'tv_zxwl' and method 'clickZXWL'");
    target.tv_zxwl = Utils.castView(view, R.id.tv_zxwl, "field 'tv_zxwl'", TextView.class);
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZXWL();
      }
    });
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.et_qymc = Utils.findRequiredViewAsType(source, R.id.et_qymc, "field 'et_qymc'", CleanableEditText.class);
    target.et_zzjgdm = Utils.findRequiredViewAsType(source, R.id.et_zzjgdm, "field 'et_zzjgdm'", CleanableEditText.class);
    target.et_faren = Utils.findRequiredViewAsType(source, R.id.et_faren, "field 'et_faren'", CleanableEditText.class);
    target.et_sfzh = Utils.findRequiredViewAsType(source, R.id.et_sfzh, "field 'et_sfzh'", CleanableEditText.class);
    target.et_lxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'et_lxdh'", CleanableEditText.class);
    target.et_pwh = Utils.findRequiredViewAsType(source, R.id.et_pwh, "field 'et_pwh'", CleanableEditText.class);
    // The three image views all call clickUpImg and pass the tapped view p0, so the handler has to
    // tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.iv_add_yyzz, "field 'iv_add_yyzz' and method 'clickUpImg'");
    target.iv_add_yyzz = Utils.castView(view, R.id.iv_add_yyzz, "field 'iv_add_yyzz'", ImageView.class);
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_sfz1, "field 'iv_add_sfz1' and method 'clickUpImg'");
    target.iv_add_sfz1 = Utils.castView(view, R.id.iv_add_sfz1, "field 'iv_add_sfz1'", ImageView.class);
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_sfz2, "field 'iv_add_sfz2' and method 'clickUpImg'");
    target.iv_add_sfz2 = Utils.castView(view, R.id.iv_add_sfz2, "field 'iv_add_sfz2'", ImageView.class);
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpImg(p0);
      }
    });
    // tv_next is bound the same way as the other clickable views, with its taps going to
    // clickNext.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'clickNext'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view2131297706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so the null check and all the clears act on one reference.
    T target = this.target;
    // A second unbind fails here with a clear message rather than with a NullPointerException
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the activity's references to the views lets them be freed along with the layout.
    target.tv_item_typesp = null;
    target.tv_item_typesh = null;
    target.ll_qylx = null;
    target.ll_sfcnsh = null;
    target.ll_pwh = null;
    target.tv_csps = null;
    target.tv_zxwl = null;
    target.iv_check = null;
    target.et_qymc = null;
    target.et_zzjgdm = null;
    target.et_faren = null;
    target.et_sfzh = null;
    target.et_lxdh = null;
    target.et_pwh = null;
    target.iv_add_yyzz = null;
    target.iv_add_sfz1 = null;
    target.iv_add_sfz2 = null;
    target.tv_next = null;

    // Each listener captures target, so removing it from its view cuts the view-to-activity link
    // before the stored view is dropped.
    view2131297649.setOnClickListener(null);
    view2131297649 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131297564.setOnClickListener(null);
    view2131297564 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131297706.setOnClickListener(null);
    view2131297706 = null;

    // Cleared last; a null target marks this binder as spent for the check at the top.
    this.target = null;
  }
}
