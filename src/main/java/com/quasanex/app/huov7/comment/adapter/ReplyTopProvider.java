/*
 * Renders one comment entry, a ReplyTopBean wrapping a CommentBean, inside a multi-type
 * RecyclerView list. onCreateViewHolder inflates the item layout, and the ViewHoler constructor
 * binds its views. onBindViewHolder then copies the comment's avatar, name, star score, honor
 * badge, text, image grid, time and counts into those views. Holders are recycled across items, so
 * every optional view is explicitly shown or hidden on each bind. The image grid also adds its
 * spacing decoration only once per RecyclerView.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.CommentItemImageAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.model.CommentBean;
import com.quasanex.app.huov7.comment.model.ReplyTopResultBean;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.app.huov7.view.RatingBar;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class ReplyTopProvider extends ItemViewProvider<ReplyTopResultBean.ReplyTopBean, ReplyTopProvider.ViewHoler> {
    /**
     * Used only by the image-grid decoration to convert dp spacing to pixels; the rest of the
     * binding uses the item view's own context.
     */
    private Context context;

    public ReplyTopProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the item itself; parent is still passed
        // so the root's layout params are resolved against it.
        View rootView = inflater.inflate(R.layout.item_comment_of_reply_top, parent, false);
        ViewHoler viewHoler = new ViewHoler(rootView);
        return viewHoler;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holer, @NonNull ReplyTopResultBean.ReplyTopBean replyTopBean) {
        // Every value read below comes from this bean, so getCommentInfo must not return null.
        CommentBean commentBean = replyTopBean.getCommentInfo();
        //加载头像
        GlideUtils.loadRoundedWithPlaceholder(holer.riv_head_img , commentBean.getAvatar() , R.mipmap.default_portrait_icon);
        holer.tv_nickName.setText(commentBean.getNickname());
        int score = commentBean.getUserScoring();
        // Set on every bind so the bar stays display-only, whatever item the recycled holder
        // showed before.
        holer.rating_score.setClickable(false);
        //判断评论打分
        if (score>0){
            holer.rating_score.setVisibility(View.VISIBLE);
            holer.rating_score.setStar(score);
        }else{
            // 不可见，但是要占位
            holer.rating_score.setVisibility(View.INVISIBLE);
        }

        int gloryVipLevel = commentBean.getGloryVipLevel();
        //判断荣誉会员等级
        if (gloryVipLevel > 0){
            holer.tv_cur_honor_vip_level.setVisibility(View.VISIBLE);
            holer.tv_cur_honor_vip_level.setText("荣誉V"+gloryVipLevel);
        }else{
            holer.tv_cur_honor_vip_level.setVisibility(View.GONE);
        }

        holer.tv_comment_content.setText(commentBean.getContent());

        List<String> imgList = commentBean.getImage();
        //判断图片
        if (imgList != null && imgList.size()>0){
            holer.rv_img.setVisibility(View.VISIBLE);

            // Three columns. A new manager on each bind replaces whatever the recycled grid used
            // before.
            MyGridLayoutManager manager = new MyGridLayoutManager(holer.itemView.getContext(), 3);
            holer.rv_img.setLayoutManager(manager);

            // Binding runs again for every recycled holder, so without this check decorations
            // would pile up and the gaps would grow on each reuse.
            if(holer.rv_img.getItemDecorationCount() == 0){
                holer.rv_img.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Offsets depend on the column, position mod 3: column 0 gets the 4dp gap
                        // on the right, column 1 on both sides, column 2 only on the left. For
                        // example, position 5 gives 5 % 3 = 2, so left only, and since 5 >= 3 it
                        // also gets the top gap below.
                        int space = BaseAppUtil.dpToPx(context, 4.0F);
                        switch (parent.getChildAdapterPosition(view) % 3){
                            case 0:
                                outRect.left = 0;
                                outRect.right = space;
                                break;
                            case 1:
                                outRect.left = space;
                                outRect.right = space;
                                break;
                            default:
                                outRect.left = space;
                        }
                        //从第二行起，顶部留出间距
                        if(parent.getChildAdapterPosition(view) >= 3){
                            outRect.top = BaseAppUtil.dpToPx(context, 3.0F);
                        }else{
                            outRect.top = 0;
                        }
                    }

                    @Override
                    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                        super.onDraw(c, parent, state);
                    }

                    @Override
                    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                        super.onDrawOver(c, parent, state);
                    }
                });
            }

            // A new adapter on each bind holds this comment's image URLs. Turning nested scrolling
            // off leaves scrolling to the outer list.
            CommentItemImageAdapter adapter = new CommentItemImageAdapter(imgList);
            holer.rv_img.setAdapter(adapter);
            holer.rv_img.setNestedScrollingEnabled(false);
        }else{
            holer.rv_img.setVisibility(View.GONE);
        }

        // create_time is in seconds while Date takes milliseconds, so 90 becomes 90000. The long
        // literal keeps the product in long arithmetic. Formatting uses the device's default time
        // zone and locale.
        String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(commentBean.getCreate_time() * 1000L));
        holer.tv_date.setText(timeStr);
        holer.tv_browse_count.setText("浏览"+0+"次");

        int replyNum = commentBean.getReply_num();
        int likeNum = commentBean.getLike_num();

        // A count of zero or below is shown as 0, so negative values never reach the screen.
        if (replyNum > 0){
            holer.tv_reply_count.setText(String.valueOf(replyNum));
        }else{
            holer.tv_reply_count.setText(String.valueOf(0));
        }
        if (likeNum > 0){
            holer.tv_like_count.setText(String.valueOf(likeNum));
        }else{
            holer.tv_like_count.setText(String.valueOf(0));
        }
    }

    static class ViewHoler extends RecyclerView.ViewHolder{
        @BindView(com.wangle.dongyoudi.R.id.riv_head_img)
        RoundedImageView riv_head_img;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(com.wangle.dongyoudi.R.id.rating_score)
        RatingBar rating_score;
        @BindView(com.wangle.dongyoudi.R.id.tv_cur_honor_vip_level)
        TextView tv_cur_honor_vip_level;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_comment_content)
        TextView tv_comment_content;
        @BindView(R.id.rv_img)
        RecyclerView rv_img;
        @BindView(R.id.tv_browse_count)
        TextView tv_browse_count;
        @BindView(R.id.ll_reply_ccount_container)
        View ll_reply_ccount_container;
        @BindView(R.id.tv_reply_count)
        TextView tv_reply_count;
        @BindView(R.id.ll_like_count_container)
        View ll_like_count_container;
        @BindView(R.id.tv_like_count)
        TextView tv_like_count;

        public ViewHoler(View itemView){
            super(itemView);
            ButterKnife.bind(this , itemView);

        }
    }
}
