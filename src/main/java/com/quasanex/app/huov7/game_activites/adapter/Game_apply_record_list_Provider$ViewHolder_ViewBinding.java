/*
 * Wires the row views of Game_apply_record_list_Provider.ViewHolder into its fields and clears
 * them again. The constructor fills every field from the inflated row, and unbind nulls those
 * fields and the held target. That means unbind can run only once for each binding.
 */
package com.quasanex.app.huov7.game_activites.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class Game_apply_record_list_Provider$ViewHolder_ViewBinding implements Unbinder {
  private Game_apply_record_list_Provider.ViewHolder target;

  /**
   * Looks up each view by id under source. Butter Knife's required lookups throw if an id is
   * absent or the view has the wrong type, so the row layout must contain all nine ids.
   */
  @UiThread
  public Game_apply_record_list_Provider$ViewHolder_ViewBinding(Game_apply_record_list_Provider.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_fail_reason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tv_fail_reason'", TextView.class);
    target.tv_check_reason = Utils.findRequiredViewAsType(source, R.id.tv_check_reason, "field 'tv_check_reason'", TextView.class);
    target.tv_apply_status = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tv_apply_status'", TextView.class);
    target.tv_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
    target.tv_apply_activities_name = Utils.findRequiredViewAsType(source, R.id.tv_apply_activities_name, "field 'tv_apply_activities_name'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    target.view_divider = Utils.findRequiredView(source, com.wangle.dongyoudi.R.id.view_divider, "field 'view_divider'");
    target.ll_apply_detail = Utils.findRequiredViewAsType(source, R.id.ll_apply_detail, "field 'll_apply_detail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Game_apply_record_list_Provider.ViewHolder target = this.target;
    // Because target is nulled before the fields, a second unbind hits this check and throws
    // instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fail_reason = null;
    target.tv_check_reason = null;
    target.tv_apply_status = null;
    target.tv_apply_date = null;
    target.tv_apply_activities_name = null;
    target.tv_game_name = null;
    target.iv_game_icon = null;
    target.view_divider = null;
    target.ll_apply_detail = null;
  }
}
