/*
 * Binds a lucky-buy listing row and runs the chain of checks that its buy button starts. A tap
 * passes a fast-click guard and a login check, then calls checkGameStatus, checkAddiction,
 * checkRealName and checkBuy in that order. Each step calls the next one only on its passing
 * outcome, and otherwise shows a toast or dialog and stops. An offline game or a failed status
 * request posts LuckyBuyFailEvent. Locked and sold results post UpdateLuckyBuyListEvent so the
 * list's owner can react. Every step after login uses the constructor's context, while the login
 * calls use the clicked view's context.
 */
package com.quasanex.app.huov7.luckybuy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.databinding.ItemLuckyBuyLayoutBinding
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyBean
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyFailEvent
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyPreCheckRequestBean
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyRecordGameCheckResultBean
import com.quasanex.app.huov7.luckybuy.model.UpdateLuckyBuyListEvent
import com.quasanex.app.huov7.luckybuy.view.LuckBuyTipDialogUtil
import com.quasanex.app.huov7.luckybuy.view.LuckybuyConfirmDialogUtil
import com.quasanex.app.huov7.model.AddictionInfoCallBack
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.ExchangeVerifyOrBindDialogUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.RxVolleyUtil
import com.quasanex.app.huov7.util.UnderageTipDialogUtil
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.game.sdk.SdkConstant
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import me.drakeet.multitype.ItemViewProvider
import org.greenrobot.eventbus.EventBus

class LuckyBuyBeanProvider(val context: Context) : ItemViewProvider<LuckyBuyBean, LuckyBuyBeanProvider.ViewHolder>() {


    class ViewHolder(val binding: ItemLuckyBuyLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = ItemLuckyBuyLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LuckyBuyBean) {

        // The icon is loaded through GlideUtils with default_icon_2 passed as the fallback
        // resource.
        GlideUtils.loadRoundedOrGif(
            holder.binding.gameIcon,
            item.icon,
            R.mipmap.default_icon_2
        )

        val gameName = holder.binding.gameName
        gameName.text = item.gameName

        val gameClassifyList = item.gameClassifyList
        // Null or empty lists use INVISIBLE so the row keeps its layout space. One entry is shown
        // alone. Two or more show only the first two joined by a middle dot, so ["RPG", "Card",
        // "Idle"] becomes "RPG·Card".
        if (gameClassifyList.isNullOrEmpty()) {
            val gameType = holder.binding.gameType
            gameType.visibility = View.INVISIBLE
        } else {
            val gameType = holder.binding.gameType
            gameType.visibility = View.VISIBLE
            if (gameClassifyList.size == 1) {
                gameType.text = gameClassifyList[0]
            } else {
                gameType.text = gameClassifyList[0] + "·" + gameClassifyList[1]
            }
        }


        val server = holder.binding.server
        server.text = item.serverName

        val totalRecharge = holder.binding.totalRecharge
        // The label is fixed text around chargeAmount, which is shown as-is with a yuan unit after
        // it.
        totalRecharge.text = "小号累计充值：${item.chargeAmount}元"

        val price = holder.binding.price
        price.text = item.price.toString()


        holder.binding.buy.setOnClickListener {
            // Taps that CommonUtil reports as coming too soon after the previous one are dropped,
            // so the request chain is not started twice.
            if (!CommonUtil.isFastClick500()) {
                AuthLoginUtil.getInstance()
                    .checkLogin(it.context, object : AuthLoginUtil.OnLoginListener {
                        override fun onLoginSuccess() {
                            // This uses the provider's constructor context, not the clicked view's
                            // context, so every later toast and dialog is attached to that
                            // context.
                            checkGameStatus(item, context)
                        }

                        override fun onLoginFailure(str: String?) {
                            // This only opens login. This callback never reaches checkGameStatus,
                            // so the purchase chain does not resume here.
                            AuthLoginUtil.getInstance().startLogin(it.context, false)
                        }

                    })
            }
        }



        // A tap anywhere else on the row opens the game's detail page, and the gameId is passed as
        // a string.
        holder.itemView.setOnClickListener {
            GameDetailActivity.start(it.context, item.gameId.toString())
        }
    }


    /**
     * Sends gameId to game/gameStatus with a loading dialog. A status of exactly 1 continues to
     * checkAddiction. Any other status, such as 0 or 2, counts as an offline game.
     */
    private fun checkGameStatus(item: LuckyBuyBean, context: Context) {
        val params = AppApi.buildParams("game/gameStatus")
        params.a("gameId", item.gameId.toString())
        RxVolleyUtil.requestWithDialog(
            AppApi.getUrl("game/gameStatus"),
            params,
            object : HttpJsonCallBackDialog<LuckyBuyRecordGameCheckResultBean>() {
                override fun onDataSuccess(data: LuckyBuyRecordGameCheckResultBean) {
                    if (data.data.status == 1) {
                        checkAddiction(context, item)
                    } else {
                        T.show(context, "该游戏已下线")
                        EventBus.getDefault().post(LuckyBuyFailEvent())
                    }
                }

                // Network and server failures are handled like an offline game: the same toast is
                // shown and the same failure event is posted after the base class's handling.
                override fun onFailure(code: Int, msg: String?, extra: String?) {
                    super.onFailure(code, msg, extra)
                    T.show(context, "该游戏已下线")
                    EventBus.getDefault().post(LuckyBuyFailEvent())
                }
            })
    }


    /**
     * When anti-addiction is switched off, the verification step is skipped and the flow goes
     * straight to the real-name check. Verified, verifying and an unreadable state all continue;
     * needing verification or binding opens dialog type 3 and stops the flow.
     */
    private fun checkAddiction(context: Context, item: LuckyBuyBean) {
        if (SdkConstant.isOpenAntiAddiction) {
            val util = AuthLoginUtil.getInstance()
            util.checkVerify(context, object : AuthLoginUtil.OnVerifyListener {
                override fun onVerified() {
                    checkRealName(context, item)
                }

                override fun onNeedVerify() {
                    ExchangeVerifyOrBindDialogUtil.instance.showDialog(context, 3)
                }

                override fun onVerifying() {
                    checkRealName(context, item)
                }

                override fun onNeedBind() {
                    ExchangeVerifyOrBindDialogUtil.instance.showDialog(context, 3)
                }

                override fun onVerifyError() {
                    checkRealName(context, item)
                }
            })
        } else {
            checkRealName(context, item)
        }
    }


    /**
     * Unlike the other steps this method is public. Only matured continues to checkBuy. An
     * unverified account gets dialog type 3, an underage account gets the underage tip, and
     * verification still in progress gets a toast saying the purchase can't be made.
     */
    fun checkRealName(context: Context, item: LuckyBuyBean) {
        BaseAppUtil.queryAddictionInfo(context, object : AddictionInfoCallBack {
            override fun matured() {
                checkBuy(context, item)
            }

            override fun notVerify() {
                ExchangeVerifyOrBindDialogUtil.instance.showDialog(context, 3)
            }

            override fun underage() {
                UnderageTipDialogUtil.instance.show(context)
            }

            override fun validationing() {
                T.show(context, "实名认证中，无法购买")
            }

        })

    }


    /**
     * Serializes a request bean holding goodsId to JSON. HttpParamsBuild supplies both the request
     * parameters and the authkey that the decoding callback is built with. The returned status
     * picks the outcome. Status 0 opens the confirm dialog with goodsId and serverName. Status 1
     * (locked) and 3 (sold) each show a toast, post a list refresh event and open tip dialog 1 or
     * 2. Status 2 (an unpaid order exists) only shows a toast. Null data or any other status does
     * nothing.
     */
    private fun checkBuy(context: Context, item: LuckyBuyBean) {
        val bean = LuckyBuyPreCheckRequestBean()
        bean.goodsId = item.goodsId
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val callback =
            object : HttpCallbackDecode<OptStatusBean?>(context, paramsBuild.authkey, true) {
                override fun onDataSuccess(data: OptStatusBean?) {
                    data?.let {
                        when (it.status) {
                            0 -> {
                                LuckybuyConfirmDialogUtil().showDialog(
                                    context,
                                    item.goodsId,
                                    item.serverName
                                )
                            }
                            1 -> {
                                T.show(context, "该商品被锁定")
                                EventBus.getDefault().post(UpdateLuckyBuyListEvent())
                                LuckBuyTipDialogUtil().showDialog(context, 1)
                            }
                            2 -> {
                                T.show(context, "您有待支付的订单")
                            }
                            3 -> {
                                T.show(context, "该商品已出售")
                                EventBus.getDefault().post(UpdateLuckyBuyListEvent())
                                LuckBuyTipDialogUtil().showDialog(context, 2)
                            }
                        }
                    }
                }

                // Failures are only logged, so the user gets no feedback from this callback.
                override fun onFailure(code: String, msg: String) {
                    L.log("", code + " " + msg)
                }
            }
        // The precheck runs with the callback's toast, loading and loading-cancel options switched
        // off, so a result becomes visible only through the branches above.
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.a(
            AppApi.getUrl("luckyBuy/buyCheck"),
            paramsBuild.httpParams,
            callback
        )
    }


}
