/*
 * Draws the list footer shown once paging has run out. The provider can be given a fixed height
 * before any rows are created.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NoMoreDataBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * Footer row at the end of a list that has no more pages, showing the NoMoreDataBean text.
 */
public class NoMoreDataProvider extends ItemViewProvider<NoMoreDataBean, NoMoreDataProvider.ViewHolder> {

    /** The row's height in px; 0 keeps the layout's own height. */
    private int height;

    public void setHeight(int height) {
        this.height = height;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_no_more_data, parent, false);
        // The height is applied when the view is inflated, not on bind, so setHeight only reaches
        // rows created afterwards. Inflating against the parent gives the root layout params, so
        // getLayoutParams is not null here.
        if (height > 0) root.getLayoutParams().height = height;
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NoMoreDataBean noMoreDataBean) {
        // Each bean supplies its own text, so one provider can show different footers.
        holder.tv_no_more_data.setText(noMoreDataBean.getText());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_no_more_data;

        ViewHolder(View itemView) {
            super(itemView);
            tv_no_more_data = itemView.findViewById(R.id.tv_no_more_data);
        }
    }
}
