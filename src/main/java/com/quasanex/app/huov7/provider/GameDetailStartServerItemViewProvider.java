/*
 * Binds one server opening of a game to a row showing its name, formatted start time and a
 * reservation button. Status "2" makes the button a disabled "已开服" label. Any other status shows
 * "提醒" or "已提醒" according to isReservation, and a tap passes the bean to the listener. The row
 * does not change state itself; it only reflects the bean when it is bound again.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.StartServerGameBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A server opening on a game's detail page: its name and opening time; an opening already past
 * (status "2") says "已开服", one to come has the reminder button ("提醒" / "已提醒") that tells the
 * listener.
 */
public class GameDetailStartServerItemViewProvider extends ItemViewProvider<StartServerGameBean, GameDetailStartServerItemViewProvider.ViewHolder> {
    /**
     * The format uses the device's default time zone and locale, and it is shared by every row
     * this provider binds.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
    private OnReservationClickListener onReservationClickListener;

    public void setOnReservationClickListener(OnReservationClickListener listener) {
        this.onReservationClickListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_game_detail_start_server, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StartServerGameBean item) {
        holder.tvServerName.setText(item.getSerName());
        String time = "";
        try {
            // The start time is in seconds and is multiplied by 1000 for Date, so "60" becomes
            // 60000 ms. A non-numeric value throws NumberFormatException and leaves the time
            // empty.
            time = format.format(new Date(Long.parseLong(item.getStartTime()) * 1000));
        } catch (NumberFormatException e) {
            // A start time that is not a number shows no time.
        }
        holder.tvServerTime.setText(time);
        if ("2".equals(item.getStatus())) {
            holder.tvReservation.setText("已开服");
            holder.tvReservation.setEnabled(false);
            // Recycled holders may still carry the listener of an earlier upcoming server, so the
            // listener is cleared here.
            holder.tvReservation.setOnClickListener(null);
        } else {
            holder.tvReservation.setText(item.isReservation() ? "已提醒" : "提醒");
            holder.tvReservation.setEnabled(true);
            // The selected state follows the reservation flag so the layout can style the two
            // states differently.
            holder.tvReservation.setSelected(item.isReservation());
            holder.tvReservation.setOnClickListener(v -> {
                if (onReservationClickListener != null) {
                    // The bean is handed over as it was bound; the button text changes only after
                    // the list is bound again with new data.
                    onReservationClickListener.onReservationClick(item);
                }
            });
        }
    }

    public interface OnReservationClickListener {
        void onReservationClick(StartServerGameBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvServerName;
        final TextView tvServerTime;
        final TextView tvReservation;

        ViewHolder(View view) {
            super(view);
            tvServerName = view.findViewById(R.id.tv_server_name);
            tvServerTime = view.findViewById(R.id.tv_server_time);
            tvReservation = view.findViewById(R.id.tv_server_reservation);
        }
    }
}
