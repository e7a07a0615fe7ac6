/*
 * Builds the shortcut tile list for one home-page row and shows it in a horizontal list with a
 * page indicator. Each bind clears the provider's single items list and refills it with fixed
 * local tiles placed around the server tiles. It then makes a new KingKongAdapter over that same
 * list and gives it to the holder through the adapter field. On a holder's first bind, the list
 * scrolls to the end and back once.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.KingKongBean;
import com.quasanex.app.huov7.model.MainKingKongResultBean;
import com.quasanex.app.huov7.view.HIndicators;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.SmoothScrollLayoutManager;
import com.game.sdk.SdkConstant;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class KingKongProvider extends ItemViewProvider<MainKingKongResultBean, KingKongProvider.ViewHolder> {

    /**
     * One list shared by every holder this provider binds and by each adapter made from it; every
     * bind clears and refills it in place.
     */
    List<KingKongBean> items = new ArrayList<>();
    KingKongAdapter adapter;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.kingkongprovider, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainKingKongResultBean item) {
        items.clear();


        String msg = "金刚区适配器: " + item.toString();
        msg = "金刚区新人福利02: " + SdkConstant.isNewUserAddKingkong;


        // Resulting order: the optional new-user tile, the "送648" tile, the server tiles, then six
        // fixed tiles, so with no server data there are seven or eight items.
        if(SdkConstant.isNewUserAddKingkong){
            KingKongBean userItem = new KingKongBean();
            userItem.setIcon_local(R.mipmap.newuser_icon);
            userItem.setTitle("新人福利");
            items.add(userItem);
        }

        KingKongBean gifu = new KingKongBean();
        gifu.setIcon_local(R.mipmap.main_gift_bag_icon);
        gifu.setTitle("送648");
        items.add(gifu);

        if (item.getData() != null && item.getData().size() != 0) {
            for (int i = 0; i < item.getData().size(); i++) {
                KingKongBean kingKongBean = new KingKongBean();

                // Server tiles get an icon URL, id and link but no local icon is set, so the
                // adapter loads them remotely and routes taps by title.
                kingKongBean.setIcon(item.getData().get(i).getIcon());
                kingKongBean.setTitle(item.getData().get(i).getTitle());
                kingKongBean.setId(item.getData().get(i).getId());
                kingKongBean.setUrl(item.getData().get(i).getUrl());
                items.add(kingKongBean);
            }

        }

        KingKongBean task = new KingKongBean();
        task.setIcon_local(R.mipmap.main_mission_icon);
        task.setTitle("任务赚金");
        items.add(task);

        KingKongBean monthCard = new KingKongBean();
        monthCard.setIcon_local(R.mipmap.main_monthcard_gif_icon);
        monthCard.setTitle("省钱卡");
        items.add(monthCard);

        KingKongBean couponCenter = new KingKongBean();
        couponCenter.setIcon_local(R.mipmap.snatch_coupon_icon);
        couponCenter.setTitle("领券中心");
        items.add(couponCenter);

        KingKongBean luckyBuy = new KingKongBean();
        luckyBuy.setIcon_local(R.mipmap.luckybuy_icon);
        luckyBuy.setTitle("超值拣漏");
        items.add(luckyBuy);

        KingKongBean vip = new KingKongBean();
        vip.setIcon_local(R.mipmap.main_vip_icon);
        vip.setTitle("会员福利");
        items.add(vip);

        KingKongBean video = new KingKongBean();
        video.setIcon_local(R.mipmap.home_icon_video);
        video.setTitle("游戏视频");
        items.add(video);


        // The adapter must be assigned before bindItemCount runs, because that method reads this
        // field when it sets the recycler's adapter.
        adapter = new KingKongAdapter(holder.itemView.getContext(), items);
        holder.bindItemCount( items.size());
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        Context context;
        HIndicators  indicators;
        Home_MyRecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            recyclerView = itemView.findViewById(R.id.rl_list);
            indicators = itemView.findViewById(R.id.hIndicator);
            // Horizontal layout manager so the tiles scroll sideways in one row.
            LinearLayoutManager manager = new SmoothScrollLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
        }

        public void bindItemCount(int count) {
            recyclerView.setAdapter(adapter);
            // Counts from onBindViewHolder, which adds at least seven tiles, are above 5; the
            // indicator is attached to the list only in that case.
            if (count > 5) {
                indicators.setVisibility(View.VISIBLE);
                indicators.attachToRecyclerView(recyclerView);
            }else {
                indicators.setVisibility(View.GONE);
            }

            // firstScroll belongs to each holder, so the end-and-back scroll runs once per holder
            // instance, on its first bind.
            if (firstScroll) {
                scheduleAutoScroll();
            }
        }

        boolean firstScroll = true;

        public void scheduleAutoScroll() {
            // Handler() uses the calling thread's looper, so this must run on a thread that has
            // one, such as the main thread during binding. After 2000 ms it scrolls to the last
            // item, counted when the runnable runs, then 600 ms later back to the first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.smoothScrollToPosition(items.size() - 1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    }, 600);

                }
            }, 2000);
            // Cleared right after scheduling rather than after the scroll, so a rebind within the
            // 2000 ms delay does not schedule a second scroll.
            firstScroll = false;
        }
    }

}
