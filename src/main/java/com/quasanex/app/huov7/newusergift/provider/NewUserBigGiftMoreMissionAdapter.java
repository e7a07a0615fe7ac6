/*
 * Shows BigGifttotalListBean entries as rows of item_new_user_biggift_more_mission, each with a
 * progress title built from completed and rule values, a fixed blurb, and a claim icon. The text
 * depends on whether parentCode is 600000, and the title colour and icon visibility depend on
 * isFinish and getCanTook. Icon taps go to the OnClickLisener from setOnClickListener as onClaim
 * with the entry's code, unless CommonUtil.isFastClick1000 returns true.
 */
package com.quasanex.app.huov7.newusergift.provider;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.newusergift.model.BigGifttotalListBean;
import com.quasanex.app.huov7.util.CommonUtil;

import java.util.List;

public class NewUserBigGiftMoreMissionAdapter extends RecyclerView.Adapter<NewUserBigGiftMoreMissionAdapter.ViewHolder> {
    List<BigGifttotalListBean> items;
    OnClickLisener onClickListener;

    public NewUserBigGiftMoreMissionAdapter(List<BigGifttotalListBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BigGifttotalListBean bean = items.get(position);
        // A null parentCode does not throw and takes the else branch. Example: ruleValue 100 and
        // completedValue 30 give 获得100积分(30/100), and the else branch uses the same
        // (completed/rule) suffix after 元.
        if ("600000".equals(bean.getParentCode())) {
            holder.titleView.setText("获得" + bean.getRuleValue() + "积分" + "(" + bean.getCompletedValue() + "/"  + bean.getRuleValue() + ")");
            holder.contentView.setText("告诉我！什么方法可以让所有的积分翻倍？");
        } else {
            holder.titleView.setText("真实充值达到" + bean.getRuleValue() + "元" + "(" + bean.getCompletedValue() + "/"  + bean.getRuleValue() + ")");
            holder.contentView.setText("我们摊牌了，这个任务其实是获得奖励的最快途径。");
        }
        // Finished takes priority: a finished entry is greyed with no icon even if getCanTook is
        // true, and an unfinished one shows the icon only when getCanTook is true.
        if (bean.isFinish()) {
            holder.titleView.setTextColor(Color.parseColor("#FF999999"));
            holder.receiveIcon.setVisibility(View.GONE);
        } else {
            holder.titleView.setTextColor(Color.BLACK);
            if (bean.getCanTook()) {
                holder.receiveIcon.setVisibility(View.VISIBLE);
            } else {
                holder.receiveIcon.setVisibility(View.GONE);
            }
        }
        // The listener is attached on every bind, whatever the icon's visibility, so the tap can
        // only happen while the icon is visible.
        holder.receiveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick1000()) {
                    return;
                }
                // onClickListener starts null, so setOnClickListener must be called before any
                // icon is shown and tapped.
                onClickListener.onClaim(bean.getCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_user_biggift_more_mission, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    public void setOnClickListener(OnClickLisener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickLisener {
        void onClaim(String code);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView receiveIcon;
        TextView titleView;
        TextView contentView;

        ViewHolder(View view) {
            super(view);
            receiveIcon = view.findViewById(R.id.iv_get_gift);
            titleView = view.findViewById(R.id.tv_title);
            contentView = view.findViewById(R.id.tv_content);
        }
    }
}
