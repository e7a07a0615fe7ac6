/*
 * Shows a GameBean in a list through a RebateListGameItem view and routes taps according to two
 * modes. rebateMode, fixed by the constructor, swaps the tag view for the rebate amount and sends
 * taps to ApplyRebateActivity; otherwise taps open the game detail page. When fromSearch is set, a
 * tap outside rebate mode posts a sticky GoodsSearchEvent with the game's id and name instead. It
 * also finishes searchActivity if one is held. Taps that come too quickly are ignored through
 * CommonUtil.isFastClick1000.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.rebate.ui.ApplyRebateActivity;
import com.quasanex.app.huov7.rebate.view.RebateListGameItem;
import com.quasanex.app.huov7.shop.model.GoodsSearchEvent;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.SearchNewActivity;
import com.quasanex.app.huov7.util.CommonUtil;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class GameItemViewProvider extends ItemViewProvider<GameBean, GameItemViewProvider.ViewHolder> {
    boolean rebateMode = false;
    /**
     * Neither constructor sets fromSearch or searchActivity. They are package-private fields that
     * default to false and null.
     */
    boolean fromSearch;
    SearchNewActivity searchActivity;

    public GameItemViewProvider(boolean rebateMode) {
        this.rebateMode = rebateMode;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(new RebateListGameItem(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GameBean bean) {
        holder.rebateItem.setGameBean(bean);
        if (rebateMode) {
            holder.rebateItem.getGameTagView().setVisibility(View.GONE);
            holder.rebateItem.getLlRebateMoney().setVisibility(View.VISIBLE);
        } else {
            holder.rebateItem.getGameTagView().setVisibility(View.VISIBLE);
            holder.rebateItem.getLlRebateMoney().setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isFastClick1000 reports as too quick are dropped before any
                // navigation.
                if (CommonUtil.isFastClick1000()) {
                    return;
                }
                if (rebateMode) {
                    ApplyRebateActivity.start(v.getContext(), bean.getGameid(), bean.getPay_date());
                } else {
                    if (fromSearch) {
                        // The event is posted sticky, so a subscriber that registers after this
                        // post still receives it.
                        EventBus.getDefault().postSticky(new GoodsSearchEvent(bean.getGameid(), bean.getGamename()));
                        if (searchActivity != null) {
                            searchActivity.finish();
                            // Clearing the reference means the activity is finished only once per
                            // provider. Later search taps just post the event.
                            searchActivity = null;
                        }
                    } else {
                        GameDetailActivity.start(v.getContext(), bean.getGameid());
                    }
                }
            }
        });
        // Normal mode is the inverse of rebateMode. Search mode is added only when fromSearch is
        // set.
        holder.rebateItem.setNormalMode(!rebateMode);
        if (fromSearch) {
            holder.rebateItem.setSearchMode();
        }
    }

    /**
     * The no-argument form leaves rebateMode false, so items act as detail or search entries.
     */
    public GameItemViewProvider() {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RebateListGameItem rebateItem;

        ViewHolder(RebateListGameItem itemView) {
            super(itemView);
            this.rebateItem = itemView;
        }
    }
}
