/*
 * Wires a StartServerGameListProvider.ViewHolder to its row views. The constructor looks up six
 * views by id in the inflated row and stores them in the holder's fields, and unbind releases them
 * again. Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
 * field name appears in the message.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.wangle.dongyoudi.R;

public class StartServerGameListProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held only until unbind; null afterwards marks the binding as
   * cleared.
   */
  private StartServerGameListProvider.ViewHolder holder;

  @UiThread
  public StartServerGameListProvider$ViewHolder_ViewBinding(StartServerGameListProvider.ViewHolder holder, View source) {
    this.holder = holder;

    holder.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    holder.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    holder.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    holder.tvOneword = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_oneword, "field 'tvOneword'", TextView.class);
    holder.tvTimeInfo = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    holder.tv_server_name = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tv_server_name'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StartServerGameListProvider.ViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind finds the holder reference already null and fails here, instead of nulling
      // the fields again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivGameImg = null;
    holder.tvGameName = null;
    holder.tvGameSize = null;
    holder.tvOneword = null;
    holder.tvTimeInfo = null;
    holder.tv_server_name = null;
  }
}
