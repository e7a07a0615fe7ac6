/*
 * Builds the selection page from seven requests sent in parallel. Each request is wrapped in a
 * Section that stores its part in a field and then counts itself as answered. A load starts by
 * bumping loadNo and clearing every field, so late answers from an earlier load neither overwrite
 * the new data nor add to its count. When the seventh answer of the current load arrives,
 * sectionAnswered assembles all rows in a fixed order and hands them to the refresh helper as one
 * page. The refresh helper and MainPageUpdateEvent both trigger reloads; the event also scrolls
 * back to the top first.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ClassifyGameResultBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.model.KingKongBean;
import com.quasanex.app.huov7.model.MainBannerResultBean;
import com.quasanex.app.huov7.model.MainBottomGameClassifyBean;
import com.quasanex.app.huov7.model.MainGameGridBean;
import com.quasanex.app.huov7.model.MainKingKongResultBean;
import com.quasanex.app.huov7.model.MainPageUpdateEvent;
import com.quasanex.app.huov7.model.MainSearchBean;
import com.quasanex.app.huov7.model.MainTitleBean;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.ShotCutEntryBean;
import com.quasanex.app.huov7.model.ShotCutEntryOneBean;
import com.quasanex.app.huov7.model.ShotCutEntryTwoBean;
import com.quasanex.app.huov7.model.SpecialActivitesListDataBean;
import com.quasanex.app.huov7.model.SpecialActivitesListResultBean;
import com.quasanex.app.huov7.model.ThisWeekHotGameBean;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.UpdateKingkongEvent;
import com.quasanex.app.huov7.provider.GameRecListProvider;
import com.quasanex.app.huov7.provider.KingKongProvider;
import com.quasanex.app.huov7.provider.MainGameClassifyProvider;
import com.quasanex.app.huov7.provider.MainActivitesProvider;
import com.quasanex.app.huov7.provider.MainGameGridProvider;
import com.quasanex.app.huov7.provider.MainSearchProvider;
import com.quasanex.app.huov7.provider.MainTitleProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.provider.ShotCutEntryOneProvider;
import com.quasanex.app.huov7.provider.ShotCutEntryProvider;
import com.quasanex.app.huov7.provider.ShotCutEntryTwoProvider;
import com.quasanex.app.huov7.provider.ThisWeekHotGameProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The home page's selection (精选): title bar, search, the king-kong tiles, the text adverts, the
 * shortcut rows, this week's hot games, the recommended games, the hot categories and one section
 * per category, with the topic rows (专题) each at its own position. The sections come from seven requests sent together; the page is built once all of
 * them have answered, leaving out the sections whose request failed or came back empty.
 */
public class MainFragment extends AutoLazyFragment implements AdvRefreshListener {

    /** The video row that plays (MainVideoNewProvider); -1 while none does. */
    public static int selectedPosition = -1;

    /**
     * Number of games on one page of the week-hot row.
     */
    private static final int GAMES_PER_PAGE = 3;
    /**
     * Must equal the number of requests getPageData sends. With fewer, the page would be built
     * before all answered; with more, it would never be built.
     */
    private static final int REQUESTS = 7;

    SwipeRefreshLayout srf_main_tj;
    RecyclerView recy_main_tj;
    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshHelper;
    /**
     * Kept in fields because sectionAnswered has to give the category list to both providers
     * before their rows show.
     */
    private MainGameClassifyProvider gameClassifyProvider;
    private MainGameGridProvider gameGridProvider;

    /** Bumped by every load, so that answers of an earlier load are dropped. */
    private int loadNo;
    /**
     * Answers counted for the current load, success and failure alike. Reset to 0 when each load
     * starts.
     */
    private int answered;
    /**
     * Each of these holds one section's data for the current load. Null means its request failed,
     * returned nothing, or has not answered yet.
     */
    private List<KingKongBean> kingKongs;
    private TjAdText adText;
    private List<GameBean> weekHotGames;
    private List<GameBean> recommendGames;
    private List<GameClassifyListModel.GameClassify> classifies;
    private List<MainGameGridBean> gameGrids;
    private List<SpecialActivitesListDataBean> topicRows;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_tj);
        srf_main_tj = findViewById(R.id.srf_main_tj);
        recy_main_tj = findViewById(R.id.recy_main_tj);
        recy_main_tj.setLayoutManager(new MyLinearLayoutManager(context));
        recy_main_tj.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        gameClassifyProvider = new MainGameClassifyProvider();
        gameGridProvider = new MainGameGridProvider();
        adapter.register(MainTitleBean.class, new MainTitleProvider());
        adapter.register(MainSearchBean.class, new MainSearchProvider());
        adapter.register(MainKingKongResultBean.class, new KingKongProvider());
        adapter.register(TjAdText.class, new TjAdTextViewProvider());
        adapter.register(ShotCutEntryBean.class, new ShotCutEntryProvider());
        adapter.register(ShotCutEntryOneBean.class, new ShotCutEntryOneProvider());
        adapter.register(ShotCutEntryTwoBean.class, new ShotCutEntryTwoProvider());
        adapter.register(ThisWeekHotGameBean.class, new ThisWeekHotGameProvider());
        adapter.register(GameRecBean.class, new GameRecListProvider());
        adapter.register(MainBottomGameClassifyBean.class, gameClassifyProvider);
        adapter.register(MainGameGridBean.class, gameGridProvider);
        adapter.register(SpecialActivitesListDataBean.class, new MainActivitesProvider());
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        refreshHelper = new MVCSwipeRefreshHelper(srf_main_tj);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Registered with the view and unregistered when the view goes, so events arrive only
        // while the list exists.
        EventBus.getDefault().register(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainPageUpdateEvent(MainPageUpdateEvent event) {
        // Scrolls to the top first so the refreshed page is seen from its start.
        recy_main_tj.scrollToPosition(0);
        refreshHelper.refresh();
    }

    /** The new-user tile of the king-kong row comes and goes with the new-user flags. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateKingkongEvent(UpdateKingkongEvent event) {
        // Rebinds every row without a reload, so the king-kong row redraws from the data it
        // already holds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPageData(int page) {
        // Every Section of this load keeps this number, and answers that carry an older number are
        // ignored.
        final int no = ++loadNo;
        // Clearing the fields means a section that fails this time is left out, rather than
        // showing the last load's data.
        answered = 0;
        kingKongs = null;
        adText = null;
        weekHotGames = null;
        recommendGames = null;
        classifies = null;
        gameGrids = null;
        topicRows = null;

        request("homepage/kingKong", new Section<MainKingKongResultBean>(no) {
            @Override
            void take(MainKingKongResultBean bean) {
                // A null list here still yields an empty king-kong row, because the builder
                // substitutes an empty list.
                kingKongs = bean.getData();
            }
        });
        request("homepage/banner", new Section<MainBannerResultBean>(no) {
            @Override
            void take(MainBannerResultBean bean) {
                if (bean.getData() != null && bean.getData().getActivityList() != null
                        && !bean.getData().getActivityList().isEmpty()) {
                    // The advert text row exists only when the banner answer has at least one
                    // activity. The list is copied into it.
                    adText = new TjAdText(new ArrayList<>(bean.getData().getActivityList()));
                }
            }
        });
        request("homepage/weekHot", new Section<GameBeanList>(no) {
            @Override
            void take(GameBeanList bean) {
                if (bean.getData() != null) weekHotGames = bean.getData().getList();
            }
        });
        request("homepage/recommend", new Section<GameBeanList>(no) {
            @Override
            void take(GameBeanList bean) {
                if (bean.getData() != null) recommendGames = bean.getData().getList();
            }
        });
        request("game/gametype", new Section<GameClassifyListModel>(no) {
            @Override
            void take(GameClassifyListModel bean) {
                if (bean.getData() != null) classifies = bean.getData().getList();
            }
        });
        request("homepage/classifyGame", new Section<ClassifyGameResultBean>(no) {
            @Override
            void take(ClassifyGameResultBean bean) {
                gameGrids = bean.getData();
            }
        });
        // The topic list comes from the V8 address and bypasses request, but its Section still
        // counts as one of the seven.
        RxVolleyUtil.requestWithDialog(AppApi.getUrlV8("specialTopic/getMainTopicList"),
                AppApi.buildParams("specialTopic/getMainTopicList"), new Section<SpecialActivitesListResultBean>(no) {
            @Override
            void take(SpecialActivitesListResultBean bean) {
                topicRows = bean.getData();
            }
        });
    }

    /**
     * Builds the parameters and the address from the same path, and passes the section as the
     * callback.
     */
    private void request(String path, Section<?> section) {
        HttpParams params = AppApi.buildParams(path);
        RxVolleyUtil.requestWithDialog(AppApi.getUrl(path), params, section);
    }

    /** One section's request: keeps what it needs of the answer, then counts itself answered. */
    private abstract class Section<T> extends HttpJsonCallBackDialog<T> {
        /**
         * The load number this section belongs to, compared with loadNo on every answer.
         */
        private final int no;

        Section(int no) {
            this.no = no;
        }

        abstract void take(T bean);

        @Override
        public void onDataSuccess(T data) {
            // A stale answer returns before counting, so it cannot complete the current load
            // early. A null body still counts as answered and simply leaves its section out.
            if (no != loadNo) return;
            if (data != null) take(data);
            sectionAnswered();
        }

        @Override
        public void onDataFailure(int code, String msg, String data) {
            // Failures of the current load count too, so one failing request does not stop the
            // page from being built.
            if (no == loadNo) sectionAnswered();
        }

        @Override
        public void onFailure(int errorNo, String strMsg, String completionInfo) {
            if (no == loadNo) sectionAnswered();
        }
    }

    private void sectionAnswered() {
        // Nothing is built before the seventh answer. Rows go on screen in the order added below,
        // except for topic rows.
        if (++answered < REQUESTS) return;
        Items list = new Items();
        list.add(new MainTitleBean());
        list.add(new MainSearchBean());
        // The king-kong row is always present, and empty when its request failed.
        list.add(new MainKingKongResultBean(kingKongs == null ? new ArrayList<KingKongBean>() : kingKongs));
        if (adText != null) list.add(adText);
        list.add(new ShotCutEntryBean());
        list.add(new ShotCutEntryOneBean());
        list.add(new ShotCutEntryTwoBean());
        if (weekHotGames != null && !weekHotGames.isEmpty()) {
            List<List<GameBean>> pages = new ArrayList<>();
            // Splits the hot games into pages of three: 7 games give pages of 3, 3 and 1.
            for (int i = 0; i < weekHotGames.size(); i += GAMES_PER_PAGE) {
                pages.add(new ArrayList<>(weekHotGames.subList(i, Math.min(i + GAMES_PER_PAGE, weekHotGames.size()))));
            }
            list.add(new ThisWeekHotGameBean("本周热门", pages));
        }
        if (recommendGames != null && !recommendGames.isEmpty()) {
            list.add(new GameRecBean(new ArrayList<>(recommendGames)));
        }
        // Both the category row and the per-category grids depend on the category list. Without it
        // neither is shown, even if grids came back.
        if (classifies != null && !classifies.isEmpty()) {
            gameClassifyProvider.setGameClassifies(classifies);
            gameGridProvider.setClassifies(classifies);
            list.add(new MainBottomGameClassifyBean(classifies));
            if (gameGrids != null) {
                for (MainGameGridBean grid : gameGrids) {
                    // Grids without games are dropped.
                    if (grid.getList() != null && !grid.getList().isEmpty()) list.add(grid);
                }
            }
        }
        if (topicRows != null) {
            // blowPosition: the row the topic row shows below (0 puts it first)
            for (SpecialActivitesListDataBean row : topicRows) {
                if (row.getList() != null && !row.getList().isEmpty()) {
                    // Each topic row is inserted at its blowPosition, clamped to the list's
                    // current size. With 10 rows, 4 lands at index 4 and 15 lands at the end; a
                    // negative value lands at 0. Topic rows already inserted count toward later
                    // positions. The footer is added afterwards, so it always stays last.
                    list.add(Math.max(0, Math.min(row.getBlowPosition(), list.size())), row);
                }
            }
        }
        list.add(new NoMoreDataBean());
        // The adapter's list is emptied before the new rows are handed to the helper as page 1.
        items.clear();
        refreshHelper.resultLoadData(items, list, 1);
    }
}
