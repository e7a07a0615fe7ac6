/*
 * Renders the placeholder row shown when a list has no data. The row shows the bean's text and an
 * optional background colour. The constructor chosen sets the tap behaviour. With a refresh
 * layout, tapping the row refreshes it. With needAuth true, tapping the text starts login. Each
 * constructor sets only one of the two fields, so the other tap does nothing for that instance.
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
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 数据为空时的数据提供者
 */
public class EmptyProvider extends ItemViewProvider<EmptyBean, EmptyProvider.ViewHolder> {

    /**
     * Stays null when the boolean constructor is used, and row taps then do nothing.
     */
    BaseRefreshLayout refreshLayout;
    /**
     * Defaults to false, so it is always false with the refresh-layout constructor.
     */
    boolean needAuth = false;

    public EmptyProvider(BaseRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public EmptyProvider(boolean needAuth) {
        this.needAuth = needAuth;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_empty,
                parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmptyBean item) {
        holder.tv_empty_data.setText(item.getText());
        // getBgColor holds a colour resource id, not a colour value, and is resolved through
        // Resources. Only a positive id is applied. With 0 the background is left as it is.
        if(item.getBgColor() > 0){
            holder.item_root.setBackgroundColor(holder.itemView.getContext().getResources().getColor(item.getBgColor()));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshLayout != null) {
                    refreshLayout.refresh();
                }
            }
        });
        // The text view has its own listener, so a tap on the text runs this login check rather
        // than the row's refresh listener.
        holder.tv_empty_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needAuth) {
                    // Uses the clicked view's context to start login. The false flag is passed
                    // through unchanged.
                    AuthLoginUtil.getInstance().startLogin(v.getContext(), false);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_root)
        View item_root;
        @BindView(R.id.iv_empty_view)
        ImageView iv_empty_view;
        @BindView(R.id.tv_empty_data)
        TextView tv_empty_data;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields through the generated
            // EmptyProvider$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
