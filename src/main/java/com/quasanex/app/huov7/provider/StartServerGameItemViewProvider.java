package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A server opening in the start-server table: the game's icon, name, size and one-line text, the
 * opening time and the server's name; a tap opens the game.
 */
public class StartServerGameItemViewProvider extends ItemViewProvider<StartServerGameBean, StartServerGameItemViewProvider.ViewHolder> {
    private final SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_start_server_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StartServerGameBean item) {
        GlideUtils.loadRoundedWithPlaceholder(holder.ivGame, item.getIcon(), R.mipmap.default_icon_2);
        holder.tvName.setText(item.getGameName());
        holder.tvSize.setText(item.getSize());
        holder.tvOneword.setText(item.getOneword());
        String time = "";
        try {
            time = format.format(new Date(Long.parseLong(item.getStartTime()) * 1000));
        } catch (NumberFormatException e) {
            // A start time that is not a number shows no time.
        }
        holder.tvTime.setText(time);
        holder.tvServer.setText(item.getSerName());
        holder.itemView.setOnClickListener(v -> GameDetailActivity.start(v.getContext(), item.getGameId()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivGame;
        final TextView tvName;
        final TextView tvSize;
        final TextView tvOneword;
        final TextView tvTime;
        final TextView tvServer;

        ViewHolder(View view) {
            super(view);
            ivGame = view.findViewById(R.id.iv_game_img);
            tvName = view.findViewById(R.id.tv_game_name);
            tvSize = view.findViewById(R.id.tv_game_size);
            tvOneword = view.findViewById(R.id.tv_oneword);
            tvTime = view.findViewById(R.id.tv_time_info);
            tvServer = view.findViewById(R.id.tv_server_name);
        }
    }
}
