/*
 * Renders a two-tab switch, start and test, for a GameTestNewTab item and records the chosen tab
 * in that item. Each tap calls the optional listener with true for the start tab or false for the
 * test tab, then writes the same value with setStartServer. The selected state is drawn only
 * during bind, from isStartServer. So a tap changes the item but not the highlighted tab until the
 * row is bound again.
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
import com.quasanex.app.huov7.model.GameTestNewTab;

import me.drakeet.multitype.ItemViewProvider;

public class GameTestNewTabViewProvider extends ItemViewProvider<GameTestNewTab, GameTestNewTabViewProvider.ViewHolder> {

    /**
     * listener is never assigned here, so taps are only reported when it has been set elsewhere.
     */
    private OnTestNewTabSelectListener listener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_game_test_new_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameTestNewTab item) {
        holder.llStartTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTabSelected(true);
                }
                // The item is updated even when no listener is set, so the choice is kept for the
                // next bind of this row.
                item.setStartServer(true);
            }
        });
        holder.llTestTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTabSelected(false);
                }
                item.setStartServer(false);
            }
        });

        // Exactly one tab is selected: the start tab when isStartServer is true, the test tab
        // otherwise.
        holder.llStartTab.setSelected(item.isStartServer());
        holder.llTestTab.setSelected(!item.isStartServer());

    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_start_tab)
        LinearLayout llStartTab;
        @BindView(R.id.ll_test_tab)
        LinearLayout llTestTab;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnTestNewTabSelectListener{
        void onTabSelected(boolean isStartServer);
    }
}
