/*
 * Renders a MyGameBean list entry as a row with the game's icon, name and recharge sum, for a
 * multitype list owned by a ChooseSaleGameActivity. onCreateViewHolder inflates the row, and the
 * ViewHolder binds its views through ButterKnife. onBindViewHolder fills those views and attaches
 * a click handler. A click closes the activity and posts a SelectGameEvent on the default EventBus
 * with the game id as a string, its name and its icon.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.MyGameBean;
import com.quasanex.app.huov7.shop.model.SelectGameEvent;
import com.quasanex.app.huov7.shop.ui.ChooseSaleGameActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class ChooseSaleGameListProvider extends ItemViewProvider<MyGameBean.DataBean.ListBean, ChooseSaleGameListProvider.ViewHolder> {

    /**
     * Kept only so a row click can finish the activity. It is cleared after the first such click.
     */
    private ChooseSaleGameActivity activity;

    public ChooseSaleGameListProvider(ChooseSaleGameActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_choose_sale_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyGameBean.DataBean.ListBean item) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This field is shared by every row, so only the first click finishes the
                // activity. Later clicks skip this block but still post the event.
                if (activity != null) {
                    activity.finish();
                    activity = null;
                }
                // item.getId() + "" turns the int id into text, e.g. 42 becomes "42".
                EventBus.getDefault().post(new SelectGameEvent(item.getId() + "", item.getGamename(),item.getIcon()));
            }
        });


        GlideUtils.loadRoundedWithPlaceholder(holder.iv_game_img, item.getIcon(), R.mipmap
                .default_icon_2);
        holder.tv_game_name.setText(item.getGamename());
        holder.tv_recharge_count.setText(String.valueOf(item.getReal_amount_sum()));
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class. tv_sale is
     * bound, but onBindViewHolder leaves it as inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.wangle.dongyoudi.R.id.iv_game_img)
        RoundedImageView iv_game_img;
        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_recharge_count)
        TextView tv_recharge_count;
        @BindView(R.id.tv_sale)
        TextView tv_sale;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
