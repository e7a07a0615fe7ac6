/*
 * Shows one game's small accounts in a bottom sheet and switches the picked ones into 转游点. The
 * game's fields are fixed at construction; onCreateView fills the header, shows a zero total and
 * then loads the accounts. Each select or deselect sets the account bean's status and recomputes
 * the total from all rows, and commit sends the ids of every selected account in one request.
 * After a successful switch the listener is told, so the host can reload its own data.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.SwitchSmallAccountListProvider;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameCommitRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameCommitResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchSelectSmallAccountBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchSelectSmallAccountRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchSelectSmallAccountResultBean;
import com.quasanex.app.huov7.util.GlideUtils;

import java.math.BigDecimal;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The small accounts the user holds in one game; the ones picked are switched into 转游点
 * (their charge amount) and leave the user's accounts. The listener hears when a switch went through.
 */
public class SwitchGameBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set once by the constructor; gameId has to be a decimal integer string, because loadAccounts
     * parses it with Integer.parseInt, which throws otherwise.
     */
    private final String gameId;
    private final String icon;
    private final String gameName;
    private final String num;
    private final String chargeTotal;
    private final int classify;
    private final SwitchAccountRefrshLisener listener;

    /**
     * Holds only SwitchSelectSmallAccountBean rows, the one type registered on the adapter;
     * onSelectionChanged and commit cast every entry to it.
     */
    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    private TextView tvTotal;

    public SwitchGameBottomSheetDialogFragment(String gameId, String icon, String gameName, String num, String chargeTotal, int classify, SwitchAccountRefrshLisener listener) {
        this.gameId = gameId;
        this.icon = icon;
        this.gameName = gameName;
        this.num = num;
        this.chargeTotal = chargeTotal;
        this.classify = classify;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_switch_game_bottom_sheet, container, false);
        GlideUtils.loadImage((ImageView) view.findViewById(R.id.iv_icon), icon, R.mipmap.default_icon_2, 10.0F);
        ((TextView) view.findViewById(R.id.tv_name)).setText(gameName);
        ((TextView) view.findViewById(R.id.tv_num)).setText(num + "个小号");
        ((TextView) view.findViewById(R.id.tv_charge)).setText("累计充值" + chargeTotal + "元");
        ImageView platform = view.findViewById(R.id.iv_platform_type);
        // Only classify values 3 and 4 set a platform icon; any other value leaves the image from
        // the layout.
        if (classify == 3) {
            platform.setImageResource(R.mipmap.android_type_icon);
        } else if (classify == 4) {
            platform.setImageResource(R.mipmap.ios_type_icon);
        }
        tvTotal = view.findViewById(R.id.tv_total);
        RecyclerView recyclerView = view.findViewById(R.id.rv_accounts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MultiTypeAdapter(items);
        // A row's click only flips the bean's status; the total and the redraw of every row come
        // from onSelectionChanged.
        adapter.register(SwitchSelectSmallAccountBean.class, new SwitchSmallAccountListProvider(getContext(), new SwitchSmallAccountListProvider.OnItemClicker() {
            @Override
            public void onSelect(SwitchSelectSmallAccountBean bean) {
                bean.setStatus(true);
                onSelectionChanged();
            }

            @Override
            public void onDeselect(SwitchSelectSmallAccountBean bean) {
                bean.setStatus(false);
                onSelectionChanged();
            }
        }));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Runs before any accounts load, so the total first reads 可得0转游点.
        onSelectionChanged();
        loadAccounts();
        return view;
    }

    /**
     * Recomputes the total from scratch over all rows, then redraws the whole list so each row
     * shows its current status.
     */
    private void onSelectionChanged() {
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : items) {
            SwitchSelectSmallAccountBean bean = (SwitchSelectSmallAccountBean) o;
            if (bean.getStatus()) total = total.add(new BigDecimal(bean.getAmount()));
        }
        tvTotal.setText("可得" + total.stripTrailingZeros().toPlainString() + "转游点");
        adapter.notifyDataSetChanged();
    }

    private void loadAccounts() {
        SwitchSelectSmallAccountRequestBean requestBean = new SwitchSelectSmallAccountRequestBean(Integer.parseInt(gameId));
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<SwitchSelectSmallAccountResultBean> httpCallback = new HttpCallbackDecode<SwitchSelectSmallAccountResultBean>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SwitchSelectSmallAccountResultBean data) {
                // A reply replaces the rows rather than adding to them, so any selection made
                // before it arrives is lost.
                items.clear();
                if (data != null && data.getList() != null) items.addAll(data.getList());
                onSelectionChanged();
            }
        };
        httpCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("recycle/switchAccounts"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    private void commit() {
        // Joins the selected ids with commas and no trailing comma: accounts 12 and 57 give
        // "12,57".
        StringBuilder ids = new StringBuilder();
        for (Object o : items) {
            SwitchSelectSmallAccountBean bean = (SwitchSelectSmallAccountBean) o;
            if (bean.getStatus()) {
                if (ids.length() > 0) ids.append(',');
                ids.append(bean.getAccountId());
            }
        }
        // With nothing selected the user gets a prompt and no request is sent.
        if (ids.length() == 0) {
            T.show(getContext(), "请选择要转游的小号");
            return;
        }
        SwitchGameCommitRequestBean requestBean = new SwitchGameCommitRequestBean(gameId, ids.toString());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<SwitchGameCommitResultBean> httpCallback = new HttpCallbackDecode<SwitchGameCommitResultBean>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SwitchGameCommitResultBean data) {
                T.show(getContext(), "转游成功");
                // The listener is told only on success; this code does not close the sheet or
                // reload its rows.
                if (listener != null) listener.onRefresh();
            }
        };
        httpCallback.setShowTs(true);
        RxVolley.a(AppApi.getUrl("recycle/switchCommit"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    public interface SwitchAccountRefrshLisener {
        void onRefresh();
    }
}
