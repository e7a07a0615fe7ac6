/*
 * Renders a GameRecBean as a grid of recommended games inside one list row. The ViewHolder binds
 * its nested RecyclerView and sets a MyGridLayoutManager once, when the holder is created. Each
 * bind hands the bean's game list to a freshly built GameRecItemAdapter.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameRecItemAdapter;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.view.MyGridLayoutManager;

import me.drakeet.multitype.ItemViewProvider;

public class GameRecListProvider extends ItemViewProvider<GameRecBean,GameRecListProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_game_rec_list,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameRecBean gameRecBean) {
        holder.bindGameRecs(gameRecBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(com.wangle.dongyoudi.R.id.recyclerView)
        RecyclerView recyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // A span count of 4 puts four games in each grid row, so eight games fill two rows.
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(itemView.getContext(),4);
            recyclerView.setLayoutManager(layoutManager);
        }

        void bindGameRecs(GameRecBean gameRecBean) {
            // A null bean leaves the previous adapter in place, so a recycled holder keeps showing
            // its earlier games.
            if (gameRecBean != null) {
                GameRecItemAdapter gameRecItemAdapter = new GameRecItemAdapter(gameRecBean.getGameBeanList());
                recyclerView.setAdapter(gameRecItemAdapter);
            }
        }
    }
}
