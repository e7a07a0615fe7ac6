/*
 * Renders a three-entry shortcut row in a RecyclerView list where each container opens a screen
 * when tapped. onCreateViewHolder inflates the row and ButterKnife fills the container fields.
 * onBindViewHolder attaches anonymous click listeners that ignore the bean, so every row of this
 * type behaves alike.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.ShotCutEntryTwoBean;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.ui.NewGameActivity;
import com.quasanex.app.huov7.ui.StartServerNewActivity;

import me.drakeet.multitype.ItemViewProvider;

public class ShotCutEntryTwoProvider extends ItemViewProvider<ShotCutEntryTwoBean,ShotCutEntryTwoProvider.ViewHolder> {
    /**
     * As a non-static inner class, each holder keeps a reference to its provider.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_new_game_container)
        LinearLayout ll_new_game_container;
        @BindView(R.id.ll_open_server_container)
        LinearLayout ll_open_server_container;
        @BindView(R.id.ll_activity_center_container)
        LinearLayout ll_activity_center_container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_shotcut_entry_two_layout,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ShotCutEntryTwoBean shotCutEntryTwoBean) {
        // Listeners are reassigned on every bind, so a recycled holder never keeps a stale
        // handler. Each one reads its context from the clicked view.
        viewHolder.ll_new_game_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NewGameActivity is started with the int 0 here; ShotCutRankProvider opens the
                // same screen with 0 and 1.
                NewGameActivity.start(view.getContext(),0);
            }
        });
        viewHolder.ll_open_server_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartServerNewActivity.start(view.getContext());
            }
        });
        viewHolder.ll_activity_center_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CommentFragmentActivity is started with the int 2 and a null third argument.
                CommentFragmentActivity.start(view.getContext(),2,null);
            }
        });
    }
}
