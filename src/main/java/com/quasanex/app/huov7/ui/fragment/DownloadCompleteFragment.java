/*
 * Lists the downloads whose TasksManager status is 104 in a RecyclerView, or one placeholder row
 * when there are none. setupRecyclerView wires a MultiTypeAdapter over the items list, adds a
 * delete callback and does the first load. loadCompleteTasks rebuilds the completedTasks cache
 * from TasksManager. The install-success handler only prunes that cache. EventBus delivers both
 * events on the main thread between onCreateViewLazy and onDestroyViewLazy.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.DownInstallSuccessEvent;
import com.quasanex.app.huov7.model.UpdateDownloadDataEvent;
import com.quasanex.app.huov7.provider.DownloadCompleteProvider;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadCompleteFragment extends AutoLazyFragment {

    @BindView(R.id.rv_download_complete)
    RecyclerView rv_download_complete;

    MultiTypeAdapter adapter;
    /**
     * The adapter keeps this exact list, so each refresh clears and refills it in place before
     * notifying; a new Items object would leave the adapter showing the old one.
     */
    Items items = new Items();
    private DownloadCompleteProvider provider;
    /**
     * Cache that the install-success handler prunes; new completions reach it only through
     * loadCompleteTasks.
     */
    private List<TasksManagerModel> completedTasks = new ArrayList<>();


    public static DownloadCompleteFragment newInstance() {
        return new DownloadCompleteFragment();
    }

    private void setupRecyclerView() {
        rv_download_complete.setLayoutManager(new MyLinearLayoutManager(context));
        //兼容滑动冲突
        rv_download_complete.setNestedScrollingEnabled(false);
        adapter = new MultiTypeAdapter(items);
        provider = new DownloadCompleteProvider(this);
        adapter.register(TasksManagerModel.class, provider);
        adapter.register(EmptyBean.class, new EmptyProvider(null));
        rv_download_complete.setAdapter(adapter);
        provider.setOnDeleteListener(new DownloadCompleteProvider.OnDeleteListener() {
            @Override
            public void onDelete(TasksManagerModel tasksManagerModel) {

                // The task is removed from TasksManager first so that the reload after it no
                // longer finds it.
                TasksManager.getInstance().deleteTask(tasksManagerModel);
                loadCompleteTasks();
            }
        });
        loadCompleteTasks();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_download_complete);

        // Registered here and removed in onDestroyViewLazy, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);

        setupRecyclerView();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public void loadCompleteTasks() {
        // RecyclerView rejects change notifications while computing layout, so the refresh is
        // skipped; nothing retries it, and the list stays as it was until the next call.
        if (rv_download_complete != null && rv_download_complete.isComputingLayout()) {
            String message = logTag + " 更新下载中下载完成列表数据, rcy为准备好，返回";
            return;
        }
        String message = logTag + " 更新下载中下载完成列表数据";
        completedTasks.clear();
        for (TasksManagerModel tasksManagerModel : TasksManager.getInstance().getAllTasks()) {
            // For example, three tasks of which two report 104 give two rows.
            if (TasksManager.getInstance().getStatus(tasksManagerModel.getId()) == 104) { // 下载完成
                completedTasks.add(tasksManagerModel);
            }
        }
        items.clear();
        // An empty result becomes a single EmptyBean row, so the list never renders blank.
        if (completedTasks.size() > 0) {
            items.addAll(completedTasks);
        } else {
            EmptyBean emptyBean = new EmptyBean("暂无数据");
            items.add(emptyBean);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownInstallSuccessEvent(DownInstallSuccessEvent event) {
        // Removes every cached entry whose id equals the event's, duplicates included; a null
        // model or id removes nothing but still redraws. TasksManager is not queried.
        Iterator<TasksManagerModel> iterator = completedTasks.iterator();
        while (iterator.hasNext()) {
            TasksManagerModel model = iterator.next();
            if (event.tasksManagerModel != null && event.tasksManagerModel.getId() != null && event.tasksManagerModel.getId().equals(model.getId())) {
                iterator.remove();
            }
        }

        items.clear();
        if (completedTasks.size() > 0) {
            items.addAll(completedTasks);
        } else {
            EmptyBean emptyBean = new EmptyBean("暂无数据");
            items.add(emptyBean);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDownloadDataEvent(UpdateDownloadDataEvent event) {
        loadCompleteTasks();
    }
}
