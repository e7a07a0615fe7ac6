/*
 * Binds news beans to rows. A tap opens HuodongWebActivity with the news URL passed through
 * AppApi.getWebUrl, plus the news id and title. The list is final and handed out live by getItems.
 * Callers that change it must send the adapter's change notice themselves, since nothing here
 * does.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.ui.HuodongWebActivity;
import com.quasanex.app.huov7.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the app's activity news: picture, title and publishing day. A tap opens the news
 * page. The list it shows is its own (getItems), filled by the caller; null starts it empty.
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {
    /**
     * Final and never null, so getItemCount and binding need no null check.
     */
    private final List<NewsListBean.NewsBean> items;

    public NewsListAdapter(List<NewsListBean.NewsBean> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public List<NewsListBean.NewsBean> getItems() {
        return items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NewsListBean.NewsBean news = items.get(position);
        holder.tvTitle.setText(news.getTitle());
        // The create time goes through DateUtil.formatDateSeconds. The label before it is fixed
        // text in code, not a string resource.
        holder.tvTime.setText("发布时间：" + DateUtil.formatDateSeconds(news.getCreateTime()));
        Glide.with(holder.itemView.getContext()).load(news.getImage()).into(holder.ivImage);
        // The lambda captures this position's bean, so a tap opens the news shown at bind time.
        // Each bind replaces the listener of a reused row.
        holder.itemView.setOnClickListener(v -> HuodongWebActivity.start(v.getContext(), false, true,
                AppApi.getWebUrl(news.getUrl()), "", news.getId(), news.getTitle()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvTitle;
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_news_image);
            tvTitle = itemView.findViewById(R.id.tv_news_title);
            tvTime = itemView.findViewById(R.id.tv_news_time);
        }
    }
}
