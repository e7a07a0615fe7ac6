/*
 * Inflates the tile once and looks up its two views. setGameBean fills them and stores the bean
 * that the click listener reads.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

/**
 * A recommended-game tile: the game's icon over its name; tapping it opens the game's detail
 * page.
 */
public class RecGameItemView extends LinearLayout {

    private final RoundedImageView ivGameImg;
    private final TextView tvGameName;
    private GameBean gameBean;

    public RecGameItemView(Context context) {
        this(context, null);
    }

    public RecGameItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.item_rec_game, this, true);
        ivGameImg = view.findViewById(R.id.iv_game_img);
        tvGameName = view.findViewById(R.id.tv_game_name);
        // The listener is set once and reads gameBean at tap time, so a reused tile opens
        // whichever game was set last.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setGameBean does nothing.
                if (gameBean != null) {
                    GameDetailActivity.start(v.getContext(), gameBean.getGameid());
                }
            }
        });
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        tvGameName.setText(gameBean.getGamename());
        GlideUtils.loadRounded(ivGameImg, gameBean.getIcon());
    }
}
