/*
 * Renders one sign-in cell for each SigninDetailBean, choosing the icon, score label, resign tag
 * and date text from the bean's signed, today, tomorrow and resign flags. onCreateViewHolder
 * inflates item_signin_detail into a ViewHolder, and onBindViewHolder rewrites the visibility,
 * text and colour of each view so that a recycled holder shows the new item. The retroactive flag
 * decides whether past unsigned days become tappable. A tap posts a RetroactiveEvent on the
 * default EventBus instead of calling a listener.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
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
import com.quasanex.app.huov7.model.SigninDetailBean;
import com.quasanex.app.huov7.task.model.RetroactiveEvent;
import com.quasanex.app.huov7.util.CommonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SigninDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SigninDetailBean> items;
    /**
     * Read only during bind, so after setRetroactive the cells already on screen keep their old
     * state until they are bound again.
     */
    private boolean retroactive=false;

    public SigninDetailAdapter(Context context, List<SigninDetailBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setRetroactive(boolean retroactive) {
        this.retroactive = retroactive;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with items == null.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // position comes from this bind call and is captured by the click listener below.
        final SigninDetailBean signinDetailBean = items.get(position);
        boolean sign = signinDetailBean.isSigned();
        boolean today = signinDetailBean.isToday();
        boolean tomorrow = signinDetailBean.isTomorrow();
        boolean is_resign = signinDetailBean.isIs_resign();
        // For the cell body, signed takes priority over today and tomorrow. The date row further
        // down is chosen separately, so a signed cell for today still gets the today date label.
        if (sign) {
            if (is_resign){
                viewHolder.tv_retroactive_tag.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tv_retroactive_tag.setVisibility(View.INVISIBLE);
            }
            viewHolder.iv_signin_status.setBackground(context.getResources().getDrawable(R.mipmap.signedin_icon));
            // String concatenation, so a score of 5 shows as "+5".
            viewHolder.tv_available_score.setText("+" + signinDetailBean.getScore());
            viewHolder.tv_available_score.setTextColor(context.getResources().getColor(R.color.yellow_ffe83a));
            viewHolder.tv_available_score.setVisibility(View.VISIBLE);
            viewHolder.iv_unsigned_icon.setVisibility(View.GONE);
            viewHolder.iv_signin_status.setClickable(false);
        } else {
            // Unsigned cells always hide the resign tag, even when is_resign is true.
            viewHolder.tv_retroactive_tag.setVisibility(View.INVISIBLE);
            if (today) {//今天
                viewHolder.iv_signin_status.setBackground(context.getResources().getDrawable(R.mipmap.to_signin_icon));
                viewHolder.tv_available_score.setText("待签");
                viewHolder.tv_available_score.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tv_available_score.setVisibility(View.VISIBLE);
                viewHolder.iv_unsigned_icon.setVisibility(View.GONE);
                viewHolder.iv_signin_status.setClickable(false);
            } else if (tomorrow) {//明天
                // Tomorrow shows the signed icon with the same pending label as today, so only the
                // icon tells today apart from tomorrow.
                viewHolder.iv_signin_status.setBackground(context.getResources().getDrawable(R.mipmap.signedin_icon));
                viewHolder.tv_available_score.setText("待签");
                viewHolder.tv_available_score.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tv_available_score.setVisibility(View.VISIBLE);
                viewHolder.iv_unsigned_icon.setVisibility(View.GONE);
                viewHolder.iv_signin_status.setClickable(false);
            } else {
                // The remaining case is an unsigned day that is neither today nor tomorrow.
                viewHolder.iv_signin_status.setBackground(context.getResources().getDrawable(R.mipmap.unsignin_icon_inner));
                //是否可以补签
                if (retroactive){
                    viewHolder.tv_available_score.setText("补签");
                    viewHolder.tv_available_score.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.tv_available_score.setVisibility(View.VISIBLE);
                    viewHolder.iv_unsigned_icon.setVisibility(View.GONE);
                    viewHolder.iv_signin_status.setEnabled(true);
                    viewHolder.iv_signin_status.setClickable(true);
                    viewHolder.iv_signin_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick( View view ) {
                            // When CommonUtil.isFastClick1000 reports a fast click, the tap is
                            // dropped, so a quick double tap does not post two events.
                            if (CommonUtil.isFastClick1000()){
                                return;
                            }
                            // Subscribers get the bean's date and the bound position. Nothing here
                            // changes the bean, so the cell looks the same until the list is
                            // updated and the cell is bound again.
                            EventBus.getDefault().post(new RetroactiveEvent(signinDetailBean.getDate(),position));
                        }
                    });
                }else {
                    viewHolder.tv_available_score.setText("未签");
                    viewHolder.tv_available_score.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.tv_available_score.setVisibility(View.VISIBLE);
                    viewHolder.iv_unsigned_icon.setVisibility(View.GONE);
                    // Disabling is done only here and turned back on only in the retroactive
                    // branch, so other branches may reuse a holder that stays disabled.
                    viewHolder.iv_signin_status.setEnabled(false);
                    viewHolder.iv_signin_status.setClickable(false);
                }

            }
        }

        // The date row depends only on today and tomorrow. If both flags are set, today wins
        // because it is checked first.
        if (today) {
            viewHolder.tv_date.setText("今天");
            viewHolder.tv_date.setTextColor(context.getResources().getColor(R.color.yellow_ffe735));
        } else if (tomorrow) {
            viewHolder.tv_date.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tv_date.setText("明天");
        } else {
            viewHolder.tv_date.setTextColor(context.getResources().getColor(R.color.white));
            // Every other day shows the bean's raw date string.
            viewHolder.tv_date.setText(signinDetailBean.getDate());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_signin_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled( @NonNull RecyclerView.ViewHolder holder) {
        // Adds nothing beyond the base call.
        super.onViewRecycled(holder);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_retroactive_tag)
        TextView tv_retroactive_tag;
        @BindView(R.id.iv_signin_status)
        ImageView iv_signin_status;
        @BindView(R.id.tv_available_score)
        TextView tv_available_score;
        @BindView(R.id.iv_unsigned_icon)
        ImageView iv_unsigned_icon;
        @BindView(R.id.tv_date)
        TextView tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills all five @BindView fields, so a layout missing any of these ids fails when the
            // holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
