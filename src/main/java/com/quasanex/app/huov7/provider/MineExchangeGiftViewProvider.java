/*
 * Supplies the rows for a multi-type list of exchanged gifts. Each row layout is inflated, and its
 * views are bound into a ViewHolder through ButterKnife. The row is then filled from a
 * MineExchangeGiftBean. Its button copies the gift code to the clipboard and shows a toast, and
 * tapping the row opens the detail screen for that bean.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.task.model.MineExchangeGiftBean;
import com.quasanex.app.huov7.ui.MyExchangeGiftDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.game.sdk.log.T;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewProvider;

public class MineExchangeGiftViewProvider extends ItemViewProvider<MineExchangeGiftBean, MineExchangeGiftViewProvider.ViewHolder> {
    /**
     * One formatter is shared by every bind. It uses the device's default time zone and locale, so
     * the same timestamp can show a different clock time on another device.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @NonNull
    @Override
    protected MineExchangeGiftViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_mine_exchange_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MineExchangeGiftViewProvider.ViewHolder holder, @NonNull MineExchangeGiftBean item) {
        GlideUtils.loadWithPlaceholder(holder.ivGameImg,item.getGameIcon(), R.mipmap.default_icon_2);
        holder.tvGiftName.setText(item.getGiftName());

        // A fixed label is put in front of the game name.
        holder.tv_game_name.setText("游戏："+item.getGameName());
        holder.tvGiftCode.setText(item.getCode());
        // s stays null if formatting fails, and setText(null) then shows an empty time.
        String s = null;
        try {
            // create time is in seconds
            s = dateFormat.format(item.getCreateTime() * 1000L);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.tvTookTime.setText(s);
        // Both listeners are set again on every bind, so a recycled holder acts on the current
        // item rather than the one it showed before.
        holder.btnOption.setOnClickListener(v -> {
            BaseAppUtil.copyToClipboard(v.getContext(), item.getCode());
            T.show(v.getContext(), (CharSequence) "复制成功");
        });
        holder.itemView.setOnClickListener(v -> {
            MyExchangeGiftDetailActivity.start(v.getContext(),item);
        });
    }

    /**
     * The fields get their values when ButterKnife.bind runs in the constructor; until then they
     * are null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.wangle.dongyoudi.R.id.iv_game_img)
        ImageView ivGameImg;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_gift_code)
        TextView tvGiftCode;
        @BindView(R.id.tv_tookTime)
        TextView tvTookTime;
        @BindView(R.id.btn_option)
        TextView btnOption;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
