/*
 * Attaches the twelve views of a comment item to the fields of a ReplyTopProvider.ViewHoler, and
 * later detaches them. The constructor looks up each view by id inside the inflated item and
 * assigns it. unbind then nulls every field so the holder no longer references those views. The
 * two must run in that order, and unbind may run only once for each binding.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.RatingBar;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.wangle.dongyoudi.R;

public class ReplyTopProvider$ViewHoler_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, and the null value also marks the
   * binding as already cleared.
   */
  private ReplyTopProvider.ViewHoler target;

  @UiThread
  public ReplyTopProvider$ViewHoler_ViewBinding(ReplyTopProvider.ViewHoler target, View source) {
    this.target = target;

    target.riv_head_img = Utils.findRequiredViewAsType(source, R.id.riv_head_img, "field 'riv_head_img'", RoundedImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.rating_score = Utils.findRequiredViewAsType(source, R.id.rating_score, "field 'rating_score'", RatingBar.class);
    target.tv_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.tv_browse_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_browse_count, "field 'tv_browse_count'", TextView.class);
    // The two count containers are plain View fields, so no type check is made for them.
    target.ll_reply_ccount_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_reply_ccount_container, "field 'll_reply_ccount_container'");
    target.tv_reply_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_reply_count, "field 'tv_reply_count'", TextView.class);
    target.ll_like_count_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_like_count_container, "field 'll_like_count_container'");
    target.tv_like_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.tv_cur_honor_vip_level = Utils.findRequiredViewAsType(source, R.id.tv_cur_honor_vip_level, "field 'tv_cur_honor_vip_level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyTopProvider.ViewHoler target = this.target;
    // A second unbind call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so from here on the binding itself no longer holds the holder.
    this.target = null;

    target.riv_head_img = null;
    target.tv_nickName = null;
    target.rating_score = null;
    target.tv_date = null;
    target.tv_comment_content = null;
    target.rv_img = null;
    target.tv_browse_count = null;
    target.ll_reply_ccount_container = null;
    target.tv_reply_count = null;
    target.ll_like_count_container = null;
    target.tv_like_count = null;
    target.tv_cur_honor_vip_level = null;
  }
}
