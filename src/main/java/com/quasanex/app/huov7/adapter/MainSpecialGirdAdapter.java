/*
 * Turns the bean's list of cell lists into pages. Each adapter item is one vertical LinearLayout,
 * and binding fills it with one freshly inflated row per cell instead of recycling rows. The rank
 * column of the shared row layout is hidden. The count comes from the same outer list the bind
 * indexes, so a null list yields no pages.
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
import com.quasanex.app.huov7.model.SpecialChildGirdCellBean;
import com.quasanex.app.huov7.model.SpecialGirdGameBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

/**
 * The pages of a topic's game grid: each page is one row of cells of the bean, listed under each
 * other with the game's first category and size; a tap opens the game.
 */
public class MainSpecialGirdAdapter extends RecyclerView.Adapter<MainSpecialGirdAdapter.ViewHolder> {

    private final SpecialGirdGameBean bean;

    public MainSpecialGirdAdapter(SpecialGirdGameBean bean) {
        this.bean = bean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_hot_game_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A recycled page still holds the rows of its last position, so clearing it first keeps
        // rows from piling up.
        holder.page.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        for (final SpecialChildGirdCellBean cell : bean.getSpecialGirdGameBean().get(position)) {
            View row = inflater.inflate(R.layout.item_week_hot_game, holder.page, false);
            row.findViewById(R.id.tv_rank).setVisibility(View.GONE);
            ((TextView) row.findViewById(R.id.tv_game_name)).setText(cell.getName());
            List<String> classifies = cell.getGameClassifyList();
            // The description is "<first category> · <size>", or just the size when the game has
            // no categories. For example, categories [RPG, Card] and size 120M give "RPG · 120M".
            String type = classifies == null || classifies.isEmpty() ? "" : classifies.get(0) + " · ";
            ((TextView) row.findViewById(R.id.tv_game_desc)).setText(type + cell.getSize());
            GlideUtils.loadRoundedOrGif((ImageView) row.findViewById(R.id.iv_game_icon), cell.getIcon(), R.mipmap.default_icon_2);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.start(v.getContext(), cell.getGameId());
                }
            });
            holder.page.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return bean.getSpecialGirdGameBean() == null ? 0 : bean.getSpecialGirdGameBean().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout page;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The page layout's root must be a LinearLayout, or this cast fails when the holder is
            // created.
            page = (LinearLayout) itemView;
        }
    }
}
