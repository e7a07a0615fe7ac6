/*
 * Shows spending records in a RecyclerView and takes in pages of data through IDataAdapter.
 * notifyDataChanged either replaces or extends the items list, then refreshes the whole list.
 * onBindViewHolder splits each pay time into a date and a time, shows the amount with a minus sign
 * and the pay type, and wires the remark row to showRemarkPopup. The popup shows the record's
 * description just below the type label.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.ChargeRecordListBean;
import com.welvivex.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpendRecordRcyAadapter extends RecyclerView.Adapter implements IDataAdapter<List<ChargeRecordListBean.DataBean>> {
    /**
     * The only data store; getData returns this same list, so outside changes show after the next
     * refresh.
     */
    List<ChargeRecordListBean.DataBean> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameListViewHolder gameListViewHolder = (GameListViewHolder) holder;
        final ChargeRecordListBean.DataBean item = items.get(position);
        // Pay time must contain a space: "D T" gives split[0] = "D" and split[1] = "T", and with
        // no space split[1] throws ArrayIndexOutOfBoundsException.
        String[] split = item.getPay_time().split(" ");
        gameListViewHolder.tv_date.setText(split[0]);
        gameListViewHolder.tv_time.setText(split[1]);
        // Records are shown as spending, so an amount of 30 displays as "-30".
        gameListViewHolder.tv_amount.setText(  "-" + item.getAmount());
        // item and typeView are final so the click listener can capture them; the listener reads
        // the description only when tapped.
        final TextView typeView = gameListViewHolder.tv_type;
        typeView.setText(item.getPaytype());
        gameListViewHolder.iv_right_arrow.setVisibility(View.VISIBLE);
        gameListViewHolder.ll_remark_cotainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemarkPopup(typeView.getContext(), item.getDescription(), typeView);
            }
        });


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_and_spend_detail, parent, false));
    }

    @Override
    public void notifyDataChanged(List<ChargeRecordListBean.DataBean> data, boolean isReload) {
        // A reload replaces the list, while a later page is appended; 20 loaded items plus a page
        // of 20 with isReload false gives 40.
        if (isReload) {
            items.clear();
        }
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<ChargeRecordListBean.DataBean> getData() {
        return items;
    }

    /**
     * Holds the popup from the most recent click; each click creates a new one.
     */
    PopupWindow popupWindow;

    private void showRemarkPopup( Context context, String content, View anchor) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_recharge_more_pop, null);
        TextView tv = contentView.findViewById(com.wangle.dongyoudi.R.id.tv_game_name);
        tv.setText(content);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches together with a background drawable let a tap outside the popup close
        // it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        // 获取anchor的位置

        anchor.getLocationOnScreen(location);
        // y is the anchor's top on screen, so y + height puts the popup's top at the anchor's
        // bottom edge; with a top of 400px and a height of 60px it opens at 460px, 32dp in from
        // the right edge.
        int y = location[1];
        int height = anchor.getHeight();
        anchor.getWidth();
        popupWindow.showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, BaseAppUtil.dpToPx(anchor.getContext(), 32.0F), y+height);
    }


    static class GameListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(com.wangle.dongyoudi.R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.ll_remark_cotainer)
        View ll_remark_cotainer;
        @BindView(R.id.iv_right_arrow)
        ImageView iv_right_arrow;
        @BindView(R.id.tv_amount)
        TextView tv_amount;

        GameListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
