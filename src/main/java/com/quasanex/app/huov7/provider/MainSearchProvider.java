/*
 * Supplies the search-box row of the home list. It inflates the search layout and binds its text
 * view, and each bind sets a click listener that opens the search screen.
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
import com.quasanex.app.huov7.model.MainSearchBean;
import com.quasanex.app.huov7.ui.SearchNewActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 搜索框
 */

public class MainSearchProvider extends ItemViewProvider<MainSearchBean,MainSearchProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.main_search_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull MainSearchBean item) {
        // Each bind replaces the previous listener, so a recycled holder never keeps two. The
        // context comes from the row view itself.
        holder.main_gameSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchNewActivity.start(holder.itemView.getContext());
            }
        });
    }

    /**
     * Static, so the holder holds no reference to the provider.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.main_gameSearch)
        TextView main_gameSearch;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
