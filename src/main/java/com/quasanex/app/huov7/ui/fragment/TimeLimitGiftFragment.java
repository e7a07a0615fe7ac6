/*
 * Shows a game's gift list in a collapsible form: at most three gifts at first, plus an icon that
 * switches between those three and the full list. initView reads the game id from the arguments
 * set by newInstance, sets up the adapter and the click handler, and starts loadGiftList. giftList
 * keeps the full loaded list, items holds what is currently shown, and expanded records whether
 * the full list is displayed.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GiftListItemNewBean;
import com.quasanex.app.huov7.model.Gift_Bean;
import com.quasanex.app.huov7.provider.GiftEmptyProvider;
import com.quasanex.app.huov7.provider.GiftListItemViewProviderV4;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TimeLimitGiftFragment extends AutoLazyFragment {

    MultiTypeAdapter adapter;
    @BindView(R.id.rcv_timelimit_gift)
    RecyclerView rcv_timelimit_gift;
    @BindView(R.id.iv_show_all_gift)
    ImageView iv_show_all_gift;
    /**
     * 礼包是否展开
     */
    private boolean expanded;
    private Items items = new Items();
    /**
     * Null when there are no arguments; it is still sent with the request and passed to the gift
     * row provider.
     */
    private String gameId;

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            gameId = bundle.getString("gameId", null);
        }

        //礼包列表
        rcv_timelimit_gift.setLayoutManager(new MyLinearLayoutManager(context));
        adapter = new MultiTypeAdapter(items);
        // The gift row provider receives the adapter and the game id; the empty provider receives
        // null.
        adapter.register(GiftListItemNewBean.class, new GiftListItemViewProviderV4(adapter, gameId));
        adapter.register(EmptyBean.class, new GiftEmptyProvider(null));
        rcv_timelimit_gift.setAdapter(adapter);
        // 获取礼包列表
        loadGiftList();

        iv_show_all_gift.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 礼包列表
                items.clear();
                if (expanded) {

                    iv_show_all_gift.setImageDrawable(getResources().getDrawable(R.mipmap.look_at_all_icon));
                    if (giftList != null) {
                        if (giftList.size() > 3) {
                            items.add(giftList.get(0));
                            items.add(giftList.get(1));
                            items.add(giftList.get(2));
                        }
                    }

                } else {
                    iv_show_all_gift.setImageDrawable(getResources().getDrawable(R.mipmap.pack_up_icon));
                    if (giftList != null) {
                        if (giftList.size() > 3) {
                            items.addAll(giftList);
                        }
                    }
                }
                // Flipped only after the rows are rebuilt, so the branch above reads the state
                // from before the tap.
                expanded = !expanded;

                adapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Full list from the last successful load. It is null until then, which the click handler
     * checks.
     */
    List<GiftListItemNewBean> giftList;

    public void loadGiftList() {
        HttpParams httpParams = AppApi.buildParams("gameGift/chargeGiftList");
        httpParams.a("gameId", gameId);
        NetRequest netRequest = NetRequest.create(this);
        netRequest.setParams(httpParams);
        netRequest.execute(AppApi.getUrl("gameGift/chargeGiftList"), new HttpJsonCallBackDialog<Gift_Bean>() {

                    @Override
                    public void onDataSuccess(Gift_Bean data) {
                        Log.e(logTag, "礼包列表:限时 " + data);
                        if (data != null && data.getData() != null
                                && data.getData().getList() != null
                                && data.getData().getList().size() > 0) {

                            giftList = data.getData().getList();
                            // With more than three gifts, the first three and the expand icon are
                            // shown. With three or fewer, all of them are shown and the icon is
                            // hidden. For example, 4 gifts show 3 with the icon, and 3 gifts show
                            // 3 without it.
                            if (giftList.size() > 3) {

                                items.add(giftList.get(0));
                                items.add(giftList.get(1));
                                items.add(giftList.get(2));
                                iv_show_all_gift.setVisibility(View.VISIBLE);
                            } else {
                                items.addAll(giftList);
                                iv_show_all_gift.setVisibility(View.GONE);
                            }
                        } else {
                            // With no gifts, the list gets a single placeholder row with a white
                            // background and the no-new-gifts text.
                            EmptyBean emptyBean0 = new EmptyBean("暂无最新礼包，晚点再来哟！");
                            emptyBean0.setBgColor(R.color.white);
                            items.add(emptyBean0);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int code, String msg, String rawData) {
                        // A request failure adds the same placeholder as an empty result;
                        // onDataFailure adds nothing.
                        EmptyBean emptyBean0 = new EmptyBean("暂无最新礼包，晚点再来哟！");
                        emptyBean0.setBgColor(R.color.white);
                        items.add(emptyBean0);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDataFailure(int code, String msg, String rawData) {

                    }
                });
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_time_limit_gift);
        initView();
    }

    /**
     * Stores the game id under the key "gameId" so that initView can read it back.
     */
    public static TimeLimitGiftFragment newInstance(String gameId) {
        TimeLimitGiftFragment timeLimitGiftFragment = new TimeLimitGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        timeLimitGiftFragment.setArguments(bundle);
        return timeLimitGiftFragment;
    }
}
