/*
 * Supplies a RecyclerView with rows inflated from the message layout and also implements the
 * refresh library's IDataAdapter interface. Rows are only inflated; binding leaves the inflated
 * layout as it is, and the data methods hold no state.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.welvivex.views.refresh.mvc.IDataAdapter;

public class MessageAdapter extends RecyclerView.Adapter implements IDataAdapter {


    public MessageAdapter() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_message, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count is a constant three and does not depend on any data passed to
        // notifyDataChanged.
        return 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public Object getData() {
        return null;
    }

    @Override
    public void notifyDataChanged(Object obj, boolean next) {

    }

    /**
     * Reporting false means the refresh framework never treats this list as empty.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        ViewHolder(View itemView) {
            super(itemView);

        }

    }
}
