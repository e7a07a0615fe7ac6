/*
 * Shows the user's honor VIP level, growth value and privilege grid. onCreate draws the grid at
 * level 0, then loadVipInfo posts to gloryVip/index. showVipInfo stores the level, service link
 * and activity info in the companion, fills the views, redraws the grid for the real level and may
 * show the exp or level-up tip. A HonorVipCenterUpdateEvent runs the same load again, so the views
 * and the companion values are refreshed together.
 */
package com.quasanex.app.huov7.honor_vip.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipPrivilegeIconAdapter
import com.quasanex.app.huov7.honor_vip.model.HonorVipCenterUpdateEvent
import com.quasanex.app.huov7.honor_vip.model.HonorVipInfoResultBean
import com.quasanex.app.huov7.honor_vip.model.HonorVipPrivilegeIconBean
import com.quasanex.app.huov7.honor_vip.model.VipActivityInfoBean
import com.quasanex.app.huov7.honor_vip.view.HonorVipExpUpdateTipDialogUtil
import com.quasanex.app.huov7.honor_vip.view.HonorVipUpgradeTipDialogUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.util.StatusBarUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 荣誉VIP中心: the level and growth value of the user and the grid of privileges. The answer of
 * gloryVip/index is kept in the companion, where the privilege pages (custom activity, game prop and
 * exclusive service tabs) read it.
 */
class HonorVipCenterActivity : ImmerseActivity() {

    companion object {
        /** The user's level in the last centre answer (0 before one came). */
        var vipLevel: Int = 0

        /** The VIP customer service link of the last centre answer. */
        var serviceUrl: String = ""

        /**
         * Activity info from the last centre answer; it is an empty bean before any answer
         * arrives.
         */
        var vipActivityInfo: VipActivityInfoBean = VipActivityInfoBean()

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HonorVipCenterActivity::class.java))
        }
    }

    private lateinit var levelText: TextView
    private lateinit var expText: TextView
    private lateinit var nicknameText: TextView
    private lateinit var expProgress: ProgressBar
    private lateinit var privilegeList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_honor_vip_center)
        // Registered so that HonorVipCenterUpdateEvent reloads the figures while this screen
        // exists; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.iv_titleLeft)!!.setOnClickListener { finish() }
        levelText = findViewById(R.id.tv_honor_vip_level)!!
        expText = findViewById(R.id.tv_honor_vip_exp)!!
        nicknameText = findViewById(R.id.tv_honor_vip_nickname)!!
        expProgress = findViewById(R.id.pb_honor_vip_exp)!!
        privilegeList = findViewById(R.id.rlv_honor_vip_privilege)!!
        // The privilege grid has four icons per row.
        privilegeList.layoutManager = GridLayoutManager(mContext, 4)
        findViewById<TextView>(R.id.tv_honor_vip_exp_record)!!.setOnClickListener {
            HonorVipExpRecordActivity.start(mContext)
        }
        // Draws the grid at level 0 so it is filled before the answer arrives; showVipInfo redraws
        // it with the real level.
        showPrivileges(0)
        loadVipInfo()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, false)
    }

    /** Leaving a privilege page asks for fresh figures. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHonorVipCenterUpdateEvent(event: HonorVipCenterUpdateEvent) {
        loadVipInfo()
    }

    private fun showPrivileges(level: Int) {
        // Each call hands the level to a new adapter, which replaces the previous one.
        privilegeList.adapter = HonorVipPrivilegeIconAdapter(HonorVipPrivilegeIconBean.getList(), level)
    }

    private fun loadVipInfo() {
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(BaseRequestBean()))
        val callback = object : HttpCallbackDecode<HonorVipInfoResultBean>(mContext, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: HonorVipInfoResultBean?) {
                // An answer that arrives after the screen has begun finishing is dropped, so no
                // views or dialogs are touched on a closing screen.
                if (data == null || isFinishing) {
                    return
                }
                showVipInfo(data)
            }

            // Failures are ignored, and the screen keeps its last figures.
            override fun onFailure(errorNo: String?, strMsg: String?) {
            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("gloryVip/index"), httpParamsBuild.httpParams, callback)
    }

    private fun showVipInfo(data: HonorVipInfoResultBean) {
        val info = data.memVipInfo
        // The companion values are written before the views, so the privilege pages read the
        // figures of this answer.
        vipLevel = info.level
        serviceUrl = data.vipCustomerServiceLink
        vipActivityInfo = data.vipActivityInfo
        nicknameText.text = data.memInfo.nickname
        levelText.text = "V${info.level}"
        expText.text = "${info.experienceValue}/${info.nextLevelExperienceValue}"
        // A next-level value of zero or less would leave no range, so max falls back to 1. Exp 300
        // of 1000 fills 30% of the bar, while exp 300 with a next value of 0 shows a full bar.
        expProgress.max = if (info.nextLevelExperienceValue > 0) info.nextLevelExperienceValue else 1
        expProgress.progress = info.experienceValue
        showPrivileges(info.level)
        if (info.dynamicExperienceValue > 0) {
            // Exp gained since the last visit; the level-up tip follows when it is closed.
            HonorVipExpUpdateTipDialogUtil().showExpUpdateTip(mContext, info.levelIsChanged, info.dynamicExperienceValue, info.level)
        } else if (info.levelIsChanged) {
            HonorVipUpgradeTipDialogUtil().show(mContext, info.level)
        }
    }
}
