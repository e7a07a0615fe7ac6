/*
 * Four single-choice grids, each over its own bean list through singleChoice, collect the problem
 * type, small account, server and role. gameId and gameName start from the host activity's intent.
 * Opening the fragment or picking a game in SelectGameDialog calls loadAccounts, which clears
 * every account, server and role choice and fetches that game's accounts. Tapping an account
 * refills the server and role grids from it. submitFeedback checks type, description and phone,
 * then sends all choices; on status 1 it opens the new feedback's detail and finishes the host.
 */
package com.quasanex.app.huov7.feedback.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.feedback.model.FeedbackType;
import com.quasanex.app.huov7.feedback.model.Feedback_grid_bean;
import com.quasanex.app.huov7.feedback.model.Feedback_update;
import com.quasanex.app.huov7.feedback.model.Feedback_update_result;
import com.quasanex.app.huov7.feedback.model.Game_account_bean;
import com.quasanex.app.huov7.feedback.model.Game_account_list_bean;
import com.quasanex.app.huov7.feedback.model.GetresultBean;
import com.quasanex.app.huov7.feedback.provider.FeedBackGirdViewAdapter;
import com.quasanex.app.huov7.http.AppApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈意见  游戏相关 fragment: the game of the host's intent (SelectGameDialog changes it), one of
 * its small accounts with a server and a role, the problem type (FeedbackType ids 1-11), a
 * description and a phone, posted to feedback/add as category 1.
 */
public class Feedback_game_fragment extends Fragment {
    private final SelectGameDialog selectGameDialog = new SelectGameDialog();
    /**
     * Kept in step with accountBeans: both are filled in the same order from one answer, so grid
     * position i is accounts.get(i).
     */
    private final List<Game_account_list_bean> accounts = new ArrayList<>();
    private final List<Feedback_grid_bean> typeBeans = new ArrayList<>();
    private final List<Feedback_grid_bean> accountBeans = new ArrayList<>();
    private final List<Feedback_grid_bean> serverBeans = new ArrayList<>();
    private final List<Feedback_grid_bean> roleBeans = new ArrayList<>();
    private TabGridView accountGrid;
    private TabGridView serverGrid;
    private TabGridView roleGrid;
    private TextView gameNameView;
    private EditText contentEdit;
    private EditText mobileEdit;
    private String gameId;
    private String gameName;
    /**
     * -1 means no type chosen; a tap sets 1 to 11, and submitFeedback refuses while it is still
     * -1.
     */
    private int feedbackType = -1;
    private Game_account_list_bean account;
    /**
     * Empty means none chosen, and is sent as is.
     */
    private String serverName = "";
    private String roleName = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_feedback, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first game comes from the host activity's extras; without them both fields stay null
        // until a game is picked in the dialog.
        gameId = getActivity().getIntent().getStringExtra("gameId");
        gameName = getActivity().getIntent().getStringExtra("gameName");
        gameNameView = view.findViewById(R.id.tv_game_name);
        gameNameView.setText(gameName);
        // The pick replaces the game and reloads accounts, which also drops any account, server
        // and role chosen for the previous game.
        gameNameView.setOnClickListener(v -> selectGameDialog.show(getContext(), game -> {
            selectGameDialog.dismiss();
            gameId = game.getGameId();
            gameName = game.getName();
            gameNameView.setText(gameName);
            loadAccounts();
        }));
        // Types are numbered from 1: FeedbackType.types[0] gets id 1 and types[10] gets id 11.
        for (int i = 0; i < 11; i++) {
            typeBeans.add(new Feedback_grid_bean(FeedbackType.types[i], false, i + 1));
        }
        singleChoice(view, R.id.gv_list, typeBeans, position -> feedbackType = typeBeans.get(position).getId());
        // Choosing another account clears the server and role names and rebuilds both grids from
        // it with nothing selected, so a choice from the old account is never sent.
        accountGrid = singleChoice(view, R.id.gv_small_account, accountBeans, position -> {
            account = accounts.get(position);
            serverName = "";
            roleName = "";
            fill(serverGrid, serverBeans, account.getServerList());
            fill(roleGrid, roleBeans, account.getRoleList());
        });
        // serverGrid and roleGrid are assigned after the account listener is made. That listener
        // reads them only on a tap, and by then both are set.
        serverGrid = singleChoice(view, R.id.gv_server, serverBeans, position -> serverName = serverBeans.get(position).getTitle());
        roleGrid = singleChoice(view, R.id.gv_role, roleBeans, position -> roleName = roleBeans.get(position).getTitle());
        contentEdit = view.findViewById(R.id.et_feedback_content);
        mobileEdit = view.findViewById(R.id.et_mobile);
        view.findViewById(R.id.tv_commit).setOnClickListener(v -> submitFeedback());
        // Called last because it fills all three choice grids, which must already have their
        // adapters.
        loadAccounts();
    }

    /** A grid of beans of which a tap selects one (and only one), then tells the listener. */
    private TabGridView singleChoice(View view, int id, final List<Feedback_grid_bean> beans,
                                     final FeedBackGirdViewAdapter.ItemClickLisener listener) {
        final TabGridView grid = view.findViewById(id);
        grid.setAdapter(new FeedBackGirdViewAdapter(getContext(), beans, position -> {
            // Exactly one bean ends with isStatus true, the tapped one, before the listener runs
            // and the grid redraws.
            for (int i = 0; i < beans.size(); i++) {
                beans.get(i).setStatus(i == position);
            }
            listener.onItemClick(position);
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        }));
        return grid;
    }

    /**
     * Replaces the beans with new, unselected ones (id 0) made from the titles, then redraws. The
     * grid must already have its adapter from singleChoice.
     */
    private void fill(TabGridView grid, List<Feedback_grid_bean> beans, List<String> titles) {
        beans.clear();
        for (String title : titles) {
            beans.add(new Feedback_grid_bean(title, false, 0));
        }
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
    }

    /** The chosen game's small accounts; the choice of account, server and role starts over. */
    private void loadAccounts() {
        // Reset before the request, so nothing chosen for the old game can be submitted with the
        // new gameId, even if the request fails.
        account = null;
        serverName = "";
        roleName = "";
        accounts.clear();
        fill(accountGrid, accountBeans, new ArrayList<String>());
        fill(serverGrid, serverBeans, new ArrayList<String>());
        fill(roleGrid, roleBeans, new ArrayList<String>());
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new GetresultBean(gameId)));
        HttpCallbackDecode<Game_account_bean> callback = new HttpCallbackDecode<Game_account_bean>(getContext(), build.getAuthkey()) {
            @Override
            public void onDataSuccess(Game_account_bean data) {
                // Appended to the list cleared above; the account grid is then rebuilt from the
                // nicknames in the same order.
                accounts.addAll(data.getList());
                List<String> names = new ArrayList<>();
                for (Game_account_list_bean a : accounts) {
                    names.add(a.getNickname());
                }
                fill(accountGrid, accountBeans, names);
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("feedback/smallAccounts"), build.getHttpParams(), callback);
    }

    private void submitFeedback() {
        if (feedbackType == -1) {
            Toast.makeText(getContext(), "请选择反馈问题类型", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请填写问题描述", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = mobileEdit.getText().toString().trim();
        // Only the trimmed length is checked: ten characters are refused, eleven or more pass.
        if (phone.length() < 11) {
            Toast.makeText(getContext(), "请填写您的正确手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no account chosen, the account id and nickname go as empty strings; Build.MODEL
        // adds the device model.
        Feedback_update feedback_update = new Feedback_update(1, feedbackType, Build.MODEL, phone, content, gameId, gameName,
                account == null ? "" : account.getSmallAccountId(), account == null ? "" : account.getNickname(),
                serverName, roleName);
        HttpParamsBuild paramsbuild = new HttpParamsBuild(GsonUtil.getGson().toJson(feedback_update));
        HttpCallbackDecode<Feedback_update_result> callback = new HttpCallbackDecode<Feedback_update_result>(getContext(), paramsbuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Feedback_update_result data) {
                // Only status 1 counts as accepted; any other status leaves the form open as it
                // is.
                if (data.getStatus() == 1) {
                    Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                    // Opens the new feedback's chat by the returned id, then finishes the host so
                    // Back skips the sent form.
                    FeedbackDetailActivity.start(getContext(), data.getFeedbackId());
                    getActivity().finish();
                }
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("feedback/add"), paramsbuild.getHttpParams(), callback);
    }
}
