/*
 * Binds the twelve row views of a DongtaiAdapter.DongTaiVH to their layout IDs and later clears
 * them. The constructor fills each holder field from the row's view tree, and unbind() nulls those
 * same fields and drops the holder reference. ButterKnife.bind(this, v) in the holder's
 * constructor finds this class by the holder's class name, so each field name here must match a
 * field in DongTaiVH.
 */
package com.ellanor.caigou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.CustomGridView;
import com.ellanor.caigou.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class DongtaiAdapter$DongTaiVH_ViewBinding<T extends DongtaiAdapter.DongTaiVH> implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind() so a second unbind can be detected.
   */
  protected T target;

  @UiThread
  public DongtaiAdapter$DongTaiVH_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing from the inflated layout or has the
    // wrong type, and the quoted text names the field in that error, so a layout change fails at
    // bind time rather than later as a null view.
    target.iv_goodimg_item = Utils.findRequiredViewAsType(source, R.id.iv_goodimg_item, "field 'iv_goodimg_item'", ImageView.class);
    target.tv_name_item = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'tv_name_item'", TextView.class);
    target.tv_time_item = Utils.findRequiredViewAsType(source, R.id.tv_time_item, "field 'tv_time_item'", TextView.class);
    target.tv_dongtai_content = Utils.findRequiredViewAsType(source, R.id.tv_dongtai_content, "field 'tv_dongtai_content'", TextView.class);
    target.tv_guanzhu_item = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_item, "field 'tv_guanzhu_item'", TextView.class);
    target.gv_dongtai = Utils.findRequiredViewAsType(source, R.id.gv_dongtai, "field 'gv_dongtai'", CustomGridView.class);
    target.player_dongtai = Utils.findRequiredViewAsType(source, R.id.player_dongtai, "field 'player_dongtai'", StandardGSYVideoPlayer.class);
    target.ll_tjgood = Utils.findRequiredViewAsType(source, R.id.ll_tjgood, "field 'll_tjgood'", LinearLayout.class);
    target.iv_goodimg = Utils.findRequiredViewAsType(source, R.id.iv_goodimg, "field 'iv_goodimg'", ImageView.class);
    target.tv_goodname = Utils.findRequiredViewAsType(source, R.id.tv_goodname, "field 'tv_goodname'", TextView.class);
    target.tv_goodprice_item = Utils.findRequiredViewAsType(source, R.id.tv_goodprice_item, "field 'tv_goodprice_item'", TextView.class);
    target.rl_dongtai_top = Utils.findRequiredViewAsType(source, R.id.rl_dongtai_top, "field 'rl_dongtai_top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_goodimg_item = null;
    target.tv_name_item = null;
    target.tv_time_item = null;
    target.tv_dongtai_content = null;
    target.tv_guanzhu_item = null;
    target.gv_dongtai = null;
    target.player_dongtai = null;
    target.ll_tjgood = null;
    target.iv_goodimg = null;
    target.tv_goodname = null;
    target.tv_goodprice_item = null;
    target.rl_dongtai_top = null;

    // Releasing the holder last means any later unbind hits the check above.
    this.target = null;
  }
}
