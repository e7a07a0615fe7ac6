/*
 * Binds a buy list card's child views to typed fields. inflate builds the card from its layout
 * resource without attaching it, optionally adds it to the parent, and then hands it to bind. bind
 * finds each required child by ID in a fixed order: icon, attribute row, right container and then
 * the text views. It returns a binding whose final fields are set once in the private constructor,
 * or throws with the name of the first child that is absent.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class ItemLuckyBuyLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView root;
    @NonNull
    public final ImageView gameIcon;
    @NonNull
    public final TextView buy;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final TextView gameType;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView server;
    @NonNull
    public final TextView totalRecharge;

    private ItemLuckyBuyLayoutBinding(@NonNull CardView root, @NonNull ImageView gameIcon, @NonNull LinearLayout gameAttribute, @NonNull LinearLayout rightContainer, @NonNull TextView buy, @NonNull TextView gameName, @NonNull TextView gameType, @NonNull TextView price, @NonNull TextView server, @NonNull TextView totalRecharge) {
        this.root = root;
        this.gameIcon = gameIcon;
        this.buy = buy;
        this.gameName = gameName;
        this.gameType = gameType;
        this.price = price;
        this.server = server;
        this.totalRecharge = totalRecharge;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemLuckyBuyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the card itself rather
        // than the parent, so bind always searches from the card. When attachToParent is true,
        // parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_lucky_buy_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLuckyBuyLayoutBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingView;
        // Each lookup first stores its name in missingView and then breaks out of this block if
        // findViewById returns null. For example, if iv_game_icon and ll_game_attribute are found
        // but ll_right_container is not, the break leaves missingView as "llRightContainer".
        missingId: {
            missingView = "ivGameIcon";
            ImageView gameIcon = rootView.findViewById(R.id.iv_game_icon);
            if (gameIcon == null) {
                break missingId;
            }

            missingView = "llGameAttribute";
            LinearLayout gameAttribute = rootView.findViewById(R.id.ll_game_attribute);
            if (gameAttribute == null) {
                break missingId;
            }

            missingView = "llRightContainer";
            LinearLayout rightContainer = rootView.findViewById(R.id.ll_right_container);
            if (rightContainer == null) {
                break missingId;
            }

            missingView = "tvBuy";
            TextView buy = rootView.findViewById(com.wangle.dongyoudi.R.id.tv_buy);
            if (buy == null) {
                break missingId;
            }

            missingView = "tvGameName";
            TextView gameName = rootView.findViewById(com.wangle.dongyoudi.R.id.tv_game_name);
            if (gameName == null) {
                break missingId;
            }

            missingView = "tvGameType";
            TextView gameType = rootView.findViewById(R.id.tv_game_type);
            if (gameType == null) {
                break missingId;
            }

            missingView = "tvPrice";
            TextView price = rootView.findViewById(com.wangle.dongyoudi.R.id.tv_price);
            if (price == null) {
                break missingId;
            }

            missingView = "tvServer";
            TextView server = rootView.findViewById(R.id.tv_server);
            if (server == null) {
                break missingId;
            }

            missingView = "tvTotalRecharge";
            TextView totalRecharge = rootView.findViewById(R.id.tv_total_recharge);
            if (totalRecharge == null) {
                break missingId;
            }

            // rootView is cast to CardView, so the layout's top-level view must be a CardView or
            // the cast throws ClassCastException.
            return new ItemLuckyBuyLayoutBinding((CardView) rootView, gameIcon, gameAttribute,
                    rightContainer, buy, gameName, gameType, price, server, totalRecharge);
        }
        // Only a break reaches this line, so missingView always names the first required view
        // whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
