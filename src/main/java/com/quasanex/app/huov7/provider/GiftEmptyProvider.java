/*
 * Draws the placeholder row shown when a gift list is empty and lets a tap on it ask the host's
 * refresh layout to load again. The refresh layout is passed in once and shared by every row this
 * provider binds.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The empty row of a gift list: its text on the given background colour (a colour resource id,
 * 0 keeps the layout's); a tap reloads through the refresh helper when there is one.
 */
public class GiftEmptyProvider extends ItemViewProvider<EmptyBean, GiftEmptyProvider.ViewHolder> {
    private final BaseRefreshLayout refreshLayout;

    public GiftEmptyProvider(BaseRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_gift_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmptyBean item) {
        holder.tvEmpty.setText(item.getText());
        // Only a positive value is read as a colour resource id and resolved through the context's
        // resources; 0 or less leaves the background untouched.
        if (item.getBgColor() > 0) {
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(item.getBgColor()));
        }
        // The listener is set again on each bind; with no refresh layout given, a tap does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (refreshLayout != null) {
                refreshLayout.refresh();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvEmpty;

        ViewHolder(View view) {
            super(view);
            tvEmpty = view.findViewById(R.id.tv_empty_data);
        }
    }
}
