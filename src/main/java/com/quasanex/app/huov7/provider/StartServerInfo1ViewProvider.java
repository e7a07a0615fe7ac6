/*
 * Binds the first line of a game's server list and wires its fold arrow. The time comes from the
 * start time in seconds, parsed from a string. The colour comes from the status and the arrow
 * state from showArrow. One click listener, given by the host, is shared by every line that shows
 * an arrow.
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
import com.quasanex.app.huov7.model.StartServerInfo1;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The first line of a game's server list (time and server name, black when open) with the arrow
 * that folds the list: none when there is nothing to fold (showArrow 0), pointing down while
 * folded (1), up while all are shown (2). A tap on a line with an arrow tells the listener.
 */
public class StartServerInfo1ViewProvider extends ItemViewProvider<StartServerInfo1, StartServerInfo1ViewProvider.ViewHolder> {

    private final View.OnClickListener toggleListener;
    /**
     * The pattern ends in a space so the server name can be appended directly. This provider owns
     * the formatter and reuses it on every bind.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm ");

    public StartServerInfo1ViewProvider(View.OnClickListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_start_server_info1, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StartServerInfo1 info) {
        String time = null;
        try {
            // A start time that is null or not a whole number makes parseLong throw
            // NumberFormatException; time then stays null and only the server name shows.
            time = dateFormat.format(new Date(Long.parseLong(info.getStarttime()) * 1000));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.tvInfo.setText(time != null ? time + info.getSername() : info.getSername());
        holder.tvInfo.setTextColor(holder.itemView.getResources().getColor(
                "1".equals(info.getStatus()) ? R.color.text_black : R.color.text_gray));
        if (info.getShowArrow() == 0) {
            holder.ivArrow.setVisibility(View.GONE);
            // The listener is cleared because a recycled holder may still carry one from a line
            // that had an arrow.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.ivArrow.setVisibility(View.VISIBLE);
            // Any non-zero value other than 2 leaves the arrow unrotated.
            holder.ivArrow.setRotation(info.getShowArrow() == 2 ? 180f : 0f);
            holder.itemView.setOnClickListener(toggleListener);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvInfo;
        final ImageView ivArrow;

        ViewHolder(View view) {
            super(view);
            tvInfo = view.findViewById(R.id.tv_info);
            ivArrow = view.findViewById(R.id.iv_info_arrow);
        }
    }
}
