/*
 * loadDetail builds the chat from the feedback/detail answer: the header item marked as title,
 * then every reply, then an end marker. All of them sit in one Items list that the
 * MultiTypeAdapter draws through two providers. sendReply checks the text and posts it to
 * feedback/reply; on success it empties the box, posts the event and calls loadDetail again. The
 * new reply therefore shows only after the server returns it, and each load replaces the whole
 * list and scrolls to its end.
 */
package com.quasanex.app.huov7.feedback.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.feedback.model.FeedbackDetailItemBean;
import com.quasanex.app.huov7.feedback.model.FeedbackDetailRequestBean;
import com.quasanex.app.huov7.feedback.model.FeedbackDetailResultBean;
import com.quasanex.app.huov7.feedback.model.FeedbackReplyRequestBean;
import com.quasanex.app.huov7.feedback.model.FeedbackUpdateEvent;
import com.quasanex.app.huov7.feedback.provider.FeedbackDetailItemProvider;
import com.quasanex.app.huov7.feedback.provider.FeedbackEndProvider;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.OptStatusBean;

import org.greenrobot.eventbus.EventBus;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One feedback as a chat: my first message (its type, text and pictures) on top, then the
 * replies of support and mine, and a box to write another reply (up to 200 characters). A
 * finished feedback (status 2) takes no more replies. A sent reply reloads the chat and posts
 * FeedbackUpdateEvent so lists can refresh.
 */
public class FeedbackDetailActivity extends ImmerseActivity {

    /**
     * Given to the adapter by reference; loadDetail clears and refills it in place, so the adapter
     * must be notified after each change.
     */
    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    private RecyclerView recyclerView;
    private EditText replyEdit;
    private View replyContainer;
    private String feedbackId;

    public static void start(Context context, String feedbackId) {
        Intent intent = new Intent(context, FeedbackDetailActivity.class);
        intent.putExtra("feedbackId", feedbackId);
        // On Android, starting an activity from a non-Activity context, such as an application
        // context, needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        feedbackId = getIntent().getStringExtra("feedbackId");
        recyclerView = findViewById(R.id.rclv_feedback_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(items);
        adapter.register(FeedbackDetailItemBean.class, new FeedbackDetailItemProvider());
        adapter.register(NoMoreDataBean.class, new FeedbackEndProvider());
        recyclerView.setAdapter(adapter);
        replyEdit = findViewById(R.id.et_feedback_reply);
        replyContainer = findViewById(R.id.ll_feedback_reply_container);
        findViewById(R.id.iv_feedback_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_feedback_reply_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });
        loadDetail();
    }

    private void loadDetail() {
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new FeedbackDetailRequestBean(feedbackId)));
        HttpCallbackDecode<FeedbackDetailResultBean> callback =
                new HttpCallbackDecode<FeedbackDetailResultBean>(this, build.getAuthkey()) {
                    @Override
                    public void onDataSuccess(FeedbackDetailResultBean data) {
                        // A null answer leaves the chat and the reply box as they were.
                        if (data == null) {
                            return;
                        }
                        items.clear();
                        FeedbackDetailItemBean title = data.getFeedbackTitle();
                        // Flagged as title before it is added, so it stays distinct from the reply
                        // beans of the same class that follow in the server's order.
                        title.setTitle(true);
                        items.add(title);
                        items.addAll(data.getFeedbackReplyList());
                        // End marker with empty text, drawn by FeedbackEndProvider; with two
                        // replies the list holds four items.
                        items.add(new NoMoreDataBean(""));
                        adapter.notifyDataSetChanged();
                        // Scrolls to the end marker, the last item, so the newest reply is in view
                        // after each load.
                        recyclerView.scrollToPosition(items.size() - 1);
                        // Status 2 hides the box and any other status shows it again, so every
                        // reload re-applies the rule.
                        replyContainer.setVisibility(title.getStatus() == 2 ? View.GONE : View.VISIBLE);
                    }
                };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("feedback/detail"), build.getHttpParams(), callback);
    }

    private void sendReply() {
        String content = replyEdit.getText().toString().trim();
        // Checked after trim, so text made only of spaces counts as empty.
        if (TextUtils.isEmpty(content)) {
            T.show(this, "请输入回复内容");
            return;
        }
        // Counted in Java chars after trimming: 200 passes, while 201 is refused before any
        // request.
        if (content.length() > 200) {
            T.show(this, "回复内容不能超过200字");
            return;
        }
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new FeedbackReplyRequestBean(feedbackId, content)));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                // Cleared only in the success callback, so after a failed send the text is still
                // there to retry.
                replyEdit.setText("");
                // The event goes out before the reload, so listeners learn of the reply without
                // waiting for the detail answer.
                EventBus.getDefault().post(new FeedbackUpdateEvent());
                loadDetail();
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("feedback/reply"), build.getHttpParams(), callback);
    }
}
