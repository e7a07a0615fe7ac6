/*
 * Renders a row of seven shortcut entries in a RecyclerView list, each of which opens another
 * screen when tapped. onCreateViewHolder inflates the row, and ButterKnife fills the container
 * fields. onBindViewHolder then gives each container a click listener. The bound bean is never
 * read, so every row of this type behaves the same. Five of the listeners call an AddMobClickUtill
 * method before starting their activity.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.coupon.ui.SnatchCouponActivity;
import com.quasanex.app.huov7.model.ShotCutEntryOneBean;
import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity;
import com.quasanex.app.huov7.shop.ui.DealNewActivity;
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureMainActivity;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.ui.NeteaseGameActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity;

import me.drakeet.multitype.ItemViewProvider;

public class ShotCutEntryOneProvider extends
        ItemViewProvider<ShotCutEntryOneBean, ShotCutEntryOneProvider.ViewHolder> {

    /**
     * As a non-static inner class, each holder keeps a reference to the provider instance that
     * created it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_netease_game_container)
        LinearLayout ll_netease_game_container;
        @BindView(R.id.ll_snatch_coupon_container)
        LinearLayout ll_snatch_coupon_container;
        @BindView(R.id.ll_make_money_container)
        LinearLayout ll_make_money_container;
        @BindView(R.id.ll_deal_and_recycler_container)
        LinearLayout ll_deal_and_recycler_container;
        @BindView(R.id.ll_snatch_treasure_container)
        LinearLayout ll_snatch_treasure_container;
        @BindView(R.id.ll_vip_welfare_container)
        LinearLayout ll_vip_welfare_container;
        @BindView(R.id.ll_month_card_container)
        LinearLayout ll_month_card_container;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must happen in the constructor because onBindViewHolder dereferences the
            // container fields without null checks.
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_shotcut_entry_one_layout,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ShotCutEntryOneBean shotCutEntryOneBean) {
        // Listeners are set on every bind and replace any listener a recycled holder already
        // carried, so repeated binds never stack handlers. Each listener uses the clicked view's
        // context to start its screen.
        viewHolder.ll_netease_game_container.setOnClickListener(view->{
            NeteaseGameActivity.start(view.getContext());
        });
        viewHolder.ll_snatch_coupon_container.setOnClickListener(view->{
            // The tracking call runs first and the activity starts after it. The first and fourth
            // containers start their screens without such a call.
            AddMobClickUtill.onLingquanClick();
            SnatchCouponActivity.start(view.getContext());
        });

        viewHolder.ll_make_money_container.setOnClickListener(view->{
            AddMobClickUtill.onRenwuClick();
            TaskHallMainActivity.start(view.getContext());
        });

        viewHolder.ll_deal_and_recycler_container.setOnClickListener(view->{
            DealNewActivity.start(view.getContext());
        });

        viewHolder.ll_snatch_treasure_container.setOnClickListener(view->{
            AddMobClickUtill.onJifenClick();
            SnatchTreasureMainActivity.launch(view.getContext());
        });

        viewHolder.ll_vip_welfare_container.setOnClickListener(view->{
            AddMobClickUtill.onHuiyuanClick();
            VipCenterNewActivity.start(view.getContext());
        });

        viewHolder.ll_month_card_container.setOnClickListener(view->{
            AddMobClickUtill.onShengqiankaClick();
            // Unlike the other entries, the month card screen is started with an extra int
            // argument, here 0.
            MonthCardActivity.start(view.getContext(),0);
        });
    }
}
