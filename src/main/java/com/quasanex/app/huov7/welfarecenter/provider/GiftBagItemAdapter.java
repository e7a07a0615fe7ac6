/*
 * Adapter for the horizontal gift-bag cards inside the gift-bag welfare card. Each bound card is
 * sized from the screen width, filled with the game's name, content, card name, icon, up to two
 * category tags and a formatted player count. Its check button opens the gift-bag activity behind
 * a fast-click guard.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;
import com.quasanex.app.huov7.R;

import com.quasanex.app.huov7.activitesGiftBag.ui.ActivitesGiftBagActivity;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.welfarecenter.model.GiftBagWelfareBean;

import java.util.ArrayList;
import java.util.List;

public class GiftBagItemAdapter extends RecyclerView.Adapter<GiftBagItemAdapter.ViewHolder> {

    /**
     * Held by reference from the constructor; getItemCount reads its size, so a null list would
     * fail on the first count.
     */
    ArrayList<GiftBagWelfareBean.WelfareCenterGiftBagItembean> items;

    public GiftBagItemAdapter(ArrayList<GiftBagWelfareBean.WelfareCenterGiftBagItembean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_welfare_center_giftbag_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        GiftBagWelfareBean.WelfareCenterGiftBagItembean data = items.get(i);
        Context context = viewHolder.itemView.getContext();

        // Width is screen width minus 120dp, set on every bind; if 120dp converts to 360px on a
        // 1080px-wide screen, each card is 720px wide.
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        layoutParams.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 120);
        // 设置ViewGroup更新后的布局参数
        viewHolder.itemView.setLayoutParams(layoutParams);

        viewHolder.gameNameView.setText(data.getGameName());
        viewHolder.contentView.setText(data.getContent());
        viewHolder.cardView.setText(data.getCardName());

        GlideUtils.loadImage(viewHolder.iconView, data.getIcon(), R.mipmap.ic_launcher);
        // Copied into a new list before reading, so only the copy is inspected below.
        List<String> gameTypes = new ArrayList<>();
        gameTypes.addAll(data.getGameClassifyList());
        // No categories hides the tag; one shows it alone; two or more show only the first two, so
        // ["RPG", "Action", "Card"] shows as "RPG·Action".
        if (gameTypes.size() == 0) {
            viewHolder.gameTypeView.setVisibility(View.GONE);
        } else {
            viewHolder.gameTypeView.setVisibility(View.VISIBLE);
            if (gameTypes.size() == 1) {
                viewHolder.gameTypeView.setText(gameTypes.get(0));
            } else {
                viewHolder.gameTypeView.setText(gameTypes.get(0) + "·" + gameTypes.get(1));
            }


        }

        // The count goes through CommonUtil.formatCountW before the suffix is appended.
        viewHolder.playedCountView.setText(CommonUtil.formatCountW(data.getPlayerCount()) + "人在玩");
        // context is the item view's context captured above; isFastClick500 keeps rapid taps from
        // launching the activity twice.
        viewHolder.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick500()) ActivitesGiftBagActivity.launch(context);
            }
        });
    }

    /**
     * Looks up its views once; some ids come from a second R class, so those ids must exist in
     * that package's resources.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView gameNameView;
        TextView gameTypeView;
        TextView playedCountView;
        TextView cardView;
        TextView checkButton;
        TextView contentView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_head_img);
            gameNameView = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_game_name);
            gameTypeView = itemView.findViewById(R.id.tv_game_type);
            playedCountView = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_played_count);
            cardView = itemView.findViewById(R.id.tv_card);
            checkButton = itemView.findViewById(R.id.tv_check);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }
}
