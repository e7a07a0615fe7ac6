/*
 * Supplies gift rows to a RecyclerView: onCreateViewHolder inflates the adapter_gift layout, and
 * the ViewHolder binds its name text and apply button through ButterKnife. The row count is the
 * constant 3. On the IDataAdapter side, isEmpty always reports false and getData always returns
 * null.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.welvivex.views.refresh.mvc.IDataAdapter;

public class GiftListAdapter extends RecyclerView.Adapter implements IDataAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching to RecyclerView, which adds the row to the parent itself;
        // the parent is still given so the layout params are built for it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gift, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

           }
       });
       ViewHolder viewHolder = (ViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void notifyDataChanged(Object data, boolean isAppend) {

    }

    @Override
    public Object getData() {
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.iv_apply)
        ImageButton ivApply;
        ViewHolder(@NonNull View view) {
            super(view);
            // ButterKnife.bind fills tvGiftName and ivApply by id; the required lookups throw if
            // the layout lacks either id or holds a view of another type.
            ButterKnife.bind(this,view);
        }
    }
}
