/*
 * Full-screen popup in which the user picks a star rating and types a review, then hands both to a
 * listener. The constructor inflates the layout and shows the popup at once at the bottom of the
 * anchor's window, then passes the text field to onPopupShown. Star changes update the shared
 * score field along with a matching description and icon. The commit button checks the text and
 * the score before calling onCommit, and tapping the fill view dismisses the popup.
 */
package com.quasanex.app.huov7.video.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.quasanex.app.huov7.view.RatingBar;
import com.game.sdk.log.T;

public class InputVideoCommentPop extends PopupWindow {

    private View anchorView;
    private ShowAndCommitListener listener;
    /**
     * Indexed by score - 1, so ratings 1 to 5 map to entries 0 to 4; scoreIcons follows the same
     * order.
     */
    private String[] scoreDescriptions = {"讨厌", "不喜欢", "还可以", "很不错", "非常棒"};
    private int[] scoreIcons = {R.mipmap.one_score_expression, R.mipmap.two_score_expression, R.mipmap.three_score_expression, R.mipmap.four_score_expression, R.mipmap.five_score_expression};
    /**
     * Stays 0 until a star is picked, so commit refuses until then.
     */
    private int score = 0;

    public InputVideoCommentPop(Context context, View anchorView, ShowAndCommitListener listener) {
        super(context);
        this.anchorView = anchorView;
        this.listener = listener;
        setupViews(context);
    }

    private void setupViews(final Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.input_video_comment_pop, null);
        setContentView(content);
        final View view_fill = content.findViewById(R.id.view_fill);
        // The ids for rating_score and tv_commit come from a different package's R class than the
        // other views.
        RatingBar rating_score = (RatingBar) content.findViewById(com.wangle.dongyoudi.R.id.rating_score);
        final ImageView iv_expression = (ImageView) content.findViewById(R.id.iv_expression);
        final TextView tv_score_des = (TextView) content.findViewById(R.id.tv_score_des);
        TextView tv_commit = (TextView) content.findViewById(com.wangle.dongyoudi.R.id.tv_commit);
        final EditText et_reply_content = (EditText) content.findViewById(R.id.et_reply_content);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        // On older Android versions a PopupWindow needs a background before outside touches and
        // the back key will dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // Resizes the window for the soft keyboard so the input row stays above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        int navigationHeight = PhoneUtil.getNavigationBarHeight(context);
        // Shown from inside the constructor, so building the popup also displays it; the y offset
        // lifts it by the navigation bar height.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, navigationHeight);
        if (this.listener != null) {
            // The listener gets the field only once the popup is already on screen.
            this.listener.onPopupShown(et_reply_content);
        }
        view_fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trim = et_reply_content.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    T.show(context, "请输入内容");
                    return;
                }
                // Checks run in order: empty text, then missing score, then length. An empty reply
                // fails first even with no rating, and 101 characters with 3 stars fails only the
                // length check.
                if (score <= 0) {
                    T.show(context, "亲，评分不能为0分哦～");
                    return;
                }
                if (trim.length() > 100) {
                    T.show(context, "回复的内容必须在100字以内哦");
                    return;
                }
                // The popup stays open after a commit; closing it is up to the listener or a tap
                // on the fill view.
                if (InputVideoCommentPop.this.listener != null) {
                    InputVideoCommentPop.this.listener.onCommit(trim, score);
                }
            }
        });
        rating_score.setClickable(true);
        rating_score.setStepSize(RatingBar.StepSize.Full);
        rating_score.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // With full step size the rating is whole, so 4 stars gives score 4, description
                // index 3 and the fourth icon.
                score = (int) ratingCount;
                tv_score_des.setText(scoreDescriptions[score - 1]);
                iv_expression.setBackgroundResource(scoreIcons[score - 1]);
            }
        });
    }

    /**
     * Both callbacks are skipped when the constructor was given a null listener.
     */
    public interface ShowAndCommitListener {
        void onPopupShown(EditText et_reply_content);

        void onCommit(String reply, int score);
    }
}
