/*
 * Shows the summary header for one game in the small-account selection list. It displays the icon,
 * platform badge, name, number of small accounts and total recyclable amount, all taken from a
 * RecycleAccountItemBean. onCreateViewHolder inflates the header layout and ButterKnife fills the
 * ViewHolder. onBindViewHolder only copies values and installs no listeners.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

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
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleAccountItemBean;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class SelectSmallAccountTopProvider extends ItemViewProvider<RecycleAccountItemBean,SelectSmallAccountTopProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.recyclable_small_account_top_layout, parent, false);
        return new ViewHolder(view);

    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecycleAccountItemBean bean) {
        GlideUtils.loadImage(holder.riv_game_icon,bean.getIcon(), R.mipmap.icon_load);
        holder.tv_game_name.setText(bean.getGameName());
        // String.valueOf turns the numbers into text. A raw int given to setText would be read as
        // a string resource id.
        holder.tv_small_account_total.setText(String.valueOf(bean.getNum()));
        holder.tv_recyclable_amount.setText(String.valueOf(bean.getRecycleAmountTotal()));
        // Classify 3 selects android_type_icon and classify 4 selects ios_type_icon; other values
        // set no background here.
        if(bean.getClassify()==3) {
            holder.iv_platform_type.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.android_type_icon));
        }else if(bean.getClassify()==4){
            holder.iv_platform_type.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.ios_type_icon));
        }
    }




    /**
     * ButterKnife.bind fills the fields through the matching binding class during construction, so
     * they are set before any bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.wangle.dongyoudi.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;
        @BindView(R.id.iv_platform_type)
        ImageView iv_platform_type;
        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_small_account_total)
        TextView tv_small_account_total;
        @BindView(R.id.tv_recyclable_amount)
        TextView tv_recyclable_amount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
