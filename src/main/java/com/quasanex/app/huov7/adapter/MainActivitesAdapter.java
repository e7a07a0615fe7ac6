/*
 * Shows special-topic banners in a RecyclerView, each row sized to the screen width minus 55dp and
 * filled with the topic image through Glide. A tap first asks the server, through
 * checkTopicAndOpen, whether the topic is still online. A status of 1 records a click under a
 * label built from source and the 1-based slot, then opens SpecialActivitiesActivity. Any other
 * status, or a failed request, shows a toast and posts MainPageUpdateEvent(true) on EventBus.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MainPageUpdateEvent;
import com.quasanex.app.huov7.model.SpecialActivitesGameBean;
import com.quasanex.app.huov7.model.SpecialIsOnlineStatusBean;
import com.quasanex.app.huov7.ui.SpecialActivitiesActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivitesAdapter extends RecyclerView.Adapter<MainActivitesAdapter.ViewHolder> {

    List<SpecialActivitesGameBean> activities;
    /**
     * Caller-supplied label used as the prefix of each click label and passed on to
     * SpecialActivitiesActivity.
     */
    String source;

    public MainActivitesAdapter(List<SpecialActivitesGameBean> activities,String source) {
        this.activities = activities;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // If the screen is 1080 px wide and dpToPx returns 165 for 55dp, the row is 915 px wide.
        // The row must already have layout params, which inflating with a parent provides.
        layoutParams.width = BaseAppUtil.getScreenWidth(context)- BaseAppUtil.dpToPx(context,55);
        holder.itemView.setLayoutParams(layoutParams);
        Glide.with(holder.itemView.getContext()).load(activities.get(position).getImage()).into(holder.coverView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot passed on is position+1, so the first row is slot 1. The id, colour and
                // image are turned into strings by concatenating an empty string.
                checkTopicAndOpen(holder.itemView.getContext(),
                        activities.get(position).getMainTopicId()+"",
                        activities.get(position).getBackgroundColor() + "",
                        activities.get(position).getImage() + "",position+1);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_activites_layout_new, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_game_cover);
        }
    }
    private void checkTopicAndOpen(final Context context, final String id, final String backgroundColor,
                                   final String image,final int position) {
        //先判断当前专题是否还在线
        HttpParams httpParams = AppApi.buildParams("specialTopic/checkMainTopic");
        httpParams.a("id", id);
        NetRequest request=NetRequest.create(this);
        request.setParams(httpParams);
        request.execute(AppApi.getUrlV8("specialTopic/checkMainTopic"), new HttpJsonCallBackDialog<SpecialIsOnlineStatusBean>() {
            @Override
            public void onDataSuccess(SpecialIsOnlineStatusBean data) {
                L.log("新专题下线检测："+data.toString());
                // data.getData() must be non-null here; only status 1 opens the topic.
                if (data.getData().getStatus() == 1) {
                    // For source "home" and slot 2 the label is "home_2号位"; the same label goes to
                    // AddMobClickUtill and to SpecialActivitiesActivity.
                    String sourceString=source+"_"+position+"号位";
                    AddMobClickUtill.onCustomThemeClick(sourceString);
                    SpecialActivitiesActivity.start(context, id, backgroundColor, image,source,sourceString);
                } else {
                    T.show(context, "此专题已删除，系统将自动刷新首页");
                    EventBus.getDefault().post(new MainPageUpdateEvent(true));
                }
            }

            @Override
            public void onFailure(int code, String msg, String dat) {
                // A failed request is handled like an offline topic: it shows the same toast and
                // also triggers a main page refresh.
                T.show(context, "此专题已删除，系统将自动刷新首页");
                EventBus.getDefault().post(new MainPageUpdateEvent(true));

            }
        });
    }
}
