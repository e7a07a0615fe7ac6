/*
 * Renders game categories as a tab strip in which the selected tab is drawn disabled and the
 * others enabled. A tap stores the tapped position, rebinds every tab so the enabled states
 * update, then reports the position to the listener given at construction.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;

import java.util.List;

public class ClassifyGameListTabAdapter extends RecyclerView.Adapter {

    private List<GameClassifyListModel.GameClassify> classifies;
    /**
     * Starts at 0, so the first tab shows as selected until the user taps another; it changes only
     * through taps.
     */
    private int selectedPosition;
    private OnItemSelectedListener listener;

    public ClassifyGameListTabAdapter(List<GameClassifyListModel.GameClassify> classifies, OnItemSelectedListener listener) {
        this.classifies = classifies;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return classifies == null ? 0 : classifies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleView.setText(classifies.get(position).getTypename());
        // With selectedPosition 2, tab 2 is disabled and every other tab is enabled.
        viewHolder.titleView.setEnabled(selectedPosition != position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this tab was bound; notifyDataSetChanged
                // rebinds all tabs, which also refreshes these captured values.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onItemSelected(selectedPosition);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_tab, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item_classify_tab root view must itself be a TextView, since it is cast
            // directly.
            titleView = (TextView) itemView;
        }
    }

    public interface OnItemSelectedListener{
        void onItemSelected(int position);
    }
}
