/*
 * Renders one StartServerInfo2 as a single line of text: the formatted opening time followed by
 * the server name. The line is black when the status is "1" and gray otherwise. onCreateViewHolder
 * inflates the row layout, and ButterKnife binds its text view in ViewHolder.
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
import com.quasanex.app.huov7.model.StartServerInfo2;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class StartServerInfo2ViewProvider extends ItemViewProvider<StartServerInfo2,StartServerInfo2ViewProvider.ViewHolder>{

    /**
     * One formatter per provider instance, reused by every bind. The trailing space in the pattern
     * separates the time from the server name appended after it.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm ");

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
                                            @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_start_server_info2, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StartServerInfo2 startServerInfo) {
        String time = null;
        try {
            // The opening time is in seconds, and multiplying by 1000 gives the milliseconds Date
            // expects: 60 becomes 60000.
            time = dateFormat.format(new Date(Long.parseLong(startServerInfo.getStarttime())*1000));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // When parsing failed, time is still null and the server name is shown alone, without a
        // time prefix.
        if (time!=null){
            holder.tvInfo.setText(time+startServerInfo.getSername());
        }else {
            holder.tvInfo.setText(startServerInfo.getSername());
        }
        // Both branches set a colour, so a recycled row never keeps its previous item's colour.
        // Any status other than "1", including null, gives gray.
        if ("1".equals(startServerInfo.getStatus())){
            holder.tvInfo.setTextColor(holder.itemView.getResources().getColor(R.color.text_black));
        }else {
            holder.tvInfo.setTextColor(holder.itemView.getResources().getColor(R.color.text_gray));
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
