/*
 * Feeds an AdapterView from a list of Special_gift_conpom_bean, with each row showing an entry's
 * content and number. getView inflates a row only when no recycled view is passed and keeps a
 * ViewHolder in that view's tag. A recycled view reuses its tag, so both branches fill the same
 * two text views.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.Special_gift_conpom_bean;

import java.util.ArrayList;

public class Special_conpom_adapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list, and the adapter reads that
     * list directly.
     */
    ArrayList<Special_gift_conpom_bean> items=new ArrayList<>();
    Context context;

    public Special_conpom_adapter(ArrayList<Special_gift_conpom_bean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Special_gift_conpom_bean item=items.get(position);
        if (convertView==null){
           // The row is inflated with no parent, then tagged below so later recycling can skip
           // findViewById.
           View view= LayoutInflater.from(context).inflate(R.layout.item_conpom_special,null);
            ViewHolder viewHolder=new ViewHolder(view);
            // Prefixing "" makes a String before setText, so a number is shown as text and a null
            // value as the text "null".
            viewHolder.contentText.setText(""+item.getContent());
            viewHolder.moneyText.setText(""+item.getNumber());
            view.setTag(viewHolder);
            return view;

        }else {
            // A recycled row always comes from the branch above, so its tag holds a ViewHolder.
            ViewHolder   viewHolder=(ViewHolder)convertView.getTag();
            viewHolder.contentText.setText(""+item.getContent());
            viewHolder.moneyText.setText(""+item.getNumber());
            return  convertView;
        }

    }
    static class ViewHolder {
        TextView moneyText;
        TextView contentText;

        public ViewHolder() {

            super();
        }

        /**
         * Looks up the two text views once per inflated row.
         */
        public ViewHolder(View view) {
            moneyText=(TextView)view.findViewById(R.id.tv_money);
            contentText=(TextView)view.findViewById(R.id.tv_content);
        }
    }
}
