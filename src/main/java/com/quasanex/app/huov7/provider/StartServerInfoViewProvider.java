/*
 * Works like StartServerInfo2ViewProvider, but for StartServerInfo and the item_start_server_info
 * layout. Each row shows the opening time followed by the server name in one text view, black for
 * status "1" and gray otherwise. The time is built from a timestamp in seconds with a per-instance
 * formatter, and only the server name is shown when that timestamp cannot be parsed.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.StartServerInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class StartServerInfoViewProvider extends ItemViewProvider<StartServerInfo,StartServerInfoViewProvider.ViewHolder>{

    /**
     * The pattern ends with a space, so the server name appended in onBindViewHolder is separated
     * from the minutes by one space.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm ");

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_start_server_info, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull StartServerInfo startServerInfo) {
        String time = null;
        try {
            // Converts seconds to milliseconds: a starttime of "120" gives new Date(120000).
            time = dateFormat.format(new Date(Long.parseLong(startServerInfo.getStarttime())*1000));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (time!=null){
            viewHolder.tvInfo.setText(time+startServerInfo.getSername());
        }else {
            viewHolder.tvInfo.setText(startServerInfo.getSername());
        }
        // Writing "1".equals(...) keeps a null status from throwing; a null status simply takes
        // the gray branch.
        if ("1".equals(startServerInfo.getStatus())){
            viewHolder.tvInfo.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_black));
        }else {
            viewHolder.tvInfo.setTextColor(viewHolder.itemView.getResources().getColor(R.color.text_gray));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_info)
        TextView tvInfo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
