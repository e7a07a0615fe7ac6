/*
 * Renders the carousel data built by WelfareCenterActivity.toPages. Each adapter position is one
 * page, and binding a page rebuilds its reminder rows by inflating one cell per entry into the
 * holder's LinearLayout. Cell views are not reused between binds; the container is emptied first,
 * so a recycled page never keeps the rows of the page it showed before.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.welfarecenter.model.DaliyDataBean;
import com.quasanex.app.huov7.welfarecenter.model.DaliyWelfareBean;

import java.util.ArrayList;

/**
 * One page of the "today's welfare" carousel per entry of the bean's list; each page stacks its
 * reminders (title, content, the glory-VIP level it needs, done or not).
 */
public class DaliyWelfareMiddleAdapter extends RecyclerView.Adapter<DaliyWelfareMiddleAdapter.ViewHolder> {

    private final ArrayList<ArrayList<DaliyDataBean>> pages;

    public DaliyWelfareMiddleAdapter(DaliyWelfareBean bean) {
        // A bean without a list gives an adapter with zero pages instead of failing later in
        // getItemCount.
        this.pages = bean.getList() == null ? new ArrayList<>() : bean.getList();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daliy_welfare_middle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Cleared first, because a recycled holder still holds the cells of the page it last
        // showed.
        holder.cells.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        for (DaliyDataBean data : pages.get(position)) {
            // attachToRoot is false, so the cell gets the container's layout params but is only
            // added by the addView at the end of the loop.
            View cell = inflater.inflate(R.layout.item_daliy_welfare_cell, holder.cells, false);
            TextView title = cell.findViewById(R.id.tv_daliy_title);
            TextView content = cell.findViewById(R.id.tv_daliy_content);
            TextView level = cell.findViewById(R.id.tv_daliy_level);
            TextView status = cell.findViewById(R.id.tv_daliy_status);
            title.setText(data.getTitle());
            content.setText(data.getContent());
            // A level of 0 or below hides the badge; for example, level 2 shows 荣耀V2.
            if (data.getGloryVipLevel() > 0) {
                level.setVisibility(View.VISIBLE);
                level.setText("荣耀V" + data.getGloryVipLevel());
            } else {
                level.setVisibility(View.GONE);
            }
            // Only status 1 counts as done and is grey; every other value shows as not done in
            // red.
            if (data.getStatus() == 1) {
                status.setText("已完成");
                status.setTextColor(Color.parseColor("#FF999999"));
            } else {
                status.setText("未完成");
                status.setTextColor(Color.parseColor("#FFFF334A"));
            }
            holder.cells.addView(cell);
        }
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout cells;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            cells = itemView.findViewById(R.id.ll_daliy_cells);
        }
    }
}
