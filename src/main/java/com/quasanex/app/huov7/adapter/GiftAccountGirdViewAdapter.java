/*
 * Supplies the cells of an account-type grid to an AdapterView using the view-holder pattern.
 * getView inflates item_gift_account_gird_view only for a cell with no view to reuse, caches its
 * two TextViews in the view tag, and then styles the type label from the item's flags. A click on
 * the label is forwarded with its position to the ItemClickLisener given to the constructor. This
 * adapter only reads the items' flags and never changes them.
 */
package com.quasanex.app.huov7.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GiftAccount_grid_bean;

import java.util.List;

/**
 *福利号 窗口适配器
 */

public class GiftAccountGirdViewAdapter extends BaseAdapter {
    Context context;
    List<GiftAccount_grid_bean> items;
    ItemClickLisener clickListener;

    public interface ItemClickLisener{
        void onItemClick(int position);
    }

    public GiftAccountGirdViewAdapter(Context context, List<GiftAccount_grid_bean> items,ItemClickLisener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener=clickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    /**
     * The lint suppression covers Context.getDrawable, which requires API level 21.
     */
    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell inflates the layout and stores a holder in its tag, while a recycled cell
        // reads that holder back, so findViewById runs only once per cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.item_gift_account_gird_view, parent,false);
            holder=new ViewHolder();
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
            holder.accountUsedText = (TextView)convertView.findViewById(R.id.tv_account_used);
            convertView.setTag(holder);
        } else {
            holder=(ViewHolder)convertView.getTag();
        }

        holder.typeText.setText(items.get(position).getTitle());
        // When isIs_get() returns 0, the used marker is hidden and isStatus() picks the select
        // drawable with white text or the normal drawable with grey text. Any other value shows
        // the used marker with the normal drawable and light grey text.
        if (items.get(position).isIs_get()==0){
            holder.accountUsedText.setVisibility(View.GONE);
            if (items.get(position).isStatus()){
                holder.typeText.setBackground(context.getDrawable(R.drawable.giftaccountgirdviewselect));
                holder.typeText.setTextColor(Color.parseColor("#ffffff"));
            }else {
                holder.typeText.setBackground(context.getDrawable(R.drawable.giftaccountgirdviewnormal));
                holder.typeText.setTextColor(Color.parseColor("#555555"));
            }
        }else {
            holder.accountUsedText.setVisibility(View.VISIBLE);
            holder.typeText.setBackground(context.getDrawable(R.drawable.giftaccountgirdviewnormal));
            holder.typeText.setTextColor(Color.parseColor("#CCCCCC"));
        }
        // The listener sits on the label rather than the whole cell and is replaced on every call,
        // so the captured position always matches the current row.
        holder.typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(position);
            }
        });
        return convertView;
    }

    class ViewHolder{
        TextView typeText;
        TextView accountUsedText;
    }
}
