/*
 * Shows the membership screen. onCreate binds the views, wires the buy, transform and record
 * buttons and the task list, then calls loadVipInfo. loadVipInfo posts a base request to the vip
 * info endpoint and passes a non-null answer to showVipInfo. showVipInfo is the only writer of the
 * header texts, remainDays and the task rows, so every reload, whether from onCreate or from a
 * VipCenterUpdateEvent on the main thread, redraws the whole screen. The EventBus registration
 * made in onCreate must be undone in onDestroy.
 */
package com.quasanex.app.huov7.vip.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.task.model.DailyTaskBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.vip.adapter.VipDailyTaskProvider
import com.quasanex.app.huov7.vip.model.VipCenterUpdateEvent
import com.quasanex.app.huov7.vip.model.VipInfoBean
import com.quasanex.app.huov7.vip.view.VipCompensatePlanDialogUtil
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 会员中心: the membership state the server holds for the user (level, growth, expiry), a way to
 * buy or renew through the pay page, the daily tasks with the member's bonus, the purchase records and,
 * while days remain, turning them into coins or month-card days. Reloads on VipCenterUpdateEvent.
 */
class VipCenterNewActivity : ImmerseActivity() {

    companion object {
        /** vipStatus of a running membership. */
        const val VIP_OPEN = 1

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VipCenterNewActivity::class.java))
        }
    }

    private lateinit var statusText: TextView
    private lateinit var levelText: TextView
    private lateinit var expText: TextView
    private lateinit var buyText: TextView
    private lateinit var transformText: TextView
    /**
     * Backing list of the adapter built in onCreate; showVipInfo clears and refills this same
     * object, so the adapter never needs a new list.
     */
    private val taskItems = ArrayList<Any>()
    /**
     * Lazy, so it is built once with this activity; showVipInfo sets its level and member flag
     * before the rows are rebound, so each task row reads the latest membership.
     */
    private val taskProvider by lazy { VipDailyTaskProvider(this) }
    /**
     * Days left from the last answer, 0 until one arrives; the transform click passes it as it
     * stands to the compensation dialog.
     */
    private var remainDays = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_center_new)
        // Registered before the first load, so an update event posted while that load runs still
        // triggers another one.
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.iv_titleLeft)!!.setOnClickListener { finish() }
        statusText = findViewById(R.id.tv_vip_status)!!
        levelText = findViewById(R.id.tv_vip_level)!!
        expText = findViewById(R.id.tv_vip_exp)!!
        buyText = findViewById(R.id.tv_vip_buy)!!
        buyText.setOnClickListener {
            // A second tap within the helper's window is dropped, so one press opens one pay page.
            if (!CommonUtil.isFastClick1000()) {
                VipBuyWebActivity.start(mContext, "懂游弟会员", AppApi.getUrl("user/vip/buy"))
            }
        }
        transformText = findViewById(R.id.tv_vip_transform)!!
        transformText.setOnClickListener { VipCompensatePlanDialogUtil.instance.show(mContext, remainDays) }
        findViewById<TextView>(R.id.tv_vip_buy_record)!!.setOnClickListener { VipBuyRecordActivity.start(mContext) }
        val taskList = findViewById<RecyclerView>(R.id.rv_vip_daily_task)!!
        taskList.layoutManager = LinearLayoutManager(this)
        val adapter = MultiTypeAdapter(taskItems)
        adapter.register(DailyTaskBean::class.java, taskProvider)
        taskList.adapter = adapter
        loadVipInfo()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipCenterUpdateEvent(event: VipCenterUpdateEvent) {
        loadVipInfo()
    }

    private fun loadVipInfo() {
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(BaseRequestBean()))
        val callback = object : HttpCallbackDecode<VipInfoBean>(mContext, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: VipInfoBean?) {
                // The answer can arrive after the user has left; isFinishing keeps it from writing
                // into a closing screen, and a null body leaves the last shown state untouched.
                if (data != null && !isFinishing) {
                    showVipInfo(data)
                }
            }

            override fun onFailure(errorNo: String?, strMsg: String?) {
            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        // No loading indicator, because a reload triggered by an event runs behind the screen
        // already shown.
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("user/vip/info"), httpParamsBuild.httpParams, callback)
    }

    @SuppressLint("SetTextI18n")
    private fun showVipInfo(info: VipInfoBean) {
        // Example: level 3 with experience 120 and next level value 300 shows as V3 and 120/300.
        levelText.text = "V${info.level}"
        expText.text = "${info.experienceValue}/${info.nextExperienceLevelVal}"
        if (info.vipStatus == VIP_OPEN) {
            statusText.text = "${info.expireTime}到期"
            buyText.text = "立即续费"
        } else {
            statusText.text = "未开通会员"
            buyText.text = "立即开通"
        }
        remainDays = info.remainDays
        // The transform entry shows only for a running membership with days left; vipStatus 1 with
        // 5 days shows it, while 0 days or any other status hides it.
        transformText.visibility = if (info.vipStatus == VIP_OPEN && remainDays > 0) View.VISIBLE else View.GONE
        // Both provider values are set before the notify below, because rows bound after it read
        // them.
        taskProvider.setVipLevel(info.level)
        taskProvider.setIsVip(info.vipStatus == VIP_OPEN)
        taskItems.clear()
        taskItems.addAll(info.dayTaskData)
        // The adapter is read back from the RecyclerView rather than kept in a field; a full
        // notify is used because the whole list was replaced.
        findViewById<RecyclerView>(R.id.rv_vip_daily_task)!!.adapter!!.notifyDataSetChanged()
    }
}
