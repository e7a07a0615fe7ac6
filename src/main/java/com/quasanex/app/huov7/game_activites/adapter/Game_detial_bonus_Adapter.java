/*
 * Lists the bonus tiers of a game activity in a RecyclerView, one row per Bonus_list_bean. Each
 * bind reads the bean at the given position to set a pick-count hint, an automatic or manual
 * badge, a recharge threshold line, and prize text built from the bean's prize content list. The
 * adapter keeps the list passed to its constructor, so it reflects that list's current contents
 * whenever the RecyclerView rebinds.
 */
package com.quasanex.app.huov7.game_activites.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.game_activites.model.Bonus_list_bean;

import java.util.ArrayList;

public class Game_detial_bonus_Adapter extends RecyclerView.Adapter<Game_detial_bonus_Adapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list reference, and getItemCount reads its
     * size.
     */
    private ArrayList<Bonus_list_bean> bonusList = new ArrayList<>();

        public Game_detial_bonus_Adapter(Context context, ArrayList<Bonus_list_bean> list) {
            bonusList = list;
        }

        @NonNull
        @Override
        public Game_detial_bonus_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_detail_bonus_list, parent, false);
            return new Game_detial_bonus_Adapter.ViewHolder(holder);
        }


        @Override
        public void onBindViewHolder(@NonNull Game_detial_bonus_Adapter.ViewHolder holders, int position) {
            // Prize type 1 hides the pick hint. Any other type shows it with prizeNum; for
            // example, prizeNum 2 puts 2 into the pick text.
            if (bonusList.get(position).getPrizeType() == 1) {
                holders.moreSelect.setVisibility(View.GONE);
            } else {
                holders.moreSelect.setVisibility(View.VISIBLE);
                holders.moreSelect.setText("任选" + bonusList.get(position).getPrizeNum() + "项");
            }
            // getApplyType picks the badge: 1 means automatic grant with the blue background, and
            // any other value means manual application with the yellow one.
            if (bonusList.get(position).getApplyType() == 1) {
                holders.bonusType.setText("自动发放");
                holders.bonusType.setBackgroundResource(R.drawable.bg_game_detail_bouns_blue_item);
            } else {
                holders.bonusType.setText("手动申请");
                holders.bonusType.setBackgroundResource(R.drawable.bg_game_detail_bouns_yellow_item);
            }
            // getApply_type is a separate getter from getApplyType and chooses the threshold
            // sentence: 1 is a daily total, 2 is the total over the activity period, and 3 is a
            // single recharge. Other values set no text, so a recycled row keeps its previous
            // amount line.
            if(bonusList.get(position).getApply_type() == 1){
                holders.amount.setText("单日累充满" + bonusList.get(position).getAmount() + "元，可申请奖励");
            }else if(bonusList.get(position).getApply_type() == 2){
                holders.amount.setText("活动期间累充满" + bonusList.get(position).getAmount() + "元，可申请奖励");
            }else if(bonusList.get(position).getApply_type() == 3){
                holders.amount.setText("单笔充值" + bonusList.get(position).getAmount() + "元，可申请奖励");
            }
            StringBuilder bonus = new StringBuilder("");
            // With no prize content the bonus view is cleared and the method returns early.
            if (bonusList.get(position).getPrizeContent() == null) {
                holders.bonus.setText(bonus);
                return;
            }
            // Type 1 joins entries with a blank line, while other types number them from 1; for
            // example, ["A","B"] gives "1. A\n\n2. B". In the unnumbered branch an empty first
            // entry leaves the builder empty, so the next entry starts it fresh: ["","B"] gives
            // "B".
            if (bonusList.get(position).getPrizeType() == 1) {
                for (int i = 0; i < bonusList.get(position).getPrizeContent().size(); i++) {
                    if (bonus.length() != 0) {
                        bonus.append("\n\n").append(bonusList.get(position).getPrizeContent().get(i));
                    } else {
                        bonus = new StringBuilder(bonusList.get(position).getPrizeContent().get(i));
                    }
                }
            } else {
                for (int i = 0; i < bonusList.get(position).getPrizeContent().size(); i++) {
                    if (bonus.length() != 0) {
                        bonus.append("\n\n").append(i + 1).append(". ").append(bonusList.get(position).getPrizeContent().get(i));
                    } else {
                        bonus = new StringBuilder(1 + ". " + bonusList.get(position).getPrizeContent().get(i));
                    }
                }
            }
            holders.bonus.setText(bonus);
        }


        @Override
        public int getItemCount() {
            return bonusList.size();
        }

        /**
         * Views are looked up once per holder by id in item_game_detail_bonus_list, and
         * findViewById yields null for any id absent from that layout.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView bonusType;
            TextView bonus;
            TextView amount;
            TextView moreSelect;
            ViewHolder(@NonNull View itemView) {
                super(itemView);
                bonusType = itemView.findViewById(R.id.tv_bonus_type);
                bonus = itemView.findViewById(R.id.tv_bonus);
                moreSelect = itemView.findViewById(R.id.tv_more_select);
                amount = itemView.findViewById(R.id.tv_amount);
            }
        }
    }
