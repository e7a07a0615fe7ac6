/*
 * Shows gift cards as rows of item_new_user_gift_card: the game name, an icon loaded from a URL
 * with a default image resource, and a line joining the game's categories and its score. Two taps
 * go to the OnClickLisener set with setOnClickListener: the apply label sends onApply with the
 * card id, and the icon sends onDetail with the game id as text. Both are skipped when
 * CommonUtil.isFastClick1000 returns true, and both look the item up by the position passed to
 * that bind.
 */
package com.quasanex.app.huov7.newusergift.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.newusergift.model.GiftCardResultBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

public class NewUserGiftCardAdapter extends RecyclerView.Adapter<NewUserGiftCardAdapter.ViewHolder> {
    List<GiftCardResultBean> items;
    /**
     * Null until setOnClickListener is called; both tap handlers call it without a check.
     */
    OnClickLisener onClickListener;

    public NewUserGiftCardAdapter(List<GiftCardResultBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Appending an empty string makes a null game name show as the text null.
        holder.nameView.setText(items.get(position).getGameName() + "");

        GlideUtils.loadImage(holder.iconView, items.get(position).getIcon(),
                R.mipmap.default_icon_2);

        // Built fresh on each bind from getGameClassifyList, which must not be null because its
        // size is read directly.
        String typeStr = "";

        // Join the game's categories with a middle dot
        for (int i = 0; i < items.get(position).getGameClassifyList().size(); i++) {
            // The first category goes in bare and each later one is prefixed with a middle dot.
            // Example: [A, B, C] gives A·B·C.
            if (i == 0 || i == items.get(position).getGameClassifyList().size()) {
                typeStr += items.get(position).getGameClassifyList().get(i);
            } else {
                typeStr += "·" + items.get(position).getGameClassifyList().get(i);
            }
        }

        // Example: categories [A, B] with score 9 give A·B 9分; with an empty category list the
        // line is just the space and score, as in " 9分".
        typeStr += " " + items.get(position).getScore() + "分";

        holder.typeView.setText(typeStr);

        holder.applyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick1000()) {
                    return;
                }
                // Reads items by the position captured at this bind; the card id goes to onApply
                // as given.
                onClickListener.onApply(items.get(position).getCardId());
            }
        });
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick1000()) {
                    return;
                }
                // The game id is turned into a String by concatenation, so onDetail receives its
                // text form whatever type getGameId returns.
                onClickListener.onDetail(items.get(position).getGameId() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_user_gift_card, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    public void setOnClickListener(OnClickLisener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * onApply receives the value of getCardId, and onDetail receives the game id already converted
     * to text.
     */
    public interface OnClickLisener {
        void onApply(String giftId);
        void onDetail(String gameId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;
        TextView typeView;
        TextView applyView;

        /**
         * Looks up the four child views once per inflated row, so binding a recycled row only sets
         * text, images and listeners.
         */
        ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_gift_name);
            iconView = view.findViewById(R.id.iv_head);
            typeView = view.findViewById(R.id.tv_type);
            applyView = view.findViewById(R.id.tv_apply);
        }
    }
}
