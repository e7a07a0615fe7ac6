/*
 * Shows a game's type tags in a RecyclerView, each as an icon and a colored name. onBindViewHolder
 * sets the name, then chooses an icon and text color from two parallel arrays by the type's
 * listorder. Values 1, 4 and 5 use indexes 2, 1 and 0, so each maps to its own icon and color.
 * Other values set neither, and a recycled holder then keeps what it last showed.
 */
package com.quasanex.app.huov7.adapter;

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
import com.quasanex.app.huov7.model.GameBean;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null.
     */
    List<GameBean.TypeBean> types;
    /**
     * Index-aligned with colorResources: entry i of each belongs to the same tag style.
     */
    private int[] iconResources = {R.mipmap.tag_recharge_icon, R.mipmap.tag_vip_icon, R.mipmap.tag_rebate_icon};
    private int[] colorResources = {R.color.color_42a4ed, R.color.color_ea9518, R.color.color_f23851};

    public TagAdapter(List<GameBean.TypeBean> types) {
        this.types = types;
    }

    public TagAdapter(List<GameBean.TypeBean> types, boolean isDetail) {
        this.types = types;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameBean.TypeBean type = types.get(position);
        holder.tv_game_tag.setText(type.getName());
        // For example, listorder 1 gives index 2, tag_rebate_icon with color_f23851, and listorder
        // 5 gives index 0, tag_recharge_icon with color_42a4ed.
        switch (type.getListorder()) {
            case 1:
                holder.iv_tag_icon.setBackgroundResource(iconResources[2]);
                holder.tv_game_tag.setTextColor(holder.itemView.getContext().getResources().getColor(colorResources[2]));
                break;
            case 4:
                holder.iv_tag_icon.setBackgroundResource(iconResources[1]);
                holder.tv_game_tag.setTextColor(holder.itemView.getContext().getResources().getColor(colorResources[1]));

                break;
            case 5:
                holder.iv_tag_icon.setBackgroundResource(iconResources[0]);
                holder.tv_game_tag.setTextColor(holder.itemView.getContext().getResources().getColor(colorResources[0]));
                break;

        }

    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, since the
        // RecyclerView adds it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_layout, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tag_icon)
        ImageView iv_tag_icon;
        @BindView(R.id.tv_game_tag)
        TextView tv_game_tag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the two annotated fields from itemView; both ids must exist in the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
