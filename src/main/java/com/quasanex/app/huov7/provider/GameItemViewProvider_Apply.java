/*
 * Shows a GameBean through a RebateListGameItem_Apply view and switches between an apply layout
 * and a plain game layout by applyMode. With applyMode on, the tag view is hidden and the rebate
 * amount shown, and a tap opens ApplyRebateActivity with the game id and pay date. With applyMode
 * off, the tag view shows and a tap opens the game detail page. Unlike GameItemViewProvider, this
 * provider has no fast-tap guard and no search handling.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.rebate.ui.ApplyRebateActivity;
import com.quasanex.app.huov7.rebate.view.RebateListGameItem_Apply;
import com.quasanex.app.huov7.ui.GameDetailActivity;

import me.drakeet.multitype.ItemViewProvider;

public class GameItemViewProvider_Apply extends ItemViewProvider<GameBean, GameItemViewProvider_Apply.ViewHolder> {
    /**
     * Defaults to true, so the no-argument constructor yields apply mode.
     */
    boolean applyMode = true;

    public GameItemViewProvider_Apply(boolean applyMode) {
        this.applyMode = applyMode;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(new RebateListGameItem_Apply(parent.getContext()));
    }

    public GameItemViewProvider_Apply() {
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GameBean bean) {
        holder.rebateItem.setGameBean(bean);
        if (applyMode) {
            holder.rebateItem.getGameTagView().setVisibility(View.GONE);
            holder.rebateItem.getLlRebateMoney().setVisibility(View.VISIBLE);
        } else {
            holder.rebateItem.getGameTagView().setVisibility(View.VISIBLE);
            holder.rebateItem.getLlRebateMoney().setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyMode) {
                    ApplyRebateActivity.start(v.getContext(), bean.getGameid(), bean.getPay_date());
                } else {
                    GameDetailActivity.start(v.getContext(), bean.getGameid());
                }
            }
        });
        // Normal mode is the inverse of applyMode, which matches the visibility choice made above.
        holder.rebateItem.setNormalMode(!applyMode);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RebateListGameItem_Apply rebateItem;

        ViewHolder(RebateListGameItem_Apply itemView) {
            super(itemView);
            this.rebateItem = itemView;
        }
    }
}
