/*
 * Renders one AnswerBean as a row in a multitype RecyclerView list. onCreateViewHolder inflates
 * item_answer_list, and ButterKnife fills the ViewHolder fields. onBindViewHolder then sets the
 * avatar, nickname, content, honor VIP label, score and date. The provider keeps no state of its
 * own, so one instance can bind every row. Holders are recycled, so each optional view has its
 * visibility set on both branches, which stops a previous answer's label or score from showing on
 * this row.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.AnswerBean;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 回答详情列表数据提供者
 */
public class ConsultAnswerListProvider extends ItemViewProvider<AnswerBean, ConsultAnswerListProvider.ViewHolder> {

    /**
     * The Context argument is neither stored nor used.
     */
    public ConsultAnswerListProvider(Context context) {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_answer_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AnswerBean item) {
        //头像
        GlideUtils.loadRoundedWithPlaceholder(holder.riv_head_img, item.getAvatar(), R.mipmap.default_portrait_icon);
        //昵称
        holder.tv_nickName.setText(item.getNickname());
        //回答内容
        holder.tv_answer_content.setText(item.getContent());
        //vip等级
        int gloryVipLevel = item.getGloryVipLevel();
        // Only a positive level shows the label, so level 3 reads "荣誉V3". Zero or a negative level
        // hides the label.
        if (gloryVipLevel > 0) {
            holder.tv_cur_honor_vip_level.setVisibility(View.VISIBLE);
            holder.tv_cur_honor_vip_level.setText("荣誉V" + gloryVipLevel);
        } else {
            holder.tv_cur_honor_vip_level.setVisibility(View.GONE);
        }

        //分数
        if (item.getScore() <= 0) {
            // A score of zero or below removes the whole score block. A positive score is shown as
            // plain digits, for example 5 becomes "5".
            holder.ll_score_container.setVisibility(View.GONE);
        } else {
            holder.ll_score_container.setVisibility(View.VISIBLE);
            holder.tv_score.setText(String.valueOf(item.getScore()));
        }
        //时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // create_time is treated as seconds and scaled to the milliseconds Date expects.
        // Multiplying by the long 1000L keeps the product in long arithmetic, so 1,700,000,000
        // becomes 1,700,000,000,000 without int overflow. The date is formatted in the device's
        // default time zone.
        long timestamp = item.getCreate_time() * 1000L;
        String dateStr = sdf.format(new Date(timestamp));
        holder.tv_date.setText(dateStr);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This id and tv_cur_honor_vip_level come from the com.wangle.dongyoudi R class, while the
         * other ids come from com.quasanex.app.huov7.R. The binding class mirrors the same split.
         */
        @BindView(com.wangle.dongyoudi.R.id.riv_head_img)
        RoundedImageView riv_head_img;//头像
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;//昵称
        @BindView(R.id.ll_score_container)
        View ll_score_container;
        @BindView(R.id.tv_score)
        TextView tv_score;//分数
        @BindView(R.id.tv_answer_content)
        TextView tv_answer_content;//回答内容
        @BindView(R.id.tv_date)
        TextView tv_date;//回答时间
        @BindView(com.wangle.dongyoudi.R.id.tv_cur_honor_vip_level)
        TextView tv_cur_honor_vip_level;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated
            // ConsultAnswerListProvider$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
