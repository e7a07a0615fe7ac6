/*
 * Creates or edits a small-account listing and submits it to deal/account/sell. The game and small
 * account come from the two chooser screens through EventBus (onSelectGame, onSelectAccount) or,
 * when editing, from loadGoods; config comes from the Intent or from deal/account/sellconf. Every
 * price edit recomputes the take-home amount, and submit checks account, title and least price
 * before sending.
 */
package com.quasanex.app.huov7.shop.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.shop.model.SelectGameEvent
import com.quasanex.app.huov7.shop.model.SelectLittleAccountEvent
import com.quasanex.app.huov7.shop.model.SellConfBean
import com.quasanex.app.huov7.shop.model.SellSmallAccountSuccessEvent
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.welvivex.log.T
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Sell a small account: type 0 a new listing (pick the game, then the small account), type 1 the edit
 * of listing goodsId (off shelf or rejected). The sell config gives the fee and the least price.
 */
class SellSmallAccountNewActivity : ImmerseActivity() {
    /**
     * 0 creates a listing and lets both choosers open; 1 edits goodsId and keeps game and account
     * fixed.
     */
    private var type = 0
    private var goodsId = 0
    /**
     * Null until passed in or loaded; while null, no tip or income is shown and the least price
     * counts as 0.
     */
    private var config: SellConfBean.DataBean? = null
    private var gameId: String? = null
    private var mgMemId: String? = null

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int, goodsId: Int, config: SellConfBean.DataBean?) {
            val intent = Intent(context, SellSmallAccountNewActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("goodsId", goodsId)
            // The config travels as a Serializable extra and is cast back in onCreate.
            intent.putExtra("config", config)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sell_small_account_new)
        // Registered for the whole life of the screen, not only while it is on top, because the
        // choices are posted while a chooser screen covers it; onDestroy unregisters.
        EventBus.getDefault().register(this)
        type = intent.getIntExtra("type", 0)
        goodsId = intent.getIntExtra("goodsId", 0)
        config = intent.getSerializableExtra("config") as SellConfBean.DataBean?
        findViewById<TextView>(R.id.tv_titleName).text = if (type == 1) "编辑商品" else "我要卖号"
        findViewById<View>(R.id.iv_titleLeft).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_choose_game).setOnClickListener {
            if (type == 0) {
                ChooseSaleGameActivity.start(this)
            }
        }
        findViewById<TextView>(R.id.tv_choose_account).setOnClickListener {
            if (type != 0) {
                return@setOnClickListener
            }
            // Small accounts are listed per game, so a game must be chosen first.
            if (TextUtils.isEmpty(gameId)) {
                T.show(this, "请先选择游戏")
            } else {
                ChooseSmallAccountActivity.start(this, gameId!!)
            }
        }
        // Each edit, including the setText from loadGoods, recomputes the income line.
        findViewById<EditText>(R.id.et_price).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showIncome()
            }
        })
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { submit() }
        if (config != null) {
            showConfig()
        } else {
            loadConfig()
        }
        if (type == 1) {
            loadGoods()
        }
    }

    private fun showConfig() {
        val c = config ?: return
        // The rate, least fee and least sale price are shown as the server sent them.
        findViewById<TextView>(R.id.tv_tip).text = "手续费" + c.current_sell_cost_rate + "%，最低" + c.current_sell_cost_least +
                "元；出售价格不低于" + c.sell_amount_least + "元"
        showIncome()
    }

    private fun showIncome() {
        // Returns before config exists; showConfig calls this again, so a price typed earlier gets
        // its income once config arrives.
        val c = config ?: return
        // Empty or non-numeric text, e.g. "abc", gives null and blanks the income line instead of
        // computing it.
        val p = findViewById<EditText>(R.id.et_price).text.toString().toDoubleOrNull()
        findViewById<TextView>(R.id.tv_income).text =
                if (p == null) "" else "到手 \u00A5 " + TransactionEditPriceDialogUtil.income(p, c.current_sell_cost_rate, c.current_sell_cost_least)
    }

    private fun loadConfig() {
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(CommPageRequstBean()))
        val callback = object : HttpCallbackDecode<SellConfBean.DataBean>(this, paramsBuild.authkey) {
            override fun onDataSuccess(data: SellConfBean.DataBean?) {
                // May be null, in which case showConfig returns without touching the view.
                config = data
                showConfig()
            }
        }
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("deal/account/sellconf"), paramsBuild.httpParams, callback)
    }

    /** The listing being edited fills the form; its game and small account stay. */
    private fun loadGoods() {
        val params = AppApi.buildParams("deal/account/detail")
        params.put("id", goodsId.toString())
        val request = NetRequest.create(this)
        request.setParams(params)
        // Reuses the detail model of GoodsDetailNewActivity; a response without data leaves the
        // form empty.
        request.execute(AppApi.getUrl("deal/account/detail"), object : HttpJsonCallBackDialog<GoodsDetailNewActivity.GoodsDetailResultBean>() {
            override fun onDataSuccess(bean: GoodsDetailNewActivity.GoodsDetailResultBean?) {
                val g = bean?.data ?: return
                gameId = g.gameId.toString()
                mgMemId = g.mgMemId.toString()
                findViewById<TextView>(R.id.tv_choose_game).text = g.gameName
                // The account line shows the numeric mgMemId, not a nickname.
                findViewById<TextView>(R.id.tv_choose_account).text = g.mgMemId.toString()
                findViewById<EditText>(R.id.et_server).setText(g.server)
                findViewById<EditText>(R.id.et_title).setText(g.title)
                findViewById<EditText>(R.id.et_desc).setText(g.description)
                // Setting the price fires the text watcher, so the income line follows.
                findViewById<EditText>(R.id.et_price).setText(g.price.toString())
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectGame(event: SelectGameEvent) {
        // Picking another game drops the chosen account, which belonged to the old game; picking
        // the same game keeps it. The first pick also resets the label, since gameId starts null.
        if (event.gameId != gameId) {
            mgMemId = null
            findViewById<TextView>(R.id.tv_choose_account).text = "选择小号"
        }
        gameId = event.gameId
        findViewById<TextView>(R.id.tv_choose_game).text = event.gameName
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectAccount(event: SelectLittleAccountEvent) {
        mgMemId = event.mgMemId
        findViewById<TextView>(R.id.tv_choose_account).text = event.accont
    }

    private fun submit() {
        // Checks run in the order account, title, price, and stop at the first that fails.
        if (TextUtils.isEmpty(mgMemId)) {
            T.show(this, "请选择小号")
            return
        }
        val title = findViewById<EditText>(R.id.et_title).text.toString().trim()
        if (title.isEmpty()) {
            T.show(this, "请输入标题")
            return
        }
        val price = findViewById<EditText>(R.id.et_price).text.toString().trim()
        // A missing config or an unparsable sell_amount_least gives 0.0, so any number passes.
        val least = config?.sell_amount_least?.toDoubleOrNull() ?: 0.0
        val p = price.toDoubleOrNull()
        // e.g. least "10": "9.5" is refused, "10" passes, and an empty or non-numeric price is
        // always refused.
        if (p == null || p < least) {
            T.show(this, "出售价格不能低于" + (config?.sell_amount_least ?: "0") + "元")
            return
        }
        // Starting from the base bean's JSON tree keeps its fields in the body next to the form
        // values.
        val json = GsonUtil.getGson().toJsonTree(CommPageRequstBean()).asJsonObject
        if (type == 1) {
            json.addProperty("id", goodsId)
        }
        json.addProperty("gameId", gameId)
        json.addProperty("mg_mem_id", mgMemId)
        json.addProperty("server", findViewById<EditText>(R.id.et_server).text.toString().trim())
        json.addProperty("title", title)
        json.addProperty("description", findViewById<EditText>(R.id.et_desc).text.toString().trim())
        // Sent as the trimmed text, not the parsed number, so "10.50" goes out as typed.
        json.addProperty("price", price)
        val paramsBuild = HttpParamsBuild(json.toString())
        val callback = object : HttpCallbackDecode<OptStatusBean>(this, paramsBuild.authkey) {
            override fun onDataSuccess(data: OptStatusBean?) {
                // Only status 1 counts as success; null data or another status keeps the form open
                // with a failure message.
                if (data != null && data.status == 1) {
                    T.show(this@SellSmallAccountNewActivity, "提交成功")
                    EventBus.getDefault().post(SellSmallAccountSuccessEvent())
                    finish()
                } else {
                    T.show(this@SellSmallAccountNewActivity, "提交失败")
                }
            }

            // A request failure shows the server's message when there is one.
            override fun onFailure(code: String?, msg: String?) {
                T.show(this@SellSmallAccountNewActivity, msg ?: "提交失败")
            }
        }
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("deal/account/sell"), paramsBuild.httpParams, callback)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
