/*
 * Binds one gift row and runs its claim flow. A tap on the button either copies a code the item
 * already holds or, when gifts remain, checks login and then requests the gift from the server.
 * The reply is written back into the same item object and the shared adapter is told to redraw, so
 * the button reflects the claim. A tap elsewhere on the row opens the gift detail for the
 * provider's game id.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GiftListItemNewBean;
import com.quasanex.app.huov7.model.Gift_Detail;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.view.ListGameGiftItem;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A gift row of a game's detail page. The button claims the gift for the signed-in user
 * (gameGift/getGift), then shows and copies the code; a claimed gift's button copies its code again.
 * A tap on the row opens the gift's detail.
 */
public class GiftListItemViewProviderV4 extends ItemViewProvider<GiftListItemNewBean, GiftListItemViewProviderV4.ViewHolder> {
    /**
     * The same adapter that holds the items; it is used to find the last row and to redraw after a
     * claim.
     */
    private final MultiTypeAdapter adapter;
    private final String gameId;

    public GiftListItemViewProviderV4(MultiTypeAdapter adapter, String gameId) {
        this.adapter = adapter;
        this.gameId = gameId;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_gift_list_item_v4, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GiftListItemNewBean item) {
        // getAdapterPosition can be -1 while an update is pending, and that counts as last only
        // when the adapter is empty.
        int position = holder.getAdapterPosition();
        boolean last = position == adapter.getItemCount() - 1;
        // The second argument is false only for the final row.
        holder.giftItem.setGift(item, !last);
        holder.giftItem.getGetButton().setOnClickListener(v -> {
            // A held code wins, then stock is checked; with no code and remain 0 or less the tap
            // does nothing.
            if (!TextUtils.isEmpty(item.getGiftCode())) {
                copyCode(v.getContext(), item.getGiftCode());
            } else if (item.getRemain() > 0) {
                AuthLoginUtil.getInstance().checkLogin(v.getContext(), new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        claim(v.getContext(), item);
                    }

                    @Override
                    public void onLoginFailure(String msg) {
                        // After a failed check only the login screen opens and the claim is not
                        // retried, so the user taps again once signed in.
                        AuthLoginUtil.getInstance().startLogin(v.getContext(), false);
                    }
                });
            }
        });
        holder.itemView.setOnClickListener(v -> GiftDetailActivity.start(v.getContext(), item.getId(), gameId));
    }

    private void claim(Context context, GiftListItemNewBean item) {
        HttpParams params = AppApi.buildParams("gameGift/getGift");
        params.put("giftId", item.getId());
        NetRequest.create(context).setParams(params).execute(AppApi.getUrl("gameGift/getGift"), new HttpJsonCallBackDialog<Gift_Detail>() {
            @Override
            public void onDataSuccess(Gift_Detail data) {
                // A reply without a code changes nothing and shows nothing.
                if (data == null || data.getData() == null || TextUtils.isEmpty(data.getData().getGiftCode())) {
                    return;
                }
                item.setGiftCode(data.getData().getGiftCode());
                item.setTookNum(data.getData().getTookNum());
                item.setRemain(data.getData().getRemain());
                // The whole list is redrawn because only the item object, not its position, is at
                // hand here.
                adapter.notifyDataSetChanged();
                copyCode(context, item.getGiftCode());
            }

            @Override
            public void onDataFailure(int code, String msg, String raw) {
                // The server's message is shown as is.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void copyCode(Context context, String code) {
        BaseAppUtil.copyToClipboard(context, code);
        Toast.makeText(context, "礼包码已复制：" + code, Toast.LENGTH_SHORT).show();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListGameGiftItem giftItem;

        ViewHolder(View view) {
            super(view);
            // The inflated root itself must be a ListGameGiftItem, or this cast throws
            // ClassCastException.
            giftItem = (ListGameGiftItem) view;
        }
    }
}
