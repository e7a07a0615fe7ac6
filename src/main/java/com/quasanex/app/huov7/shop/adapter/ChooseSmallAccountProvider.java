/*
 * Renders a MyAccountBean list entry as a row in a dialog, showing nickname, recharge total and a
 * checkbox driven by the item's selected flag. A row click dismisses the dialog and collects the
 * server name of each of the account's roles into a list. It then posts a SelectLittleAccountEvent
 * on the default EventBus with the member id, nickname, raw charge and that list. It inflates its
 * own item_choose_small_account_new layout but binds the same view ids as the list variant.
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
import com.quasanex.app.huov7.shop.model.MyAccountBean;
import com.quasanex.app.huov7.shop.model.SelectLittleAccountEvent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class ChooseSmallAccountProvider extends ItemViewProvider<MyAccountBean.DataBean.ListBean, ChooseSmallAccountProvider.ViewHolder> {

    /**
     * Dismissed on each row click. If it is null, only the event is posted.
     */
    private Dialog dialog;

    public ChooseSmallAccountProvider(Dialog dialog) {
        this.dialog = dialog;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_choose_small_account_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyAccountBean.DataBean.ListBean item) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null) {
                    dialog.dismiss();
                }

                //收集各角色所在的区服名
                List<MyAccountBean.RoleInfoBean> role_info = item.getRole_info();
                List<String> listRole = new ArrayList<>();

                // A null or empty role_info gives an empty list rather than null. Names keep their
                // order and duplicates, e.g. roles on "S1", "S1", "S2" give ["S1", "S1", "S2"].
                if (role_info != null && role_info.size() > 0) {
                    for (MyAccountBean.RoleInfoBean roleInfoBean : role_info) {
                        listRole.add(roleInfoBean.servername);
                    }
                }

                // The charge is passed through unchanged. An empty charge therefore reaches
                // subscribers as empty, even though the row displays "0.00".
                EventBus.getDefault().post(new SelectLittleAccountEvent(item.getMg_mem_id() + "",
                        item.getNickname(), item.getCharge(), listRole));
            }
        });

        // Reset both ways on every bind so recycled rows show only the current item's state.
        boolean isSelected = item.isSelected();
        if (isSelected) {
            holder.rb_small_select.setChecked(true);
        } else {
            holder.rb_small_select.setChecked(false);
        }

        holder.tv_nickName.setText(item.getNickname());
        holder.tv_recharge_total.setText(TextUtils.isEmpty(item.getCharge()) ? "0.00" : (item.getCharge()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_small_select)
        CheckBox rb_small_select;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(R.id.tv_recharge_total)
        TextView tv_recharge_total;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
