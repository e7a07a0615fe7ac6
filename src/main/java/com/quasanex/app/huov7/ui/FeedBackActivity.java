/*
 * Shows a feedback form fragment and, on the same screen, a list of the user's past feedback,
 * switching between them by view visibility rather than by fragment transactions. The list is a
 * RecyclerView backed by the shared items list and a MultiTypeAdapter that draws FeedbackBean rows
 * and an EmptyBean placeholder. Opening the list calls feedback/list, a row's delete calls
 * feedback/delete and then reloads, and a FeedbackUpdateEvent from EventBus reloads too while the
 * list is showing. onCreate must run first, as it builds the views, the adapter and the EventBus
 * registration everything else relies on.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.comment.adapter.WhiteEmptyProvider;
import com.quasanex.app.huov7.feedback.model.FeedBackListRequestBean;
import com.quasanex.app.huov7.feedback.model.FeedbackBean;
import com.quasanex.app.huov7.feedback.model.FeedbackDeleteRequestBean;
import com.quasanex.app.huov7.feedback.model.FeedbackListResultBean;
import com.quasanex.app.huov7.feedback.model.FeedbackUpdateEvent;
import com.quasanex.app.huov7.feedback.provider.FeedBackItemProvider;
import com.quasanex.app.huov7.feedback.ui.Feedback_app_fragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * App feedback: the form (Feedback_app_fragment), and "我的反馈", the list of my feedback (a
 * tap opens the chat, a swipe offers delete). Back from the list returns to the form.
 */
public class FeedBackActivity extends ImmerseActivity {

    /**
     * Shared between the adapter and the network callbacks, which change it and then notify the
     * adapter, so it must never be replaced by another list.
     */
    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    private RecyclerView listView;
    private View formContainer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    /** The title over the form. */
    protected String getFormTitle() {
        return "意见反馈";
    }

    /** The form under the title. */
    protected Fragment createForm() {
        return new Feedback_app_fragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Registered here and unregistered in onDestroy, so events reach the page for its whole
        // lifetime; EventBus needs the @Subscribe method below for register to succeed.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.tv_feedback_title)).setText(getFormTitle());
        formContainer = findViewById(R.id.fl_feedback_form);
        listView = findViewById(R.id.rclv_my_feedback);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(items);
        FeedBackItemProvider itemProvider = new FeedBackItemProvider();
        // A row's delete goes straight to the server; the row stays until the reloaded list
        // replaces it.
        itemProvider.onDeleteListener = new FeedBackItemProvider.OnDeleteListener() {
            @Override
            public void onDelete(FeedbackBean data) {
                deleteFeedback(data);
            }
        };
        adapter.register(FeedbackBean.class, itemProvider);
        adapter.register(EmptyBean.class, new WhiteEmptyProvider(null));
        listView.setAdapter(adapter);
        // After recreation the FragmentManager restores the form itself, and replacing it again
        // would throw away the restored form and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_feedback_form, createForm()).commit();
        }
        findViewById(R.id.iv_feedback_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the back icon also closes the list first before
                // leaving.
                onBackPressed();
            }
        });
        findViewById(R.id.tv_my_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is shown at once, before the request returns, and keeps its old rows
                // until the answer arrives.
                showList(true);
                loadList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** The form starts the image selector from this activity: its result goes on to the form. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment form = getSupportFragmentManager().findFragmentById(R.id.fl_feedback_form);
        if (form != null) {
            form.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // While the list is visible, back only returns to the form; from the form it leaves the
        // screen.
        if (listView.getVisibility() == View.VISIBLE) {
            showList(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Swaps the two views and the title together, so the list's visibility is the one flag that
     * onBackPressed and the event handler read.
     */
    private void showList(boolean show) {
        listView.setVisibility(show ? View.VISIBLE : View.GONE);
        formContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_feedback_title)).setText(show ? "我的反馈" : getFormTitle());
    }

    private void loadList() {
        // The request body is JSON wrapped by HttpParamsBuild, and the same build's auth key is
        // handed to the callback.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new FeedBackListRequestBean(0, 100)));
        HttpCallbackDecode<FeedbackListResultBean> callback =
                new HttpCallbackDecode<FeedbackListResultBean>(this, build.getAuthkey()) {
                    @Override
                    public void onDataSuccess(FeedbackListResultBean data) {
                        // Clearing first means each answer replaces all rows; a null answer or an
                        // empty list leaves a single EmptyBean row with the empty-state text.
                        items.clear();
                        if (data == null || data.getList().isEmpty()) {
                            items.add(new EmptyBean("暂无反馈记录"));
                        } else {
                            items.addAll(data.getList());
                        }
                        adapter.notifyDataSetChanged();
                    }
                };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("feedback/list"), build.getHttpParams(), callback);
    }

    /**
     * Sends the row's id as a string; on success it toasts and reloads the whole list rather than
     * removing the one row, so the list follows the server.
     */
    private void deleteFeedback(final FeedbackBean data) {
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(
                new FeedbackDeleteRequestBean(String.valueOf(data.getId()))));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean result) {
                T.show(FeedBackActivity.this, "删除成功");
                loadList();
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("feedback/delete"), build.getHttpParams(), callback);
    }

    /**
     * Runs on the main thread because it touches the list; while the form is showing it does
     * nothing, and the next opening of the list loads afresh anyway.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedbackUpdateEvent(FeedbackUpdateEvent event) {
        if (listView.getVisibility() == View.VISIBLE) {
            loadList();
        }
    }
}
