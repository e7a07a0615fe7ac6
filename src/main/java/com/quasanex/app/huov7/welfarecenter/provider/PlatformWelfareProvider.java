/*
 * Shows the platform-welfare card with three entries: month card, share, and small-account
 * recycling. Month card and share open their activities directly, behind a fast-click guard.
 * Recycling first calls the user/isLogin endpoint through checkLogin. On success it opens
 * SmallAccountRecycleActivity, and on failure it logs the code and message and starts the login
 * flow, so that screen is reached only after the server call succeeds.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;

import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.smallaccountrecycle.ui.SmallAccountRecycleActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.welfarecenter.model.PlatformWelfareBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import me.drakeet.multitype.ItemViewProvider;

public class PlatformWelfareProvider extends ItemViewProvider<PlatformWelfareBean, PlatformWelfareProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_plantform_welfare, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull PlatformWelfareBean platformWelfareBean) {
        // This entry does not open its screen directly; it waits for the login check's result.
        viewHolder.recycleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick500()) {
                    checkLogin(viewHolder.recycleLayout.getContext());
                }
            }
        });

        viewHolder.monthCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick500()) {
                    // Opens the month-card activity with 0 as its second argument.
                    MonthCardActivity.start(viewHolder.monthCardLayout.getContext(), 0);
                }
            }
        });

        viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick500()) {
                    MakeMoneyActivity.start(viewHolder.shareLayout.getContext());
                }
            }
        });
    }

    /**
     * Finds the three entry layouts once; onBindViewHolder only attaches listeners to them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout monthCardLayout;
        RelativeLayout recycleLayout;
        RelativeLayout shareLayout;

        ViewHolder(View itemView) {
            super(itemView);
            monthCardLayout = itemView.findViewById(R.id.ll_month_card);
            recycleLayout = itemView.findViewById(R.id.ll_small_count_recycle);
            shareLayout = itemView.findViewById(R.id.ll_share);
        }
    }


    /**
     * Sends a default CommPageRequstBean, serialized to JSON, as the request body; the same
     * HttpParamsBuild supplies both the auth key for the callback and the HTTP params, so the two
     * must come from one instance.
     */
    private void checkLogin(Context context) {
        CommPageRequstBean commPageRequstBean = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));
        HttpCallbackDecode<Object> httpCallback = new HttpCallbackDecode<Object>(context, httpParamsBuild.getAuthkey(), true) {

            @Override
            public void onDataSuccess(Object data) {
                // Any successful decode leads here, whatever the returned data; 1 is passed as the
                // activity's second argument.
                SmallAccountRecycleActivity.start(context, 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                L.e("PlatformWelfareProvider", code + " " + msg);
                // Failure covers both an error response and a failed call; after logging, the
                // login flow starts with false as its second argument.
                AuthLoginUtil.getInstance().startLogin(context, false);
            }

            // Only delegates to the base class, so the three-argument success path keeps the base
            // handling, which may lead to the one-argument onDataSuccess above.
            @Override
            public void onDataSuccess(Object o, String code, String msg) {
                super.onDataSuccess(o, code, msg);
            }
        };
        // The callback's display flags are set before the request is sent, since the call below
        // hands the callback off straight away.
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        // The request goes to the user/isLogin URL built by AppApi; the result comes back only
        // through httpCallback.
        RxVolley.a(AppApi.getUrl("user/isLogin"), httpParamsBuild.getHttpParams(), httpCallback);
    }
}
