/*
 * Provides the end-of-list footer row that shows the bean's text. ButterKnife binds the holder's
 * views in its constructor, so rl_container is ready when onCreateViewHolder adjusts it. When
 * containerHeight is non-zero the container is forced to that height in pixels with a white
 * background. With zero, the layout's own size and background stay.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NoMoreDataBean;

import me.drakeet.multitype.ItemViewProvider;

public class WhiteNoMoreDataProvider extends ItemViewProvider<NoMoreDataBean, WhiteNoMoreDataProvider.ViewHolder>{

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.no_more_data_layout_white, parent, false);

        WhiteNoMoreDataProvider.ViewHolder viewHolder = new WhiteNoMoreDataProvider.ViewHolder(root);
        // If the container has no layout params yet, new ones with MATCH_PARENT width are made;
        // otherwise only the height changes and the existing params type is kept.
        if (containerHeight !=0) {
            ViewGroup.LayoutParams layoutParams = viewHolder.rl_container.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight);
            } else {
                layoutParams.height = containerHeight;
            }
            viewHolder.rl_container.setLayoutParams(layoutParams);
            viewHolder.rl_container.setBackgroundColor(parent.getContext().getResources().getColor(R.color.white));
        }

        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NoMoreDataBean indexTitleBean) {
        // Set on every bind, since holders are reused for different beans.
        holder.tv_no_more_data.setText(indexTitleBean.getText());
    }

    /**
     * Static because it needs nothing from the provider instance.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_no_more_data)
        TextView tv_no_more_data;

        @BindView(com.wangle.dongyoudi.R.id.rl_container)
        RelativeLayout rl_container;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Pixel height applied to the container; 0 means no override. It is read only when a holder is
     * created, so existing holders keep their size.
     */
    private int containerHeight;
}
