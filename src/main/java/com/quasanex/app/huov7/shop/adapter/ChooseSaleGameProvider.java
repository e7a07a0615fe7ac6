/*
 * Renders a MyGameBean list entry as a selectable row inside a dialog: icon, name, recharge sum
 * and a checkbox marking the chosen game. selectedId, passed in at construction, decides which row
 * is checked. A click dismisses the dialog and posts a SelectGameEvent on the default EventBus
 * with the game id, name and icon. It inflates the same row layout as the list provider, but hides
 * the sale label and shows the checkbox.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.MyGameBean;
import com.quasanex.app.huov7.shop.model.SelectGameEvent;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class ChooseSaleGameProvider extends ItemViewProvider<MyGameBean.DataBean.ListBean, ChooseSaleGameProvider.ViewHolder> {

    /**
     * Id of the game to mark as checked. It is compared as a string against each item's int id.
     */
    private String selectedId;
    private Dialog dialog;

    public ChooseSaleGameProvider(Dialog dialog, String selectedId) {
        this.dialog = dialog;
        this.selectedId = selectedId;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_choose_sale_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyGameBean.DataBean.ListBean item) {

        int id = item.getId();
        // When selectedId is empty or null, the checkbox is left untouched, so a recycled row
        // keeps whatever state it had. Otherwise, e.g. with selectedId "12", item 12 is checked
        // and item 7 is unchecked.
        if (!TextUtils.isEmpty(selectedId)) {
            if (String.valueOf(id).equals(selectedId)) {
                holder.rb_small_select.setChecked(true);
            } else {
                holder.rb_small_select.setChecked(false);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog reference is kept, so every click dismisses it again before posting.
                if (dialog != null) {
                    dialog.dismiss();
                }
                EventBus.getDefault().post(new SelectGameEvent(id+"", item.getGamename(),item.getIcon()));
            }
        });


        GlideUtils.loadRoundedWithPlaceholder(holder.iv_game_img, item.getIcon(), R.mipmap
                .default_icon_2);
        holder.tv_game_name.setText(item.getGamename());
        holder.tv_recharge_count.setText(String.valueOf(item.getReal_amount_sum()));
        // These are set on every bind, so recycled rows always show the checkbox and never the
        // sale label.
        holder.tv_sale.setVisibility(View.GONE);
        holder.rb_small_select.setVisibility(View.VISIBLE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.wangle.dongyoudi.R.id.iv_game_img)
        RoundedImageView iv_game_img;
        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_recharge_count)
        TextView tv_recharge_count;
        @BindView(R.id.tv_sale)
        TextView tv_sale;
        @BindView(R.id.rb_small_select)
        CheckBox rb_small_select;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
