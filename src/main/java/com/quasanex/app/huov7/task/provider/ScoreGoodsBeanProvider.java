/*
 * Shows each ScoreGoodsBean as a row in a multitype RecyclerView list, with its icon and an
 * exchange text that acts as a button. A tap that passes the fast-click check sends a request to
 * the user/isLogin endpoint. The request body is an empty serialized CommPageRequstBean and
 * carries the auth key derived from it. Only a successful response passes the tapped bean to the
 * OnExchangeListener given through setExchangeListener; failures are only logged. With no listener
 * set, a successful tap has no visible effect.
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
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.task.model.ScoreGoodsBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import me.drakeet.multitype.ItemViewProvider;

public class ScoreGoodsBeanProvider extends ItemViewProvider<ScoreGoodsBean,ScoreGoodsBeanProvider.ViewHolder> {

    private OnExchangeListener exchangeListener;

    public void setExchangeListener(OnExchangeListener exchangeListener) {
        this.exchangeListener = exchangeListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_score_goods_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ScoreGoodsBean scoreGoodsBean) {

        GlideUtils.loadImage(holder.iv_score_img,scoreGoodsBean.getIcon(), R.mipmap.default_icon_3);
        // A new click listener is set on every bind, so a recycled holder's listener is replaced
        // and always refers to the bean it currently shows.
        holder.tv_exchange_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When CommonUtil.isFastClick1000 reports a fast click, the tap is dropped and no
                // request is sent.
                if(CommonUtil.isFastClick1000()) return;
                exchangeScore(view,scoreGoodsBean);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_score_img)
        ImageView iv_score_img;
        @BindView(R.id.tv_exchange_score)
        TextView tv_exchange_score;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnExchangeListener{
        void onExchange(ScoreGoodsBean goodsBean);
    }

    /**
     * The request carries nothing from the tapped goods. The bean is only captured by the callback
     * and handed to the listener once the response succeeds.
     */
    private void exchangeScore(View view, ScoreGoodsBean scoreGoodsBean) {
        CommPageRequstBean requstBean = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(view.getContext(),
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
               // exchangeListener is read when the response arrives, not at tap time, so a
               // listener set or cleared in between is the one that gets called.
               if(null!=exchangeListener)
               exchangeListener.onExchange(scoreGoodsBean);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                L.log("",error_code + " " + error_msg);
            }

            @Override
            public void onDataSuccess(Object data, String error_code, String error_msg) {
                super.onDataSuccess(data, error_code, error_msg);
            }

        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // The loading display is turned off, so the row shows nothing new until the listener
        // reacts.
        callback.setShowLoading(false);

        RxVolley.a(AppApi.getUrl("user/isLogin"), httpParamsBuild.getHttpParams(), callback);
    }

}
