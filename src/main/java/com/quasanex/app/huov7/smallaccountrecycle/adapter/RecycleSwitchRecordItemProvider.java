/*
 * Shows one record row of a small-account switch list, with a layout that depends on the record
 * type fixed at construction. onCreateViewHolder inflates the row, and ButterKnife fills the
 * ViewHolder. onBindViewHolder copies the bean's icon, platform, names and amount into the row.
 * For type 1, 2 or 3 it also sets which containers and badges are visible and whether a countdown
 * or a formatted date is shown. A tap on the redeem text goes to the RecycSwitchItemClickLisener
 * given to the constructor, together with the bean bound at that moment.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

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
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSwitchRecordItemBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.TimeTextView;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class RecycleSwitchRecordItemProvider extends ItemViewProvider<RecycleSwitchRecordItemBean,RecycleSwitchRecordItemProvider.ViewHolder> {

    /**
     * Receives redeem taps; set once in the constructor and shared by every row of this provider.
     */
    RecycSwitchItemClickLisener clickListener;
    /**
     * Read on every bind, so one provider instance shows all its rows as a single type.
     */
    private int recordType;//1：兑换，2：赎回，3：过期


    /**
     *
     * @param type 1：兑换，2：赎回，3：过期
     */
    public RecycleSwitchRecordItemProvider(int type,Context context, RecycSwitchItemClickLisener recycSwitchItemClickLisener){
        // The type picks the branch in onBindViewHolder, and only the values 1, 2 and 3 match a
        // branch.
        this.recordType=type;
        this.clickListener=recycSwitchItemClickLisener;

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so RecyclerView adds the row itself; parent is passed so the row
        // root's layout params are resolved against it.
        View view = inflater.inflate(R.layout.item_recycle_switch_record_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecycleSwitchRecordItemBean bean) {
        GlideUtils.loadImage(holder.riv_game_icon, bean.getIcon(), R.mipmap.icon_load);
        // Classify 3 selects the android_type_icon image and classify 4 selects the ios_type_icon
        // image.
        if(bean.getClassify()==3) {
            holder.iv_platform_type.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.android_type_icon));
        }else if(bean.getClassify()==4){
            holder.iv_platform_type.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.ios_type_icon));
        }
        holder.tv_game_name.setText(bean.getGameName());
        holder.tv_nickName.setText(bean.getNickname());
        // Each case sets every visibility it depends on, because recycled rows may last have shown
        // another type's layout.
        switch (recordType) {
            case 1: {
                holder.ll_redeem_container.setVisibility(View.VISIBLE);
                holder.iv_retired.setVisibility(View.GONE);
                holder.iv_expired.setVisibility(View.GONE);
                // createTime is in seconds and is multiplied by 1000 to get milliseconds; the
                // 1000L literal makes the product long. The span is 72 * 60 * 60 * 1000L =
                // 259,200,000 ms, or 72 hours. The first three factors stay int (259,200) and are
                // widened only at the last step.
                holder.tv_count_down.setTimes(bean.getCreateTime()*1000L, 72 * 60 * 60 * 1000L, 1);
                holder.tv_amount_area.setText("兑换成功转游点：");
                holder.tv_amount.setText(String.valueOf(bean.getAmount()));
                holder.ll_redeem_amount_container.setVisibility(View.VISIBLE);
                holder.tv_date.setVisibility(View.GONE);
                // Only this type shows the redeem-amount container, so the amount is written both
                // there and in the amount line.
                holder.tv_redeem_amount.setText(String.valueOf(bean.getAmount()));
                break;
            }
            case 2: {
                holder.ll_redeem_container.setVisibility(View.GONE);
                holder.iv_retired.setVisibility(View.VISIBLE);
                holder.iv_expired.setVisibility(View.GONE);
                holder.tv_amount_area.setText("赎回花费转游点：");
                holder.tv_amount.setText(String.valueOf(bean.getAmount()));
                holder.ll_redeem_amount_container.setVisibility(View.GONE);
                holder.tv_date.setVisibility(View.VISIBLE);
                // A new formatter is made on each bind. It uses the device's default locale and
                // time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // updateTime is also in seconds, so it is scaled by 1000L before it becomes a
                // Date.
                String date = sdf.format(new Date(bean.getUpdateTime() * 1000L));
                holder.tv_date.setText("赎回时间：" + date);
                break;
            }
            case 3: {
                holder.ll_redeem_container.setVisibility(View.GONE);
                holder.iv_retired.setVisibility(View.GONE);
                holder.iv_expired.setVisibility(View.VISIBLE);
                holder.tv_amount_area.setText("兑换获得转游点：");
                holder.tv_amount.setText(String.valueOf(bean.getAmount()));
                holder.ll_redeem_amount_container.setVisibility(View.GONE);
                holder.tv_date.setVisibility(View.VISIBLE);
                // The expiry is creation time plus the same 72 hours that the type 1 countdown
                // uses. For example, a createTime of 1,700,000,000 s gives 1,700,000,000,000 +
                // 259,200,000 = 1,700,259,200,000 ms before formatting.
                long expire = bean.getCreateTime()*1000L + 72 * 60 * 60 * 1000L;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String date = sdf.format(new Date(expire));
                holder.tv_date.setText("过期时间：" + date);
                break;
            }
        }
        // Each bind replaces the row's previous listener. A tap therefore reports the bean
        // currently shown in the row, not the one bound when the view was created.
        holder.tv_redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick1000 returns true, the tap is dropped before it reaches the
                // listener.
                if(CommonUtil.isFastClick1000()) return;
               clickListener.onRedeemClick(bean);
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.wangle.dongyoudi.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;
        @BindView(R.id.iv_platform_type)
        ImageView iv_platform_type;
        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(R.id.iv_expired)
        ImageView iv_expired;
        @BindView(R.id.iv_retired)
        ImageView iv_retired;
        @BindView(R.id.ll_redeem_container)
        View ll_redeem_container;//兑换和倒计时的布局
        @BindView(R.id.tv_redeem)
        TextView tv_redeem;
        @BindView(R.id.tv_count_down)
        TimeTextView tv_count_down;

        @BindView(R.id.tv_amount_area)
        TextView tv_amount_area;//金额位置左边的文字
        @BindView(R.id.tv_amount)
        TextView tv_amount;//金额数字
        @BindView(R.id.ll_redeem_amount_container)
        View ll_redeem_amount_container;//兑换成功金额的布局
        @BindView(R.id.tv_redeem_area)
        TextView tv_redeem_area;
        @BindView(R.id.tv_redeem_amount)
        TextView tv_redeem_amount;
        @BindView(R.id.tv_date)
        TextView tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Called with the bean of the tapped row, only after the fast-click check has let the tap
     * through.
     */
    public interface RecycSwitchItemClickLisener{
        void onRedeemClick(RecycleSwitchRecordItemBean itemBean);
    }

}
