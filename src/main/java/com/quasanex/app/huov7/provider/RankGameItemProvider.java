/*
 * Binds one game row of a home ranking list. The constructor's type decides once, for all rows,
 * whether the rank number shows. Each bind then fills the icon, name, classify text, size and
 * player count from a NewGameModel, and a tap opens the plain game detail.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One row of a home ranking: its place (the game's ranking), icon, name, up to two classify
 * entries, size and how many play it. A tap opens the game's detail.
 */
public class RankGameItemProvider extends ItemViewProvider<NewGameModel, RankGameItemProvider.ViewHolder> {
    /** A numbered ranking row. */
    public static final int TYPE_RANK = 1;

    /**
     * Only TYPE_RANK shows the number; any other value hides it.
     */
    private final int type;

    public RankGameItemProvider(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_rank_game, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final NewGameModel game) {
        // Both branches set the visibility, so a recycled holder never keeps a stale rank.
        if (type == TYPE_RANK) {
            holder.tvRanking.setVisibility(View.VISIBLE);
            holder.tvRanking.setText(String.valueOf(game.getRanking()));
        } else {
            holder.tvRanking.setVisibility(View.GONE);
        }
        // Icon corners are rounded with a radius of 12.
        GlideUtils.loadRoundedOrGifWithRadius(holder.ivIcon, game.getIcon(), R.mipmap.default_icon_2, 12.0F);
        holder.tvName.setText(game.getName());
        List<String> types = game.getGameClassifyList();
        // Here an empty or null classify list clears the text but keeps the view visible; ["动作",
        // "冒险", "射击"] shows as 动作·冒险.
        if (types == null || types.isEmpty()) {
            holder.tvType.setText("");
        } else if (types.size() == 1) {
            holder.tvType.setText(types.get(0));
        } else {
            holder.tvType.setText(types.get(0) + "·" + types.get(1));
        }
        holder.tvSize.setText(game.getSize());
        holder.tvPlayed.setText(CommonUtil.formatCountW(game.getPlayerCount()) + "人在玩");
        // There is no reservation path: every tap opens the detail by game id alone.
        holder.itemView.setOnClickListener(v -> GameDetailActivity.start(v.getContext(), game.getGameId()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvRanking;
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvType;
        final TextView tvSize;
        final TextView tvPlayed;

        ViewHolder(View itemView) {
            super(itemView);
            tvRanking = itemView.findViewById(R.id.tv_rank_game_ranking);
            ivIcon = itemView.findViewById(R.id.iv_rank_game_icon);
            tvName = itemView.findViewById(R.id.tv_rank_game_name);
            tvType = itemView.findViewById(R.id.tv_rank_game_type);
            tvSize = itemView.findViewById(R.id.tv_rank_game_size);
            tvPlayed = itemView.findViewById(R.id.tv_rank_game_played);
        }
    }
}
