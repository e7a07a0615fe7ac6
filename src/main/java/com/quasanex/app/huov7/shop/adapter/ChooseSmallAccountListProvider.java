/*
 * Renders a MyAccountBean list entry as a row with nickname, recharge total and a checkbox that
 * mirrors the item's selected flag. Unlike the dialog variant, it posts no event. A row click goes
 * to the OnItemClickListener set through setOnItemClickListener, so the caller decides what
 * selection means. The checkbox is redrawn from isSelected() only when a row is bound.
 */
package com.quasanex.app.huov7.shop.adapter;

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
import com.quasanex.app.huov7.shop.ui.ChooseSmallAccountActivity;

import me.drakeet.multitype.ItemViewProvider;

public class ChooseSmallAccountListProvider extends ItemViewProvider<MyAccountBean.DataBean.ListBean, ChooseSmallAccountListProvider.ViewHolder> {

    /**
     * Package-private and null until setOnItemClickListener is called. Clicks before then do
     * nothing.
     */
    OnItemClickListener<MyAccountBean.DataBean.ListBean> listener;

    /**
     * The activity argument is accepted but not stored.
     */
    public ChooseSmallAccountListProvider(ChooseSmallAccountActivity activity) {
    }

    public void setOnItemClickListener(OnItemClickListener<MyAccountBean.DataBean.ListBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_choose_small_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyAccountBean.DataBean.ListBean item) {

        holder. itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        // Set both ways on every bind so a recycled row never keeps a previous item's check state.
        boolean isSelected = item.isSelected();
        if (isSelected) {
            holder.rb_small_select.setChecked(true);
        } else {
            holder.rb_small_select.setChecked(false);
        }

        holder.tv_nickName.setText(item.getNickname());
        // TextUtils.isEmpty is true for both null and "", so either shows "0.00". Any other charge
        // string is shown as given, e.g. "12.5" stays "12.5".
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

    /**
     * Callback that receives the bound item of the clicked row.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
