/*
 * One refresh helper and one item list serve both tabs: selectTab records the tab, updates the
 * selected states and refreshes, and getPageData requests the endpoint of the current tab. Each
 * request captures the tab it was made for, so show and failed can discard a reply that arrives
 * after the user switched tabs. A non-empty page becomes rows plus an end marker on the last page;
 * an empty one becomes a tab-specific prompt or an end marker. The two row providers share one
 * view holder, and both open ConsultAnswerListActivity by question id.
 */
package com.quasanex.app.huov7.comment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.BaseModel;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.comment.model.MyAnswerBean;
import com.quasanex.app.huov7.comment.model.MyAnswerResultBean;
import com.quasanex.app.huov7.comment.model.MyQuestionBean;
import com.quasanex.app.huov7.comment.model.MyQuestionResultBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * My questions and my answers, two tabs over one list, 10 rows a page. A row opens the
 * question's answer page (ConsultAnswerListActivity).
 */
public class MyAnswerAndQuestionActivity extends ImmerseActivity implements AdvRefreshListener {

    /**
     * Sent as offset and used to derive the page count from the total.
     */
    private static final int PAGE_SIZE = 10;
    private static final int TAB_QUESTION = 0;
    private static final int TAB_ANSWER = 1;

    private final Items items = new Items();
    private BaseRefreshLayout refreshLayout;
    /**
     * The tab on screen now; replies made for another tab are compared against it and dropped.
     */
    private int tab = TAB_QUESTION;
    private TextView questionTab;
    private TextView answerTab;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyAnswerAndQuestionActivity.class);
        // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_answer_and_question);
        findViewById(R.id.iv_my_consult_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        questionTab = findViewById(R.id.tv_tab_my_question);
        answerTab = findViewById(R.id.tv_tab_my_answer);
        questionTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(TAB_QUESTION);
            }
        });
        answerTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(TAB_ANSWER);
            }
        });
        SwipeRefreshLayout srl = findViewById(R.id.srl_my_consult);
        RecyclerView rv = findViewById(R.id.rclv_my_consult);
        rv.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = new MVCSwipeRefreshHelper(srl);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(MyQuestionBean.class, new MyQuestionProvider());
        adapter.register(MyAnswerBean.class, new MyAnswerProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshLayout));
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);
        // Sets the initial selected state and starts the first load in one step.
        selectTab(TAB_QUESTION);
    }

    /**
     * Refreshes even when the tab is already selected, so tapping the current tab reloads it.
     */
    private void selectTab(int which) {
        tab = which;
        questionTab.setSelected(which == TAB_QUESTION);
        answerTab.setSelected(which == TAB_ANSWER);
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        // Captured now because tab may change before the reply arrives; every callback passes this
        // copy on.
        final int asked = tab;
        // The same path feeds both buildParams and getUrl.
        final String path = asked == TAB_QUESTION ? "consult/myQuestion" : "consult/myAnswer";
        HttpParams params = AppApi.buildParams(path);
        params.a("page", page);
        params.a("offset", PAGE_SIZE);
        // Two branches because each endpoint parses into its own response type.
        if (asked == TAB_QUESTION) {
            NetRequest.create(this).setParams(params).execute(AppApi.getUrl(path), new HttpJsonCallBackDialog<QuestionData>() {
                @Override
                public void onDataSuccess(QuestionData data) {
                    // A missing body or page becomes count 0 and a null list, which show treats as
                    // empty.
                    MyQuestionResultBean result = data == null ? null : data.data;
                    show(asked, page, result == null ? 0 : result.getCount(),
                            result == null ? null : result.getQuestionList(), "你还没有提过问题哦！");
                }

                @Override
                public void onDataFailure(int code, String msg, String data) {
                    failed(asked, page);
                }

                @Override
                public void onFailure(int errorNo, String strMsg, String completionInfo) {
                    failed(asked, page);
                }
            });
        } else {
            NetRequest.create(this).setParams(params).execute(AppApi.getUrl(path), new HttpJsonCallBackDialog<AnswerData>() {
                @Override
                public void onDataSuccess(AnswerData data) {
                    MyAnswerResultBean result = data == null ? null : data.data;
                    show(asked, page, result == null ? 0 : result.getCount(),
                            result == null ? null : result.getAnswerList(), "你还没有回答过问题哦！");
                }

                @Override
                public void onDataFailure(int code, String msg, String data) {
                    failed(asked, page);
                }

                @Override
                public void onFailure(int errorNo, String strMsg, String completionInfo) {
                    failed(asked, page);
                }
            });
        }
    }

    /** An answer for a tab left meanwhile is dropped. */
    private void show(int asked, int page, int count, List<?> list, String emptyText) {
        // Example: the user taps the answer tab while question page 1 is loading; the question
        // reply comes back with asked 0 against tab 1 and is ignored, leaving the answer tab's
        // rows alone.
        if (asked != tab) {
            return;
        }
        if (list == null || list.isEmpty()) {
            List<Object> rows = new ArrayList<>();
            // Page 1 with no rows shows this tab's empty prompt; a later empty page means the end.
            rows.add(page == 1 ? new EmptyBean(emptyText) : new NoMoreDataBean());
            refreshLayout.resultLoadData(items, rows, page);
            return;
        }
        // Ceiling division: 15 items give (15 + 9) / 10 = 2 pages, so page 2 gets the end marker.
        int pages = (count + PAGE_SIZE - 1) / PAGE_SIZE;
        List<Object> rows = new ArrayList<Object>(list);
        if (page >= pages) {
            rows.add(new NoMoreDataBean());
        }
        // The total page count is passed here, and the current page in the empty branch.
        refreshLayout.resultLoadData(items, rows, pages);
    }

    private void failed(int asked, int page) {
        // Same stale-tab rule as show, so an old failure cannot put an error on the other tab.
        if (asked != tab) {
            return;
        }
        CommonUtil.showLoadError(page, items, refreshLayout);
    }

    private static String date(long seconds) {
        // Seconds times 1000L gives milliseconds in long arithmetic; a new formatter is made per
        // call and uses the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000L));
    }

    /**
     * Response for the question tab: BaseModel's fields plus the page in data.
     */
    public static class QuestionData extends BaseModel {
        MyQuestionResultBean data;
    }

    /**
     * Same shape for the answer tab.
     */
    public static class AnswerData extends BaseModel {
        MyAnswerResultBean data;
    }

    /**
     * Holder for both row types; both row layouts need all four ids, since findViewById returns
     * null for a missing one and binding would then throw.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView gameName;
        final TextView content;
        final TextView info;
        final TextView date;

        RowHolder(View itemView) {
            super(itemView);
            gameName = itemView.findViewById(R.id.tv_my_consult_game_name);
            content = itemView.findViewById(R.id.tv_my_consult_content);
            info = itemView.findViewById(R.id.tv_my_consult_info);
            date = itemView.findViewById(R.id.tv_my_consult_date);
        }
    }

    /**
     * Static, so rows keep no reference to the activity; clicks start the next screen from the row
     * view's own context.
     */
    static class MyQuestionProvider extends ItemViewProvider<MyQuestionBean, RowHolder> {
        @NonNull
        @Override
        protected RowHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RowHolder(inflater.inflate(R.layout.item_my_question, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull RowHolder holder, @NonNull final MyQuestionBean item) {
            // The game name falls back to blank when the question has no game info.
            holder.gameName.setText(item.getGameInfo() == null ? "" : item.getGameInfo().getGamename());
            holder.content.setText(item.getContent());
            holder.info.setText(item.getAnswer_num() + "个回答");
            holder.date.setText(date(item.getCreate_time()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A question row opens its own id.
                    ConsultAnswerListActivity.start(v.getContext(), String.valueOf(item.getId()));
                }
            });
        }
    }

    static class MyAnswerProvider extends ItemViewProvider<MyAnswerBean, RowHolder> {
        @NonNull
        @Override
        protected RowHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RowHolder(inflater.inflate(R.layout.item_my_answer, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull RowHolder holder, @NonNull final MyAnswerBean item) {
            holder.gameName.setText(item.getGameInfo() == null ? "" : item.getGameInfo().getGamename());
            // An answer row shows the question's text, not the answer's, and shows blank without
            // question info.
            holder.content.setText(item.getQuestionInfo() == null ? "" : item.getQuestionInfo().getContent());
            // Points show only when the score is positive; zero or less leaves the text empty.
            holder.info.setText(item.getScore() > 0 ? "获得" + item.getScore() + "积分" : "");
            holder.date.setText(date(item.getCreate_time()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the page of the answered question, by question_id.
                    ConsultAnswerListActivity.start(v.getContext(), String.valueOf(item.getQuestion_id()));
                }
            });
        }
    }
}
