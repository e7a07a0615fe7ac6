/*
 * Shows a list of SpecialLableBean tags in a RecyclerView, each as an icon and a name.
 * onBindViewHolder sets the name, then picks an icon and text color by the tag's listorder through
 * a switch. Values 1, 4 and 5 use index 2, 1 and 0 of the two parallel arrays. Any other value
 * sets neither, so a recycled holder keeps the icon and color from its last bind.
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
import com.quasanex.app.huov7.model.SpecialLableBean;

import java.util.List;

public class TagActivitesAdapter extends RecyclerView.Adapter<TagActivitesAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount and binding read it directly.
     */
    List<SpecialLableBean> tags;
    /**
     * Parallel to colorResources: the switch reads both arrays at the same index.
     */
    private int[] iconResources = {R.mipmap.white_charge_icon, R.mipmap.white_vip_icon, R.mipmap.white_rebate_icon};
    /**
     * Every entry is white, so the text color is the same whichever branch runs.
     */
    private int[] colorResources = {R.color.white, R.color.white, R.color.white};

    public TagActivitesAdapter(List<SpecialLableBean> tags) {
        this.tags = tags;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpecialLableBean tag = tags.get(position);
        holder.tv_game_tag.setText(tag.getName());
        // For example, listorder 4 gives index 1: white_vip_icon as the icon background and
        // colorResources[1] as the text color.
        switch (tag.getListorder()) {
            case 1:
                holder.iv_tag_icon.setBackgroundResource(iconResources[2]);
                // The color id is resolved through the item view's resources on each bind.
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
        // No null check: the list passed to the constructor must be non-null.
        return tags.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_layout, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tag_icon)
        ImageView iv_tag_icon;
        @BindView(R.id.tv_game_tag)
        TextView tv_game_tag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
