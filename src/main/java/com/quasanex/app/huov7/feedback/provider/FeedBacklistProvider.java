/*
 * Binds one feedback record into a list row for a MultiType RecyclerView. The row shows the
 * content, a category label and an unread red dot. It also shows the creation time formatted from
 * seconds, and uses grey text when the record's status is 2. Tapping the row opens
 * FeedbackDetailActivity with the record's id as a string. The ViewHolder finds its views once,
 * and each bind overwrites every visible property because rows are recycled.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.feedback.model.FeedBackListBean;
import com.quasanex.app.huov7.feedback.ui.FeedbackDetailActivity;
import com.quasanex.app.huov7.util.DateUtil;

import me.drakeet.multitype.ItemViewProvider;

public class FeedBacklistProvider extends ItemViewProvider<FeedBackListBean, FeedBacklistProvider.ViewHolder> {
    /**
     * This context is used to start the detail screen when a row is tapped.
     */
    private Context context;

    public FeedBacklistProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_feedbacklist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FeedBackListBean feedBackListBean) {
        holder.contentView.setText(feedBackListBean.getContent());
        // A category of 1 gives the game-issue label; every other value, including 0 or unknown
        // codes, gives the app-issue label.
        if (feedBackListBean.getCategory() == 1) {
            holder.msgTypeView.setText("游戏问题：");
        } else {
            holder.msgTypeView.setText("app问题：");
        }
        Log.e("FeedBacklistProvider", "onBindViewHolder: 刷新了：" + feedBackListBean.getId());
        // The red dot shows only when isUserNewMessage returns exactly 1, and is hidden for any
        // other value.
        if (feedBackListBean.isUserNewMessage() == 1) {
            holder.redPoint.setVisibility(View.VISIBLE);
        } else {
            holder.redPoint.setVisibility(View.GONE);
            Log.e("FeedBacklistProvider", "onBindViewHolder:点击了 " + feedBackListBean.isUserNewMessage());
        }

        // The stored time is in seconds; multiplying by 1000L keeps the arithmetic in long. For
        // example, 1600000000 becomes 1600000000000 ms, which would overflow an int.
        holder.timeView.setText(DateUtil.formatTimeMillis(feedBackListBean.getCreateTime() * 1000L, "yyyy.MM.dd HH:mm"));
        // 已关闭的反馈显示为灰色
        if (feedBackListBean.getStatus() == 2) {
            Log.e("FeedBacklistProvider", "已关闭的信息01： " + feedBackListBean.getContent());
            Log.e("FeedBacklistProvider", "已关闭的信息02： " + feedBackListBean.getId());
            Log.e("FeedBacklistProvider", "已关闭的信息03： " + feedBackListBean.getStatus());
            holder.msgTypeView.setTextColor(Color.parseColor("#ACACAC"));
            holder.contentView.setTextColor(Color.parseColor("#ACACAC"));
        } else {
            holder.msgTypeView.setTextColor(Color.parseColor("#56A0F8"));
            holder.contentView.setTextColor(Color.parseColor("#555555"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The numeric id is turned into a string by concatenation before it is passed to
                // the detail screen.
                FeedbackDetailActivity.start(context, feedBackListBean.getId() + "");

            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView msgTypeView, contentView;
        View redPoint;

        ViewHolder(View itemView) {
            super(itemView);
            // The time view's id comes from com.wangle.dongyoudi.R, while the other ids come from
            // this app's R.
            timeView = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_time);
            msgTypeView = itemView.findViewById(R.id.tv_msg_type);
            contentView = itemView.findViewById(R.id.tv_content);
            redPoint = itemView.findViewById(R.id.red_point);
            itemView.findViewById(R.id.view_last);
        }
    }
}
