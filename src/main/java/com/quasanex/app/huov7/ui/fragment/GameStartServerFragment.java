/*
 * Shows a game's server openings and lets the user reserve an upcoming opening as a calendar
 * reminder. initView sets up the adapter for server, empty and dynamic-content items and triggers
 * refresh(). getPageData's results go to renderData, which builds servers from the past and
 * upcoming lists and pre-marks upcoming entries whose reminder already exists in the calendar. A
 * reservation click flips the entry's flag, records changedIndex and calls setReminder, which
 * builds calendarEvent and then adds or removes the event, or requests calendar permission and
 * stores the intended action in pendingReserve. The permission callbacks later replay that action
 * from pendingReserve and calendarEvent.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.DynamicServerProvider;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.DynamicServerBean;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.databinding.FragmentGameStartserverBinding;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.model.StartServerGameList;
import com.quasanex.app.huov7.provider.GameDetailStartServerItemViewProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.OpenSettingDialogUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.game.sdk.log.L;
import com.game.sdk.util.DeviceUtil;
import com.kyle.calendarprovider.calendar.CalendarEvent;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;
import com.kymjs.rxvolley.client.HttpParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class GameStartServerFragment extends AutoLazyFragment implements AdvRefreshListener, EasyPermissions.PermissionCallbacks {
    /**
     * Created in initView; all list content, including empty and dynamic states, is reported
     * through it.
     */
    BaseRefreshLayout refreshLayout;

    private MultiTypeAdapter adapter;
    private Items items = new Items();
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Rows handed to the refresh helper; cleared on page 1 and appended to on later pages.
     */
    private List<StartServerGameBean> servers = new ArrayList<>();

    /**
     * Position in servers of the last toggled entry; addReminder refreshes only this row, and the
     * value stays stale if no serId matched.
     */
    private int changedIndex;

    /**
     * True when the pending permission request should end in addReminder, false for
     * removeReminder.
     */
    private boolean pendingReserve;

    FragmentGameStartserverBinding binding;

    private String gameId;

    /**
     * Built by setReminder and read by addReminder and removeReminder, so those must run after a
     * setReminder call.
     */
    private CalendarEvent calendarEvent;

    /**
     * hasCalendarPermission requires both of these to be granted.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR
    };

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // The binding holds views, so it is dropped once the view is destroyed.
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes onPermissionsGranted and onPermissionsDenied
        // run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        binding = FragmentGameStartserverBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * 动态开服内容
     */
    private void showDynamicServer() {
        // A single item carrying the content from SdkConstant replaces the whole list.
        DynamicServerBean bean1 = new DynamicServerBean(SdkConstant.dynamicServerContent);
        Items mItems = new Items();
        mItems.add(bean1);
        refreshLayout.resultLoadData(items, mItems, 1);
    }

    private void showServerState() {
        // Chooses between the dynamic-content item and the "no server info" item when there are no
        // rows to show.
        if (SdkConstant.isDynamicServer) {
            showDynamicServer();
        } else {
            showEmpty();
        }
    }

    private void showEmpty() {
        EmptyBean bean1 = new EmptyBean("暂无开服信息！");
        Items mItems = new Items();
        mItems.add(bean1);
        refreshLayout.resultLoadData(items, mItems, 1);
    }

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Key "gameId" must match newInstance; GameStartFragment uses "gameid" instead.
            gameId = bundle.getString("gameId", null);
        }
        binding.swipeRefresh.setColorSchemeResources(R.color.bg_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout = new MVCSwipeRefreshHelper(binding.swipeRefresh);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        /** 取消闪烁 */
        binding.recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        GameDetailStartServerItemViewProvider provider = new GameDetailStartServerItemViewProvider();
        adapter.register(StartServerGameBean.class, provider);
        // EmptyProvider receives refreshLayout, so the helper has to be created first.
        adapter.register(EmptyBean.class, new EmptyProvider(refreshLayout));
        adapter.register(DynamicServerBean.class, new DynamicServerProvider());
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // Starts the first load through the helper rather than by calling getPageData directly.
        refreshLayout.refresh();

        // The clicked bean's flag is flipped first, then copied to the entry in servers with the
        // same serId, whose position becomes changedIndex.
        provider.setOnReservationClickListener(bean1 -> {
            bean1.setReservation(!bean1.isReservation());
            for (int i = 0; i < servers.size(); i++) {
                StartServerGameBean bean2 = servers.get(i);
                if (bean1.getSerId().equals(bean2.getSerId())) {
                    bean2.setReservation(bean1.isReservation());
                    changedIndex = i;
                    break;
                }
            }
            setReminder(bean1);
        });
    }

    public static GameStartServerFragment newInstance(String gameId) {
        GameStartServerFragment fragment = new GameStartServerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setReminder(StartServerGameBean bean1) {
        long beginTime, endTime;
        String title, description;

        // Start time is in seconds and converted to milliseconds, e.g. "120" becomes 120000; a
        // non-numeric string throws NumberFormatException.
        beginTime = Long.valueOf(bean1.getStartTime()) * 1000;
        // Start and end are equal, giving a zero-length event.
        endTime = beginTime;
        title = bean1.getGameName() + "-开服提醒";
        // This "name(code)" form is also built in renderData to recognise existing reminders, so
        // the two formulas must stay identical.
        description = bean1.getGameName() + "(" + CommonUtil.encodeBits(Long.valueOf(bean1.getGameId()) + Long.valueOf(bean1.getSerId())) + ")";
        String location = bean1.getGameName() +
                "-" + bean1.getSerName() +
                "-5分钟后即将开服";

        calendarEvent = new CalendarEvent(title, description, location, beginTime, endTime,
                5, null);
        // Reserving adds and unreserving removes; without permission the action is deferred until
        // the permission callback.
        if (bean1.isReservation()) {
            if (hasCalendarPermission()) {
                addReminder();
            } else {
                PermissionRequest.Builder builder = new PermissionRequest.Builder(this,
                        150, permissions);
                builder.setRationale("提醒需要读写日历权限，否则无法提醒，是否同意");
                builder.setPositiveButtonText("是");
                builder.setNegativeButtonText("否");
                builder.setTheme(R.style.Theme_AppCompat_Light_Dialog);

                EasyPermissions.requestPermissions(builder.build());
                // Read by onPermissionsGranted to decide whether to add or remove.
                pendingReserve = true;
            }
        } else {
            if (hasCalendarPermission()) {
                removeReminder();
            } else {
                PermissionRequest.Builder builder = new PermissionRequest.Builder(this,
                        150, Manifest.permission.READ_CALENDAR);
                builder.setRationale("取消提醒需要读写日历权限，否则无法取消，是否同意");
                builder.setPositiveButtonText("是");
                builder.setNegativeButtonText("否");
                builder.setTheme(R.style.Theme_AppCompat_Light_Dialog);

                EasyPermissions.requestPermissions(builder.build());
                pendingReserve = false;
            }
        }
    }

    private void addReminder() {
        long ret;
        ret = CalendarProviderManager.addCalendarEvent(context, calendarEvent);
        // Only a return of 0 shows the toast and redraws the changed row; any other value gives no
        // feedback.
        if (ret == 0) {
            com.game.sdk.log.T.show(context, (CharSequence) "添加成功，开服前5分钟会收到提醒");
            adapter.notifyItemChanged(changedIndex);
        }
    }

    private void removeReminder() {
        int result;
        // The value from c is passed on to b, and a null or empty result ends removal quietly.
        long calendarId = CalendarProviderManager.c(context);
        List<CalendarEvent> events = CalendarProviderManager.b(context, calendarId);
        if (events == null || events.size() == 0) {
            return;
        }
        CalendarEvent matched = null;
        // Takes the first event whose b() is non-empty and equals calendarEvent's b(); if none
        // matches, nothing is removed.
        for (CalendarEvent e : events) {
            if (!TextUtils.isEmpty(e.b())
                    && e.b().equals(calendarEvent.b())) {
                matched = e;
                break;
            }
        }
        if (matched == null) {
            return;
        }
        result = CalendarProviderManager.a(context, matched.e());
        // A result of -2 skips the toast and refresh; any other value is reported as a cancelled
        // reminder.
        if (result != -2) {
            com.game.sdk.log.T.show(context, (CharSequence) "取消提醒成功");
            // Redraws every row, since changedIndex is not used here.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = AppApi.buildParams("game/gameServerList");
        httpParams.put("page", page);
        httpParams.put("offset", 10);
        if (gameId != null) {
            httpParams.put("gameId", gameId);
        }

        NetRequest request = NetRequest.create(this);
        request.setParams(httpParams);
        request.execute(AppApi.getUrl("game/gameServerList"),
                        new HttpJsonCallBackDialog<StartServerGameList>() {

                            @Override
                            public void onDataSuccess(StartServerGameList data) {
                                // A missing body falls back to the dynamic-content or empty view
                                // instead of rendering.
                                if (null == data || null == data.getData()) {
                                    showServerState();
                                    return;
                                }

                                renderData(page, data.getData(), 1);
                            }

                            @Override
                            public void onFailure(int errCode, String msg, String rawData) {
                                // Both failure paths replace the list with the empty item.
                                showEmpty();
                            }

                            @Override
                            public void onDataFailure(int errCode, String msg, String rawData) {
                                showEmpty();
                            }
                        });
    }

    private void renderData(int page, StartServerGameList.DataBean data, int type) {
        // Only page 1 starts from scratch; later pages append to the rows already in servers.
        if (page == 1) {
            servers.clear();
        }

        if (data.getFormerly() != null && data.getFormerly().size() > 0) {
            /** 两个以下逐个插到开头，否则只取前两个并倒序追加 */
            if (data.getFormerly().size() <= 2) {
                // Each entry is marked status "2"; inserting at index 0 reverses order, so [A, B]
                // ends up first in servers as [B, A].
                for (StartServerGameBean bean : data.getFormerly()) {
                    bean.setStatus("2");
                    servers.add(0, bean);
                }
            } else {
                // With three or more, all are marked "2" but only the first two are appended,
                // second first: [A, B, C] appends B then A.
                for (StartServerGameBean bean : data.getFormerly()) {
                    bean.setStatus("2");
                }
                servers.add(data.getFormerly().get(1));
                servers.add(data.getFormerly().get(0));
            }
        }

        if (data.getWillbe() != null && data.getWillbe().size() > 0) {
            // Without permission the list stays empty, so no upcoming entry is pre-marked as
            // reserved; b's result may be null, which the loop checks.
            List<CalendarEvent> events = new ArrayList<>();
            if (hasCalendarPermission()) {
                long calendarId = CalendarProviderManager.c(context);
                events = CalendarProviderManager.b(context, calendarId);
            }

            List<StartServerGameBean> dayList = new ArrayList<>();
            // At most 8 upcoming entries are taken; e.g. 12 yields 8.
            int size = data.getWillbe().size() > 8 ? 8 : data.getWillbe().size();
            for (int i = 0; i < size; i++) {
                StartServerGameBean bean = data.getWillbe().get(i);
                if (events != null && events.size() > 0) {
                    for (CalendarEvent e : events) {
                        // Must build the same description text as setReminder so a saved reminder
                        // is recognised.
                        if (!TextUtils.isEmpty(e.b())
                                && e.b().equals(bean.getGameName() + "(" + CommonUtil.encodeBits(Long.valueOf(bean.getGameId()) + Long.valueOf(bean.getSerId())) + ")")) {
                            bean.setReservation(true);
                            break;
                        }
                    }
                }
                dayList.add(bean);
            }
            servers.addAll(dayList);
        }
        // Emptied before results are handed to the helper along with servers.
        items.clear();

        // No rows at all shows the dynamic or empty state instead of the list.
        if (servers.size() == 0) {
            showServerState();
        } else {
            // Dynamic mode shows the single content item even when server rows exist.
            if (SdkConstant.isDynamicServer) {
                showDynamicServer();
            } else {
                refreshLayout.resultLoadData(items, servers, type);
            }
        }
    }

    /**
     * Returns true only when both calendar permissions are held.
     */
    private boolean hasCalendarPermission() {
        return EasyPermissions.hasPermissions(context, permissions);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Replays whichever action setReminder deferred, using the calendarEvent it built.
        if (pendingReserve) {
            addReminder();
        } else {
            removeReminder();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // A permanent denial opens the app settings dialog; otherwise a custom dialog offers to
        // open the device's permission settings, and cancelling does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            L.log(logTag, "onPermissionsDenied 权限被永久拒绝");
            for (String item : list) {
                L.log(logTag, "被永久拒绝的权限是 --> " + " " + item);
            }
            // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
            // This will display a dialog directing them to enable the permission in app settings.
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setRationale("读写日历权限被永久拒绝，无法进行游戏提醒。打开应用设置以修改应用权限");
            builder.setThemeResId(R.style.Theme_AppCompat_DayNight_Dialog);
            builder.build().show();

        } else {
            new OpenSettingDialogUtil().showDialog(context, "读写日历权限未开启，请在权限管理中找到读写日历权限，并开启。", new OpenSettingDialogUtil.OpenSettingListener() {
                @Override
                public void openSetting() {
                    DeviceUtil.openSettingPermission(context);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }
}
