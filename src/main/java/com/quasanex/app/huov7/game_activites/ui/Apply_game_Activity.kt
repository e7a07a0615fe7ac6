/*
 * Collects and submits a reward application for one activity as a chain of dependent choices.
 * loadInfo fills info with the accounts, type and start date. Choosing an account or date clears
 * everything below it and asks game/activityServerRole for servers and roles. The order choice
 * (type 3 only) and the stage dialog report back through EventBus events. submit checks every
 * choice in turn and posts game/activityApply. State shared with the calendar and confirm dialogs
 * lives in companion statics, so it is reset whenever a new screen is created.
 */
package com.quasanex.app.huov7.game_activites.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.haibin.calendarview.Calendar
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.game_activites.model.*
import com.quasanex.app.huov7.game_activites.view.ApplyRewardCalendarSelectDialogUtil
import com.quasanex.app.huov7.game_activites.view.ApplyRewardConfirmDialogUtil
import com.quasanex.app.huov7.game_activites.view.ApplyRewardSelectPop
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.util.StatusBarUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The reward application of one activity: small account, recharge date, server and role (from the
 * server for that account and date), the recharge order for single-order activities (type 3), the
 * reward stages reached (picked in ApplyRewardConfirmDialogUtil), a remark; then submit.
 */
class Apply_game_Activity : ImmerseActivity() {

    /**
     * Read from the activityId extra; it is 0 when the extra is missing.
     */
    private var activityId = 0L
    /**
     * Stays an empty bean until loadInfo answers, so before then chooseAccount finds no accounts
     * and chooseDate has no start date to parse.
     */
    private var info = ApplyRewardDataBean()
    private var account: SmallAccountBean? = null
    private var date = ""
    private var serverList = ArrayList<ServerAndRoleListBean>()
    private var serverName = ""
    private var role: RoleBean? = null
    /**
     * 0 means no recharge order has been chosen. For type 3 it blocks both stage loading and
     * submission; other types submit it as 0.
     */
    private var payId = 0L
    /**
     * Amount of the chosen order, sent to the stage request truncated to an int.
     */
    private var payAmount = 0f
    private var chosenStages = ArrayList<ApplyRewardStageBean>()

    private lateinit var tvAccount: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvServer: TextView
    private lateinit var tvRole: TextView
    private lateinit var tvOrder: TextView
    private lateinit var tvStage: TextView
    private lateinit var etRemark: EditText

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_game)
        // Registered so that the order and stage events reach this screen; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this)
        activityId = intent.getLongExtra("activityId", 0L)
        // A new application starts with nothing chosen.
        reachTargetStages.clear()
        notReachTargetStages.clear()
        // The date statics survive from any earlier application, so without this reset the
        // calendar dialog would start from the previous pick.
        selectYear = 0
        selectMonth = 0
        selectDay = 0
        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_titleName).text = "申请奖励"
        tvAccount = findViewById(R.id.tv_small_account)
        tvDate = findViewById(R.id.tv_date)
        tvServer = findViewById(R.id.tv_server)
        tvRole = findViewById(R.id.tv_role)
        tvOrder = findViewById(R.id.tv_order)
        tvStage = findViewById(R.id.tv_stage)
        etRemark = findViewById(R.id.et_remark)
        tvAccount.setOnClickListener { chooseAccount() }
        tvDate.setOnClickListener { chooseDate() }
        tvServer.setOnClickListener { chooseServer() }
        tvRole.setOnClickListener { chooseRole() }
        tvOrder.setOnClickListener {
            val a = account
            // Orders are listed per account and date, so both must be chosen first.
            if (a == null || date.isEmpty()) T.show(this, "请先选择小号和充值日期")
            else SingleRechargeOrderActivity.start(this, activityId, a.mgMemId, date)
        }
        tvStage.setOnClickListener { loadStages() }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { submit() }
        loadInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shared request helper: it serialises bean with Gson, posts it to path and passes the decoded
     * data, which may be null, to onData. Because T is erased at runtime, the class to decode into
     * is supplied through getTClass.
     */
    private fun <T> post(path: String, bean: Any, onData: (T?) -> Unit, type: Class<T>) {
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val callback = object : HttpCallbackDecode<T>(this, build.authkey) {
            override fun onDataSuccess(data: T?) = onData(data)
            override fun getTClass(): Class<T> = type
        }
        callback.setShowTs(true)
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl(path), build.httpParams, callback)
    }

    private fun loadInfo() {
        post("game/activityApplyInfo", ApplyRewardReqeustBean(activityId), { data: ApplyRewardDataBean? ->
            if (data != null) {
                info = data
                findViewById<TextView>(R.id.tv_activity_name).text = data.name
                // The order row is shown only for type 3 activities, which require a single
                // recharge order.
                tvOrder.visibility = if (data.type == 3) View.VISIBLE else View.GONE
            }
        }, ApplyRewardDataBean::class.java)
    }

    private fun chooseAccount() {
        // Items carry mgMemId as text, and the pick is mapped back to the account by comparing
        // that text.
        val items = ArrayList(info.smallAccountList.map { ApplySelectItemBean("${it.mgMemId}", it.nickname) })
        if (items.isEmpty()) {
            T.show(this, "该游戏下没有小号")
            return
        }
        ApplyRewardSelectPop(tvAccount, items, object : ApplyRewardSelectPop.OnItemSelectListener {
            override fun onItemSelect(item: ApplySelectItemBean) {
                account = info.smallAccountList.firstOrNull { "${it.mgMemId}" == item.id }
                tvAccount.text = item.name
                resetAfterAccountOrDate()
            }
        }).show()
    }

    private fun chooseDate() {
        val start = Calendar()
        // startDate is split as year-month-day. Any other shape leaves start as a fresh Calendar,
        // and a part that is not a number becomes 0.
        val parts = info.startDate.split("-")
        if (parts.size == 3) {
            start.year = parts[0].toIntOrNull() ?: 0
            start.month = parts[1].toIntOrNull() ?: 0
            start.day = parts[2].toIntOrNull() ?: 0
        }
        val calendar = ApplyRewardCalendarSelectDialogUtil(this)
        calendar.show(start, object : ApplyRewardCalendarSelectDialogUtil.OnItemClickListener {
            override fun onDateConfirmed(year: Int, month: Int, day: Int) {
                calendar.dismiss()
                onDateChosen(year, month, day)
            }
        })
    }

    /**
     * Stores the pick both in date and in the companion statics that the calendar dialog reads.
     */
    fun onDateChosen(year: Int, month: Int, day: Int) {
        selectYear = year
        selectMonth = month
        selectDay = day
        // Zero-pads each part, so month 3 and day 7 become "03" and "07".
        date = String.format("%04d-%02d-%02d", year, month, day)
        tvDate.text = date
        resetAfterAccountOrDate()
    }

    /** Server, role, order and stages depend on the account and date, so they are chosen again. */
    private fun resetAfterAccountOrDate() {
        serverList.clear()
        serverName = ""
        role = null
        payId = 0
        payAmount = 0f
        chosenStages.clear()
        tvServer.text = ""
        tvRole.text = ""
        tvOrder.text = ""
        tvStage.text = ""
        // Servers are requested only once both account and date are set. Until the answer arrives
        // serverList stays empty, and chooseServer refuses.
        val a = account ?: return
        if (date.isEmpty()) return
        // A null answer leaves serverList as an empty list.
        post("game/activityServerRole", ApplyRewardServerAndRoleRequestBean(activityId, "${a.mgMemId}", date), { data: ApplyRewardServerAndRoleResultBean? ->
            serverList = data?.list ?: ArrayList()
        }, ApplyRewardServerAndRoleResultBean::class.java)
    }

    private fun chooseServer() {
        if (serverList.isEmpty()) {
            T.show(this, "所选日期没有充值的区服")
            return
        }
        // serverName serves as both id and label, so servers are told apart by name alone.
        val items = ArrayList(serverList.map { ApplySelectItemBean(it.serverName, it.serverName) })
        ApplyRewardSelectPop(tvServer, items, object : ApplyRewardSelectPop.OnItemSelectListener {
            override fun onItemSelect(item: ApplySelectItemBean) {
                serverName = item.name
                tvServer.text = item.name
                // Roles belong to a server, so picking a new server drops the chosen role.
                role = null
                tvRole.text = ""
            }
        }).show()
    }

    private fun chooseRole() {
        // Roles come from the entry whose name matches serverName. With no server chosen the list
        // is empty, and the prompt asks for a server.
        val roles = serverList.firstOrNull { it.serverName == serverName }?.roleInfoList ?: ArrayList()
        if (roles.isEmpty()) {
            T.show(this, "请先选择区服")
            return
        }
        val items = ArrayList(roles.map { ApplySelectItemBean(it.roleId, it.roleName) })
        ApplyRewardSelectPop(tvRole, items, object : ApplyRewardSelectPop.OnItemSelectListener {
            override fun onItemSelect(item: ApplySelectItemBean) {
                role = roles.firstOrNull { it.roleId == item.id }
                tvRole.text = item.name
            }
        }).show()
    }

    /**
     * Receives SingleRechargeOrderConfirmEvent on the main thread and takes its order id and
     * amount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderConfirmed(event: SingleRechargeOrderConfirmEvent) {
        payId = event.orderId
        payAmount = event.amount
        tvOrder.text = "订单$payId（${event.amount}元）"
        // The stage request depends on the order amount, so any earlier stage pick is dropped.
        chosenStages.clear()
        tvStage.text = ""
    }

    private fun loadStages() {
        val a = account
        if (a == null || date.isEmpty()) {
            T.show(this, "请先选择小号和充值日期")
            return
        }
        // Type 3 activities need an order amount before their stages can be requested.
        if (info.type == 3 && payId == 0L) {
            T.show(this, "请先选择充值订单")
            return
        }
        // payAmount is truncated, so an order of 99.9 is sent as 99; activities that are not type
        // 3 send 0.
        post("game/activityStage", ApplyRewardStageRequestBean(activityId, "${a.mgMemId}", date, payAmount.toInt()), { data: ApplyRewardStageResultBean? ->
            if (data != null) {
                reachTargetStages.clear()
                // The dialog's static selection is emptied together with the stage lists it reads,
                // so nothing from an earlier pick is preselected.
                ApplyRewardConfirmDialogUtil.selectedStages.clear()
                reachTargetStages.addAll(data.ableApplyStage)
                notReachTargetStages.clear()
                notReachTargetStages.addAll(data.unableApplyStage)
                // applyRule == 1 is passed to the dialog as a flag. Confirming here only closes
                // the dialog; this screen takes the chosen stages from ApplyRewardSubmitEvent in
                // onStagesChosen.
                ApplyRewardConfirmDialogUtil(this).show(data.applyRule == 1, object : ApplyRewardConfirmDialogUtil.OnConfirmClickListener {
                    override fun onConfirm(dialog: Dialog?) {
                        dialog?.dismiss()
                    }
                })
            }
        }, ApplyRewardStageResultBean::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStagesChosen(event: ApplyRewardSubmitEvent) {
        // The stages are copied out of the event. Stages of 100 and 500 read "满100元、满500元".
        chosenStages = ArrayList(event.mSelectStages)
        tvStage.text = chosenStages.joinToString("、") { "满${it.amount}元" }
    }

    private fun submit() {
        val a = account
        val r = role
        // Checks run in order, and only the first missing choice is reported.
        when {
            a == null -> T.show(this, "请选择小号")
            date.isEmpty() -> T.show(this, "请选择充值日期")
            serverName.isEmpty() || r == null -> T.show(this, "请选择区服和角色")
            info.type == 3 && payId == 0L -> T.show(this, "请选择充值订单")
            chosenStages.isEmpty() -> T.show(this, "请选择要申请的奖励")
            else -> {
                // A stage without a prize list sends its prizeContent whole; a stage with a list
                // sends only the content of its checked items.
                val stages = ArrayList(chosenStages.map { s ->
                    ApplyStateRequestBean(s.activityStageId, s.givenType,
                            if (s.list.isEmpty()) s.prizeContent else ArrayList(s.list.filter { it.isChecked }.map { it.content }))
                })
                val bean = ApplyRewardSubmitRequestBean(activityId, a.mgMemId, serverName, r.roleName, r.roleId,
                        stages, etRemark.text.toString().trim(), date, payId)
                post("game/activityApply", bean, { _: Any? ->
                    T.show(this, "申请已提交")
                    // Game_apply_record_Activity subscribes to this event and reloads its list.
                    EventBus.getDefault().post(ApplyListUpdateEvent())
                    finish()
                }, Any::class.java)
            }
        }
    }

    companion object {
        /** Stages reached / not reached for the chosen account, date and order; the confirm dialog reads them. */
        var reachTargetStages = ArrayList<ApplyRewardStageBean>()
        var notReachTargetStages = ArrayList<ApplyRewardStageBean>()
        /** The recharge date picked; 0 while none is. The calendar dialog reads them. */
        var selectYear = 0
        var selectMonth = 0
        var selectDay = 0

        @JvmStatic
        fun start(context: Context, activityId: Long) {
            val intent = Intent(context, Apply_game_Activity::class.java)
            intent.putExtra("activityId", activityId)
            context.startActivity(intent)
        }
    }
}
