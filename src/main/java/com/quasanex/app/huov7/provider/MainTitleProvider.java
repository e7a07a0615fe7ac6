/*
 * Supplies the home list's top title bar, whose three controls open the search, download manager
 * and message screens. onCreateViewHolder inflates the bar and binds its views. onBindViewHolder
 * then attaches one click listener per control, and each listener starts its screen with the row
 * view's context.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MainTitleBean;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.MessageNewActivity;
import com.quasanex.app.huov7.ui.SearchNewActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 顶部标题栏：搜索、下载、消息
 */

public class MainTitleProvider extends ItemViewProvider<MainTitleBean,MainTitleProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.main_title_layout , parent, false);
        return new ViewHolder(view);
    }

    /**
     * Listeners are reattached on every bind and replace any earlier ones, so a recycled holder
     * keeps exactly one handler per control.
     */
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull MainTitleBean item) {
        //搜索
        holder.main_tj_gameSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchNewActivity.start(holder.itemView.getContext());
            }
        });
        //下载
        holder.iv_tj_downManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadManagerActivity.start(holder.itemView.getContext());
            }
        });
        //消息
        holder.iv_tj_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageNewActivity.start(holder.itemView.getContext());
            }
        });
    }

    /**
     * An inner, not static, class, so each holder keeps a reference to its provider. ButterKnife
     * fills the three annotated fields in the constructor, before any bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.main_tj_gameSearch)
        TextView main_tj_gameSearch;

        @BindView(R.id.iv_tj_downManager)
        ImageView iv_tj_downManager;

        @BindView(R.id.iv_tj_msg)
        ImageView iv_tj_msg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
