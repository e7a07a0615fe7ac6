/*
 * Renders activity-list entries for a multitype list as rows showing the name, a formatted
 * creation time and an image. A tap opens the activity's detail screen with the entry's id. The
 * provider keeps no state, so one instance can serve all rows of its item type.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.game_activites.model.All_Active_List_Bean;
import com.quasanex.app.huov7.game_activites.ui.Game_apply_detial_Activity;
import com.quasanex.app.huov7.util.DateUtil;

import me.drakeet.multitype.ItemViewProvider;

public class NewsAll_Active_ListProvider extends ItemViewProvider<All_Active_List_Bean.DataBean.ListBean, NewsAll_Active_ListProvider.ViewHolder> {


    /**
     * The context argument is accepted but not stored.
     */
    public NewsAll_Active_ListProvider(Context context) {
    }


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated from the parent's context instead of the inflater parameter, and it
        // is not attached to the parent, because RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull NewsAll_Active_ListProvider.ViewHolder holder, @NonNull final All_Active_List_Bean.DataBean.ListBean item) {

        holder.tvNewsTitle.setText(item.getName());
        // createTime must be a numeric string; Long.parseLong throws NumberFormatException for
        // null, empty or non-numeric text, and that breaks binding of the row.
        long stamp = Long.parseLong(item.getCreateTime());
        String time = DateUtil.formatDateSeconds(stamp);
        holder.tvNewsTime.setText("发布时间："+time);
        // Glide is tied to the row's context, so the load follows that context's lifecycle.
        Glide.with(holder.itemView.getContext())
                .load(item.getImg())
                .into(holder.ivNewsImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string by concatenating it with an empty string before
                // it is passed to the detail screen.
                Game_apply_detial_Activity.start(v.getContext(), "" + item.getId());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.ll_background)
        LinearLayout ll_background;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
