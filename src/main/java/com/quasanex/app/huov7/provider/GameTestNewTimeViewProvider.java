package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameTestNewTime;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The header of a group of server openings (or, for the test tab, of test openings): time "1"
 * coming, "2" today, "3" already done.
 */
public class GameTestNewTimeViewProvider extends ItemViewProvider<GameTestNewTime, GameTestNewTimeViewProvider.ViewHolder> {
    private final boolean isStartServer;

    public GameTestNewTimeViewProvider(boolean isStartServer) {
        this.isStartServer = isStartServer;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_game_test_new_time, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameTestNewTime item) {
        String what = isStartServer ? "开服" : "开测";
        if ("1".equals(item.getTime())) {
            holder.tvTime.setText("即将" + what);
        } else if ("2".equals(item.getTime())) {
            holder.tvTime.setText("今日" + what);
        } else {
            holder.tvTime.setText("已" + what);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_test_new_time);
        }
    }
}
