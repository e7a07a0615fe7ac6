/*
 * Shows one list of servers from game/serverList, the upcoming ones or the past ones by type. Each
 * page goes through markReminded, which sets the bell of rows already in the calendar, before the
 * helper adds it to items. Then showDays rebuilds the day strip and the empty tip from the whole
 * items list. A bell tap goes through onRemind, which stores the game and row in selectedGame and
 * selectedPosition. When the calendar permissions are present, toggleRemind runs at once.
 * Otherwise it runs after the permission dialog grants them.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.game.sdk.log.T;
import com.kyle.calendarprovider.calendar.CalendarEvent;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.adapter.TimeCategoryItemAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.StartServerGame;
import com.quasanex.app.huov7.model.StartServerGameResultBean;
import com.quasanex.app.huov7.model.TimeCategoryBean;
import com.quasanex.app.huov7.provider.StartServerGamesProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.wangle.dongyoudi.R;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * One tab of the start-server timetable: type 2 the servers still to open (each with a reminder
 * bell that puts an event in the system calendar 5 minutes before it opens), type 3 the servers
 * already opened. Paged from game/serverList; the strip on top holds the days of the loaded rows,
 * a tap scrolls to that day's first server.
 */
public class StartServerListNewFragment extends AutoLazyFragment implements AdvRefreshListener,
        EasyPermissions.PermissionCallbacks {
    /**
     * Sent as "offset" and used to turn the server's total count into a page count.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_tip_msg)
    TextView tvTipMsg;
    @BindView(com.quasanex.app.huov7.R.id.rl_day_category)
    RecyclerView rl_day_category;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * 2 until the arguments say otherwise; it picks the server list, the provider's mode, the tip
     * text and whether reminders are read.
     */
    private int type = 2;
    private final Items items = new Items();
    /**
     * Rebuilt from items after every load, never edited elsewhere, so indexes in it match the
     * strip's positions.
     */
    private final List<TimeCategoryBean> days = new ArrayList<>();
    private BaseRefreshLayout refreshHelper;
    private MultiTypeAdapter adapter;
    private TimeCategoryItemAdapter dayAdapter;
    /**
     * Held across the permission dialog so toggleRemind knows which row the tap was for; a later
     * tap replaces it.
     */
    private StartServerGame selectedGame;
    private int selectedPosition;
    private final String[] calendarPermissions = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};

    public static StartServerListNewFragment newInstance(int type) {
        StartServerListNewFragment fragment = new StartServerListNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_startserver_list);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 2);
        }
        rl_day_category.setLayoutManager(new MyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rl_day_category.setItemAnimator(new RecyclerViewNoAnimator());
        dayAdapter = new TimeCategoryItemAdapter(days);
        // A tap on the strip passes its index to scrollToDay.
        dayAdapter.setOnItemClickListener(this::scrollToDay);
        rl_day_category.setAdapter(dayAdapter);

        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        StartServerGamesProvider provider = new StartServerGamesProvider(type);
        // The bell tap of any row comes here with the row's game and adapter position.
        provider.setOnRemindListener(this::onRemind);
        adapter.register(StartServerGame.class, provider);
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.buildParams("game/serverList");
        params.put("page", page);
        params.put("offset", PAGE_SIZE);
        params.put("serverType", type);
        NetRequest.create(this).setParams(params).setShowDialog(false)
                .execute(AppApi.getUrl("game/serverList"), new HttpJsonCallBackDialog<StartServerGameResultBean>() {
                    @Override
                    public void onDataSuccess(StartServerGameResultBean data) {
                        // With no data the page is treated as empty, so the helper still gets a
                        // list.
                        List<StartServerGame> list = data == null || data.getData() == null
                                ? new ArrayList<>() : data.getData().getList();
                        // Marked before the rows reach the adapter, so they bind with the right
                        // bell from the start.
                        markReminded(list);
                        // Example: a count of 45 gives ceil(45 / 20) = 3 pages. A count of 0 gives
                        // 0, which Math.max raises to 1. Without data the page just asked is
                        // reported.
                        int pageCount = data == null || data.getData() == null
                                ? page : (int) Math.ceil(data.getData().getCount() / (double) PAGE_SIZE);
                        refreshHelper.resultLoadData(items, list, Math.max(pageCount, 1));
                        // Runs after every result, failures included, so the strip and tip always
                        // match the rows held.
                        showDays();
                    }

                    @Override
                    public void onDataFailure(int code, String msg, String data) {
                        refreshHelper.resultLoadData(items, null, null);
                        showDays();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String completionInfo) {
                        refreshHelper.resultLoadData(items, null, null);
                        showDays();
                    }
                });
    }

    /** The day strip from the rows shown, one entry a day in list order; the tip when there is none. */
    private void showDays() {
        days.clear();
        // Every item is cast to StartServerGame, the only type registered with the adapter.
        for (Object item : items) {
            String day = ((StartServerGame) item).getTime();
            // A new entry starts only when the day differs from the previous row's. Rows timed A,
            // A, B, A give the strip A, B, A, so the strip relies on the server sending rows
            // grouped by day.
            if (days.isEmpty() || !days.get(days.size() - 1).getTime().equals(day)) {
                // The third argument is true only for the first entry.
                days.add(new TimeCategoryBean(day, days.size(), days.isEmpty(), ""));
            }
        }
        dayAdapter.notifyDataSetChanged();
        tvTipMsg.setText(type == 2 ? "暂无即将开服的游戏" : "暂无历史开服记录");
        // The tip and the strip are never shown together: an empty list shows the tip and hides
        // the strip.
        tvTipMsg.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        rl_day_category.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void scrollToDay(int dayIndex) {
        String day = days.get(dayIndex).getTime();
        // Only the tapped entry stays selected.
        for (int i = 0; i < days.size(); i++) {
            days.get(i).setSelected(i == dayIndex);
        }
        dayAdapter.notifyDataSetChanged();
        // Scrolls to the first row of that day with no offset, putting it at the top. With no
        // matching row, nothing scrolls.
        for (int i = 0; i < items.size(); i++) {
            if (((StartServerGame) items.get(i)).getTime().equals(day)) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /** The key of a server's reminder in the calendar, as the today list writes it. */
    private static String remindKey(StartServerGame game) {
        // The same string is written as the event's second value in toggleRemind and matched
        // against event.b() in markReminded and toggleRemind, so reminders are found by this key
        // alone.
        return game.getGameName() + "(" + CommonUtil.encodeBits(Long.valueOf(game.getGameId() + game.getSerId())) + ")";
    }

    private void markReminded(List<StartServerGame> list) {
        // Past servers take no reminders, and without both permissions the calendar is not read,
        // so rows keep the flag they came with.
        if (type != 2 || !EasyPermissions.hasPermissions(mContext, calendarPermissions)) {
            return;
        }
        // The calendar's events are read once per page and each row is compared with all of them;
        // a null result leaves every flag as is.
        List<CalendarEvent> events = CalendarProviderManager.b(mContext, CalendarProviderManager.c(mContext));
        if (events == null) {
            return;
        }
        for (StartServerGame game : list) {
            for (CalendarEvent event : events) {
                if (remindKey(game).equals(event.b())) {
                    game.setRemind(true);
                }
            }
        }
    }

    private void onRemind(StartServerGame game, int position) {
        selectedGame = game;
        selectedPosition = position;
        // With both permissions the toggle runs now. Otherwise a request with code 150 is made,
        // and its rationale depends on whether the tap would add or remove.
        if (EasyPermissions.hasPermissions(mContext, calendarPermissions)) {
            toggleRemind();
        } else {
            PermissionRequest.Builder builder = new PermissionRequest.Builder(this, 150, calendarPermissions);
            builder.setRationale(game.isRemind() ? "取消提醒需要读写日历权限，否则无法取消，是否同意"
                    : "添加提醒需要读写日历权限，否则无法添加，是否同意");
            builder.setPositiveButtonText("是");
            builder.setNegativeButtonText("否");
            builder.setTheme(com.quasanex.app.huov7.R.style.Theme_AppCompat_Light_Dialog);
            EasyPermissions.requestPermissions(builder.build());
        }
    }

    /** Adds the reminder of the chosen server, or removes it when it has one. */
    private void toggleRemind() {
        StartServerGame game = selectedGame;
        if (game == null) {
            return;
        }
        if (!game.isRemind()) {
            // The start time is taken as seconds and turned into milliseconds; 1000 becomes
            // 1,000,000.
            long startTime = game.getStartTime() * 1000L;
            // The event starts and ends at the opening time. The 5 matches the five minutes the
            // description and the success message announce.
            CalendarEvent event = new CalendarEvent(game.getGameName() + "-开服提醒", remindKey(game),
                    game.getGameName() + "-" + game.getSerName() + "-" + "5分钟后即将开服",
                    startTime, startTime, 5, null);
            // Only a result of 0 counts as added. Any other result changes nothing and shows
            // nothing.
            if (CalendarProviderManager.addCalendarEvent(mContext, event) == 0) {
                T.show(mContext, "添加成功，开服前5分钟会收到提醒");
                game.setRemind(true);
                adapter.notifyItemChanged(selectedPosition);
            }
        } else {
            // Removal finds the first event with this row's key. If none matches, the bell stays
            // on and no message is shown.
            List<CalendarEvent> events = CalendarProviderManager.b(mContext, CalendarProviderManager.c(mContext));
            if (events == null) {
                return;
            }
            for (CalendarEvent event : events) {
                if (remindKey(game).equals(event.b())) {
                    // A result of -2 is taken as a failed removal and leaves the bell on.
                    if (CalendarProviderManager.a(mContext, event.e()) == -2) {
                        return;
                    }
                    T.show(mContext, "取消提醒成功");
                    game.setRemind(false);
                    adapter.notifyItemChanged(selectedPosition);
                    break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result to EasyPermissions is what makes onPermissionsGranted or
        // onPermissionsDenied run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Both permissions are checked again because the granted list may hold only one of them.
        if (EasyPermissions.hasPermissions(mContext, calendarPermissions)) {
            toggleRemind();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The stored selection is left in place; the next bell tap replaces it.
        T.show(mContext, "读写日历权限未开启，无法进行开服提醒");
    }
}
