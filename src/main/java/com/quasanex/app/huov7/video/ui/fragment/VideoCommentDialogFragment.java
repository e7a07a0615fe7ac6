/*
 * Shows a paged, pull-to-refresh list of one game's comments and lets a logged-in user post a
 * scored comment or reply to one. onCreateViewLazy reads the game id and starting count from the
 * arguments, registers the row providers, the close handlers and this fragment as the refresh
 * layout's page listener, joins EventBus, and starts the first load. Each page answer updates the
 * shared items and commentNum. A successful post dismisses its input pop and reloads the list. The
 * pops live in fields so that a success callback and onDestroyViewLazy can dismiss them.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.VideoEmptyProvider;
import com.quasanex.app.huov7.comment.model.CommentBean;
import com.quasanex.app.huov7.comment.model.CommentListResultBean;
import com.quasanex.app.huov7.comment.model.CommitCommentRequestBean;
import com.quasanex.app.huov7.comment.model.CommitReplyRequestBean;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.BaseModel;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.video.model.CloseVideoCommentDialogEvent;
import com.quasanex.app.huov7.video.provider.VideoCommentProvider;
import com.quasanex.app.huov7.video.view.InputVideoCommentPop;
import com.quasanex.app.huov7.video.view.InputVideoReplyPop;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The comment sheet over a video: the game's comments, 20 a page (comment/list), newest first,
 * with their replies. "写评论" opens the scored input (1–5 stars, text up to 100) and posts
 * comment/add; a tap on a comment opens the reply input and posts comment/reply. Both need a login.
 * The host adds it under the tag "videoFragment"; a tap outside, the close button or a
 * CloseVideoCommentDialogEvent (back in the host) removes it.
 */
public class VideoCommentDialogFragment extends AutoLazyFragment implements AdvRefreshListener {

    /** topic_type of a game's comments. */
    public static final String TOPIC_TYPE_GAME = "1";
    /**
     * The same value is sent as offset to comment/list and used as the divisor of the page count,
     * so both change together.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Rows bound by the adapter: CommentBean rows plus at most one EmptyBean or NoMoreDataBean
     * marker, handed to the refresh layout with each page's rows.
     */
    private final Items items = new Items();
    private BaseRefreshLayout refreshLayout;
    private TextView countView;
    private String gameId;
    /**
     * Header count: it starts from the argument and is replaced by the server count on every
     * non-empty page.
     */
    private int commentNum;
    /**
     * Last opened input pops, kept so the success callbacks and view teardown can dismiss them.
     */
    private InputVideoCommentPop commentPop;
    private InputVideoReplyPop replyPop;

    /**
     * Arguments go in a Bundle so they survive the fragment being recreated; onCreateViewLazy
     * reads them back with defaults of an empty id and a count of 0.
     */
    public static VideoCommentDialogFragment newInstance(String gameId, int commentNum) {
        VideoCommentDialogFragment fragment = new VideoCommentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        bundle.putInt("commentNum", commentNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_video_comment_dialog);
        // Registered here and unregistered in onDestroyViewLazy, so the close event is only
        // handled while the view exists.
        EventBus.getDefault().register(this);
        // Without arguments the id is empty and the count 0; the sheet still opens, but it asks
        // for an empty topic_id.
        gameId = getArguments() == null ? "" : getArguments().getString("gameId", "");
        commentNum = getArguments() == null ? 0 : getArguments().getInt("commentNum");
        countView = findViewById(R.id.tv_video_comment_count);
        showCount();
        SwipeRefreshLayout srl = findViewById(R.id.srl_video_comment);
        RecyclerView rv = findViewById(R.id.rclv_video_comment);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The helper wraps the SwipeRefreshLayout; below it gets the adapter and this fragment as
        // page listener, and the empty-row provider is given it too.
        refreshLayout = new MVCSwipeRefreshHelper(srl);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Replying is gated on login. If the check fails, the login screen starts and no reply
        // input opens, so the user has to tap the comment again afterwards.
        adapter.register(CommentBean.class, new VideoCommentProvider(new VideoCommentProvider.OnReplyListener() {
            @Override
            public void onReply(final CommentBean comment) {
                AuthLoginUtil.getInstance().checkLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        showReplyInput(comment);
                    }

                    @Override
                    public void onLoginFailure(String msg) {
                        AuthLoginUtil.getInstance().startLogin(mContext, false);
                    }
                });
            }
        }));
        // Every row class that getPageData puts into the rows needs a provider registered here, or
        // the adapter cannot bind it.
        adapter.register(EmptyBean.class, new VideoEmptyProvider(refreshLayout));
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);
        // One listener serves both the close icon and the area outside the sheet.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        };
        findViewById(R.id.iv_video_comment_close).setOnClickListener(close);
        findViewById(R.id.view_video_comment_outside).setOnClickListener(close);
        findViewById(R.id.tv_video_comment_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login gate as for replies; on failure no comment input opens.
                AuthLoginUtil.getInstance().checkLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        showCommentInput();
                    }

                    @Override
                    public void onLoginFailure(String msg) {
                        AuthLoginUtil.getInstance().startLogin(mContext, false);
                    }
                });
            }
        });
        // The first load runs as soon as the view is built.
        refreshLayout.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
        // The pops were created with this fragment's view, which is going away, so any open one is
        // dismissed.
        if (commentPop != null) {
            commentPop.dismiss();
        }
        if (replyPop != null) {
            replyPop.dismiss();
        }
    }

    private void showCount() {
        countView.setText(commentNum + "条评论");
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.buildParams("comment/list");
        params.a("topic_id", gameId);
        params.a("topic_type", TOPIC_TYPE_GAME);
        params.a("page", page);
        params.a("offset", PAGE_SIZE);
        NetRequest.create(this).setParams(params).execute(AppApi.getUrl("comment/list"),
                new HttpJsonCallBackDialog<CommentListData>() {
                    @Override
                    public void onDataSuccess(CommentListData data) {
                        // A null body, a missing list and an empty list are all treated as no
                        // rows.
                        CommentListResultBean result = data == null ? null : data.data;
                        if (result == null || result.getList() == null || result.getList().isEmpty()) {
                            List<Object> rows = new ArrayList<>();
                            // On page 1, no rows means no comments at all, so the empty-state row
                            // shows; on a later page it only means the end was passed, so the
                            // no-more marker is added.
                            rows.add(page == 1 ? new EmptyBean("还没有评论，快来抢沙发吧！") : new NoMoreDataBean());
                            refreshLayout.resultLoadData(items, rows, page);
                            return;
                        }
                        // The server count overrides the count passed in at creation and is shown
                        // at once.
                        commentNum = result.getCount();
                        showCount();
                        // Ceiling division of the total by the page size. A count of 45 gives (45
                        // + 19) / 20 = 3 pages and a count of 40 gives 59 / 20 = 2, so page 3 or
                        // page 2 gets the no-more marker.
                        int pages = (result.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
                        // The result list is copied into a new list so the marker can be appended
                        // without changing the result bean.
                        List<Object> rows = new ArrayList<Object>(result.getList());
                        // The marker follows the list on the last computed page and on any later
                        // one.
                        if (page >= pages) {
                            rows.add(new NoMoreDataBean());
                        }
                        refreshLayout.resultLoadData(items, rows, pages);
                    }

                    @Override
                    public void onDataFailure(int code, String msg, String data) {
                        // A server error code and a transport failure both end in the same
                        // load-error display for this page.
                        CommonUtil.showLoadError(page, items, refreshLayout);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String completionInfo) {
                        CommonUtil.showLoadError(page, items, refreshLayout);
                    }
                });
    }

    private void showCommentInput() {
        // The pop is built on this fragment's view. When it shows, the keyboard is raised on its
        // text box; on commit, the text and star score go to commitComment.
        commentPop = new InputVideoCommentPop(mContext, getView(), new InputVideoCommentPop.ShowAndCommitListener() {
            @Override
            public void onPopupShown(EditText et_reply_content) {
                showKeyboard(et_reply_content);
            }

            @Override
            public void onCommit(String reply, int score) {
                commitComment(reply, score);
            }
        });
    }

    private void showReplyInput(final CommentBean comment) {
        replyPop = new InputVideoReplyPop(mContext, getView(), new InputVideoReplyPop.ShowAndCommitListener() {
            @Override
            public void onPopupShown(EditText et_reply_content) {
                // The hint names the comment's author, so the user sees who is being replied to.
                et_reply_content.setHint("回复 " + comment.getNickname());
                showKeyboard(et_reply_content);
            }

            @Override
            public void onCommit(String reply) {
                commitReply(comment, reply);
            }
        });
    }

    private void showKeyboard(EditText editText) {
        // The field must have focus for showSoftInput to open the keyboard on it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // If the service lookup returns null, the keyboard is simply not shown.
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * Posts a scored comment on this game's topic, marked as coming from a video with from_video
     * 1.
     */
    private void commitComment(String content, int score) {
        CommitCommentRequestBean request = new CommitCommentRequestBean();
        request.setContent(content);
        request.setScore(score);
        request.setFrom_video(1);
        request.setTopic_id(gameId);
        request.setTopic_type(TOPIC_TYPE_GAME);
        // The request is turned into JSON and wrapped by one HttpParamsBuild. Its auth key goes to
        // the callback and its params to the request, so both must come from the same build.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(request));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(mContext, build.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                // Only this success path closes the input and reloads the list, so the new comment
                // and the server count appear.
                T.show(mContext, "评论成功");
                if (commentPop != null) {
                    commentPop.dismiss();
                }
                refreshLayout.refresh();
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolleyUtil.sendRequest(AppApi.getUrl("comment/add"), build.getHttpParams(), callback);
    }

    /**
     * A reply targets the tapped comment: its id as comment_id, its author's member id and
     * nickname as recipient, with reply_type 1, under the same game topic.
     */
    private void commitReply(CommentBean comment, String content) {
        CommitReplyRequestBean request = new CommitReplyRequestBean();
        request.setComment_id(String.valueOf(comment.getId()));
        request.setReply_type(1);
        request.setContent(content);
        request.setTopic_id(gameId);
        request.setTopic_type(TOPIC_TYPE_GAME);
        request.setTo_mem_id(comment.getFrom_mem_id());
        request.setTo_nickname(comment.getNickname());
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(request));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(mContext, build.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                T.show(mContext, "回复成功");
                if (replyPop != null) {
                    replyPop.dismiss();
                }
                // The reload shows the new reply under its comment.
                refreshLayout.refresh();
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolleyUtil.sendRequest(AppApi.getUrl("comment/reply"), build.getHttpParams(), callback);
    }

    private void close() {
        // getFragmentManager returns null once the fragment is detached; then there is nothing to
        // remove it from.
        if (getFragmentManager() != null) {
            // commitAllowingStateLoss lets the removal run even after the host has saved its
            // state, where commit would throw.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Delivered on the main thread because close changes the fragment manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseVideoCommentDialogEvent(CloseVideoCommentDialogEvent event) {
        close();
    }

    /** The plain answer of comment/list: {code, msg, data: {count, list}}. */
    public static class CommentListData extends BaseModel {
        /**
         * Read by onDataSuccess, which treats a null value as an empty page.
         */
        CommentListResultBean data;
    }
}
