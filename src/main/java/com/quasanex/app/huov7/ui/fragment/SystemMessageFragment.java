/*
 * Lists system messages page by page and lets the user delete one message, delete all read
 * messages or mark all as read. Each request is a bean serialized to JSON through HttpParamsBuild
 * and sent with RxVolley. Results of the bulk actions are not applied directly; they are posted as
 * AppMsgStatusEnum values on EventBus and handled back on the main thread by OnMsgEvent. The
 * fragment is subscribed only while its lazy view exists, so results that arrive after
 * onDestroyViewLazy are not handled here. List loads and bulk-action successes post
 * PersonalCenterUpdateEvent so the personal center can update.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.constant.AppMsgStatusEnum;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ListRequestBean;
import com.quasanex.app.huov7.model.Message;
import com.quasanex.app.huov7.model.MessageDeleteRequestBean;
import com.quasanex.app.huov7.model.MessageReadedRequestBean;
import com.quasanex.app.huov7.model.MessageRequestBean;
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent;
import com.quasanex.app.huov7.model.SystemMessageEvent;
import com.quasanex.app.huov7.provider.MessageViewProvider;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.wangle.dongyoudi.R;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemMessageFragment extends AutoLazyFragment implements AdvRefreshListener {

    /**
     * Created in initView and null before it, which is why LoginSuccessEvent checks it.
     */
    BaseRefreshLayout refreshLayout;
    MultiTypeAdapter adapter;
    private MessageViewProvider provider;
    /**
     * Rows the adapter shows. The refresh helper and CommonUtil fill it, and deleteMessage removes
     * from it.
     */
    Items items = new Items();

    /**
     * Filled by SystemMessageFragment_ViewBinding. Both views must be bound before initView runs,
     * because it uses them at once.
     */
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    public static SystemMessageFragment newInstance() {
        SystemMessageFragment fragment = new SystemMessageFragment();
        return fragment;
    }

    private void initView() {
        // The helper is created first because EmptyProvider receives it. The refresh is issued
        // only after the adapter and the listener are set.
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);

        provider = new MessageViewProvider();
        adapter.register(Message.class, provider);
        adapter.register(EmptyBean.class, new EmptyProvider(refreshLayout));
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);

        refreshLayout.refresh();

        // A delete tap on a message row sends that single message to deleteMessage.
        provider.setOnDeleteMsgListener(new MessageViewProvider.OnDeleteMsgListener() {
            @Override
            public void onDelete(Message message) {
                deleteMessage(message);
            }
        });
    }

    /**
     * Receives every String posted on EventBus, but reloads only for the login-success key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String msg) {
        if (LoginActivityV1.LOGIN_SUCCESS_KEY.equals(msg)) {
            if (refreshLayout != null) {
                refreshLayout.refresh();
            }
        }
    }

    /**
     * Applies the outcome of markAllAsRead and deleteReadMessages. On success the provider updates
     * its state, the whole list redraws and the personal center is notified; on failure a toast
     * says that setting or deleting failed. Any other value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMsgEvent(AppMsgStatusEnum statusEnum) {
        switch (statusEnum) {
            case SYS_MSG_READED_SUCCESS:
                provider.onSetReadSuccess();
                adapter.notifyDataSetChanged();
                // 通知个人中心更新
                EventBus.getDefault().post(new PersonalCenterUpdateEvent());

                break;
            case SYS_MSG_READED_FAIL:
                T.show(context, "设置失败");
                break;
            case SYS_MSG_DELETE_SUCCESS:
                provider.onDeleteReadSuccess();
                adapter.notifyDataSetChanged();
                // 通知个人中心更新
                EventBus.getDefault().post(new PersonalCenterUpdateEvent());

                break;
            case SYS_MSG_DELETE_FAIL:
                T.show(context, "删除失败");
                break;

        }
    }

    /**
     * The event's fields are not read; the list is simply redrawn from its current items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSingleItemReadedEvent(SystemMessageEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_system_message);
        // Paired with the unregister in onDestroyViewLazy. The isRegistered check there skips
        // unregister when no registration happened.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroyViewLazy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();

    }

    /**
     * 删除所有已读消息
     */
    public void deleteReadMessages() {
        BaseRequestBean requestBean = new BaseRequestBean();
        // The request bean carries no fields, but the callback takes its auth key from this same
        // HttpParamsBuild.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                // Success is read from the first element of a list reply: true posts the
                // delete-success value and false posts the failure value. A reply of any other
                // shape posts nothing, so no feedback appears.
                if (data != null && data instanceof List) {
                    List list = (List) data;
                    Object oneData = list.get(0);
                    if (oneData != null && oneData instanceof Boolean) {
                        if ((boolean) oneData) {
                            EventBus.getDefault().post(AppMsgStatusEnum.SYS_MSG_DELETE_SUCCESS);
                        } else {
                            EventBus.getDefault().post(AppMsgStatusEnum.SYS_MSG_DELETE_FAIL);
                        }
                    }
                }
            }
        };
        // Loading display and the Ts flag are off, so feedback for this action comes only through
        // the posted events.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/msg/deleteReadList"), httpParamsBuild.getHttpParams(), callback);
    }


    /**
     * 标记全部为已读
     */
    public void markAllAsRead() {
        MessageReadedRequestBean requestBean = new MessageReadedRequestBean();
        requestBean.setType(0);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                // Uses the same list-of-Boolean check as deleteReadMessages, posting the
                // read-success or read-failure value.
                if (data != null && data instanceof List) {
                    List list = (List) data;
                    Object oneData = list.get(0);
                    if (oneData != null && oneData instanceof Boolean) {
                        if ((boolean) oneData) {
                            EventBus.getDefault().post(AppMsgStatusEnum.SYS_MSG_READED_SUCCESS);
                        } else {
                            EventBus.getDefault().post(AppMsgStatusEnum.SYS_MSG_READED_FAIL);
                        }
                    }
                }
            }
        };

        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/msg/setRead"), httpParamsBuild.getHttpParams(), callback);
    }

    @Override
    public void getPageData(final int page) {
        ListRequestBean listRequestBean = new ListRequestBean();
        // page is sent as a string. offset carries the page size of 20, and the page-count math
        // below also divides by 20, so the two must change together.
        listRequestBean.setPage(page + "");
        // 每页20条
        listRequestBean.setOffset("20");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(listRequestBean));

        final HttpCallbackDecode<MessageRequestBean> listCallback = new HttpCallbackDecode<MessageRequestBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MessageRequestBean data) {
                if (data != null && data.getList() != null) {

                    // Rounds the total count up to whole pages. A count of 45 gives 45 / 20.0 =
                    // 2.25, which becomes 3 pages; a count of 0 gives 0.
                    int pageCount = (int) Math.ceil(data.getCount() / 20.0);
                    refreshLayout.resultLoadData(items, data.getList(), pageCount);
                    // 通知个人中心更新
                    EventBus.getDefault().post(new PersonalCenterUpdateEvent());
                } else {
                    // A missing list goes to showPageResult with the current page and the
                    // no-messages text.
                    CommonUtil.showPageResult(page, items, "亲，没有发现任何消息哦", refreshLayout);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // super runs first, then the load error is shown for this page inside the list.
                super.onFailure(code, msg);
                CommonUtil.showLoadError(page, items, refreshLayout);
            }
        };

        listCallback.setShowTs(true);
        listCallback.setLoadingCancel(false);
        listCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/msg/list"), httpParamsBuild.getHttpParams(), listCallback);
    }

    /**
     * 删除某条系统消息
     */
    private void deleteMessage(final Message message) {
        MessageDeleteRequestBean deleteRequestBean = new MessageDeleteRequestBean();
        deleteRequestBean.setMsgid(message.getMsgid());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(deleteRequestBean));
        HttpCallbackDecode<String> deleteCallback = new HttpCallbackDecode<String>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(String data) {
                // On success the row is removed from the local list by object and the list is
                // redrawn, without reloading pages or counts.
                items.remove(message);
                adapter.notifyDataSetChanged();
            }
        };

        deleteCallback.setShowTs(true);
        deleteCallback.setLoadingCancel(false);
        deleteCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("user/msg/delete"), httpParamsBuild.getHttpParams(), deleteCallback);
    }
}
