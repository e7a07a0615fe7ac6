/*
 * Feeds a grid of selectable feedback-type labels from a list of Feedback_grid_bean. Each cell
 * shows the item's title, and its background and text color come from the item's isStatus flag. A
 * tap only passes the cell's position to the ItemClickLisener. The adapter never changes the
 * selection flags itself, so a new highlight appears only after the list is changed and the grid
 * is redrawn.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.feedback.model.Feedback_grid_bean;

import java.util.List;

public class FeedBackGirdViewAdapter extends BaseAdapter {
    Context context;
    List<Feedback_grid_bean> items;
    /**
     * Receives the position of each tapped cell.
     */
    ItemClickLisener listener;

    public FeedBackGirdViewAdapter(Context context, List<Feedback_grid_bean> items, ItemClickLisener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The cell count follows the list size; getItem is not used to reach items, because the
        // code reads the list by position instead.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id of an item is its position.
        return i;
    }

    /**
     * The lint warning is suppressed for Context.getDrawable(int), which needs a newer API level.
     */
    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new cell is inflated only when there is no recycled view; otherwise the holder stored
        // in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feedback_gird_view, viewGroup, false);
            holder = new ViewHolder();
            holder.typeView = convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.typeView.setText(items.get(position).getTitle());
        // Both branches set the background and the text color, so a recycled cell never keeps the
        // look of the item it showed before.
        if (items.get(position).isStatus()) {//是选中的状态，就带颜色的那个
            holder.typeView.setBackground(context.getDrawable(R.drawable.feedbackgirdviewselect));
            holder.typeView.setTextColor(Color.parseColor("#ffffff"));
        } else {//没选中的状态就是白色背景的
            holder.typeView.setBackground(context.getDrawable(R.drawable.feedbackgirdviewnormal));
            holder.typeView.setTextColor(Color.parseColor("#565656"));
        }

        // The listener is set again on every bind so that it captures the position of the current
        // item.
        holder.typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
        return convertView;
    }

    /**
     * 选择反馈类型的接口
     */
    public interface ItemClickLisener {
        void onItemClick(int postion);
    }

    class ViewHolder {
        TextView typeView;
    }
}
