/*
 * Renders one bargain-gift entry of the score mall and runs its redeem flow. onCreateViewHolder
 * inflates the row, and ButterKnife fills the holder. onBindViewHolder shows the title, price and
 * icon and puts a click handler on the exchange button. A tap passes a debounce, a login check, a
 * comparison of the price with the static ScoreMallNewActivity.score and a verification check.
 * Depending on the outcome, it opens the bargain confirmation dialog, a verify-or-bind dialog, a
 * toast or the login flow.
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
import com.quasanex.app.huov7.task.model.ScoreGoodsBargainBean;
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.ExchangeBarGainDialogUtil;
import com.quasanex.app.huov7.util.ExchangeVerifyOrBindDialogUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.game.sdk.log.L;
import com.game.sdk.log.T;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 超值兑换item
 */
public class ExchangeBargainGiftProvider extends ItemViewProvider<ScoreGoodsBargainBean, ExchangeBargainGiftProvider.ViewHolder> {
    @NonNull
    @Override
    protected ExchangeBargainGiftProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params apply.
        View view = inflater.inflate(R.layout.item_exchange_bargaingift, parent, false);
        ExchangeBargainGiftProvider.ViewHolder viewHolder = new ExchangeBargainGiftProvider.ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ExchangeBargainGiftProvider.ViewHolder holder, @NonNull ScoreGoodsBargainBean data) {
        holder.tv_coin.setText(data.getTitle());
        // The price is a String here; it is shown as-is and parsed only when a tap checks the
        // balance.
        holder.tv_score.setText(String.valueOf(data.getPrice()));
        // data.getIcon() may be null here; it is logged as text before the image loads.
        L.log("超值兑换头像："+String.valueOf(data.getIcon()));
        GlideUtils.loadRoundedWithPlaceholder(holder.iv_score_img, data.getIcon(),   R.mipmap.exchange_bargain_gift_icon);
        // The listener is replaced on every bind, so a recycled row's button always acts on the
        // current data.
        holder.tv_exchange_score.setOnClickListener(v -> {
            // Returns early when isFastClick1000 reports a repeat tap, so a quick double tap does
            // not start the flow twice.
            if (CommonUtil.isFastClick1000()) {
                return;
            }
            // 登录
            AuthLoginUtil.getInstance().checkLogin(holder.itemView.getContext(), new AuthLoginUtil.OnLoginListener() {
                @Override
                public void onLoginSuccess() {
                    // 判断当前积分
                    if (ScoreMallNewActivity.score < Integer.parseInt(data.getPrice())) {
                        T.show(holder.itemView.getContext(), (CharSequence) "您的积分不足");
                    } else {
                        // 手机验证 or 实名验证
                        AuthLoginUtil.getInstance().checkVerify(holder.itemView.getContext(), new AuthLoginUtil.OnVerifyListener() {
                            @Override
                            public void onVerified() {
                                // The verified, still-verifying and verify-error results all open
                                // this same confirmation dialog with price, title and code.
                                ExchangeBarGainDialogUtil.Companion.getInstance().show(holder.itemView.getContext(), data.getPrice(), data.getTitle(), data.getCode());
                            }

                            @Override
                            public void onVerifying() {
                                ExchangeBarGainDialogUtil.Companion.getInstance().show(holder.itemView.getContext(), data.getPrice(), data.getTitle(), data.getCode());
                            }

                            @Override
                            public void onNeedVerify() {
                                // Argument 2 goes with the needs-verification result and 1 with
                                // the needs-binding result below.
                                ExchangeVerifyOrBindDialogUtil.Companion.getInstance().showDialog(holder.itemView.getContext(), 2);
                            }

                            @Override
                            public void onNeedBind() {
                                ExchangeVerifyOrBindDialogUtil.Companion.getInstance().showDialog(holder.itemView.getContext(), 1);
                            }

                            @Override
                            public void onVerifyError() {
                                ExchangeBarGainDialogUtil.Companion.getInstance().show(holder.itemView.getContext(), data.getPrice(), data.getTitle(), data.getCode());
                            }
                        });
                    }
                }

                @Override
                public void onLoginFailure(String message) {
                    // The failure message is ignored, and the login flow is started instead.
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
