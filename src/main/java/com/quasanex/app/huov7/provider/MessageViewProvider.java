/*
 * Binds system message rows and applies the results of bulk read and delete actions to the
 * adapter's item list. Rows and the two bulk methods share one piece of state: the readed flag on
 * each Message object, where 1 means read and any other value means unread. A tap sets that flag
 * on a single message and posts an event. The bulk methods walk every item in the adapter and skip
 * rows that are not Message.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.Message;
import com.quasanex.app.huov7.model.SystemMessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One system message: its title, time and content; an unread one shows its dot. A tap marks it
 * read (SystemMessageEvent), the delete button hands it to the OnDeleteMsgListener. After the
 * host's bulk actions succeed, onSetReadSuccess marks every row read and onDeleteReadSuccess takes
 * the read rows out of the list.
 */
public class MessageViewProvider extends ItemViewProvider<Message, MessageViewProvider.ViewHolder> {

    public interface OnDeleteMsgListener {
        void onDelete(Message message);
    }

    /**
     * Null until set; a delete tap then does nothing.
     */
    private OnDeleteMsgListener onDeleteMsgListener;

    public void setOnDeleteMsgListener(OnDeleteMsgListener onDeleteMsgListener) {
        this.onDeleteMsgListener = onDeleteMsgListener;
    }

    /**
     * Only flips the flags in memory; rows that are not Message in a mixed list are left alone.
     */
    public void onSetReadSuccess() {
        for (Object item : getAdapter().getItems()) {
            if (item instanceof Message) {
                ((Message) item).setReaded(1);
            }
        }
    }

    public void onDeleteReadSuccess() {
        // An explicit iterator lets rows be removed in place without a
        // ConcurrentModificationException. Only messages already flagged 1 are removed, so calling
        // onSetReadSuccess first would remove every message.
        Iterator<?> it = ((List<?>) getAdapter().getItems()).iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (item instanceof Message && ((Message) item).getReaded() == 1) {
                it.remove();
            }
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Message message) {
        holder.tvTitle.setText(message.getTitle());
        holder.tvContent.setText(message.getContent());
        // create_time is in seconds, hence the factor 1000 to reach the milliseconds Date expects;
        // the time is formatted in a fixed Chinese locale.
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(message.getCreate_time() * 1000)));
        // Any value other than 1, such as 0, keeps the dot showing.
        holder.ivUnread.setVisibility(message.getReaded() == 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // An already-read message posts nothing, so repeated taps send at most one event.
            if (message.getReaded() != 1) {
                message.setReaded(1);
                EventBus.getDefault().post(new SystemMessageEvent());
            }
        });
        holder.tvDelete.setOnClickListener(v -> {
            if (onDeleteMsgListener != null) {
                onDeleteMsgListener.onDelete(message);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvContent;
        final TextView tvDelete;
        final View ivUnread;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            ivUnread = itemView.findViewById(R.id.iv_unread);
        }
    }
}
