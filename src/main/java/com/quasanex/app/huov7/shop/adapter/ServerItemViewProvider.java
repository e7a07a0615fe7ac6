/*
 * Shows one ServerNameBean as a list row whose only bound view is a checkbox. The checkbox carries
 * both the server name as its label and the selected state. A tap goes to whatever
 * OnItemClickListener was set through setOnItemClickListener, which receives the bean itself. No
 * dialog or event bus is involved.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.ServerNameBean;

import me.drakeet.multitype.ItemViewProvider;

public class ServerItemViewProvider extends ItemViewProvider<ServerNameBean, ServerItemViewProvider.ViewHolder> {

    /**
     * The field is read when a click happens, so a listener set later also applies to rows that
     * were already bound. While it is null, taps are ignored.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.choose_server_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ServerNameBean item) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });

        holder.rb_small_select.setChecked(item.isSelected);
        // The name is set as the checkbox's own label, since this row binds no separate text view.
        holder.rb_small_select.setText(item.serverName);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_small_select)
        CheckBox rb_small_select;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The click handler always passes the bound ServerNameBean as the item.
     */
    public static interface OnItemClickListener<T> {
        void onItemClick(T item);
    }


}
