/*
 * Binds a selectable small account into a row showing the nickname, the amount twice (once with a
 * currency sign, once bare) and a check indicator drawn from the bean's status flag. The provider
 * keeps no selection state: a row tap reports onSelect or onDeselect to the OnItemClicker based on
 * the current status. The indicator only changes when the row is bound again, so whoever handles
 * the callback has to update the bean's status and refresh the list.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchSelectSmallAccountBean;

import me.drakeet.multitype.ItemViewProvider;

public class SwitchSmallAccountListProvider extends ItemViewProvider<SwitchSelectSmallAccountBean, SwitchSmallAccountListProvider.ViewHolder> {

    private Context context;

    public SwitchSmallAccountListProvider(Context context,OnItemClicker listener){
        this.context=context;
        this.listener=listener;
    }


    @NonNull
    @Override
    protected SwitchSmallAccountListProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_switch_small_account_list, parent, false);
        return new SwitchSmallAccountListProvider.ViewHolder(root);
    }

    /**
     * Context.getDrawable used for the indicator is available from API 21 on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SwitchSelectSmallAccountBean switchSelectSmallAccountBean) {
        holder.tv_account.setText(""+switchSelectSmallAccountBean.getNickname());
        holder.tv_count_money.setText("\uffe5"+switchSelectSmallAccountBean.getAmount());
        holder.tv_point.setText(""+switchSelectSmallAccountBean.getAmount());
        // True status draws the checked image, false the empty round drawable; both branches set
        // it so recycled rows never keep an old state.
        if(switchSelectSmallAccountBean.getStatus()){
            holder.iv_select.setBackground(context.getDrawable(R.mipmap.smgou));
        }else {
            holder.iv_select.setBackground(context.getDrawable(R.drawable.round_select_normal));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is made from the status at tap time: a checked row asks to deselect,
                // an unchecked one to select.
                Log.e("FeedBacklistProvider", "状态: "+switchSelectSmallAccountBean.getStatus() );
                if(switchSelectSmallAccountBean.getStatus()){
                    listener.onDeselect(switchSelectSmallAccountBean);
                }else {
                    listener.onSelect(switchSelectSmallAccountBean);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_account;
        TextView tv_count_money;
        TextView tv_point;
        ImageView iv_select;

        ViewHolder(View itemView) {
            super(itemView);
            tv_account = itemView.findViewById(R.id.tv_account);
            tv_count_money = itemView.findViewById(R.id.tv_count_money);
            tv_point = itemView.findViewById(R.id.tv_point);
            iv_select = itemView.findViewById(R.id.iv_select);

        }
    }
    /**
     * Select and deselect callbacks; exactly one of them fires per row tap.
     */
    public interface OnItemClicker{
        void onSelect(SwitchSelectSmallAccountBean switchSelectSmallAccountBean);//选中
        void onDeselect(SwitchSelectSmallAccountBean switchSelectSmallAccountBean);//取消选中
    }

    OnItemClicker listener;
}
