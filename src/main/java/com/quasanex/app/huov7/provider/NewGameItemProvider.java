/*
 * Binds one game of the new-game lists; the constructor fixes the list kind for every row. Each
 * bind loads the icon, name, first classify entries and size. The kind then chooses between a
 * release time and a rank number on the left, and decides which figure fills tv_info. A tap opens
 * the game's detail either normally or as a reservation, depending on whether the game is online.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One game of the new-game lists. The list kind decides the left column and the figure on the
 * right: the first releases show the release time (for the games flagged isShowTime) and the
 * others a rank; the score rank shows the score, the reservation rank the reservations and the
 * weekly top ten the players.
 */
public class NewGameItemProvider extends ItemViewProvider<NewGameModel, NewGameItemProvider.ViewHolder> {

    /**
     * These are the values passed to the constructor. Any other value behaves like
     * TYPE_FIRST_RELEASE in tv_info but still shows a rank.
     */
    public static final int TYPE_FIRST_RELEASE = 0;
    public static final int TYPE_SCORE_RANK = 1;
    public static final int TYPE_RESERVATION_RANK = 2;
    public static final int TYPE_TOP_TEN = 3;

    private final int type;

    public NewGameItemProvider(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_new_game, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final NewGameModel game) {
        GlideUtils.loadRoundedOrGif(holder.iv_game_icon, game.getIcon(), R.mipmap.default_icon_2);
        holder.tv_game_name.setText(game.getName());
        // At most two entries are shown: ["角色扮演", "卡牌", "策略"] becomes "角色扮演·卡牌". A null or empty
        // list hides the view instead of leaving it blank.
        List<String> classifies = game.getGameClassifyList();
        if (classifies == null || classifies.isEmpty()) {
            holder.tv_game_type.setVisibility(View.GONE);
        } else {
            // Set visible again because a recycled holder may have hidden it for an earlier game.
            holder.tv_game_type.setVisibility(View.VISIBLE);
            holder.tv_game_type.setText(classifies.size() == 1 ? classifies.get(0) : classifies.get(0) + "·" + classifies.get(1));
        }
        holder.tv_game_size.setText(game.getSize());

        if (type == TYPE_FIRST_RELEASE) {
            holder.tv_ranking.setVisibility(View.GONE);
            // Both conditions must hold; a game flagged isShowTime with issue time 0 shows no
            // time.
            if (game.isShowTime() && game.getIssueTime() > 0) {
                holder.tv_time.setVisibility(View.VISIBLE);
                // The issue time is in seconds.
                holder.tv_time.setText(new SimpleDateFormat("HH:mm").format(new Date(game.getIssueTime() * 1000L)));
            } else {
                holder.tv_time.setVisibility(View.GONE);
            }
        } else {
            // Each branch sets the visibility of both views, so nothing from a recycled holder
            // leaks through.
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_ranking.setVisibility(View.VISIBLE);
            holder.tv_ranking.setText(String.valueOf(game.getRanking()));
        }

        switch (type) {
            case TYPE_SCORE_RANK:
                // Example: a score of 8.5 shows as 8.5分.
                holder.tv_info.setText(game.getScore() + "分");
                break;
            case TYPE_RESERVATION_RANK:
                holder.tv_info.setText(CommonUtil.formatCountW(game.getPrebookCount()) + "人预约");
                break;
            case TYPE_TOP_TEN:
                holder.tv_info.setText(CommonUtil.formatCountW(game.getPlayerCount()) + "人在玩");
                break;
            default:
                // The first-release list shows a player count only for games already online; the
                // others read 即将上线.
                holder.tv_info.setText(game.isOnline() ? CommonUtil.formatCountW(game.getPlayerCount()) + "人在玩" : "即将上线");
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A game not online yet opens its detail as a reservation, with its release time.
                if (game.isOnline()) {
                    GameDetailActivity.start(v.getContext(), game.getGameId());
                } else {
                    GameDetailActivity.start(v.getContext(), game.getGameId(), true, game.getIssueTime());
                }
            }
        });
    }

    /**
     * Views are looked up once per inflated row and reused across binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_ranking;
        TextView tv_time;
        ImageView iv_game_icon;
        TextView tv_game_name;
        TextView tv_game_type;
        TextView tv_game_size;
        TextView tv_info;

        ViewHolder(View itemView) {
            super(itemView);
            tv_ranking = itemView.findViewById(R.id.tv_ranking);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_game_icon = itemView.findViewById(R.id.iv_game_icon);
            tv_game_name = itemView.findViewById(R.id.tv_game_name);
            tv_game_type = itemView.findViewById(R.id.tv_game_type);
            tv_game_size = itemView.findViewById(R.id.tv_game_size);
            tv_info = itemView.findViewById(R.id.tv_info);
        }
    }
}
