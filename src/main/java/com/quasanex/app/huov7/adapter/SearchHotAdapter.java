/*
 * Shows a list of GameBean entries as text rows in a RecyclerView and opens a game detail screen
 * when a row is tapped. onCreateViewHolder inflates each row and wraps it in a TextViewHolder,
 * whose constructor fills tvGameName through ButterKnife. onBindViewHolder writes the game name
 * and sets a click listener that passes the game id to GameDetailActivity.start. The list is kept
 * by reference, so the adapter reads whatever the caller's list holds at bind time.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;

import java.util.List;

public class SearchHotAdapter extends RecyclerView.Adapter{
    private List<GameBean> games;
    public SearchHotAdapter(List<GameBean> games) {
        this.games=games;
    }

    @Override
    public int getItemCount() {
        // games must be non-null, because size() is called on it directly.
        return games.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameDetailActivity.start(view.getContext(),games.get(position).getGameid());
            }
        });
       ((TextViewHolder)holder).tvGameName.setText(games.get(position).getGamename());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_hot_search_text, parent, false);
        return new TextViewHolder(v);
    }

    static class TextViewHolder extends RecyclerView.ViewHolder{
        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tvGameName;
        TextViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView field from the inflated row.
            ButterKnife.bind(this,itemView);
        }
    }
}
