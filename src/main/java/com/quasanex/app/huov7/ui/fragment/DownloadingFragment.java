/*
 * Lists the tasks TasksManager reports as downloading in a RecyclerView, or one placeholder row
 * when there are none. setupRecyclerView wires a MultiTypeAdapter, using the same
 * DownloadCompleteProvider for rows, adds a delete callback and does the first load.
 * loadDownloadingTasks replaces the downloadingTasks cache from TasksManager. The install-success
 * handler only prunes that cache. EventBus delivers both events on the main thread between
 * onCreateViewLazy and onDestroyViewLazy.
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

public class DownloadingFragment extends AutoLazyFragment {

    @BindView(R.id.rv_downloading)
    RecyclerView rv_downloading;

    MultiTypeAdapter adapter;
    /**
     * The adapter holds this same list, so refreshes mutate it in place and then notify.
     */
    Items items = new Items();
    private DownloadCompleteProvider provider;
    private List<TasksManagerModel> downloadingTasks = new ArrayList<>();


    public static DownloadingFragment newInstance() {
        return new DownloadingFragment();
    }

    private void setupRecyclerView() {
        rv_downloading.setLayoutManager(new MyLinearLayoutManager(context));
        //兼容滑动冲突
        rv_downloading.setNestedScrollingEnabled(false);
        adapter = new MultiTypeAdapter(items);
        provider = new DownloadCompleteProvider(this);
        adapter.register(TasksManagerModel.class, provider);
        adapter.register(EmptyBean.class, new EmptyProvider(null));
        rv_downloading.setAdapter(adapter);
        provider.setOnDeleteListener(new DownloadCompleteProvider.OnDeleteListener() {
            @Override
            public void onDelete(TasksManagerModel tasksManagerModel) {

                // The task is deleted from TasksManager before the reload, so the reload no longer
                // returns it.
                TasksManager.getInstance().deleteTask(tasksManagerModel);
                loadDownloadingTasks();
            }
        });
        loadDownloadingTasks();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_downloading);


        // Paired with the unregister in onDestroyViewLazy, so events reach the fragment only while
        // its view exists.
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


    public void loadDownloadingTasks() {
        // Change notifications are not allowed while RecyclerView computes layout, so the call
        // returns with both lists untouched and no retry.
        if (rv_downloading != null && rv_downloading.isComputingLayout()) {
            return;
        }
        downloadingTasks.clear();
        items.clear();
        // The list is taken whole from TasksManager with no status filter here, unlike the
        // completed list.
        downloadingTasks.addAll(TasksManager.getInstance().getDownloadingTasks());
        // When nothing is downloading, a single EmptyBean row stands in so the list is not blank.
        if (downloadingTasks.size() > 0) {
            items.addAll(downloadingTasks);
        } else {
            EmptyBean emptyBean = new EmptyBean("暂无数据");
            items.add(emptyBean);
        }
        adapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownInstallSuccessEvent(DownInstallSuccessEvent event) {
        // Drops each cached task whose id matches the event's, duplicates included; a null model
        // or id removes nothing, yet the rows are rebuilt.
        Iterator<TasksManagerModel> iterator = downloadingTasks.iterator();
        while (iterator.hasNext()) {
            TasksManagerModel model = iterator.next();
            if (event.tasksManagerModel != null && event.tasksManagerModel.getId() != null && event.tasksManagerModel.getId().equals(model.getId())) {
                iterator.remove();
            }
        }

        items.clear();
        if (downloadingTasks.size() > 0) {
            items.addAll(downloadingTasks);
        } else {
            EmptyBean emptyBean = new EmptyBean("暂无数据");
            items.add(emptyBean);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDownloadDataEvent(UpdateDownloadDataEvent event) {
        // Any data-changed event reloads fully from TasksManager.
        loadDownloadingTasks();
    }
}
