/*
 * Binds a gift entry into a row with title, content, price in points and a claim button, styled by
 * whether the gift has already been taken. A row tap opens the gift detail screen with the gift id
 * as a string and the fromPage label given at construction. A button tap on an untaken gift is
 * handed to the GetGiftLisener supplied by the caller, which does the claiming. A taken gift only
 * shows a toast.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftListBean;
import com.quasanex.app.huov7.smallaccountrecycle.ui.SwitchGiftDetailActivity;

import me.drakeet.multitype.ItemViewProvider;

public class SwitchGiftGameListProvider extends ItemViewProvider<SwitchGiftListBean, SwitchGiftGameListProvider.ViewHolder> {

    private Context context;
    private String fromPage = "";
    public SwitchGiftGameListProvider(String fromPage, Context context, GetGiftLisener listener){
        this.context=context;
        this.listener=listener;
        this.fromPage = fromPage;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_switch_gfit_list, parent, false);
        return new ViewHolder(root);
    }

    /**
     * Context.getDrawable used below is available from API 21 on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SwitchGiftListBean switchGiftListBean) {
        // String concatenation turns a null title or content into the text "null" instead of
        // throwing.
        holder.tv_title.setText(""+switchGiftListBean.getTitle());
        holder.tv_content.setText(""+switchGiftListBean.getContent());
        holder.tv_money.setText(switchGiftListBean.getExchangePrice()+"转游点");
        // An isTook value of 0 means not yet exchanged; any other value, not only 1, gets the gray
        // exchanged styling and lighter price color.
        if(switchGiftListBean.isTook()==0){
//            未兑换
            holder.get_gift.setText("兑换");
            holder.get_gift.setBackgroundDrawable(context.getDrawable(R.drawable.switch_gift_bt_yellow));
            holder.tv_money.setTextColor(Color.parseColor("#555555"));
        }else {
//            已兑换
            holder.get_gift.setText("已兑换");
            holder.get_gift.setBackgroundDrawable(context.getDrawable(R.drawable.switch_gift_bt_gray));
            holder.tv_money.setTextColor(Color.parseColor("#999999"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchGiftDetailActivity.start(context,switchGiftListBean.getId()+"",fromPage);
            }
        });
        // The taken flag is read again at click time from the same bean, so the result follows its
        // value at the moment of the tap.
        holder.get_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(switchGiftListBean.isTook()==0){
                    listener.onGiftClaim(switchGiftListBean);
                }else {
                    Toast.makeText(context, "已领取", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView get_gift;
        TextView tv_content;
        TextView tv_money;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            get_gift = itemView.findViewById(R.id.get_gift);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_money = itemView.findViewById(R.id.tv_money);

        }
    }
    /**
     * Callback through which the hosting screen performs the claim; the provider itself changes no
     * bean state.
     */
    public interface GetGiftLisener{
        void onGiftClaim(SwitchGiftListBean switchGiftListBean);
    }
    /**
     * Set once by the constructor and used only by the claim button.
     */
    GetGiftLisener listener;
}
