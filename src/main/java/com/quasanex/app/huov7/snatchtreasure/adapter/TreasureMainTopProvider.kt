/*
 * Renders the header row of the snatch-treasure list with two tappable texts. One opens
 * SnatchTreasureRuleActivity on the cloud/index page. The other asks the server whether the user
 * is logged in and opens SnatchTreasureRecordActivity only on a successful answer. The bound
 * TreasureMainTopBean is not read, since binding only wires the click listeners. Each tap is
 * ignored when CommonUtil.isFastClick1000() returns true.
 */
package com.quasanex.app.huov7.snatchtreasure.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.snatchtreasure.model.TreasureMainTopBean
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureRecordActivity
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureRuleActivity
import com.quasanex.app.huov7.util.CommonUtil
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

import me.drakeet.multitype.ItemViewProvider

class TreasureMainTopProvider : ItemViewProvider<TreasureMainTopBean,
        TreasureMainTopProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_treasure_main_top, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, t: TreasureMainTopBean) {
        holder.ruleText.setOnClickListener { v ->
            if (!CommonUtil.isFastClick1000()) {
                val url = AppApi.getUrl("cloud/index")
                // 夺宝规则 is the page title, meaning treasure snatching rules.
                SnatchTreasureRuleActivity.start(holder.itemView.context, "夺宝规则", url)
            }

        }
        holder.mySnatchText.setOnClickListener { view ->
            if (!CommonUtil.isFastClick1000()) {
                checkLogin(holder.itemView.context)
            }
        }
    }

    // Opens the snatch record page only when the server confirms the user is logged in
    private fun checkLogin(context: Context) {
        // The request body is the JSON of a default CommPageRequstBean, and the callback takes its
        // authkey from the same HttpParamsBuild.
        val requstBean = CommPageRequstBean()
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(requstBean))
        val callback = object : HttpCallbackDecode<Any>(context, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: Any) {
                SnatchTreasureRecordActivity.launch(context)
            }

            // A failed check is only logged, so the record page stays closed and the user sees
            // nothing.
            override fun onFailure(code: String, msg: String) {
                L.log("", "$code $msg")
            }

            override fun onDataSuccess(data: Any, code: String, msg: String) {}
        }
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        // With loading display turned off, the check gives no visible feedback beyond opening the
        // record page.
        callback.setShowLoading(false)
        // RxVolley.a receives the user/isLogin URL, the built params and the callback; the result
        // arrives through the callback overrides above.
        RxVolley.a(AppApi.getUrl("user/isLogin"), httpParamsBuild.httpParams, callback)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ruleText: TextView
        val mySnatchText: TextView

        init {
            ruleText = itemView.findViewById(R.id.tv_snatch_treasure_rule)
            mySnatchText = itemView.findViewById(R.id.tv_my_snatch_treasure)
        }
    }
}
