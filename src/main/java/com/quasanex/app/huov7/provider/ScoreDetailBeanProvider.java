/*
 * Renders one score record row in a RecyclerView list. onCreateViewHolder inflates the row layout
 * and wraps it in a ViewHolder whose fields ButterKnife fills. onBindViewHolder then writes a
 * bean's timestamp, signed score and remark into those fields. The sign of the score is fixed for
 * each provider instance by the amountType passed to the constructor; it is not read from the
 * bean.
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
import com.quasanex.app.huov7.model.ScoreDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class ScoreDetailBeanProvider extends
        ItemViewProvider<ScoreDetailBean, ScoreDetailBeanProvider.ViewHolder> {

    //积分类型,1为收入,2为支出
    private int amountType;

    public ScoreDetailBeanProvider(int amountType){
        this.amountType = amountType;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind assigns every @BindView field here, before onBindViewHolder reads
            // them without null checks.
            ButterKnife.bind(this,itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_income_and_spend_detail, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ScoreDetailBean scoreDetailBean) {
        //设置日期和具体时间
        long createTime = scoreDetailBean.getCreate_time();
        // create_time is treated as seconds and turned into milliseconds. For example, 90 becomes
        // 90000 ms, which in a UTC default zone formats as 1970-01-01 here and 00:01 on the next
        // line.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(createTime * 1000L));
        String time = new SimpleDateFormat("HH:mm").format(new Date(createTime * 1000L));
        viewHolder.tv_date.setText(date);
        viewHolder.tv_time.setText(time);

        //积分类型,1为收入,2为支出
        if (amountType == 1) {
            viewHolder.tv_amount.setText("+" + scoreDetailBean.getScore());
        } else if (amountType == 2) {
            viewHolder.tv_amount.setText("-" + scoreDetailBean.getScore());
        }

        //设置类型说明
        viewHolder.tv_type.setText(scoreDetailBean.getRemarkDetail());
    }
}
