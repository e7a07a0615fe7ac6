/*
 * Shows one game row of a rollback list and opens a switch dialog when the row is tapped.
 * onBindViewHolder fills the icon, name, count, amounts and platform badge from a RollBackListBean
 * and installs a click handler. The handler builds a SwitchGameBottomSheetDialogFragment from the
 * same bean fields, turned into strings, and shows it. When the dialog reports a refresh, the
 * provider first calls its SwitchRefreshLisener and then dismisses the dialog held in
 * switchDialog.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.smallaccountrecycle.model.RollBackListBean;
import com.quasanex.app.huov7.smallaccountrecycle.ui.SwitchGameBottomSheetDialogFragment;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class RollBackGameListProvider extends ItemViewProvider<RollBackListBean,RollBackGameListProvider.ViewHolder> {
    /**
     * Notified from the dialog's refresh callback, before that dialog is dismissed.
     */
    SwitchRefreshLisener refreshListener;
    /**
     * Shared by all rows. Each tap overwrites it with the dialog just created, and the refresh
     * callback dismisses whatever it holds at that moment.
     */
    private SwitchGameBottomSheetDialogFragment switchDialog;

    public RollBackGameListProvider(Context context, SwitchRefreshLisener switchRefreshLisener ){
        this.refreshListener=switchRefreshLisener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view=inflater.inflate(R.layout.item_rollback_game_list,parent,false);
        return new ViewHolder(view);
    }
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RollBackListBean bean) {
        GlideUtils.loadImage(holder.iconView,bean.getIcon(), R.mipmap.default_icon_2,10.0F);
        holder.gameNameView.setText(bean.getGameName());
        // Concatenating with "" turns the number into its decimal text. An int passed straight to
        // setText would instead be read as a string resource id.
        holder.numView.setText(bean.getNum()+"");
        holder.firstAmountView.setText(bean.getChargeAmountTotal()+"");
        holder.secondAmountView.setText(bean.getChargeAmountTotal()+"");
        if(bean.getClassify()==3) {
            holder.platformTypeView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.android_type_icon));
        }else if(bean.getClassify()==4){
            holder.platformTypeView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.ios_type_icon));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's context must be an AppCompatActivity, or this cast throws
                // ClassCastException. Its support fragment manager hosts the dialog.
                FragmentActivity context = (AppCompatActivity) holder.itemView.getContext();
                // The game id, count and charge total are passed as strings built the same way as
                // the row text, and classify is passed unchanged.
                switchDialog = new SwitchGameBottomSheetDialogFragment(bean.getGame_id() + "", bean.getIcon(), bean.getGameName(), bean.getNum() + "", bean.getChargeAmountTotal()+"", bean.getClassify(), new SwitchGameBottomSheetDialogFragment.SwitchAccountRefrshLisener() {
                    @Override
                    public void onRefresh() {
                        refreshListener.onRefresh();
                        switchDialog.dismiss();
                    }
                });
                // The dialog is added with an empty tag.
                switchDialog.show(context.getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * An inner class whose views are looked up by id once, when the holder is created. The row
     * layout must contain all six ids, or the later setText and setBackground calls fail with
     * NullPointerException.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView gameNameView;
        TextView numView;
        TextView firstAmountView;
        TextView secondAmountView;
        RoundedImageView iconView;
        ImageView platformTypeView;

        ViewHolder(View itemView) {
            super(itemView);
            gameNameView=itemView.findViewById(com.wangle.dongyoudi.R.id.tv_game_name);
            numView=itemView.findViewById(R.id.tv_num);
            firstAmountView=itemView.findViewById(R.id.tv_first);
            secondAmountView=itemView.findViewById(R.id.tv_second);
            iconView=itemView.findViewById(com.wangle.dongyoudi.R.id.riv_game_icon);
            platformTypeView=itemView.findViewById(R.id.iv_platform_type);
        }
    }

    public interface SwitchRefreshLisener {
        void onRefresh();
    }
}
