/*
 * Binds the fragment's views and click handlers from an inflated layout, and undoes that binding
 * in unbind. The constructor looks up each required view in source and stores it in the matching
 * target field. For clickable views it also attaches a listener that forwards to a target method.
 * unbind nulls those fields, detaches each listener and clears target. The view-typed fields keep
 * the clicked views so unbind can still reach them after target's fields are cleared. unbind works
 * once: a second call throws IllegalStateException.
 */
package com.ellanor.caigou.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.caigou.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * Holds the tv_qiehuan_ms view so unbind can remove its click listener; each of the other
   * view-prefixed fields does the same for one clickable view.
   */
  private View view2131297776;

  /**
   * Holds the grid, whose item click listener, not a click listener, is removed in unbind.
   */
  private View view2131296534;

  private View view2131297318;

  private View view2131296894;

  private View view2131297317;

  private View view2131296809;

  private View view2131297309;

  private View view2131296761;

  private View view2131297326;

  private View view2131297323;

  private View view2131296681;

  /**
   * target is final so the anonymous listeners below can call back into it for as long as they
   * stay attached.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Plain lookups: each ID must exist in source and have the given class, otherwise the lookup
    // fails and its message carries the quoted description.
    target.ll_mine_content = Utils.findRequiredViewAsType(source, R.id.ll_mine_content, "field 'll_mine_content'", LinearLayout.class);
    target.ll_mine_content2 = Utils.findRequiredViewAsType(source, R.id.ll_mine_content2, "field 'll_mine_content2'", LinearLayout.class);
    target.ll_wdcenter = Utils.findRequiredViewAsType(source, R.id.ll_wdcenter, "field 'll_wdcenter'", LinearLayout.class);
    target.ll_my_shangdian = Utils.findRequiredViewAsType(source, R.id.ll_my_shangdian, "field 'll_my_shangdian'", LinearLayout.class);
    // Views that are both fields and click targets are fetched untyped first, cast for the field,
    // then kept in a view field so the listener can be removed later.
    View view = Utils.findRequiredView(source, R.id.tv_qiehuan_ms, "field 'tv_qiehuan_ms' and method 'clickQiehuanMS'");
    target.tv_qiehuan_ms = Utils.castView(view, R.id.tv_qiehuan_ms, "field 'tv_qiehuan_ms'", TextView.class);
    view2131297776 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a rapid
    // double tap calls clickQiehuanMS once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQiehuanMS();
      }
    });
    // Only the position, the third argument, is forwarded, so a tap on the third cell calls
    // clickItemShangDian(2).
    view = Utils.findRequiredView(source, R.id.gv_shangdian, "field 'gv_shangdian' and method 'clickItemShangDian'");
    target.gv_shangdian = Utils.castView(view, R.id.gv_shangdian, "field 'gv_shangdian'", GridView.class);
    view2131296534 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.clickItemShangDian(p2);
      }
    });
    target.iv_mine_head = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'iv_mine_head'", ImageView.class);
    target.tv_mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tv_mine_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.rl_gonggao = Utils.findRequiredViewAsType(source, R.id.rl_gonggao, "field 'rl_gonggao'", RelativeLayout.class);
    target.tv_gonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tv_gonggao'", TextView.class);
    target.tv_guanzhu_num = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_num, "field 'tv_guanzhu_num'", TextView.class);
    target.tv_cgqd_num = Utils.findRequiredViewAsType(source, R.id.tv_cgqd_num, "field 'tv_cgqd_num'", TextView.class);
    target.tv_lljl_num = Utils.findRequiredViewAsType(source, R.id.tv_lljl_num, "field 'tv_lljl_num'", TextView.class);
    // From here on the views only carry handlers and are not stored in target, so the view fields
    // are the only references this class keeps to them.
    view = Utils.findRequiredView(source, R.id.rl_mine_info, "method 'clickWDXX'");
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWDXX();
      }
    });
    // ll_wdgz and rl_mine_gz both route to clickWDGZ; likewise rl_mine_cgd and ll_cgqd share
    // clickCGD, and rl_mine_setting and iv_setting share clickSetting.
    view = Utils.findRequiredView(source, R.id.ll_wdgz, "method 'clickWDGZ'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWDGZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_gz, "method 'clickWDGZ'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWDGZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lljl, "method 'clickLLJL'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLLJL();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_cgd, "method 'clickCGD'");
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCGD();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cgqd, "method 'clickCGD'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCGD();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_xj, "method 'clickXJ'");
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXJ();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_setting, "method 'clickSetting'");
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'clickSetting'");
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call finds target null and stops here, before reaching the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_mine_content = null;
    target.ll_mine_content2 = null;
    target.ll_wdcenter = null;
    target.ll_my_shangdian = null;
    target.tv_qiehuan_ms = null;
    target.gv_shangdian = null;
    target.iv_mine_head = null;
    target.tv_mine_name = null;
    target.tv_phone = null;
    target.rl_gonggao = null;
    target.tv_gonggao = null;
    target.tv_guanzhu_num = null;
    target.tv_cgqd_num = null;
    target.tv_lljl_num = null;

    // Listeners are removed through the stored views, not through target, because target's fields
    // are null by this point and some of these views were never stored there.
    view2131297776.setOnClickListener(null);
    view2131297776 = null;
    ((AdapterView<?>) view2131296534).setOnItemClickListener(null);
    view2131296534 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;

    // Clearing target last is what makes the guard above reject a second call.
    this.target = null;
  }
}
