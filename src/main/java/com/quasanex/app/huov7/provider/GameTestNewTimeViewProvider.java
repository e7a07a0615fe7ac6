/*
 * Turns a GameTestNewTime row into a one-line group heading built from a "when" word and a "what"
 * word. The provider is built once per list with a flag that picks the what-word for every row it
 * binds. Each bind reads only the item's time code.
 */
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
 * The header of a group of openings: "1" to come, "2" today, "3" already; server openings
 * (isStartServer) or test openings.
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
        // The what-word comes from the constructor flag, so one provider serves only one kind of
        // list.
        String what = isStartServer ? "开服" : "开测";
        String when;
        // Example: with the flag set and time "2" the heading reads 今日开服; time "3" or any other
        // unmatched code falls to 已.
        switch (item.getTime()) {
            case "1":
                when = "即将";
                break;
            case "2":
                when = "今日";
                break;
            default:
                when = "已";
                break;
        }
        holder.tvTime.setText(when + what);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time_title);
        }
    }
}
