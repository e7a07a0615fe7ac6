/*
 * Shows game server openings grouped by date, with a horizontal row of date tabs that stays in
 * step with the grouped list, and lets the user add or remove a calendar reminder for an opening
 * on a later date. loadServerList fetches the data, builds the tabs and groups, marks games that
 * already have a matching calendar event, picks a starting date index and scrolls both lists to
 * it. A TypeSelectEvent from the EventBus rebuilds the tabs and the list from the stored groups,
 * filtered by game type. A reminder tap stores the chosen game, its indices and addRemindPending.
 * It then writes or removes the event at once, or first asks for calendar permissions, and a grant
 * resumes the same action.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.Manifest;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GroupListAdapter;
import com.quasanex.app.huov7.adapter.TimeCategoryItemAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.StartServerGame;
import com.quasanex.app.huov7.model.TimeCategoryBean;
import com.quasanex.app.huov7.model.TodayStartServerGameList;
import com.quasanex.app.huov7.model.TodayStartServerGroup;
import com.quasanex.app.huov7.model.TodayStartServerResultBean;
import com.quasanex.app.huov7.model.TypeSelectEvent;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.OpenSettingDialogUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.DeviceUtil;
import com.kyle.calendarprovider.calendar.CalendarEvent;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 今日开服列表
 */
public class StartServerTodayListFragment extends AutoLazyFragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.rl_time_category)
    RecyclerView rl_time_category;
    @BindView(R.id.rl_list)
    RecyclerView rl_list;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout sticky_layout;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.ll_data_container)
    View ll_data_container;
    @BindView(R.id.loadingView)
    LoadStatusView loadingView;
    /**
     * 标签列表
     */
    private List<TimeCategoryBean> timeCategories = new ArrayList<>();
    /**
     * Replaced by a new adapter each time the tabs are rebuilt, and the sticky listener refreshes
     * whichever instance is current.
     */
    private TimeCategoryItemAdapter timeCategoryAdapter;
    /**
     * 两个adapter同时用下面的指标
     */
    private List<String> dateIndexes = new ArrayList<>();

    /**
     * Every group from the server response, unfiltered. The type filter reads from it but does not
     * change the list, although its StartServerGame objects are the same instances that
     * currentGroups holds.
     */
    private List<TodayStartServerGroup> groups = new ArrayList<>();
    /**
     * Headers of the groups kept by the last type filter, in the same order as currentGroups, so
     * entry i here names group i there.
     */
    private List<String> groupHeids = new ArrayList<>();
    private List<TodayStartServerGroup> currentGroups = new ArrayList<>();

    private GroupListAdapter groupListAdapter;
    private LinearLayoutManager listLayoutManager;

    /**
     * Built by handleRemindToggle for selectedGame and read later by addRemindEvent or
     * removeRemindEvent, which may happen only after a permission dialog returns.
     */
    private CalendarEvent remindEvent;
    private StartServerGame selectedGame;
    /**
     * Position of selectedGame in the list the adapter currently shows, so addRemindEvent can
     * refresh just that one row.
     */
    private int selectedGroupIndex, selectedChildIndex;
    /**
     * True when the pending permission request was for adding a reminder, false when it was for
     * removing one; onPermissionsGranted reads it.
     */
    private boolean addRemindPending;
    /**
     * 10dp converted to pixels in setupViews, used as the top and bottom offset of the grouped
     * list items.
     */
    int itemSpacing;

    /**
     * Both permissions must be held for hasCalendarPermission to report true.
     */
    String[] calendarPermissions = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_start_server_today);
        // Registration happens once the view is created and is undone in onDestroyViewLazy, so
        // type events only reach a live view.
        EventBus.getDefault().register(this);
        setupViews();
    }

    private void setupViews() {
        itemSpacing = BaseAppUtil.dpToPx(mContext, 10);
        loadingView.showLoading();
        // The request runs right after the loading state is shown, and its callbacks replace that
        // state with content or failure.
        loadServerList();

        // When a group header becomes sticky, the tab whose stored position equals that group
        // position is selected and every other tab is deselected, so exactly one tab is
        // highlighted if such a tab exists.
        sticky_layout.setOnGroupStickyListener(position -> {
            for (int i = 0; i < timeCategories.size(); i++) {
                TimeCategoryBean timeCategoryBean = timeCategories.get(i);
                if (timeCategoryBean.getPosition() == position) {
                    timeCategoryBean.setSelected(true);
                } else {
                    timeCategoryBean.setSelected(false);
                }
            }

            timeCategoryAdapter.notifyDataSetChanged();
            // scrollToPositionWithOffset with offset 0 puts the selected tab at the left edge
            // rather than merely making it visible.
            rl_time_category.scrollToPosition(position);
            ((LinearLayoutManager) rl_time_category.getLayoutManager()).scrollToPositionWithOffset(position, 0);

        });

        // A retry from the failure view calls the same loader again.
        loadingView.setOnLoadRefreshListener(() -> loadServerList());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Rebuilds groupHeids, currentGroups and timeCategories from the stored groups, then creates
     * new adapters. Nothing is rebuilt past updateEmptyState when no group survives the filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeSelectEvent(TypeSelectEvent event) {
        // 展示的数据 和 显示的分类标签
        groupHeids.clear();
        currentGroups.clear();
        timeCategories.clear();

        String typeName = event.getTypeName();
        // The type name "全部" keeps every group and header unchanged, and no game's open flag is
        // reset in that case.
        if (typeName.equals("全部")) {
            groupHeids.addAll(dateIndexes);
            currentGroups.addAll(groups);
        } else {

            for (TodayStartServerGroup todayStartServerGroup : groups) {
                List<StartServerGame> originChildGameList = todayStartServerGroup.getChildGames();
                // 过滤游戏分类
                List<StartServerGame> filterChildGamList = new ArrayList<>();

                for (StartServerGame startServerGame : originChildGameList) {
                    if (startServerGame.getGameClassifyList().contains(typeName)) {
                        // Each game that matches the filter has its open flag cleared first, and
                        // the expansion step below then sets it again for the groups before the
                        // chosen date.
                        startServerGame.setOpen(false);
                        filterChildGamList.add(startServerGame);
                    }
                }

                if (filterChildGamList.size() > 0) {
                    groupHeids.add(todayStartServerGroup.getHeader());

                    // The filtered group holds the same StartServerGame objects as the original
                    // group, so open and remind flags set here also show up in groups.
                    TodayStartServerGroup todayStartServerGroup1 = new TodayStartServerGroup(todayStartServerGroup.getHeader(), filterChildGamList);
                    currentGroups.add(todayStartServerGroup1);
                }
            }
        }



        // The empty or data view is chosen from the filtered result, not from the full data set.
        updateEmptyState(currentGroups);

        if(groupHeids.size()>0){

            String dateNow = DateUtil.getCurrentDate();
            // Same rule as in loadServerList: use today's header if it is present, otherwise use
            // the first header for which isAfter(dateNow, header) is false, or the last header
            // when today is after that one. The loop can still leave index at -1.
            int index = -1;


            // 顶部切换的时间分类
            for (int i = 0; i < groupHeids.size(); i++) {
                String s = groupHeids.get(i);
                timeCategories.add(new TimeCategoryBean(s, i, false, ""));
            }

            // 获取当前的index索引值
            if (groupHeids.contains(dateNow)) {
                index = groupHeids.indexOf(dateNow);
            } else if (!DateUtil.isAfter(dateNow, groupHeids.get(groupHeids.size() - 1))) {
                for (int i = 0; i < groupHeids.size(); i++) {
                    String s = groupHeids.get(i);
                    if (DateUtil.isAfter(dateNow, s)) {
                        continue;
                    }

                    index = i;
                    break;
                }
            } else {
                index = groupHeids.size() - 1;
            }

            // Group 0 is never expanded by this step. See loadServerList for a worked example.
            if ( index> 0) {

                // 将当前天数之前的都展开

                if (index < groupHeids.size() - 1) {
                    for (int i = 0; i < index; i++) {
                        TodayStartServerGroup currentGroup = currentGroups.get(i);
                        for (StartServerGame startServerGame : currentGroup.getChildGames()) {
                            startServerGame.setOpen(true);
                        }
                    }
                } else {
                    for (int i = 0; i <= index; i++) {
                        TodayStartServerGroup currentGroup = currentGroups.get(i);
                        for (StartServerGame startServerGame : currentGroup.getChildGames()) {
                            startServerGame.setOpen(true);
                        }
                    }
                }
            }

            // The adapter is built on currentGroups, which is why setGroupClickListener below is
            // passed the same list, so click indices resolve against the groups shown.
            groupListAdapter = new GroupListAdapter(mContext, currentGroups);
            rl_list.setAdapter(groupListAdapter);

            timeCategoryAdapter = new TimeCategoryItemAdapter(timeCategories);

            rl_time_category.setAdapter(timeCategoryAdapter);
            rl_time_category.scrollToPosition(index);
            ((LinearLayoutManager) rl_time_category.getLayoutManager()).scrollToPositionWithOffset(index, 0);

            // Tab positions are group indices, and getPositionForGroup converts one into an
            // adapter position, which counts headers and children.
            timeCategoryAdapter.setOnItemClickListener(yardPosition -> {
                int i = groupListAdapter.getPositionForGroup(yardPosition);
                rl_list.scrollToPosition(i);
                listLayoutManager.scrollToPositionWithOffset(i, 0);
            });

            L.d(logTag, "index ====> " + index);


            // index is -1 only when the search above found no header, and the list then starts at
            // group 0.
            if (index >= 0) {
                int i = groupListAdapter.getPositionForGroup(index);
                rl_list.scrollToPosition(i);
                listLayoutManager.scrollToPositionWithOffset(i, 0);

            } else {
                int i = groupListAdapter.getPositionForGroup(0);
                rl_list.scrollToPosition(i);
                listLayoutManager.scrollToPositionWithOffset(i, 0);
            }

            setGroupClickListener(currentGroups);

        }


    }

    /**
     * 添加提醒的事件
     */
    private void addRemindEvent() {
        // The game is marked and its single row refreshed only when addCalendarEvent returns 0.
        // Any other result changes nothing and shows no message.
        if (CalendarProviderManager.addCalendarEvent(mContext, remindEvent) == 0) {
            T.show(mContext, "添加成功，开服前5分钟会收到提醒");
            selectedGame.setRemind(true);
            groupListAdapter.notifyChildChanged(selectedGroupIndex, selectedChildIndex);
        }
    }

    /**
     * 移除提醒的事件
     */
    private void removeRemindEvent() {
        long calId = CalendarProviderManager.c(mContext);
        List<CalendarEvent> events = CalendarProviderManager.b(mContext, calId);
        if (events == null || events.size() == 0) {
            return;
        }

        // An event matches when its non-empty b() value equals remindEvent's b(), and only the
        // first match is handled because of the break.
        for (CalendarEvent event : events) {
            if (!TextUtils.isEmpty(event.b()) && event.b().equals(remindEvent.b())) {
                long eventId = event.e();
                int eventCount = CalendarProviderManager.a(mContext, eventId);
                // A result of -2 leaves the game marked as reminded and shows no message.
                if(eventCount == -2){
                    return;
                }
                T.show(mContext, "取消提醒成功");
                selectedGame.setRemind(false);
                groupListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    private void loadServerList() {

        // The same endpoint name is used both to build the parameters and to build the URL, and
        // only page 1 is requested.
        HttpParams params = AppApi.buildParams("game/serverList");
        params.a("page", 1);
        params.a("serverType", 1);

        NetRequest request = NetRequest.create(this);
        request.setParams(params);
        request.execute(AppApi.getUrl("game/serverList"), new HttpJsonCallBackDialog<TodayStartServerResultBean>() {
            @Override
            public void onDataSuccess(TodayStartServerResultBean data) {
                // The UI is built only when the index list is non-empty and the data list is
                // present. Otherwise execution falls through to updateEmptyState with groups left
                // as they were.
                if (data != null && data.getData() != null && data.getData().getIndexList() != null && !data.getData().getIndexList().isEmpty() && data.getData().getDataList() != null) {
                    // 指标
                    dateIndexes = data.getData().getIndexList();

                    String dateNow = DateUtil.getCurrentDate();
                    // Example: with headers A, B, C in order, today not among them, isAfter(today,
                    // A) true and isAfter(today, B) false, index becomes 1. If today is after C,
                    // index becomes 2 through the last branch.
                    int index = -1;

                    long t0 = System.currentTimeMillis();

                    // 顶部切换的时间分类
                    for (int i = 0; i < dateIndexes.size(); i++) {
                        String s = dateIndexes.get(i);
                        timeCategories.add(new TimeCategoryBean(s, i, false, ""));
                    }

                    // 获取当前的index索引值
                    if (dateIndexes.contains(dateNow)) {
                        index = dateIndexes.indexOf(dateNow);
                    } else if (!DateUtil.isAfter(dateNow, dateIndexes.get(dateIndexes.size() - 1))) {
                        for (int i = 0; i < dateIndexes.size(); i++) {
                            String s = dateIndexes.get(i);
                            if (DateUtil.isAfter(dateNow, s)) {
                                continue;
                            }
                            index = i;
                            break;
                        }
                        // 没有找到则取0
                        if (index < 0) {
                            index = 0;
                        }
                    } else {
                        index = dateIndexes.size() - 1;
                    }


                    timeCategoryAdapter = new TimeCategoryItemAdapter(timeCategories);
                    rl_time_category.setLayoutManager(new MyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    // The first tab gets 10dp on its left and every tab gets 10dp on its right, so
                    // the row has 10dp at both ends and between tabs.
                    rl_time_category.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            int overSize = parent.getChildAdapterPosition(view);
                            int space = BaseAppUtil.dpToPx(mContext, 10);
                            if (overSize == 0) {
                                outRect.left = space;
                            }
                            outRect.right = space;
                        }
                    });
                    rl_time_category.setItemAnimator(new RecyclerViewNoAnimator());
                    rl_time_category.setAdapter(timeCategoryAdapter);
                    rl_time_category.scrollToPosition(index);
                    ((LinearLayoutManager) rl_time_category.getLayoutManager()).scrollToPositionWithOffset(index, 0);

                    // The listener reads groupListAdapter when a click happens. The adapter is
                    // only assigned further down, so the assignment order within this callback
                    // matters.
                    timeCategoryAdapter.setOnItemClickListener(yardPosition -> {
                        int i = groupListAdapter.getPositionForGroup(yardPosition);
                        rl_list.scrollToPosition(i);
                        listLayoutManager.scrollToPositionWithOffset(i, 0);
                    });

                    long t1 = System.currentTimeMillis();
                    L.d(logTag, "处理时间的耗时为：" + (t1 - t0) + "ms");


                    // 服务器返回的父数据
                    for (TodayStartServerGameList today : data.getData().getDataList()) {
                        List<StartServerGame> childGroups = today.getList();
                        // 将返回的数据类型不同，这里做一个类型转换
                        groups.add(new TodayStartServerGroup(today.getTime(), childGroups));
                    }

                    // 查找今日可能已经添加过的游戏提醒
                    List<CalendarEvent> events = new ArrayList<>();
                    // Without both calendar permissions the event list stays empty, and no game
                    // starts out marked as reminded.
                    if (hasCalendarPermission()) {
                        long calId = CalendarProviderManager.c(mContext);
                        events = CalendarProviderManager.b(mContext, calId);
                    }

                    List<StartServerGame> childs = new ArrayList<>();
                    // All games are flattened into one list so each one can be checked against
                    // every calendar event.
                    for (int i = 0; i < groups.size(); i++) {
                        List<StartServerGame> games = groups.get(i).getChildGames();
                        childs.addAll(games);
                    }

                    for (int i = 0; i < childs.size(); i++) {
                        StartServerGame game = childs.get(i);
                        // 找到匹配的游戏提醒
                        if (events != null && events.size() > 0) {
                            for (CalendarEvent event : events) {
                                // The expected string is the same expression that
                                // handleRemindToggle passes as the second CalendarEvent argument,
                                // so a reminder added from this screen is recognised on the next
                                // load.
                                if (!TextUtils.isEmpty(event.b()) && event.b().equals(game.getGameName() + "(" + CommonUtil.encodeBits(Long.valueOf(game.getGameId() + game.getSerId())) + ")")) {
                                    game.setRemind(true);
                                }
                            }
                        }
                    }

                    listLayoutManager = new LinearLayoutManager(mContext);
                    rl_list.setItemAnimator(new RecyclerViewNoAnimator());
                    // Every item except the first gets itemSpacing on top and every item gets it
                    // below. With 10dp spacing this gives 20dp between neighbours and 10dp under
                    // the last item.
                    rl_list.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            // 子项在adapter中的位置
                            int overSize = parent.getChildAdapterPosition(view);
                            if (overSize > 0) {
                                outRect.top = itemSpacing;
                            }
                            outRect.bottom = itemSpacing;
                        }
                    });


                    long t2 = System.currentTimeMillis();
                    L.d(logTag, "处理数据耗时为：" + (t2 - t1) + "ms");

                    // Example with 4 groups: index 2 opens groups 0 and 1, while index 3, the last
                    // group, opens groups 0 through 3. Index 0 opens nothing.
                    if (index > 0) {

                        if (index < dateIndexes.size() - 1) {
                            for (int i = 0; i < index; i++) {
                                TodayStartServerGroup currentGroup = groups.get(i);
                                for (StartServerGame startServerGame : currentGroup.getChildGames()) {
                                    startServerGame.setOpen(true);
                                }
                            }
                        } else {
                            for (int i = 0; i <= index; i++) {
                                TodayStartServerGroup currentGroup = groups.get(i);
                                for (StartServerGame startServerGame : currentGroup.getChildGames()) {
                                    startServerGame.setOpen(true);
                                }
                            }

                        }
                    }


                    // The list must be given its layout manager before scrolling, because the
                    // scroll calls below go through listLayoutManager.
                    groupListAdapter = new GroupListAdapter(mContext, groups);
                    rl_list.setLayoutManager(listLayoutManager);
                    rl_list.setAdapter(groupListAdapter);

                    int i = groupListAdapter.getPositionForGroup(index);
                    rl_list.scrollToPosition(i);
                    listLayoutManager.scrollToPositionWithOffset(i, 0);

                    setGroupClickListener(groups);
                }

                // This runs for every successful response, including one without usable data, and
                // then shows the empty view when groups is empty.
                updateEmptyState(groups);
                loadingView.showContent();

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String jsonStr) {
                if (loadingView == null) {
                    loadingView = getView().findViewById(R.id.loadingView);
                    loadingView.showFail();
                } else {
                    loadingView.showFail();
                }
            }

            @Override
            public void onDataFailure(int code, String msg, String url) {
                // A server-side data failure shows the same failure view as a network failure.
                loadingView.showFail();
            }
        });

    }

    private boolean hasCalendarPermission() {
        return EasyPermissions.hasPermissions(mContext, calendarPermissions);
    }

    public static StartServerTodayListFragment newInstance() {
        StartServerTodayListFragment startServerTodayListFragment = new StartServerTodayListFragment();
        return startServerTodayListFragment;
    }

    /**
     * Builds remindEvent from selectedGame and adds or removes it, depending on addRemindPending,
     * which the caller must set before calling.
     */
    private void handleRemindToggle() {
        // 处理提醒显示
        long startTime = selectedGame.getStartTime() * 1000L;
        // Multiplying by 1000L makes the arithmetic long, so a large int start time cannot
        // overflow, for example 90 becomes 90000. The same time is passed twice, together with the
        // value 5.
        remindEvent = new CalendarEvent(selectedGame.getGameName() + "-开服提醒",
                selectedGame.getGameName() + "(" + CommonUtil.encodeBits(Long.valueOf(selectedGame.getGameId() + selectedGame.getSerId())) + ")",
                selectedGame.getGameName() + "-" + selectedGame.getSerName() + "-" + "5分钟后即将开服",
                startTime, startTime, 5, null);

        // 添加提醒
        if (addRemindPending) {
            // 拥有权限
            if (hasCalendarPermission()) {
                addRemindEvent();
            } else {
                // Request code 150 asks for both calendar permissions. addRemindPending stays true
                // so that onPermissionsGranted adds rather than removes.
                PermissionRequest.Builder builder = new PermissionRequest.Builder(this, 150,
                        calendarPermissions);
                builder.setRationale("添加提醒需要读写日历权限，否则无法添加，是否同意");
                builder.setPositiveButtonText("是");
                builder.setNegativeButtonText("否");
                builder.setTheme(R.style.Theme_AppCompat_Light_Dialog);
                EasyPermissions.requestPermissions(builder.build());
                addRemindPending = true;
            }
        } else {
            // 取消提醒
            if (hasCalendarPermission()) {
                removeRemindEvent();
            } else {
                // Removal asks only for READ_CALENDAR under the same request code, and
                // addRemindPending stays false so that a grant leads to removeRemindEvent.
                PermissionRequest.Builder builder = new PermissionRequest.Builder(this, 150,
                        Manifest.permission.READ_CALENDAR);
                builder.setRationale("取消提醒需要读写日历权限，否则无法取消，是否同意");
                builder.setPositiveButtonText("是");
                builder.setNegativeButtonText("否");
                builder.setTheme(R.style.Theme_AppCompat_Light_Dialog);
                EasyPermissions.requestPermissions(builder.build());
                addRemindPending = false;
            }
        }
    }


    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        // Both kinds of request share one code, so addRemindPending is the only thing that tells
        // the pending add apart from the pending remove.
        if (addRemindPending) {
            addRemindEvent();
        } else {
            removeRemindEvent();
        }
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        // A permanent denial can only be changed in system settings, so the EasyPermissions
        // settings dialog is shown. Any other denial shows the app's own dialog, which offers to
        // open the settings page.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            L.d(logTag, "onPermissionsDenied 权限被永久拒绝");
            // 权限被永久拒绝
            for (String s : list) {
                L.d(logTag, "被永久拒绝的权限是 -->  " + s);
            }
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setRationale("读写日历权限被永久拒绝，无法进行游戏提醒。打开应用设置以修改应用权限");
            builder.setThemeResId(R.style.Theme_AppCompat_DayNight_Dialog);
            builder.build().show();
        } else {
            new OpenSettingDialogUtil().showDialog(mContext, "读写日历权限未开启，请在权限管理中找到读写日历权限，并开启。", new OpenSettingDialogUtil.OpenSettingListener() {
                @Override
                public void openSetting() {
                    DeviceUtil.openSettingPermission(mContext);
                }

                @Override
                public void cancel() {

                }
            });
        }

    }

    /**
     * The lambda captures the list passed in, so groupIndex and childIndex must refer to that
     * list, which is why the callers pass the same list they gave the adapter.
     */
    private void setGroupClickListener(List<TodayStartServerGroup> groups) {
        groupListAdapter.setOnRemindListener((isGroup, isSelected, isRemind, groupIndex, childIndex) -> {
            selectedGame = groups.get(groupIndex).getChildGames().get(childIndex);

            // 不添加已开服的提醒
            String dateNow = DateUtil.getCurrentDate();
            String startServerDate = groups.get(groupIndex).getHeader();
            // For a header equal to today or earlier, no reminder is offered. The tap only marks
            // the game open and refreshes its row.
            if (dateNow.equals(startServerDate)) {
                selectedGame.setOpen(true);
                groupListAdapter.notifyChildChanged(groupIndex, childIndex);
            } else if (DateUtil.isAfter(dateNow, startServerDate)) {
                selectedGame.setOpen(true);
                groupListAdapter.notifyChildChanged(groupIndex, childIndex);
            } else {
                // The indices are stored only for future dates, which are the only case that can
                // lead to addRemindEvent.
                selectedGroupIndex = groupIndex;
                selectedChildIndex = childIndex;
                // The requested state is stored before handleRemindToggle runs, which reads it to
                // decide between adding and removing.
                addRemindPending = !isRemind;
                handleRemindToggle();
            }

        });
    }

    private void updateEmptyState(List<TodayStartServerGroup> groups) {
        // Exactly one of the empty view and the data container is visible at any time.
        if (groups.size() > 0) {
            empty_view.setVisibility(View.GONE);
            ll_data_container.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.VISIBLE);
            ll_data_container.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Unregisters from the EventBus, mirroring the registration in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
    }
}
