/*
 * Fills one row of the new-game rebate list and sends the claim request when its button is tapped.
 * onBindViewHolder shows the game icon, a platform badge, the rebate end time, the cumulative
 * charge and the rebate amount from a NewGameRebateBean. The button leads to receiveNewGameRebate,
 * either directly or after a confirmation dialog. receiveNewGameRebate posts the game id and
 * rebate amount as JSON and reports the outcome with a result dialog or a toast. The provider
 * keeps no state of its own: each click works only from the bean captured at bind time.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.databinding.ItemHonorVipNewgameRebateBinding
import com.quasanex.app.huov7.honor_vip.model.HonorVipNewGameRebateReceiveRequestBean
import com.quasanex.app.huov7.honor_vip.model.NewGameRebateBean
import com.quasanex.app.huov7.honor_vip.view.HonorVipDoubleCardAndRebateTipDialogUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.util.GlideUtils
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import me.drakeet.multitype.ItemViewProvider

class HonorVipNewGameRebateProvider() : ItemViewProvider<NewGameRebateBean, HonorVipNewGameRebateProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemHonorVipNewgameRebateBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, bean: NewGameRebateBean) {
        GlideUtils.loadRoundedOrGif(holder.binding.gameIcon, bean.icon, R.mipmap.default_icon_2)
        // Only a from value of exactly 3 gets the Android badge; every other value, including 0,
        // falls to the iOS badge.
        if (bean.from == 3) {
            holder.binding.platformType.setBackgroundResource(R.mipmap.android_type_icon)
        } else {
            holder.binding.platformType.setBackgroundResource(R.mipmap.ios_type_icon)
        }
        holder.binding.tvGameName.text = bean.gameName
        // endTime is in seconds and is scaled to milliseconds before formatting, so endTime 60
        // becomes 60000 ms.
        holder.binding.tvRebateEndTime.text =
            "返利截止时间：" + BaseAppUtil.formatTime(bean.endTime * 1000, "yyyy.MM.dd HH:mm:ss")
        holder.binding.tvTotalRechargeAmount.text = "累计充值金额：¥${bean.chargeAmount}"
        holder.binding.tvRebateCount.text = "${bean.rebateAmount}"
        holder.binding.rebateButton.setOnClickListener {
            // The confirmation dialog is added in one case only: the rebate window is still open
            // and the charge is below 1000. A charge of 999.5 shows the dialog, while 1000 or any
            // expired window sends the claim at once.
            if (System.currentTimeMillis() < bean.endTime * 1000) {
                if (bean.chargeAmount < 1000f) {
                    // Dialog type 1 with amount 0f asks the user to confirm; the claim is sent
                    // only from onConfirm, so dismissing the dialog sends nothing.
                    HonorVipDoubleCardAndRebateTipDialogUtil().showTipDialog(
                        it.context,
                        1,
                        0f,
                        object : HonorVipDoubleCardAndRebateTipDialogUtil.OnComfirmReceiveListener {
                            override fun onConfirm() {
                                receiveNewGameRebate(it.context, bean)
                            }
                        })
                } else {
                    receiveNewGameRebate(it.context, bean)
                }
            } else {
                receiveNewGameRebate(it.context, bean)
            }
        }
        // Tapping the name shows the full game name as a toast.
        holder.binding.tvGameName.setOnClickListener {
            T.show(it.context, bean.gameName)
        }
    }

    /**
     * Builds the request from the bean, so the amount claimed is the one shown on the row at bind
     * time.
     */
    fun receiveNewGameRebate(context: Context, bean: NewGameRebateBean) {
        val item = HonorVipNewGameRebateReceiveRequestBean()
        item.gameId = (bean.gameId)
        item.rebateAmount = (bean.rebateAmount)
        val params = HttpParamsBuild(GsonUtil.getGson().toJson(item))
        val callback: HttpCallbackDecode<OptStatusBean> =
            object : HttpCallbackDecode<OptStatusBean>(context, params.authkey) {
                override fun onDataSuccess(data: OptStatusBean) {
                    L.debug("", data.toString())
                    // Only status 1 counts as success and opens dialog type 2 with the claimed
                    // amount and no listener. Any other status gets the same failure toast as a
                    // transport failure.
                    if (data.status == 1) {
                        HonorVipDoubleCardAndRebateTipDialogUtil().showTipDialog(
                            context,
                            2,
                            bean.rebateAmount,
                            null
                        )
                    } else {
                        T.show(context, "领取失败")
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    T.show(context, "领取失败")
                }
            }
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        // The request goes to the gloryVip/receiveRebate endpoint, and its result arrives in
        // onDataSuccess or onFailure above.
        RxVolley.a(AppApi.getUrl("gloryVip/receiveRebate"), params.getHttpParams(), callback)
    }

    /**
     * Holding the binding lets onBindViewHolder reach every view without findViewById lookups.
     */
    class ViewHolder(val binding: ItemHonorVipNewgameRebateBinding) :
        RecyclerView.ViewHolder(binding.root)
}
