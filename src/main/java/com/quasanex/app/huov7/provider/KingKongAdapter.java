/*
 * Renders a horizontal row of shortcut tiles and sends each tap to a native screen or a web page.
 * The tile's title alone decides its layout in getItemViewType and its tap target in
 * onBindViewHolder, so titles must match the literal strings here exactly. Unmatched normal tiles
 * go through openHuodongWeb. The new-user tile runs a chain of requests, checkLogin and then
 * possibly startFreshmanTask, whose result depends on the shared SdkConstant flags isStartTask and
 * isOpenNeWUserBigGift.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.activitesGiftBag.ui.ActivitesGiftBagActivity;
import com.quasanex.app.huov7.coupon.ui.SnatchCouponActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.luckybuy.ui.LuckyBuyActivity;
import com.quasanex.app.huov7.model.KingKongBean;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity;
import com.quasanex.app.huov7.newusergift.ui.NewUserBigGiftActivity;
import com.quasanex.app.huov7.newusergift.ui.NewUserGiftActivity;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureMainActivity;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.ui.GameVideoActivity;
import com.quasanex.app.huov7.ui.HuodongWebActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.mob.tools.utils.ResHelper;
import com.warkiz.widget.SizeUtils;

import java.util.List;

/**
 * Keeps the list reference it is given rather than a copy, so changes the caller makes to that
 * list show on the next bind; getItemCount reads its size directly.
 */
class KingKongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and compared in onCreateViewHolder; they must stay
     * distinct, and any id other than 0 to 3 falls through to the month-card layout.
     */
    int viewTypeNormal = 0;
    int viewTypeNewUser = 1;
    int viewTypeGif = 2;
    int viewTypeMakeMoney = 3;
    int viewTypeMonthCard = 4;
    /**
     * Used for the tile width sums and to start some activities; other taps use the clicked view's
     * own context instead.
     */
    Context context;
    List<KingKongBean> items;

    public KingKongAdapter(Context context, List<KingKongBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on exact title text: "新人福利" gives the new-user layout, "送648" the
        // gif layout, "任务赚金" the make-money layout, "省钱卡" the month-card layout, and every other
        // title, including server tiles, the normal layout.
        if (items.get(position).getTitle().equals("新人福利")) {
            return viewTypeNewUser;
        } else if (items.get(position).getTitle().equals("送648")) {
            return viewTypeGif;
        } else if (items.get(position).getTitle().equals("任务赚金")) {
            return viewTypeMakeMoney;
        } else if (items.get(position).getTitle().equals("省钱卡")) {
            return viewTypeMonthCard;
        }else {
            return viewTypeNormal;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Each branch casts to the holder that onCreateViewHolder built for this position's view
        // type, and reads the item again by position inside its click listener.
        if (holder instanceof Normal_ViewHolder) {
            Normal_ViewHolder holder1 = (Normal_ViewHolder) holder;
            holder1.title.setText(items.get(position).getTitle());
            // Server tiles carry an icon URL and load remotely with default_icon_2 as placeholder;
            // tiles with an empty URL load their local resource id instead.
            if (TextUtils.isEmpty(items.get(position).getIcon())) {

                GlideUtils.loadLocalImage(holder1.icon, items.get(position).getIcon_local());
            } else {
                GlideUtils.loadImage(holder1.icon, items.get(position).getIcon(), R.mipmap.default_icon_2, 1);
            }
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The five titles below open native screens; any other title opens the tile's
                    // URL through openHuodongWeb.
                    String title = items.get(position).getTitle();
                    switch (title) {
                        case "领券中心":
                            AddMobClickUtill.onLingquanClick();
                            SnatchCouponActivity.start(holder.itemView.getContext());
                            break;
                        case "积分夺宝":
                            AddMobClickUtill.onJifenClick();
                            SnatchTreasureMainActivity.launch(holder.itemView.getContext());
                            break;
                        case "超值拣漏":
                            LuckyBuyActivity.start(context);
                            break;
                        case "会员福利":
                            VipCenterNewActivity.start(context);
                            break;
                        case "游戏视频":
                            GameVideoActivity.start(context);
                            break;
                        default:
                            openHuodongWeb(holder.itemView.getContext(), items.get(position));
                    }

                }
            });
        } else if (holder instanceof NewUserViewHolder) {
            NewUserViewHolder holder1 = (NewUserViewHolder) holder;
            // The new-user tile has no title view, so only its local gif is shown, and only the
            // icon, not the whole row, takes taps.
            GlideUtils.loadGifResource(holder1.icon, items.get(position).getIcon_local());
            holder1.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap proceeds only when CommonUtil.isFastClick1000() returns false;
                    // otherwise checkLogin is not called.
                    if (!CommonUtil.isFastClick1000()) {
                        checkLogin();
                    }
                }
            });

        } else if (holder instanceof Gif_ViewHolder) {

            Gif_ViewHolder holder1 = (Gif_ViewHolder) holder;
            holder1.title.setText(items.get(position).getTitle());
            GlideUtils.loadGifResource(holder1.icon, items.get(position).getIcon_local());
            holder1.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isFastClick1000()) {
                        // Repeats the title test that gave this item the gif view type.
                        if (items.get(position).getTitle().equals("送648")) {
                            ActivitesGiftBagActivity.start(context);
                        }
                    }
                }
            });

        } else if (holder instanceof MakeMoney_ViewHolder) {
            MakeMoney_ViewHolder holder1 = (MakeMoney_ViewHolder) holder;
            holder1.title.setText(items.get(position).getTitle());
            GlideUtils.loadGifResource(holder1.icon, items.get(position).getIcon_local());
            holder1.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isFastClick1000()) {
                        if (items.get(position).getTitle().equals("任务赚金")) {
                            AddMobClickUtill.onRenwuClick();
                            TaskHallMainActivity.start(holder.itemView.getContext());
                        }
                    }
                }
            });

        }  else if (holder instanceof MonthCard_ViewHolder) {
            MonthCard_ViewHolder holder1 = (MonthCard_ViewHolder) holder;
            holder1.title.setText(items.get(position).getTitle());
            GlideUtils.loadGifResource(holder1.icon, items.get(position).getIcon_local());
            holder1.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isFastClick1000()) {
                        if (items.get(position).getTitle().equals("省钱卡")) {
                            AddMobClickUtill.onShengqiankaClick();
                            MonthCardActivity.start(holder.itemView.getContext(), 0);
                        }
                    }
                }
            });

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout's root width is set to a fifth of screenWidth from ResHelper.f(context); for
        // example 1080 gives 216 per tile, so five tiles span that width.
        if (viewType == viewTypeNormal) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kinghong, parent, false);
            int screenWidth = ResHelper.f(context);
            view.getLayoutParams().width = screenWidth / 5;

            return new Normal_ViewHolder(view);
        } else if (viewType == viewTypeNewUser) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kinghong_newuser, parent, false);
            int screenWidth = ResHelper.f(context);
            view.getLayoutParams().width = screenWidth / 5;
            return new NewUserViewHolder(view);
        } else if (viewType == viewTypeGif) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kinghong_gif, parent, false);
            int screenWidth = ResHelper.f(context);
            view.getLayoutParams().width = screenWidth / 5;
            return new Gif_ViewHolder(view);
        } else if (viewType == viewTypeMakeMoney) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kinghong_makemoney, parent, false);
            int screenWidth = ResHelper.f(context);
            // The make-money tile is narrower: a fifth of screenWidth minus SizeUtils.a(context,
            // 5), so with 1080 it is 216 minus that value.
            view.getLayoutParams().width = screenWidth / 5 - SizeUtils.a(context, 5);
            return new MakeMoney_ViewHolder(view);

        }else {
            // Reached for viewTypeMonthCard and for any id not matched above.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kinghong_monthcard, parent, false);
            int screenWidth = ResHelper.f(context);
            view.getLayoutParams().width = screenWidth / 5;
            return new MonthCard_ViewHolder(view);
        }
    }

    /**
     * Looks up the icon and title views once per inflated layout; the make-money, gif and normal
     * holders below use the same ids.
     */
    class MonthCard_ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        public MonthCard_ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_name);
            LinearLayout ll_view = itemView.findViewById(R.id.ll_view);

        }
    }

    class MakeMoney_ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        public MakeMoney_ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_name);
            LinearLayout ll_view = itemView.findViewById(R.id.ll_view);

        }
    }


    class Gif_ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        public Gif_ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_name);
            LinearLayout ll_view = itemView.findViewById(R.id.ll_view);

        }
    }

    class Normal_ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        public Normal_ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_name);
            LinearLayout ll_view = itemView.findViewById(R.id.ll_view);

        }
    }

    /**
     * Holds only an icon, matching the new-user binding, which sets no title.
     */
    class NewUserViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        public NewUserViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            LinearLayout ll_view = itemView.findViewById(R.id.ll_view);
        }
    }


    /**
     * Builds request params from a WebRequestBean that carries only the tile id, serialized with
     * Gson, and resolves the tile URL through AppApi.getWebUrl before launching.
     */
    private void openHuodongWeb(Context context, KingKongBean urlBean) {
        WebRequestBean bean = new WebRequestBean();
        bean.setId(urlBean.getId());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        String url = urlBean.getUrl();
        url = AppApi.getWebUrl(url);

        try {
            // An empty resolved URL leaves the tap with no effect, and any exception thrown while
            // building the params string or starting the activity is caught and dropped.
            if (!TextUtils.isEmpty(url)) {
                // The tile title is written into the shared AppApi.sourceTag before the
                // activity starts.
                AppApi.sourceTag = urlBean.getTitle();
                // Passes two false flags, the resolved URL, the params string from the build and
                // the tile id.
                HuodongWebActivity.start(context, false, false, url, httpParamsBuild.getHttpParams().e().toString(),urlBean.getId());

            }
        } catch (Exception e) {
        }
    }

    //新人福利点击事件
    private void checkLogin() {


        // Asks user/isLogin with an empty CommPageRequstBean. On success, if isStartTask is set,
        // isOpenNeWUserBigGift == 1 opens NewUserGiftActivity with true and any other value opens
        // NewUserBigGiftActivity; if it is unset, startFreshmanTask runs first. On failure
        // NewUserGiftActivity opens with false.
        CommPageRequstBean bean = new CommPageRequstBean();
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback gets the auth key of the same HttpParamsBuild whose params are sent, so the
        // request and its callback share one build.
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(context, httpParamsBuild.getAuthkey(), true) {

            @Override
            public void onDataSuccess(Object data, String statusCode, String msg) {
                super.onDataSuccess(data, statusCode, msg);
            }

            @Override
            public void onDataSuccess(Object data) {

                // startFreshmanTask sets this flag on success, so once a task has started, later
                // taps skip that request and go straight to a gift screen.
                if (SdkConstant.isStartTask) {

                    if (SdkConstant.isOpenNeWUserBigGift == 1) {
                        NewUserGiftActivity.start(context, true);

                    } else {
                        NewUserBigGiftActivity.start(context);
                    }
                } else {
                    startFreshmanTask();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error("KingKongAdapter", code + " " + msg);
                NewUserGiftActivity.start(context, false);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        // Sent through RxVolley.a with the URL from AppApi.getUrl and the params built above; the
        // callback methods then pick the screen.
        RxVolley.a(AppApi.getUrl("user/isLogin"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Requests freshman/startTask with an empty BaseRequestBean; only on success does it mark the
     * task started and open NewUserGiftActivity with true.
     */
    private void startFreshmanTask() {
        BaseRequestBean bean = new BaseRequestBean();
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(context, httpParamsBuild.getAuthkey(), true) {

            @Override
            public void onDataSuccess(Object data, String statusCode, String msg) {
                super.onDataSuccess(data, statusCode, msg);
            }

            @Override
            public void onDataSuccess(Object data) {
                // Set before the screen opens so that a later checkLogin goes directly to the gift
                // screens instead of calling this again.
                SdkConstant.isStartTask = true;

                AddMobClickUtill.onOpenNewuserGiftClick();

                NewUserGiftActivity.start(context, true);


            }

            @Override
            public void onFailure(String code, String msg) {
                L.error("KingKongAdapter", code + " " + msg);
                // On failure, msg is handed to T.show with the adapter's context and no screen
                // opens.
                T.show(context, (CharSequence) msg);
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        RxVolley.a(AppApi.getUrl("freshman/startTask"), httpParamsBuild.getHttpParams(), callback);
    }
}
