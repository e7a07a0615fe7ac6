/*
 * Renders a three-entry shortcut row in a RecyclerView list. onCreateViewHolder inflates the row
 * and ButterKnife fills the holder, and onBindViewHolder attaches click listeners. Two entries
 * start activities directly, while the video entry only posts an event on the default EventBus, so
 * the switch happens in whichever subscriber handles SwitchVideoFragmentEvent. The nested
 * FailureToastCallback is a separate HTTP callback with its own failure handling.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.coupon.ui.SnatchCouponActivity;
import com.quasanex.app.huov7.model.ShotCutEntryBean;
import com.quasanex.app.huov7.model.SwitchVideoFragmentEvent;
import com.quasanex.app.huov7.ui.StartServerNewActivity;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.log.L;
import com.game.sdk.log.T;

public class ShotCutEntryProvider extends
        ItemViewProvider<ShotCutEntryBean, ShotCutEntryProvider.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_snatch_coupon_container)
        View ll_snatch_coupon_container;
        @BindView(R.id.ll_start_server_container)
        View ll_start_server_container;
        @BindView(R.id.ll_game_video_container)
        View ll_game_video_container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_shotcut_entry_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ShotCutEntryBean shotCutEntryBeanList) {
        viewHolder.ll_snatch_coupon_container.setOnClickListener(view -> {
            SnatchCouponActivity.start(view.getContext());
        });

        viewHolder.ll_start_server_container.setOnClickListener(view ->{
            StartServerNewActivity.start(view.getContext());
        });

        viewHolder.ll_game_video_container.setOnClickListener(view -> {
            // If no subscriber is registered for this event type, the post has no visible effect.
            EventBus.getDefault().post(new SwitchVideoFragmentEvent());
        });
    }

    /**
     * Extends HttpCallbackDecode with a no-argument constructor that passes null for both super
     * arguments. Success with data alone does nothing, and the three-argument success just
     * delegates to the superclass.
     */
    static class FailureToastCallback extends HttpCallbackDecode<Object> {
        Context context;

        @Override
        public void onDataSuccess(Object o, String code, String msg) {
            super.onDataSuccess(o, code, msg);
        }

        @Override
        public void onDataSuccess(Object data) {

        }

        protected FailureToastCallback() {
            super(null, null);
        }

        @Override
        public void onFailure(String code, String msg) {
            L.log("", code + " " + msg);
            // Every failure is first passed to L.log with an empty first argument. Only the "500"
            // code also passes msg to T.show with the context field.
            if (code.equals("500")) {
                T.show(context, msg);
            }
        }
    }
}
