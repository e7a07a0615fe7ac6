/*
 * Renders an EmptyBean as a placeholder row inflated from layout_white_empty. Binding copies the
 * message text, applies a background colour resource when one is set, and wires a click on the
 * whole row to the BaseRefreshLayout's refresh. The layout is the only difference in behaviour
 * from the video variant.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import me.drakeet.multitype.ItemViewProvider;

public class WhiteEmptyProvider extends ItemViewProvider<EmptyBean, WhiteEmptyProvider.ViewHolder> {

    /**
     * Supplied at construction and never reassigned here; a null value turns taps into no-ops.
     */
    BaseRefreshLayout refreshLayout;

    public WhiteEmptyProvider(BaseRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.layout_white_empty, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmptyBean emptyBean) {
        holder.tv_empty_data.setText(emptyBean.getText());
        // Only positive values are treated as a colour resource id; for example, 0 keeps the
        // background defined in the layout.
        if (emptyBean.getBgColor() > 0) {
            holder.item_root.setBackgroundColor(holder.itemView.getContext().getResources().getColor(emptyBean.getBgColor()));
        }
        // The whole row is the click target, and each bind overwrites the previous listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshLayout!=null){
                    refreshLayout.refresh();
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_empty_view)
        ImageView iv_empty_view;
        @BindView(R.id.tv_empty_data)
        TextView tv_empty_data;
        @BindView(R.id.item_root)
        View item_root;

        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
