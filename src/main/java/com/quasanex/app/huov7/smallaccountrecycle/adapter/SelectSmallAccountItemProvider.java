/*
 * Shows one selectable small-account row with its nickname, charge total, recycle total and a
 * checkbox. Each bind copies the checkbox state from the bean. A tap anywhere on the row is
 * passed, with that checkbox and the bean, to the OnCheckListener set through setCheckListener.
 * The provider itself never changes the check state or the bean.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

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
import com.quasanex.app.huov7.smallaccountrecycle.model.SelectSmallAccountBean;

import me.drakeet.multitype.ItemViewProvider;

public class SelectSmallAccountItemProvider extends ItemViewProvider<SelectSmallAccountBean,SelectSmallAccountItemProvider.ViewHolder> {
    /**
     * May stay null; taps are then ignored.
     */
    private OnCheckListener checkListener;

    /**
     * Can be called at any time. Rows read the field only when tapped, so the latest listener also
     * receives taps on rows bound earlier.
     */
    public void setCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_select_recyclable_small_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SelectSmallAccountBean bean) {
        holder.tv_small_account_name.setText(bean.getNickname());
        holder.tv_recharge_total.setText(String.valueOf(bean.getChargeAmount()));
        holder.tv_recycle_total.setText(String.valueOf(bean.getRecycleAmount()));
        final CheckBox checkBox=holder.cb_select_account;
        // Rows are recycled, so the state must come from the bean on every bind and not from
        // whatever the view showed last.
        checkBox.setChecked(bean.isChecked());
        // The callback receives this row's checkbox together with the bean now shown in it. The
        // listener is replaced on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkListener!=null){
                    checkListener.onCheck(checkBox,bean);
                }

            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_checkbox_container)
        View ll_checkbox_container;

        @BindView(R.id.tv_small_account_name)
        TextView tv_small_account_name;
        @BindView(R.id.tv_recharge_total)
        TextView tv_recharge_total;
        @BindView(R.id.tv_recycle_total)
        TextView tv_recycle_total;
        @BindView(R.id.cb_select_account)
        CheckBox cb_select_account;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Called on the UI thread from the row's click handler, and only when a listener is set.
     */
    public interface OnCheckListener{
        void onCheck(CheckBox checkBox, SelectSmallAccountBean bean);
    }
}
