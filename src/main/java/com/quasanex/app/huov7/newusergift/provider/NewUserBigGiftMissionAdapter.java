/*
 * Turns a list of BigGiftdayListBean entries into rows of item_new_user_biggift_mission. Each
 * row's title, blurb, title colour and action control are chosen from the entry's code and status.
 * RecyclerView calls onCreateViewHolder to inflate a row and cache its four views in ViewHolder,
 * then calls onBindViewHolder for each position, while getItemCount reads the size of the list
 * held by reference. Taps go to the OnClickLisener given through setOnClickListener: the icon
 * reports onClaim and the text button reports onGo, each with the entry's code. A tap is dropped
 * when CommonUtil.isFastClick1000 returns true.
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
import com.quasanex.app.huov7.newusergift.model.BigGiftdayListBean;
import com.quasanex.app.huov7.util.CommonUtil;

import java.util.List;

public class NewUserBigGiftMissionAdapter extends RecyclerView.Adapter<NewUserBigGiftMissionAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied, so edits the caller makes to this list show only after the
     * adapter is notified; an empty list shows no rows.
     */
    List<BigGiftdayListBean> items;
    /**
     * Null until setOnClickListener is called, and every click handler calls it directly, so it
     * must be set before a row can be tapped.
     */
    OnClickLisener onClickListener;

    public NewUserBigGiftMissionAdapter(List<BigGiftdayListBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BigGiftdayListBean bean = items.get(position);
        // The literal is the receiver, so a null code is safe here and falls into the else branch
        // with the sign-in text, like every code other than 400001.
        if ("400001".equals(bean.getCode())) {
            holder.receiveIcon.setVisibility(View.GONE);
            holder.titleView.setText("每日登录任意一款游戏");
            holder.contentView.setText("坚持到最后的收获，会让你无法想象。");
            // For code 400001, status 1 shows the claim icon, status 2 greys the title, and any
            // other status keeps a black title; the text button stays hidden in all three cases.
            if (bean.getStatus() == 1) {
                holder.titleView.setTextColor(Color.BLACK);
                holder.receiveText.setVisibility(View.GONE);
                holder.receiveIcon.setVisibility(View.VISIBLE);
                holder.receiveIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtil.isFastClick1000()) {
                            return;
                        }
                        // Uses the bean captured when the row was bound, so the code sent is the
                        // one for the entry this row showed at that bind.
                        onClickListener.onClaim(bean.getCode());
                    }
                });
            } else if (bean.getStatus() == 2) {
                holder.titleView.setTextColor(Color.parseColor("#FF999999"));
                holder.receiveText.setVisibility(View.GONE);
                holder.receiveIcon.setVisibility(View.GONE);
            } else {
                holder.titleView.setTextColor(Color.BLACK);
                holder.receiveText.setVisibility(View.GONE);
                holder.receiveIcon.setVisibility(View.GONE);
            }
        } else {
            holder.titleView.setText("任务大厅签到");
            holder.contentView.setText("只要每天来签到，你就可以获得双倍积分。");
            // Only this branch shows the text button: status 0 gives the red 前往 label on the
            // not_get background, and a tap on it reports onGo instead of onClaim.
            if (bean.getStatus() == 0) {
                holder.receiveIcon.setVisibility(View.GONE);
                holder.receiveText.setVisibility(View.VISIBLE);
                holder.receiveText.setText("前往");
                holder.receiveText.setTextColor(Color.parseColor("#FFFF334A"));
                holder.receiveText.setBackground(holder.receiveText.getContext().getResources().getDrawable(R.drawable.new_user_mission_item_not_get));
                holder.receiveText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtil.isFastClick1000()) {
                            return;
                        }
                        onClickListener.onGo(bean.getCode());
                    }
                });
            } else if (bean.getStatus() == 1) {
                holder.titleView.setTextColor(Color.BLACK);
                holder.receiveText.setVisibility(View.GONE);
                holder.receiveIcon.setVisibility(View.VISIBLE);
                holder.receiveIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtil.isFastClick1000()) {
                            return;
                        }
                        onClickListener.onClaim(bean.getCode());
                    }
                });
            } else {
                holder.titleView.setTextColor(Color.parseColor("#FF999999"));
                holder.receiveText.setVisibility(View.GONE);
                holder.receiveIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout params in the XML are applied.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_user_biggift_mission, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    public void setOnClickListener(OnClickLisener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Both callbacks receive the entry's code, not its position, so the receiver identifies the
     * task by code alone.
     */
    public interface OnClickLisener {
        void onClaim(String code);

        void onGo(String code);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView receiveIcon;
        TextView titleView;
        TextView contentView;
        TextView receiveText;

        /**
         * Looks up the four child views once per inflated row, so binding a recycled row does not
         * repeat findViewById.
         */
        ViewHolder(View view) {
            super(view);
            receiveIcon = view.findViewById(R.id.iv_get_gift);
            titleView = view.findViewById(R.id.tv_title);
            contentView = view.findViewById(R.id.tv_content);
            receiveText = view.findViewById(R.id.tv_get_gift);
        }
    }
}
