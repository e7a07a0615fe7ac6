/*
 * Renders category tabs inside a drawer and tracks the selected one. A tab click records the
 * position, refreshes highlighting when enableHighlight is true, and calls the optional listener.
 * It then posts a CloseDrawerEvent and then a sticky GameTypeSelectEvent, both built from the
 * position rather than a type id. setSelectedPosition lets outside code move the highlight without
 * any click side effects.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.CloseDrawerEvent;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 游戏分类tab适配器
 */
public class GameTypeTabDrawerAdapter extends RecyclerView.Adapter {

    private List<GameClassifyListModel.GameClassify> types;
    /**
     * Index of the highlighted tab; 0 makes the first tab start out selected.
     */
    private int selectedPosition = 0;
    private OnItemSelectedListener listener;
    /**
     * No code in this class changes this. When it is false, binding leaves each tab's enabled
     * state alone and clicks skip the refresh.
     */
    private boolean enableHighlight = true;

    public GameTypeTabDrawerAdapter(List<GameClassifyListModel.GameClassify> types) {
        this.types = types;
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        viewHolder.title.setText(types.get(position).getTypename());
        if (enableHighlight) {
            // The selected tab becomes disabled and the rest enabled; e.g. selectedPosition 1
            // disables only row 1.
            viewHolder.title.setEnabled(!(selectedPosition == position));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the refresh so that rebinding sees the new selection.
                selectedPosition = position;
                if (enableHighlight) {
                    notifyDataSetChanged();
                }
                
                if (listener != null) {
                    listener.onItemSelected(selectedPosition);
                }
                
                // 发布关闭抽屉事件
                EventBus.getDefault().post(new CloseDrawerEvent(position));
                // 分发游戏类型选择事件
                EventBus.getDefault().postSticky(new GameTypeSelectEvent(position));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_drawer, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Moves the highlight without calling the listener or posting events; a value outside the list
     * simply leaves no tab disabled.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // The inflated root of item_classify_drawer must be a TextView, or this cast throws.
            title = (TextView) itemView;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
