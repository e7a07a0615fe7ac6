/*
 * Shows one ServerNameBean as a list row in a MultiType list. onCreateViewHolder inflates the row
 * layout, and the ViewHolder binds its text view and checkbox through ButterKnife.
 * onBindViewHolder then fills both views from the bean. Tapping a row closes the dialog given to
 * the constructor, if there is one, and posts a SelectServerEvent with the row's server name on
 * the default EventBus, where any subscriber handles the choice.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.SelectServerEvent;
import com.quasanex.app.huov7.shop.model.ServerNameBean;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class ServerItemProvider extends ItemViewProvider<ServerNameBean,ServerItemProvider .ViewHolder> {

    /**
     * May be null, in which case a tap only posts the event.
     */
    private Dialog dialog;

    public ServerItemProvider(Dialog dialog) {
        this.dialog = dialog;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself while the row
        // still takes its layout params from parent.
        View view = inflater.inflate(R.layout.choose_server_item_layout_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ServerNameBean item) {

        // A new listener is set on every bind, so a recycled row reports the bean it now shows
        // rather than an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭弹框
                if(dialog!=null){
                    dialog.dismiss();
                }
                // The event carries only the server name, not the whole bean, and is posted after
                // the dialog is dismissed.
                EventBus.getDefault().post(new SelectServerEvent(item.serverName));
            }
        });

        // The checked state comes only from item.isSelected, so rebinding a recycled row resets
        // it.
        holder.rb_small_select.setChecked(item.isSelected);
        holder.tv_server_name.setText(item.serverName);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.wangle.dongyoudi.R.id.tv_server_name)
        TextView tv_server_name;

        @BindView(R.id.rb_small_select)
        CheckBox rb_small_select;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
