/*
 * Lists orders as RecyclerView rows showing creation date, time, game name, real amount and
 * payment name, with an optional checkbox for picking orders. selectMode, fixed at construction,
 * decides whether the checkboxes show. Each row's checked state lives on its ListBean so it
 * survives view recycling, and every toggle posts a SelectOrderEvent on the default EventBus. Data
 * arrives through notifyDataChanged, which replaces or appends to items.
 */
package com.quasanex.app.huov7.rebate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.rebate.model.SelectOrderEvent;
import com.welvivex.views.refresh.mvc.IDataAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListRcyAadapter extends RecyclerView.Adapter implements IDataAdapter<List<GameRebateOrderListResualtBean.ListBean>> {
    List<GameRebateOrderListResualtBean.ListBean> items = new ArrayList<>();
    /**
     * Set only by the constructor: true shows the checkbox in every row, false hides it with GONE
     * so it takes no space.
     */
    private boolean selectMode;

    public OrderListRcyAadapter(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GameListViewHolder viewHolder = (GameListViewHolder) holder;
        viewHolder.cbOrder.setVisibility(selectMode?View.VISIBLE:View.GONE);
        // Restores the checkbox from the bean on every bind, since a recycled holder still shows
        // the previous row's state.
        viewHolder.cbOrder.setChecked(items.get(position).checked);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row is the toggle: it flips the checkbox, copies the new state onto
                // the bean, then posts an event whose payload is null, so it carries no order
                // itself.
                viewHolder.cbOrder.setChecked(!viewHolder.cbOrder.isChecked());
                items.get(position).checked = viewHolder.cbOrder.isChecked();
                EventBus.getDefault().post(new SelectOrderEvent(null));
            }
        });

        // Date and time are formatted separately from the same seconds timestamp, each turned into
        // milliseconds as a long by the 1000L factor.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(items.get(position).getCreate_time() * 1000L));
        String time = new SimpleDateFormat("HH:mm:ss").format(new Date(items.get(position).getCreate_time() * 1000L));

        viewHolder.tvDate.setText(date);
        viewHolder.tvTime.setText(time);

        viewHolder.tvName.setText(items.get(position).getGamename());
        // Concatenation yields a String, so setText shows it as text; a bare int would pick the
        // resource-id overload instead.
        viewHolder.tvMoney.setText("" + items.get(position).getReal_amount());
        viewHolder.tvPayWay.setText(items.get(position).getPayname());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void notifyDataChanged(List<GameRebateOrderListResualtBean.ListBean> dataList, boolean isRefresh) {
        // isRefresh true replaces the rows and false appends a page. Rows kept keep their checked
        // flags, since those live on the beans.
        if (isRefresh) items.clear();
        items.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public List<GameRebateOrderListResualtBean.ListBean> getData() {
        // Returns the live list, so callers can read each bean's checked flag directly; changes
        // made through it are not announced to RecyclerView.
        return items;
    }

    static class GameListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_order)
        CheckBox cbOrder;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(com.wangle.dongyoudi.R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_pay_way)
        TextView tvPayWay;

        GameListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
