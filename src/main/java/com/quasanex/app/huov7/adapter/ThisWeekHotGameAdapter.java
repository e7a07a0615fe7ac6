/*
 * Binds a bean's list of game groups as pages. Each page is a vertical LinearLayout, refilled on
 * every bind with one inflated row per game. Only mode 0 shows the rank column, and any other
 * value hides it. Each row opens the game's detail screen on tap.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.ThisWeekHotGameBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

/**
 * The pages of a home carousel section: each page is one group of games, listed under each other.
 * mode 0 ("本周热门") numbers the games across the pages as a ranking; the other sections
 * ("人气推荐", "小编推荐", or any other title, -1) show the games' descriptions instead.
 */
public class ThisWeekHotGameAdapter extends RecyclerView.Adapter<ThisWeekHotGameAdapter.ViewHolder> {

    private final ThisWeekHotGameBean bean;
    private final int mode;

    public ThisWeekHotGameAdapter(ThisWeekHotGameBean bean, int mode) {
        this.bean = bean;
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_hot_game_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Clears the rows left over from the page this holder showed before.
        holder.page.removeAllViews();
        // Ranks continue across pages: the starting count is the number of games on all earlier
        // pages. With pages of 3, 3 and 2 games, position 2 starts from 6 and shows ranks 7 and 8.
        int rank = 0;
        for (int i = 0; i < position; i++) {
            rank += bean.getWeekHotGameBean().get(i).size();
        }
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        for (final GameBean game : bean.getWeekHotGameBean().get(position)) {
            // Incremented before use, so numbering starts at 1 on the first page.
            rank++;
            View row = inflater.inflate(R.layout.item_week_hot_game, holder.page, false);
            TextView tvRank = row.findViewById(R.id.tv_rank);
            TextView tvName = row.findViewById(R.id.tv_game_name);
            TextView tvDesc = row.findViewById(R.id.tv_game_desc);
            ImageView ivIcon = row.findViewById(R.id.iv_game_icon);
            if (mode == 0) {
                tvRank.setText(String.valueOf(rank));
                tvRank.setVisibility(View.VISIBLE);
            } else {
                // Other modes hide the rank column; the description line is set in every mode.
                tvRank.setVisibility(View.GONE);
            }
            tvName.setText(game.getGamename());
            tvDesc.setText(game.getDesc());
            GlideUtils.loadImage(ivIcon, game.getIcon());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.start(v.getContext(), game.getGameid());
                }
            });
            holder.page.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        // A null page list counts as no pages. Binding reads the same list, so it only runs when
        // the list is non-null.
        List<List<GameBean>> pages = bean.getWeekHotGameBean();
        return pages == null ? 0 : pages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout page;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The page layout's root must be a LinearLayout for this cast to succeed.
            page = (LinearLayout) itemView;
        }
    }
}
