/*
 * Turns each search-history string into a TextView inflated from item_search_history for a flow
 * layout of tags, one view per list entry.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchHistoryTagAdapter extends TagAdapter<String> {

    public SearchHistoryTagAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView textView  =(TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history,parent,false);
        // Entries longer than 12 characters show their first 12 plus "...", so a 15-character
        // query loses its last three characters; a null entry would throw.
        if (s.length() > 12) {
           s = s.substring(0, 12) + "...";
        }
        textView.setText(s);
        return textView;
    }

}
