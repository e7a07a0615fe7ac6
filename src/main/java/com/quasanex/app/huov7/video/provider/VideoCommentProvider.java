/*
 * Binds CommentBean items of a MultiType list to the item_video_comment row. onCreateViewHolder
 * inflates the row, and ViewHolder looks its views up once. onBindViewHolder fills those views
 * from the bean and joins the reply list into one multi-line text. It also sets a click listener
 * that passes the bound bean to the OnReplyListener given at construction.
 */
package com.quasanex.app.huov7.video.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.CommentBean;
import com.quasanex.app.huov7.comment.model.ReplyBean;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A comment row of the video comment sheet: avatar, nickname, score, text, time, and the replies
 * under it ("nickname: text" a line). A tap on the row asks to reply to it.
 */
public class VideoCommentProvider extends ItemViewProvider<CommentBean, VideoCommentProvider.ViewHolder> {

    /**
     * Implemented by the host to start a reply to the tapped comment; it receives the whole bean.
     */
    public interface OnReplyListener {
        void onReply(CommentBean comment);
    }

    /**
     * May be null; the click handler checks for it, so a provider built with null shows rows that
     * ignore taps.
     */
    private final OnReplyListener listener;

    public VideoCommentProvider(OnReplyListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_video_comment, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final CommentBean bean) {
        GlideUtils.loadRounded(holder.avatar, bean.getAvatar());
        holder.nickname.setText(bean.getNickname());
        // A score of zero or below leaves the field blank; a score of 8 shows as "8分".
        holder.score.setText(bean.getScore() > 0 ? bean.getScore() + "分" : "");
        holder.content.setText(bean.getContent());
        holder.time.setText(DateUtil.formatDateTimeSeconds(bean.getCreate_time()));
        StringBuilder replies = new StringBuilder();
        if (bean.getReplyList() != null) {
            // Each reply becomes "nickname：text" with a full-width colon. A newline goes before
            // every entry but the first, so two replies give exactly two lines with no trailing
            // newline.
            for (ReplyBean reply : bean.getReplyList()) {
                if (replies.length() > 0) {
                    replies.append('\n');
                }
                replies.append(reply.getFrom_nickname()).append("：").append(reply.getContent());
            }
        }
        holder.replies.setText(replies);
        // A null or empty reply list leaves the builder empty, and GONE then removes the field
        // from the row's layout.
        holder.replies.setVisibility(replies.length() > 0 ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind because holders are recycled. The final bean it
        // captures makes a tap reply to the comment currently shown, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReply(bean);
                }
            }
        });
    }

    /**
     * Holds the row's views, found once in the constructor, so each bind only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nickname;
        final TextView score;
        final TextView content;
        final TextView time;
        final TextView replies;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_video_comment_avatar);
            nickname = itemView.findViewById(R.id.tv_video_comment_nickname);
            score = itemView.findViewById(R.id.tv_video_comment_score);
            content = itemView.findViewById(R.id.tv_video_comment_content);
            time = itemView.findViewById(R.id.tv_video_comment_time);
            replies = itemView.findViewById(R.id.tv_video_comment_replies);
        }
    }
}
