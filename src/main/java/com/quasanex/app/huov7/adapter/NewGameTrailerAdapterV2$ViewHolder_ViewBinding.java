/*
 * Attaches the views of a trailer row to its ViewHolder fields and detaches them again. The
 * constructor looks up each view by id in the row's root view, checks its type and stores it on
 * the holder. unbind reverses this by clearing the same eight fields, and it can run only once per
 * binding.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class NewGameTrailerAdapterV2$ViewHolder_ViewBinding implements Unbinder {
    private NewGameTrailerAdapterV2.ViewHolder target;

    /**
     * Some ids come from the app's own R class and some from a second resource class, so each id
     * must exist in the inflated layout under the class it is read from.
     */
    @UiThread
    public NewGameTrailerAdapterV2$ViewHolder_ViewBinding(NewGameTrailerAdapterV2.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is absent or the view has another type;
        // the quoted field name is used only in that failure message.
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.center_start = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.center_start, "field 'center_start'", ImageView.class);
        target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
        target.tv_game_name = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
        target.tv_first_publish_time = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_first_publish_time, "field 'tv_first_publish_time'", TextView.class);
        target.tv_reservation_count = Utils.findRequiredViewAsType(source, R.id.tv_reservation_count, "field 'tv_reservation_count'", TextView.class);
        target.tv_reservation = Utils.findRequiredViewAsType(source, com.wangle.dongyoudi.R.id.tv_reservation, "field 'tv_reservation'", TextView.class);
        target.fl_video_container = Utils.findRequiredViewAsType(source, R.id.fl_video_container, "field 'fl_video_container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGameTrailerAdapterV2.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, which flags code that releases the
        // same row twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.iv_cover = null;
        target.center_start = null;
        target.iv_game_icon = null;
        target.tv_game_name = null;
        target.tv_first_publish_time = null;
        target.tv_reservation_count = null;
        target.tv_reservation = null;
        target.fl_video_container = null;
    }
}
