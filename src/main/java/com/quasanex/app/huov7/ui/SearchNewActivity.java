/*
 * One current keyword links the search pieces together. A search stores the word in the history
 * table through SearchHistoryUtil, redraws the history rows and asks the refresh helper to
 * refresh. The helper then calls back getPageData, which fetches results for that keyword. The
 * database opened in onCreate serves every history call and is closed in onDestroy, so all history
 * work must happen between those two.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.SearchResultBean;
import com.quasanex.app.huov7.provider.GameHallItemProvider;
import com.quasanex.app.huov7.util.ClearSearchHistoryDialogUtil;
import com.quasanex.app.huov7.util.HistoryDBHelper;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.util.SearchHistoryUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Game search: the last searches (at most 10, newest first, kept in the history table) until a
 * search is made, then the games whose name holds the keyword. A tap on a past search searches it
 * again.
 */
public class SearchNewActivity extends ImmerseActivity implements AdvRefreshListener {

    private EditText etKeyword;
    private LinearLayout llHistory;
    private LinearLayout llHistoryItems;
    private SQLiteDatabase db;
    private final Items items = new Items();
    private BaseRefreshLayout refreshHelper;
    /**
     * Stays empty until the first non-blank search. showHistory reads it to hide the history
     * block, and getPageData sends it as the query.
     */
    private String keyword = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchNewActivity.class);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_new);
        // This one writable handle serves every history read, write and clear until onDestroy
        // closes it.
        db = new HistoryDBHelper(this, null, 1).getWritableDatabase();
        etKeyword = findViewById(R.id.et_search_keyword);
        llHistory = findViewById(R.id.ll_search_history);
        llHistoryItems = findViewById(R.id.ll_search_history_items);
        findViewById(R.id.iv_search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed so that a keyword of only spaces becomes empty, and search
                // then ignores it.
                search(etKeyword.getText().toString().trim());
            }
        });
        findViewById(R.id.tv_search_history_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClearSearchHistoryDialogUtil(SearchNewActivity.this).showWithListener("确定清空搜索记录吗？", false,
                        new ClearSearchHistoryDialogUtil.OnBottonClickListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onCommit() {
                                // showHistory runs again after clearing so the old rows are
                                // removed and the block hides, because the list is now empty.
                                SearchHistoryUtil.clearHistory(db);
                                showHistory();
                            }
                        });
            }
        });
        RecyclerView rvResult = findViewById(R.id.rv_search_result);
        rvResult.setLayoutManager(new MyLinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(NewGameModel.class, new GameHallItemProvider());
        // The helper holds the refresh state. With this activity set as its listener, refresh()
        // leads to getPageData.
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.srf_search_result));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        showHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        db.close();
    }

    private void showHistory() {
        // Old rows are removed first because this runs after every search and every clear; without
        // this the rows would pile up.
        llHistoryItems.removeAllViews();
        List<String> history = SearchHistoryUtil.getHistory(db);
        for (final String name : history) {
            TextView tv = new TextView(this);
            tv.setText(name);
            tv.setPadding(0, 12, 0, 12);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped word also goes into the box so the box matches the results.
                    // search then adds it to history again.
                    etKeyword.setText(name);
                    search(name);
                }
            });
            llHistoryItems.addView(tv);
        }
        // Example: with 3 past searches and keyword still "", the block shows. The same 3 with a
        // keyword set hides it. Because search never resets keyword to empty, the block stays
        // hidden after the first search.
        llHistory.setVisibility(history.isEmpty() || !TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
    }

    private void search(String word) {
        // A blank word returns before keyword, history or the request change, so a tap with an
        // empty box does nothing.
        if (TextUtils.isEmpty(word)) return;
        keyword = word;
        SearchHistoryUtil.addHistory(db, word);
        // The redraw shows the new history order, and since keyword is now set, it also hides the
        // block.
        showHistory();
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(int page) {
        // The page argument is not sent; every call asks for all results for the current keyword.
        HttpParams params = AppApi.buildParams("search/games");
        params.put("keyword", keyword);
        RxVolleyUtil.requestWithDialog(AppApi.getUrlV8("search/games"), params, new HttpJsonCallBackDialog<SearchResultBean>() {
            @Override
            public void onDataSuccess(SearchResultBean data) {
                Items list = new Items();
                // A null body still reaches the helper, as an empty list.
                if (data != null) list.addAll(data.getData());
                refreshHelper.resultLoadData(items, list, 1);
            }

            @Override
            public void onDataFailure(int code, String msg, String data) {
                // Errors reported by the server and network failures both pass null data, so the
                // helper handles them the same way.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }
}
