/*
 * Shows rebate application records in a RecyclerView, one row per ListBean, with game icon,
 * application time, game name, amount and a status label. Data arrives through notifyDataChanged,
 * which replaces or extends items before asking RecyclerView to redraw. onCreateViewHolder
 * inflates item_apply_record, the holder binds its views with ButterKnife, and onBindViewHolder
 * fills them from items. Tapping the query text opens UserChargeOrderListActivity for that
 * record's id.
 */
package com.quasanex.app.huov7.rebate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.rebate.ui.UserChargeOrderListActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.welvivex.views.refresh.mvc.IDataAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplyRecordRcyAadapter extends RecyclerView.Adapter implements IDataAdapter<List<GameRebateOrderListResualtBean.ListBean>> {
    /**
     * Backing list read by getItemCount, onBindViewHolder and getData; within this class only
     * notifyDataChanged changes it.
     */
    List<GameRebateOrderListResualtBean.ListBean> items = new ArrayList<>();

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
        final GameListViewHolder item = (GameListViewHolder) holder;
        final GameRebateOrderListResualtBean.ListBean model = items.get(position);

        // A new listener is set on every bind, so a recycled holder opens the record it now shows.
        // The id is passed as a String built by concatenation, with the four other arguments null
        // and the flag false.
        item.tvQuary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserChargeOrderListActivity.start(view.getContext(),null,null,null,null,""+model.getId(),false);
            }
        });

        GlideUtils.loadImage(item.riv_game_icon,
                model.getIcon(),
                R.mipmap.default_icon_2);
        // create_time is in seconds. Multiplying by 1000L gives the milliseconds Date expects and
        // makes the product a long, so 2,000,000,000 s becomes 2,000,000,000,000 ms without int
        // overflow. The prefix reads "application time".
        item.tvTime.setText("申请时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(model.getCreate_time() * 1000L)));
        item.tvGameName.setText(model.getGamename());
        item.tvMoney.setText(String.valueOf(model.getAmount()));
        // Maps the status code to a label: "1" pending, "2" approved and awaiting payout, "3"
        // failed, "4" completed, anything else unknown. The literal is compared first, so a null
        // status falls through to unknown instead of throwing.
        String str;
        if("1".equals(model.getStatus())){
            str = "待处理";
        }else if("2".equals(model.getStatus())){
            str = "已审核，等待发放";
        }else if("3".equals(model.getStatus())){
            str = "失败";
        }else if("4".equals(model.getStatus())){
            str = "已完成";
        }else{
            str = "未知";
        }
        item.tvStatus.setText("状态：" + str);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_record, parent, false));
    }

    @Override
    public void notifyDataChanged(List<GameRebateOrderListResualtBean.ListBean> dataList, boolean isRefresh) {
        // With isRefresh true, 20 old rows plus 10 new leave 10; with false the page is appended,
        // leaving 30. A null dataList makes addAll throw.
        if (isRefresh) items.clear();
        items.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public List<GameRebateOrderListResualtBean.ListBean> getData() {
        // Returns the live list, not a copy, so changes made through it skip notifyDataSetChanged.
        return items;
    }

    static class GameListViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.wangle.dongyoudi.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;
        @BindView(com.wangle.dongyoudi.R.id.tv_time)
        TextView tvTime;
        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(com.wangle.dongyoudi.R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_quary)
        TextView tvQuary;

        GameListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
