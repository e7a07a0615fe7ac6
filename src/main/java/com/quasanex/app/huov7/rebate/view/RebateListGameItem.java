/*
 * Inflates a game row into this LinearLayout and binds a GameBean to it: the icon, the name, the
 * genre names joined by spaces, the coloured tags and the pay date. The layout comes from
 * layoutId, which subclasses override, and the same child ids are looked up whichever layout is
 * used. setNormalMode and setSearchMode change only the visibility of the child views.
 */
package com.quasanex.app.huov7.rebate.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.util.GlideUtils;

/**
 * A game row of the rebate lists: icon, name, genres and tags; in rebate mode the last pay date
 * with an "apply" button instead of the tags. Search mode hides the button and tags.
 */
public class RebateListGameItem extends LinearLayout {

    ImageView ivIcon;
    TextView tvName;
    TextView tvType;
    RebateGameTagView gameTagView;
    LinearLayout llRebateMoney;
    TextView tvPayDate;
    TextView tvApply;

    public RebateListGameItem(Context context) {
        super(context);
        // layoutId is called from this constructor before a subclass's own fields are set, so an
        // override must not depend on them. Any layout it returns must contain the ids read below,
        // or setGameBean dereferences a null view.
        LayoutInflater.from(context).inflate(layoutId(), this, true);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ivIcon = findViewById(R.id.iv_game_icon);
        tvName = findViewById(R.id.tv_game_name);
        tvType = findViewById(R.id.tv_game_type);
        gameTagView = findViewById(R.id.gameTagView);
        llRebateMoney = findViewById(R.id.ll_rebate_money);
        tvPayDate = findViewById(R.id.tv_pay_date);
        tvApply = findViewById(R.id.tv_apply);
    }

    protected int layoutId() {
        return R.layout.item_rebate_game_list_item;
    }

    public void setGameBean(GameBean bean) {
        GlideUtils.loadImage(ivIcon, bean.getIcon(), R.mipmap.ic_launcher);
        tvName.setText(bean.getGamename());
        StringBuilder types = new StringBuilder();
        if (bean.getGameTypeList() != null) {
            for (String t : bean.getGameTypeList()) {
                // Puts a separator only between entries, so ["RPG", "卡牌"] gives "RPG 卡牌"; a null
                // list leaves the text empty.
                if (types.length() > 0) types.append(" ");
                types.append(t);
            }
        }
        tvType.setText(types.toString());
        // Cleared first so that binding the same row again does not keep the previous game's tags.
        gameTagView.clearTags();
        if (bean.getType() != null) {
            for (GameBean.TypeBean t : bean.getType()) {
                // Only entries with gtype 1 become tags. Their colours arrive without the leading
                // #, so FF6600 becomes #FF6600 before parsing.
                if (t.getGtype() == 1) gameTagView.addTag(t.getName(), "#" + t.getFont_color(), "#" + t.getBg_color());
            }
        }
        gameTagView.showTags();
        tvPayDate.setText(bean.getPay_date() == null ? "" : "充值日期：" + bean.getPay_date());
    }

    /** Normal mode shows the game as in any game list; otherwise it is a rebate row with "apply". */
    public void setNormalMode(boolean normal) {
        tvApply.setVisibility(normal ? View.GONE : View.VISIBLE);
    }

    public void setSearchMode() {
        // setNormalMode only touches the apply button, so the tags and money row hidden here stay
        // hidden.
        tvApply.setVisibility(View.GONE);
        gameTagView.setVisibility(View.GONE);
        llRebateMoney.setVisibility(View.GONE);
    }

    public RebateGameTagView getGameTagView() {
        return gameTagView;
    }

    public LinearLayout getLlRebateMoney() {
        return llRebateMoney;
    }
}
