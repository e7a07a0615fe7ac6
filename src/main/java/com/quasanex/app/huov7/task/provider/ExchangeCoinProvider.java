/*
 * Renders one platform-coin exchange entry of the score mall and runs its redeem flow. The row
 * shows the coin amount and the points price. A tap anywhere on the row passes a debounce, a login
 * check, a comparison with the static ScoreMallNewActivity.score and a verification check before
 * the coin exchange dialog opens. Unlike the bargain-gift row, the price is compared as a number,
 * a pending verification ends in a toast, and a verification error opens the verify dialog.
 */
package com.quasanex.app.huov7.task.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.task.model.ScoreGoodsBean;
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.ExchangeCoinDialogUtil;
import com.quasanex.app.huov7.util.ExchangeVerifyOrBindDialogUtil;
import com.game.sdk.log.T;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 兑换平台币item
 */
public class ExchangeCoinProvider extends ItemViewProvider<ScoreGoodsBean, ExchangeCoinProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_exchange_coin, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ScoreGoodsBean data) {
        // E.g. a ptbPrice of 10 shows "10平台币".
        holder.tv_coin.setText(data.getPtbPrice() + "平台币");
        holder.tv_score.setText(String.valueOf(data.getPrice()));
        // The whole row is clickable here, and the listener is replaced on each bind so it always
        // uses the current data.
        holder.itemView.setOnClickListener(v -> {
            // Quick repeat taps are dropped so the flow does not start twice.
            if (CommonUtil.isFastClick1000()) {
                return;
            }
            // 登录
            AuthLoginUtil.getInstance().checkLogin(holder.itemView.getContext(), new AuthLoginUtil.OnLoginListener() {
                @Override
                public void onLoginSuccess() {
                    // 判断当前积分
                    if (ScoreMallNewActivity.score < data.getPrice()) {
                        T.show(holder.itemView.getContext(), (CharSequence) "您的积分不足");
                    } else {
                        // 手机验证 or 实名验证
                        AuthLoginUtil.getInstance().checkVerify(holder.itemView.getContext(), new AuthLoginUtil.OnVerifyListener() {
                            @Override
                            public void onVerified() {
                                // Passes the points price, the coin amount and the item id to the
                                // exchange confirmation.
                                ExchangeCoinDialogUtil.Companion.getInstance().showExchangeCoinTip(holder.itemView.getContext(), data.getPrice(), data.getPtbPrice(), data.getId());
                            }

                            @Override
                            public void onVerifying() {
                                // A verification that is still in progress blocks the exchange
                                // with a toast instead of a dialog.
                                T.show(holder.itemView.getContext(), (CharSequence) "实名信息未确认，兑换失败");
                            }

                            @Override
                            public void onNeedVerify() {
                                ExchangeVerifyOrBindDialogUtil.Companion.getInstance().showDialog(holder.itemView.getContext(), 2);
                            }

                            @Override
                            public void onNeedBind() {
                                ExchangeVerifyOrBindDialogUtil.Companion.getInstance().showDialog(holder.itemView.getContext(), 1);
                            }

                            @Override
                            public void onVerifyError() {
                                // A verification error is handled like needing verification and
                                // shows the same dialog with argument 2.
                                ExchangeVerifyOrBindDialogUtil.Companion.getInstance().showDialog(holder.itemView.getContext(), 2);
                            }
                        });
                    }
                }

                @Override
                public void onLoginFailure(String message) {
                    // The failure message is not shown; the login flow starts instead.
                    AuthLoginUtil.getInstance().startLogin(holder.itemView.getContext(), false);
                }
            });
        });

    }


    public interface OnExchangeListener {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_score_img)
        ImageView iv_score_img;
        @BindView(R.id.tv_coin)
        TextView tv_coin;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.tv_exchange_score)
        TextView tv_exchange_score;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind locates the generated _ViewBinding class, which fills the four
            // annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
