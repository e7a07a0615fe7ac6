/*
 * Shows GameBean entries as rows of item_like_game_layout, each with an icon, a shortened name and
 * an optional VIP label. A tap hands the game's id string to the listener set through
 * setOnItemClickListener. With no listener set, taps do nothing.
 */
package com.quasanex.app.huov7.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

public class LikeGameAdapter extends RecyclerView.Adapter<LikeGameAdapter.ViewHolder> {
    List<GameBean> games;
    private OnItemClickListener itemClickListener;
    public LikeGameAdapter(List<GameBean> games) {
        this.games = games;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GameBean gameBean = games.get(position);

        String gameName = gameBean.getGamename();
        // Names longer than five chars are cut to the first five plus "...", so "Dragonfly"
        // becomes "Drago..." while a five-char name stays whole; getGamename must not return null.
        holder.tvName.setText(gameName.length()>5?gameName.substring(0,5)+"...":gameName);
        GlideUtils.loadImage(holder.ivGameIcon,gameBean.getIcon(),R.mipmap.default_icon_2);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding is still used.
            if(itemClickListener!=null)
                itemClickListener.onItemClick(gameBean.getGameid());
        });

        String vip=gameBean.getVipLabel();
        // INVISIBLE keeps the label's space in the layout, and the else branch makes the label
        // visible again on a recycled holder.
        if(TextUtils.isEmpty(vip)){
            holder.tv_vip_level.setVisibility(View.INVISIBLE);
        }else {
            holder.tv_vip_level.setVisibility(View.VISIBLE);
            holder.tv_vip_level.setText(vip);
        }
    }

    @Override
    public int getItemCount() {
        // games must be non-null; an empty list shows no rows.
        return games.size();
    }

    @NonNull
    @Override
    public LikeGameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_like_game_layout,parent,false);
        return new ViewHolder(view);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String gameId);

    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_game_icon)
        ImageView ivGameIcon;
        @BindView(R.id.tv_vip_level)
        TextView tv_vip_level;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
