/*
 * Binds one home-page topic row: a title above a horizontal nested list of topic cards. Each bind
 * builds a fresh MainActivitesAdapter from the row's list and passes the row title as its second
 * argument.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainActivitesAdapter;
import com.quasanex.app.huov7.model.SpecialActivitesListDataBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A topic (专题) row of the home page: its title over its topic cards side by side
 * (MainActivitesAdapter, which opens a card's topic while it is online). The row's title is the
 * source the clicks are reported under.
 */
public class MainActivitesProvider extends ItemViewProvider<SpecialActivitesListDataBean, MainActivitesProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_main_activites_row, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SpecialActivitesListDataBean row) {
        holder.titleView.setText(row.getTitle());
        // A new adapter on every bind replaces whatever the recycled holder showed, so no card
        // from an earlier row survives.
        holder.topicList.setAdapter(new MainActivitesAdapter(row.getList(), row.getTitle()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final RecyclerView topicList;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_topic_row_title);
            topicList = itemView.findViewById(R.id.rv_topic_row);
            // The layout manager is set once per holder in the constructor. A LayoutManager can
            // belong to only one RecyclerView, so it is never shared across holders, and it is not
            // recreated on each bind.
            topicList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
