/*
 * Shows one game with an upcoming server opening as a list row. onCreateViewHolder inflates the
 * row layout, and ViewHolder binds its views. onBindViewHolder then fills the icon, name, size,
 * one-line text, opening time and server name from a StartServerGameBean. Tapping the row opens
 * the game's detail screen for the bean's game id. The opening time arrives in seconds and is
 * shown with a month, day, hour and minute pattern, or left blank when it cannot be parsed.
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
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class StartServerGameListProvider extends ItemViewProvider<StartServerGameBean,StartServerGameListProvider.ViewHolder>{


    private SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm ");




    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_start_server_list_item, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull StartServerGameBean bean) {

        // The listener is set again on every bind, so a recycled row opens the game it now shows
        // rather than the one it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.start(v.getContext(), bean.getGameId());
            }
        });
        GlideUtils.loadRoundedWithPlaceholder(viewHolder.ivGameImg,bean.getIcon(),R.mipmap.default_icon_2);
        viewHolder.tvGameName.setText(bean.getGameName());
        viewHolder.tvGameSize.setText(bean.getSize());
        viewHolder.tvOneword.setText(bean.getOneword());

        String startTimeStr = null;
        try {
            // The start time is in seconds, so it is multiplied by 1000 for Date's millisecond
            // constructor: 90 becomes 90000 ms. A new formatter with this pattern is built on each
            // bind.
            startTimeStr = new SimpleDateFormat("MM月dd日 HH点mm分").format(new Date(Long.valueOf(bean.getStartTime()).longValue()*1000));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // An empty string is set rather than skipping the call, so a recycled row does not keep
        // the previous item's time.
        if (startTimeStr==null){
            viewHolder.tvTimeInfo.setText("");
        }else {
            viewHolder.tvTimeInfo.setText(startTimeStr);
        }
        viewHolder.tv_server_name.setText(bean.getSerName());
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class. ButterKnife
     * cannot write private fields, so the fields must not be private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.wangle.dongyoudi.R.id.iv_game_img)
        RoundedImageView ivGameImg;
        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tvGameName;
        @BindView(com.wangle.dongyoudi.R.id.tv_game_size)
        TextView tvGameSize;
        @BindView(R.id.tv_oneword)
        TextView tvOneword;
        @BindView(R.id.tv_time_info)
        TextView tvTimeInfo;
        @BindView(com.wangle.dongyoudi.R.id.tv_server_name)
        TextView tv_server_name;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
