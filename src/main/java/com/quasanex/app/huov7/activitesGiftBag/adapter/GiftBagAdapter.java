/*
 * RecyclerView adapter showing one card per game with a recharge-card gift. onBindViewHolder fills
 * the views from GameGiftBagBean, including the game icon, up to two genres, the claimed count and
 * the claim button's state. A tap on an enabled button reports the card id through the listener
 * set with setOnItemClickListener. The list is held by reference, so the owner changes it and
 * notifies the adapter itself.
 */
package com.quasanex.app.huov7.activitesGiftBag.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.activitesGiftBag.model.GameGiftBagBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

/**
 * One card per game with a 648 recharge card: game, its genres, card name and content, how many
 * players took it, and a claim button that is off once the card is taken (isTook == 1).
 */
public class GiftBagAdapter extends RecyclerView.Adapter<GiftBagAdapter.ViewHolder> {

    public interface ItemOnClickLisener {
        /**
         * Receives the card id as a string, as passed from getCardId.
         */
        void onItemClick(String giftBagCode);
    }

    private final List<GameGiftBagBean> list;
    /**
     * May be set after binding; the click handler reads it when the tap happens.
     */
    private ItemOnClickLisener listener;

    public GiftBagAdapter(List<GameGiftBagBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(ItemOnClickLisener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_bag_game_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GameGiftBagBean bean = list.get(position);
        GlideUtils.loadImage(holder.icon, bean.getIcon(), R.mipmap.ic_launcher);
        holder.gameName.setText(bean.getGameName());
        List<String> types = bean.getGameClassifyList();
        // With no genres the line is hidden, and it must be made visible again below because
        // holders are reused.
        if (types.isEmpty()) {
            holder.gameType.setVisibility(View.GONE);
        } else {
            holder.gameType.setVisibility(View.VISIBLE);
            // Only the first two genres show: ["RPG"] gives "RPG", and ["RPG","Card","Strategy"]
            // gives "RPG·Card".
            holder.gameType.setText(types.size() == 1 ? types.get(0) : types.get(0) + "·" + types.get(1));
        }
        holder.cardName.setText(bean.getCardName());
        holder.content.setText(bean.getContent());
        holder.playerCount.setText(bean.getPlayerCount() + "人已领取");
        // Only the value 1 means taken; 0 or any other value leaves the button active.
        boolean took = bean.isTook() == 1;
        holder.receive.setText(took ? "已领取" : "领取");
        // A disabled view receives no clicks, so a taken card never reaches the listener.
        holder.receive.setEnabled(!took);
        holder.receive.setOnClickListener(v -> {
            // Clicks rejected by CommonUtil.isFastClick500 or made with no listener set are
            // dropped.
            if (listener != null && !CommonUtil.isFastClick500()) {
                // The card id, not a position, so the listener doesn't depend on the list's
                // current order.
                listener.onItemClick(String.valueOf(bean.getCardId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once per holder, so binding only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView gameName;
        TextView gameType;
        TextView cardName;
        TextView content;
        TextView playerCount;
        TextView receive;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_game_icon);
            gameName = itemView.findViewById(R.id.tv_game_name);
            gameType = itemView.findViewById(R.id.tv_game_type);
            cardName = itemView.findViewById(R.id.tv_card_name);
            content = itemView.findViewById(R.id.tv_content);
            playerCount = itemView.findViewById(R.id.tv_player_count);
            receive = itemView.findViewById(R.id.tv_receive);
        }
    }
}
