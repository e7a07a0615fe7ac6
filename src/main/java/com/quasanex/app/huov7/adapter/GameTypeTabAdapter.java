/*
 * Renders game category tabs in a RecyclerView and tracks one selected tab. Clicking a tab stores
 * its position and rebinds all rows so that only this tab is disabled. It then calls the optional
 * listener and posts a sticky GameTypeSelectEvent on the default EventBus, so subscribers that
 * register later still receive the latest choice. The first tab posts an empty type id; every
 * other tab posts its own type id.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 游戏分类tab适配器
 */
public class GameTypeTabAdapter extends RecyclerView.Adapter {

    private List<GameClassifyListModel.GameClassify> types;
    /**
     * Index of the selected tab; it starts at the int default 0, so the first tab begins selected.
     */
    private int selectedPosition;
    private OnItemSelectedListener listener;

    public GameTypeTabAdapter(List<GameClassifyListModel.GameClassify> types) {
        this.types = types;
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        // getItemViewType always returns 0, so this branch runs for every row.
        if (getItemViewType(position) == 0) {
            viewHolder.title.setText(types.get(position).getTypename());
            // The selected tab is set disabled and every other tab enabled; e.g. with
            // selectedPosition 2, only row 2 gets setEnabled(false).
            viewHolder.title.setEnabled(!(selectedPosition == position));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    // A full refresh is needed because the previously selected row must be
                    // re-enabled as well.
                    notifyDataSetChanged();
                    // No constructor or setter assigns the listener, so it may be null and the
                    // call is skipped in that case.
                    if (listener != null) {
                        listener.onItemSelected(selectedPosition);
                    }
                    // Position 0 sends an empty string instead of its own type id; postSticky
                    // keeps this event for subscribers that register later.
                    EventBus.getDefault().postSticky(new GameTypeSelectEvent(position == 0 ? "":types.get(position).getTypeid()));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // The inflated item root is itself the TextView, so item_classify_tab must have a
            // TextView root or this cast throws.
            title = (TextView) itemView;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
