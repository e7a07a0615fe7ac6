/*
 * Binds the views of one answer row into a ConsultAnswerListProvider.ViewHolder and releases them
 * again. The constructor looks up each view in the inflated row by id and stores it in the
 * matching holder field. Ids for the avatar and the honor VIP label come from the
 * com.wangle.dongyoudi R class, and the other ids come from com.quasanex.app.huov7.R. A view that
 * is missing or has the wrong type makes construction fail. unbind nulls every field, and it may
 * be called only once.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.wangle.dongyoudi.R;

public class ConsultAnswerListProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; null here marks the bindings as cleared.
   */
  private ConsultAnswerListProvider.ViewHolder target;

  @UiThread
  public ConsultAnswerListProvider$ViewHolder_ViewBinding(ConsultAnswerListProvider.ViewHolder target,
      View source) {
    this.target = target;

    // The find methods throw when the id is absent, so the layout must contain every view bound
    // below.
    target.riv_head_img = Utils.findRequiredViewAsType(source, R.id.riv_head_img, "field 'riv_head_img'", RoundedImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.ll_score_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_score_container, "field 'll_score_container'");
    target.tv_score = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_answer_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_answer_content, "field 'tv_answer_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_cur_honor_vip_level = Utils.findRequiredViewAsType(source, R.id.tv_cur_honor_vip_level, "field 'tv_cur_honor_vip_level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and then nulling the field means a second unbind sees null and throws
    // instead of clearing twice.
    ConsultAnswerListProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_head_img = null;
    target.tv_nickName = null;
    target.ll_score_container = null;
    target.tv_score = null;
    target.tv_answer_content = null;
    target.tv_date = null;
    target.tv_cur_honor_vip_level = null;
  }
}
