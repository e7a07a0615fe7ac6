/*
 * Renders a ranking shortcut row in a RecyclerView list. onCreateViewHolder inflates the row and
 * ButterKnife fills the three container fields. onBindViewHolder wires click listeners that ignore
 * the bean. The score rank and trailer entries both open NewGameActivity and differ only in the
 * int passed, 0 or 1.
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
import com.quasanex.app.huov7.model.ShotCutRankBean;
import com.quasanex.app.huov7.ui.NewGameActivity;

import me.drakeet.multitype.ItemViewProvider;

public class ShotCutRankProvider extends ItemViewProvider<ShotCutRankBean,ShotCutRankProvider.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_top_ten_container)
        View ll_top_ten_container;
        @BindView(R.id.ll_score_rank_container)
        View ll_score_rank_container;
        @BindView(R.id.ll_game_trailer_container)
        View ll_game_trailer_container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_shotcut_rank_layout,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ShotCutRankBean shotCutRankBean) {
        // Listeners are replaced on each bind, so recycling a holder keeps exactly one handler per
        // wired container.
        viewHolder.ll_score_rank_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewGameActivity.start(view.getContext(),0);
            }
        });

        viewHolder.ll_game_trailer_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing 1 instead of 0 is the only thing that separates this entry from the
                // score rank one.
                NewGameActivity.start(view.getContext(),1);
            }
        });
    }
}
