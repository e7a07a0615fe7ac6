/*
 * Each row is filled by setGift, which picks every text and the button state from a
 * GiftListItemNewBean. The button gets no listener here; the list reaches it through getGetButton
 * to act on taps.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GiftListItemNewBean;

/**
 * One gift of a game's gift list: name, content, the claim condition and stock, the claim (or copy)
 * button, and a dividing line under it that the last row hides.
 */
public class ListGameGiftItem extends LinearLayout {
    View vLine;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvRemain;
    private TextView tvCode;
    private TextView tvGet;

    public ListGameGiftItem(Context context) {
        this(context, null);
    }

    public ListGameGiftItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.view_list_game_gift_item, this, true);
        ButterKnife.bind(this, view);
        tvTitle = view.findViewById(R.id.tv_gift_title);
        tvContent = view.findViewById(R.id.tv_gift_content);
        tvRemain = view.findViewById(R.id.tv_gift_remain);
        tvCode = view.findViewById(R.id.tv_gift_code);
        tvGet = view.findViewById(R.id.tv_gift_get);
    }

    /** Shows the gift; a claimed gift shows its code and "复制", a sold-out one "已抢光". */
    public void setGift(GiftListItemNewBean gift, boolean showLine) {
        tvTitle.setText(gift.getTitle());
        tvContent.setText(gift.getContent());
        // Only type 2 gifts carry a pay condition. payAmount 30, remain 5 and tookNum 95 give
        // "充值满30元可领 · 剩余5 · 已领95"; other types start at "剩余".
        String condition = gift.getType() == 2 ? "充值满" + gift.getPayAmount() + "元可领 · " : "";
        tvRemain.setText(condition + "剩余" + gift.getRemain() + " · 已领" + gift.getTookNum());
        // A non-empty gift code means this user already holds the gift.
        boolean claimed = !TextUtils.isEmpty(gift.getGiftCode());
        tvCode.setVisibility(claimed ? VISIBLE : GONE);
        tvCode.setText(claimed ? "礼包码：" + gift.getGiftCode() : "");
        // The order matters: a claimed gift stays copyable even when remain has dropped to 0. Only
        // unclaimed gifts with remain at or below 0 get a disabled button.
        if (claimed) {
            tvGet.setText("复制");
            tvGet.setEnabled(true);
        } else if (gift.getRemain() <= 0) {
            tvGet.setText("已抢光");
            tvGet.setEnabled(false);
        } else {
            tvGet.setText("领取");
            tvGet.setEnabled(true);
        }
        vLine.setVisibility(showLine ? VISIBLE : GONE);
    }

    /** The claim / copy button. */
    public TextView getGetButton() {
        return tvGet;
    }
}
