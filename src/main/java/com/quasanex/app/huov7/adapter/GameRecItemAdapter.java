/*
 * Shows recommended games, each row being a RecGameItemView built in code rather than inflated
 * from a layout. Binding only hands the GameBean at that position to the view, which does its own
 * rendering, and a null list yields no rows.
 */
package com.quasanex.app.huov7.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.RecGameItemView;

import java.util.List;

/**
 * 游戏推荐adapter
 */
public class GameRecItemAdapter extends RecyclerView.Adapter {
    public GameRecItemAdapter(List<GameBean> beans) {
        this.beans = beans;
    }

    List<GameBean> beans;

    @Override
    public int getItemCount() {
        if (beans == null) return 0;
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameBean bean = beans.get(position);
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder myholder = (ViewHolder) holder;
        myholder.gameItemView.setGameBean(bean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new RecGameItemView(parent.getContext()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept with its concrete type so binding can call setGameBean without casting itemView.
         */
        RecGameItemView gameItemView;

        ViewHolder(RecGameItemView gameItemView) {
            super(gameItemView);
            this.gameItemView = gameItemView;
        }
    }
}
