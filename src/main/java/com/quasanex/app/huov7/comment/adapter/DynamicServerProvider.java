/*
 * Renders a DynamicServerBean as a single line of text in a multitype list. The layout is inflated
 * once per holder, and binding only copies the bean's text into tv_content. The provider has no
 * fields, so one instance can serve any number of rows.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.DynamicServerBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 动态服务文本条目的数据提供者
 */
public class DynamicServerProvider extends ItemViewProvider<DynamicServerBean, DynamicServerProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, while
        // parent still supplies the layout params.
        View root = inflater.inflate(R.layout.layout_dynamic_server,
            parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DynamicServerBean item) {
        // 文本的显示
        holder.tv_content.setText(item.getText());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tv_content through the generated DynamicServerProvider$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
