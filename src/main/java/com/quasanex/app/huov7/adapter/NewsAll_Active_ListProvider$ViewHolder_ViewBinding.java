/*
 * Attaches the four views of an activity-list row to its ViewHolder fields and clears them again.
 * The constructor looks up each id in the row's root view and checks its type; unbind nulls the
 * same fields and may be called only once.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class NewsAll_Active_ListProvider$ViewHolder_ViewBinding implements Unbinder {
    private NewsAll_Active_ListProvider.ViewHolder target;

    /**
     * All four ids must exist in the inflated item_news_list layout with the listed view types.
     */
    @UiThread
    public NewsAll_Active_ListProvider$ViewHolder_ViewBinding(NewsAll_Active_ListProvider.ViewHolder target,
                                                              View source) {
        this.target = target;

        // A missing id or a different view type makes the lookup fail when the holder is created,
        // not later at bind time.
        target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
        target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
        target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
        target.ll_background = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'll_background'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsAll_Active_ListProvider.ViewHolder target = this.target;
        // Calling unbind again after target has been cleared throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNewsImage = null;
        target.tvNewsTitle = null;
        target.tvNewsTime = null;
        target.ll_background = null;
    }
}
