/*
 * Drives a paged list through the refresh helper: onCreate wires the views and adapter and calls
 * refresh, and the helper's page callbacks land in getPageData. Page 1 also fires loadQuestion, a
 * second, independent request that fills the header, sets gameId and decides whether the answer
 * box shows. Each answer page is turned into rows plus an empty or end marker and handed back
 * through resultLoadData. commitAnswer posts through a separate request path and, on success,
 * refreshes from page 1, so the header, count and list all reload.
 */
package com.quasanex.app.huov7.comment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.ConsultAnswerListProvider;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.AddAnswerRequestBean;
import com.quasanex.app.huov7.comment.model.AnswerBean;
import com.quasanex.app.huov7.comment.model.ConsultAnswerListResultBean;
import com.quasanex.app.huov7.comment.model.ConsultAnswerTopResultBean;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.welvivex.control.LoginControl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A game question with its answers: the question on top (asker, text, date, answer count),
 * the answers 10 a page below, and, where the server allows this user to answer, a box to post
 * an answer; a posted answer reloads the page.
 */
public class ConsultAnswerListActivity extends ImmerseActivity implements AdvRefreshListener {

    /**
     * Sent as the offset parameter of each list request and reused to turn the total answer count
     * into a page count.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The adapter's backing list; resultLoadData writes each page's rows into it.
     */
    private final Items items = new Items();
    private BaseRefreshLayout refreshLayout;
    private String questionId;
    /**
     * Empty until loadQuestion reads the game info; commitAnswer sends whatever it holds at that
     * moment.
     */
    private String gameId = "";
    private TextView nicknameView;
    private TextView contentView;
    private TextView dateView;
    private TextView countView;
    private View answerContainer;
    private EditText answerEdit;

    public static void start(Context context, String questionId) {
        Intent intent = new Intent(context, ConsultAnswerListActivity.class);
        intent.putExtra("questionId", questionId);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_answer_list);
        questionId = getIntent().getStringExtra("questionId");
        nicknameView = findViewById(R.id.tv_question_nickname);
        contentView = findViewById(R.id.tv_question_content);
        dateView = findViewById(R.id.tv_question_date);
        countView = findViewById(R.id.tv_answer_count);
        answerContainer = findViewById(R.id.ll_answer_input_container);
        answerEdit = findViewById(R.id.et_answer_content);
        findViewById(R.id.iv_consult_answer_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_answer_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitAnswer();
            }
        });
        SwipeRefreshLayout srl = findViewById(R.id.srl_consult_answer);
        RecyclerView rv = findViewById(R.id.rclv_consult_answer);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The refresh helper wraps the swipe layout and is handed both the adapter and this screen
        // as its page listener.
        refreshLayout = new MVCSwipeRefreshHelper(srl);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(AnswerBean.class, new ConsultAnswerListProvider(this));
        adapter.register(EmptyBean.class, new EmptyProvider(refreshLayout));
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);
        // First load, run only after the adapter and listener are in place.
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        // The header is reloaded only with the first page, so a pull to refresh or a posted answer
        // updates it, while scrolling further does not.
        if (page == 1) {
            loadQuestion();
        }
        HttpParams params = AppApi.buildParams("consult/answerList");
        params.a("question_id", questionId);
        params.a("page", page);
        params.a("offset", PAGE_SIZE);
        NetRequest.create(this).setParams(params).execute(AppApi.getUrl("consult/answerList"),
                new HttpJsonCallBackDialog<ConsultAnswerListResultBean>() {
                    @Override
                    public void onDataSuccess(ConsultAnswerListResultBean data) {
                        // A null body, null data or an empty list all count as no rows.
                        ConsultAnswerListResultBean.AnswerInfo info = data == null ? null : data.getData();
                        if (info == null || info.getAnswerList() == null || info.getAnswerList().isEmpty()) {
                            List<Object> rows = new ArrayList<>();
                            // On page 1, no rows means nothing has been answered yet, so the empty
                            // prompt shows; on a later page it means the end, so the end marker
                            // shows.
                            rows.add(page == 1 ? new EmptyBean("还没有人回答，快来回答吧！") : new NoMoreDataBean());
                            refreshLayout.resultLoadData(items, rows, page);
                            return;
                        }
                        countView.setText("共" + info.getCount() + "个回答");
                        // Ceiling division: count 23 gives (23 + 9) / 10 = 3 pages, count 20 gives
                        // 2 and count 0 gives 0.
                        int pages = (info.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
                        List<Object> rows = new ArrayList<Object>(info.getAnswerList());
                        // The end marker goes after the last page's rows; with count 23, page 3 of
                        // 3 gets it.
                        if (page >= pages) {
                            rows.add(new NoMoreDataBean());
                        }
                        // Here the total page count is passed, while the empty branch passes the
                        // current page.
                        refreshLayout.resultLoadData(items, rows, pages);
                    }

                    @Override
                    public void onDataFailure(int code, String msg, String data) {
                        // Data errors and transport failures are shown the same way through the
                        // shared helper, keyed by page.
                        CommonUtil.showLoadError(page, items, refreshLayout);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String completionInfo) {
                        CommonUtil.showLoadError(page, items, refreshLayout);
                    }
                });
    }

    /**
     * Fills the question header; only the success callback is overridden, so on failure or missing
     * question info the header and answer box keep what they showed.
     */
    private void loadQuestion() {
        HttpParams params = AppApi.buildParams("consult/answerTop");
        params.a("question_id", questionId);
        NetRequest.create(this).setParams(params).execute(AppApi.getUrl("consult/answerTop"),
                new HttpJsonCallBackDialog<ConsultAnswerTopResultBean>() {
                    @Override
                    public void onDataSuccess(ConsultAnswerTopResultBean data) {
                        if (data == null || data.getData() == null || data.getData().getQuestionInfo() == null) {
                            return;
                        }
                        ConsultAnswerTopResultBean.DataBean top = data.getData();
                        ConsultAnswerTopResultBean.DataBean.QuestionInfo question = top.getQuestionInfo();
                        if (top.getGameInfo() != null) {
                            // Kept as a string because the answer request takes game_id as a
                            // string; without game info it keeps its previous value.
                            gameId = String.valueOf(top.getGameInfo().getGame_id());
                        }
                        nicknameView.setText(question.getNickname());
                        contentView.setText(question.getContent());
                        // Seconds to milliseconds; the 1000L keeps the product in long even if the
                        // time is an int. The date is formatted in the device's default time zone.
                        dateView.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(question.getCreate_time() * 1000L)));
                        // Only allow_answer equal to 1 shows the input; any other value hides it
                        // and frees its space.
                        answerContainer.setVisibility(question.getAllow_answer() == 1 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Login is checked before the text, so a signed-out user goes to login even with an empty box.
     */
    private void commitAnswer() {
        if (TextUtils.isEmpty(LoginControl.getToken())) {
            AuthLoginUtil.getInstance().startLogin(this, false);
            return;
        }
        // Trimmed, so input of only spaces counts as empty.
        String content = answerEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            T.show(this, "请输入回答内容");
            return;
        }
        AddAnswerRequestBean request = new AddAnswerRequestBean();
        request.setContent(content);
        request.setGame_id(gameId);
        request.setQuestion_id(questionId);
        // The request bean goes in as JSON; the callback below gets this same build's authkey.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(request));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                T.show(ConsultAnswerListActivity.this, "回答成功");
                // Clearing the box and refreshing from page 1 reloads the header, count and list,
                // so the new answer appears.
                answerEdit.setText("");
                refreshLayout.refresh();
            }
        };
        callback.setShowTs(true);
        // No loading indicator for this post.
        callback.setShowLoading(false);
        RxVolleyUtil.sendRequest(AppApi.getUrl("consult/addAnswer"), build.getHttpParams(), callback);
    }
}
