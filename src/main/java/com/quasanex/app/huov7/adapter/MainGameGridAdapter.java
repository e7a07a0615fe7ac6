/*
 * Shows game beans as grid cells with an icon, a name and one label, and opens the game's detail
 * screen on tap. The list is held by reference and swapped whole through setData. A null list,
 * given to either the constructor or setData, becomes an empty one, so getItemCount and binding
 * never see null.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.ClassifyGameBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The games of one category section on the home page (three columns); a tap opens the game.
 */
public class MainGameGridAdapter extends RecyclerView.Adapter<MainGameGridAdapter.ViewHolder> {

    /**
     * Never null after construction; setData replaces it rather than copying into it.
     */
    private List<ClassifyGameBean> list;

    public MainGameGridAdapter(List<ClassifyGameBean> list) {
        this.list = list == null ? new ArrayList<ClassifyGameBean>() : list;
    }

    public void setData(List<ClassifyGameBean> list) {
        this.list = list == null ? new ArrayList<ClassifyGameBean>() : list;
        // Item identity isn't tracked, so a full redraw is the only change notice given.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_game_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ClassifyGameBean game = list.get(position);
        holder.tvName.setText(game.getName());
        // The VIP label wins, and the recharge label shows only when the VIP one is empty. When
        // both are empty the view is hidden below, so a recycled cell shows no leftover label.
        String label = !game.getVipLabel().isEmpty() ? game.getVipLabel() : game.getRechargeLabel();
        holder.tvLabel.setText(label);
        holder.tvLabel.setVisibility(label.isEmpty() ? View.GONE : View.VISIBLE);
        GlideUtils.loadImage(holder.ivIcon, game.getIcon());
        // Each bind sets a new listener that captures this position's game, replacing the listener
        // from the cell's last use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.start(v.getContext(), game.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvLabel;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_game_icon);
            tvName = itemView.findViewById(R.id.tv_game_name);
            tvLabel = itemView.findViewById(R.id.tv_game_label);
        }
    }
}
