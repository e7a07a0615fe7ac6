/*
 * Shows upcoming game trailers as horizontal cards in a RecyclerView. Each bind fills a card from
 * one NewGameTrailerDataBean: cover image, play icon, first-release time, icon, name, booking
 * count and booking button, and sizes both the card and its video area from the screen width.
 * Tapping the card pauses the shared video player and opens the game's detail screen. Tapping the
 * booking button posts a GameRemindEvent on the default EventBus and leaves the booking itself to
 * whatever subscribes. The holder stores itself as the row's tag and exposes its video container
 * so other code can find it.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.GameRemindEvent;
import com.quasanex.app.huov7.model.NewGameTrailerDataBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewGameTrailerAdapterV2 extends RecyclerView.Adapter<NewGameTrailerAdapterV2.ViewHolder> {

    List<NewGameTrailerDataBean> dataList;
    public NewGameTrailerAdapterV2(List<NewGameTrailerDataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NewGameTrailerDataBean dataBean = dataList.get(position);

        // getVideo() is dereferenced without a check, so every bean must carry a video object;
        // only its cover URL may be null, and then no image is requested.
        String videoCoverImage = dataBean.getVideo().getVideoCoverImage();
        if (videoCoverImage!=null) {
            GlideUtils.loadWithPlaceholder(holder.iv_cover,videoCoverImage,R.mipmap.default_icon_3);
        }

        // Only the value 1 shows the centre play icon; any other value hides it.
        if (dataBean.is_video() == 1) {
            holder.center_start.setVisibility(View.VISIBLE);
        } else {
            holder.center_start.setVisibility(View.GONE);
        }

        Context context = holder.itemView.getContext();
        ViewGroup.LayoutParams itemViewLayoutParams = holder.itemView.getLayoutParams();
        // The card is the screen width minus 48dp; for example, a 1080px screen at density 3 gives
        // 1080 − 144 = 936px.
        itemViewLayoutParams.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 48);
        holder.itemView.setLayoutParams(itemViewLayoutParams);

        //首发时间
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        // The issue time is in seconds; the L suffix makes the multiplication long, so the
        // milliseconds value cannot overflow int. The format uses the device's default time zone.
        String dateName = sdf.format(new Date(dataBean.getPlatformIssueTime()*1000L));
        holder.tv_first_publish_time.setText(dateName + "首发");

        GlideUtils.loadRoundedOrGifWithRadius(holder.iv_game_icon,dataBean.getIcon(),R.mipmap.default_icon_2, 5);

        holder.tv_game_name.setText(dataBean.getName());
        holder.tv_reservation_count.setText(CommonUtil.formatCountW(dataBean.getPrebookCount())+"人已预约");
        //是否已预约
        Context context1 = holder.itemView.getContext();
        // Both branches set color, text and background, so a recycled card never keeps the
        // previous item's booking state.
        if(dataBean.isReservation()){
            holder.tv_reservation.setTextColor(context1.getResources().getColor(R.color.text_lowgray));
            holder.tv_reservation.setText("已预约");
            holder.tv_reservation.setBackground(context1.getResources().getDrawable(R.drawable.remind_bt_bg));
        }else{
            holder.tv_reservation.setTextColor(context1.getResources().getColor(R.color.white));
            holder.tv_reservation.setText("预约");
            holder.tv_reservation.setBackground(context1.getResources().getDrawable(R.mipmap.newgame_trailer_reservation_bt));
        }

        //根据屏幕分辨率确定显示视频的大小
        int width = BaseAppUtil.getScreenWidth(holder.itemView.getContext()) - BaseAppUtil.dpToPx(holder.itemView.getContext(), 48);
        RelativeLayout.LayoutParams videoLayoutParams = (RelativeLayout.LayoutParams) holder.fl_video_container.getLayoutParams();
        videoLayoutParams.width = width;
        // Sets a 16:9 video area with integer division; for a 936px width, 936 × 9 / 16 = 526
        // (526.5 truncated).
        videoLayoutParams.height = width*9/16;
        holder.fl_video_container.setLayoutParams(videoLayoutParams);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is paused before the detail screen opens so the shared player does not
                // keep playing behind it; the release time is passed in milliseconds, as for the
                // label above.
                VideoViewManager.instance().pause();
                GameDetailActivity.start(v.getContext(),String.valueOf(dataBean.getId()),true,dataBean.getPlatformIssueTime()*1000L);
            }
        });

        holder.tv_reservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the bean and this holder's two booking views so the subscriber
                // can update the button and count after it handles the booking.
                EventBus.getDefault().post(new GameRemindEvent(dataBean,holder.tv_reservation,holder.tv_reservation_count)
                );
            }
        });
        // Records the adapter position that was bound last, for code that reaches the holder
        // through the item view's tag.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_newgame_trailer,parent,false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.wangle.dongyoudi.R.id.tv_reservation)
        TextView tv_reservation;

        @BindView(R.id.tv_reservation_count)
        TextView tv_reservation_count;

        @BindView(R.id.iv_game_icon)
        ImageView iv_game_icon;

        @BindView(com.wangle.dongyoudi.R.id.tv_game_name)
        TextView tv_game_name;

        @BindView(R.id.iv_cover)
        ImageView iv_cover;

        @BindView(com.wangle.dongyoudi.R.id.center_start)
        ImageView center_start;

        @BindView(R.id.fl_video_container)
        FrameLayout fl_video_container;

        @BindView(com.wangle.dongyoudi.R.id.tv_first_publish_time)
        TextView tv_first_publish_time;

        public int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // Storing the holder as the tag lets code that has only the item view recover the
            // holder and its video container.
            itemView.setTag(this);
        }

        public FrameLayout getVideoContainer() {
            return fl_video_container;
        }
    }

    public interface OnVideoPlayListener{

    }
}
