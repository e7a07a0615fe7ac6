/*
 * Holds the income rows shown in a RecyclerView and lets the refresh framework fill them through
 * IDataAdapter. notifyDataChanged replaces or extends the list, and getData and isEmpty report on
 * it. Each row shows the record's time and amount.
 */
package com.quasanex.app.huov7.share.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.share.model.CommRecordListBean;
import com.welvivex.views.refresh.mvc.IDataAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Income record rows (time, reward) of the invite-and-earn records list.
 */
public class IncomeRecordRcyAadapter extends RecyclerView.Adapter<IncomeRecordRcyAadapter.ViewHolder>
        implements IDataAdapter<List<CommRecordListBean.DataBean>> {

    private final List<CommRecordListBean.DataBean> data = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommRecordListBean.DataBean bean = data.get(position);
        // create_time is in seconds while Date takes milliseconds, so 90 becomes 90000; the text
        // is formatted in the device's default time zone.
        holder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(bean.getCreate_time() * 1000L)));
        holder.amount.setText(bean.getAmount());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void notifyDataChanged(List<CommRecordListBean.DataBean> list, boolean isRefresh) {
        // A refresh replaces the rows and any other call appends them. A null list adds nothing,
        // but the view is still redrawn.
        if (isRefresh) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public List<CommRecordListBean.DataBean> getData() {
        // Returns the live list rather than a copy, so changes the caller makes show up in the
        // adapter.
        return data;
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView amount;

        ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            amount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
