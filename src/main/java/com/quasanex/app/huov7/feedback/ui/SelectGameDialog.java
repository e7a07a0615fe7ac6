/*
 * Shows a full-screen, bottom-anchored dialog for finding a game by name: typing in the search
 * field sends a search request, results fill a list, and tapping a result hands the game to the
 * listener given to show. show must come first, since it stores the context and listener and
 * builds the views and adapter that the text watcher and search use. keyword holds the last
 * searched text and lets both the watcher and the response handler skip repeated or outdated
 * searches. Scrolling the list and dismissing both hide the soft keyboard.
 */
package com.quasanex.app.huov7.feedback.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.feedback.model.FeedbackSearchResultBean;
import com.quasanex.app.huov7.feedback.model.GameListBean;
import com.quasanex.app.huov7.feedback.provider.Select_game_results_adapter;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SelectGameDialog {
    private Context context;
    private Dialog dialog;
    private EditText searchEdit;
    RecyclerView resultList;

    /**
     * Last searched text with spaces removed; empty until the first search.
     */
    private String keyword="";
    /**
     * Shared with the adapter, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<GameListBean> games=new ArrayList<>();
    private Select_game_results_adapter adapter;
    GameSelectLisener listener;

    @SuppressLint("NewApi")
    private void initViews(View v){
        searchEdit=v.findViewById(R.id.et_search);
        // 默认获取焦点
        searchEdit.requestFocus();
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A blank field clears the results without any request. Otherwise the text with
                // spaces removed is compared with keyword: with keyword "abc", typing "ab c "
                // strips to "abc" and sends nothing, while "abcd" starts a new search.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (!searchEdit.getText().toString().replaceAll(" ", "").equals(keyword)) {
                        // Stored trimmed here; search then removes inner spaces before building
                        // the request.
                        keyword = searchEdit.getText().toString().trim();
                        search();
                    }
                }else {
                    games.clear();
                    adapter.notifyDataSetChanged();
                }
            }



            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        resultList=v.findViewById(R.id.rl_list);
        resultList.setLayoutManager(new LinearLayoutManager(context));
        //设置滑动列表时，隐藏键盘
        resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("SelectGameDialog", "onScrollStateChanged01: "+newState );
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("SelectGameDialog", "onScrollStateChanged02: "+dy );
                // Any vertical movement hides the keyboard; dy is 0 for purely horizontal scrolls.
                if (dy != 0 && searchEdit!=null){
                    hideKeyboard(searchEdit);
                }
            }
        });
        adapter=new Select_game_results_adapter(context, games, new Select_game_results_adapter.Select_lisener() {
            @Override
            public void onSelect(GameListBean gameInformation) {
                //选中游戏信息,交给监听者
                Log.e("SelectGameDialog", "选中的游戏信息02: "+gameInformation.toString());
                // Choosing a game does not close the dialog; the listener decides whether to call
                // dismiss.
                listener.onGameSelected(gameInformation);
            }
        });
        resultList.setAdapter(adapter);
        //点击空白区域关闭
        View view_dissmis=v.findViewById(R.id.view_dissmis);
        view_dissmis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
    public void show(Context context,GameSelectLisener listener){
        // Closing a dialog already shown by this instance first means two are never stacked; every
        // call builds a new Dialog and view tree.
        dismiss();//调用show方法时,若已显示当前对话框,则先关闭再显示
        this.listener=listener;
        this.context=context;
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_select_game,null);
        dialog=new Dialog(context,R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        initViews(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Matching parent in both directions makes the dialog cover the screen, so the area
        // outside the content is where view_dissmis and outside touches can close it.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        /**当FLAG_TRANSLUCENT_STATUS设置时，最好同时加上和Color.TRANSPARENT，*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // From N onward, the decor view's semi-transparent status bar color field is
                    // set to transparent by reflection on the Activity's window. This needs
                    // context to be an Activity; any exception, including a failed cast, is caught
                    // and the default color stays.
                    Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                    Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                    field.setAccessible(true);
                    field.setInt(((Activity)context).getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                } catch (Exception e) {

                }
            }
         }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 搜索游戏
     */
    private void search(){
        // Old results are dropped before each request, and only the response for the latest
        // keyword fills this list.
        games.clear();
        adapter.notifyDataSetChanged();
        HttpParams params = AppApi.buildParams("search/games");
        keyword = keyword.replaceAll(" ", "");
        params.a("keyword",keyword);
        // For example, typing "a" then "ab" sends two requests; if the "a" response arrives after
        // keyword has become "ab", the check below drops it.
        final String requestKeyword = keyword;
        NetRequest request = NetRequest.create(this);
        request.setParams(params);
        request.execute(AppApi.getUrlV8("search/games"), new HttpJsonCallBackDialog<FeedbackSearchResultBean>() {
            @Override
            public void onDataSuccess(FeedbackSearchResultBean data) {
                Log.e("SelectGameDialog", "搜索列表: "+String.valueOf(data));
                if (!requestKeyword.equals(keyword)) {
                    return;
                }
                // A null or empty result hides the list; games is already empty because search
                // cleared it before the request.
                if (data!=null &&data.getData()!=null&&data.getData().size()>0) {
                    games.clear();
                    games.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                    resultList.setVisibility(View.VISIBLE);
                }else {
                    resultList.setVisibility(View.GONE);
                }
            }
            @Override
            public void onJsonSuccess(int status, String msg, String data) {
            }

            @Override
            public void onFailure(int errorCode, String msg, String data) {
            }
        });
    }
    //关闭对话框并隐藏键盘
    public void dismiss(){
        // Does nothing before the first show; afterwards, calling it on an already closed dialog
        // only hides the keyboard again.
        if (dialog!=null){
            hideKeyboard(searchEdit);
            dialog.dismiss();
        }
    }
    //隐藏键盘工具类
    public static void hideKeyboard(View view) {
        // Uses the view's own window token, so the keyboard is hidden only for the window the view
        // is attached to.
        Context context = view.getContext();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }

    }
    public interface GameSelectLisener{
        void onGameSelected(GameListBean gameBean);
    }

}
