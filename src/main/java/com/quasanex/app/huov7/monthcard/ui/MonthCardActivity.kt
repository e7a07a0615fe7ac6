/*
 * Keeps three network reads in step on one screen. loadCards fetches monthlyCard/index and always
 * starts loadDoubleCards too. showCards redraws the card rows and the receive button, and a
 * successful receiveCoins calls loadCards again. checkedDoubleCard is the state they share: the
 * double card event sets it, showCards leaves the count text alone while it is set,
 * loadDoubleCards ticks the matching card, and a successful receive clears it. dayCount keeps the
 * server's plain count so that unchecking a card can restore it. The pay page is a web view inside
 * this screen, and back hides it before leaving.
 */
package com.quasanex.app.huov7.monthcard.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBean
import com.quasanex.app.huov7.honor_vip.model.HonorVipDoubleCardResultBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.monthcard.adapter.DoubleCardAdapter
import com.quasanex.app.huov7.monthcard.model.MonthCardBean
import com.quasanex.app.huov7.monthcard.model.MonthCardDataBean
import com.quasanex.app.huov7.monthcard.model.MonthCardPayResultEvent
import com.quasanex.app.huov7.monthcard.model.MonthCardReceiveRequestBean
import com.quasanex.app.huov7.monthcard.model.UpdateReceivePtbCountEvent
import com.quasanex.app.huov7.pay.CommonJsForWeb
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 省钱卡: the month cards on sale (月光卡 / 星光卡), buying one through the pay page, and receiving the
 * day's platform coins of the cards the user holds. The pay page's result comes back through the
 * "huosdk" bridge as MonthCardPayResultEvent, after which the cards are read again from the server.
 * A double card the user holds may be checked to multiply the day's coins (one use per receive).
 */
class MonthCardActivity : ImmerseActivity() {

    companion object {
        /** The card type to show first (0: the first on sale). */
        @JvmStatic
        fun start(context: Context, cardType: Int) {
            // showCards reads this extra to put the matching card first; a value matching no card
            // leaves the server order unchanged.
            val starter = Intent(context, MonthCardActivity::class.java)
            starter.putExtra("cardType", cardType)
            context.startActivity(starter)
        }
    }

    private lateinit var cardContainer: LinearLayout
    private lateinit var countText: TextView
    private lateinit var receiveText: TextView
    private lateinit var payWebView: WebView
    /**
     * Replaced whole by each showCards call, so only the latest answer's list is kept.
     */
    private var cardList: ArrayList<MonthCardBean> = ArrayList()
    private lateinit var doubleCardList: RecyclerView
    private var doubleCards: ArrayList<DoubleCardBean> = ArrayList()
    /** The double card applied to the next receive (0: none). */
    private var checkedDoubleCard = 0
    /**
     * The server's daily count as text, kept so that unchecking a double card restores it; it is
     * "0" until the first answer arrives.
     */
    private var dayCount = "0"

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monthcard_layout)
        // Registered here and unregistered in onDestroy, so pay and double card events stop
        // arriving once the screen is destroyed.
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.iv_titleLeft)!!.setOnClickListener { onBackPressed() }
        cardContainer = findViewById(R.id.ll_month_cards)!!
        countText = findViewById(R.id.tv_month_card_count)!!
        receiveText = findViewById(R.id.tv_month_card_receive)!!
        payWebView = findViewById(R.id.wv_month_card_pay)!!
        doubleCardList = findViewById(R.id.rv_double_cards)!!
        doubleCardList.layoutManager = LinearLayoutManager(this)
        findViewById<TextView>(R.id.tv_month_card_buy_record)!!.setOnClickListener { MonthCardBuyRecordActivity.start(mContext) }
        findViewById<TextView>(R.id.tv_month_card_receive_record)!!.setOnClickListener { MonthCardReceiveRecordActivity.start(mContext) }
        // The pay page loads into this view, so script and DOM storage are turned on before any
        // page is loaded.
        payWebView.settings.javaScriptEnabled = true
        payWebView.settings.domStorageEnabled = true
        loadCards()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
    }

    /**
     * While the pay page is visible, back only hides it; a second press leaves the screen.
     */
    override fun onBackPressed() {
        if (payWebView.visibility == View.VISIBLE) {
            payWebView.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    /** The pay page ended: hide it and read the cards again, whatever the page said. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMonthCardPayResultEvent(event: MonthCardPayResultEvent) {
        payWebView.visibility = View.GONE
        if (!event.isSuccess) {
            T.show(mContext, "支付未完成")
        }
        loadCards()
    }

    /** A double card was checked or cleared: the coins to receive follow it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateReceivePtbCountEvent(event: UpdateReceivePtbCountEvent) {
        // Checking stores the card's type and shows its count converted with toInt. Unchecking
        // clears the state only when it names the card already held: if card B was checked after
        // A, clearing A leaves B and its count in place.
        if (event.isChecked) {
            checkedDoubleCard = event.cardType
            countText.text = "待领取${event.ptbCount.toInt()}平台币"
        } else if (checkedDoubleCard == event.cardType) {
            checkedDoubleCard = 0
            countText.text = "待领取${dayCount}平台币"
        }
    }

    /**
     * Every card refresh also re-reads the double cards; the two requests are independent, and
     * their answers may arrive in either order.
     */
    private fun loadCards() {
        loadDoubleCards()
        // The index read sends an empty BaseRequestBean, and the authkey of these params goes to
        // the callback that decodes the answer.
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(BaseRequestBean()))
        val callback = object : HttpCallbackDecode<MonthCardDataBean>(mContext, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: MonthCardDataBean?) {
                // isFinishing keeps a late answer from drawing into a screen that is closing.
                if (data != null && !isFinishing) {
                    showCards(data)
                }
            }

            // Nothing is done on failure in this method, so the rows drawn before stay on screen.
            override fun onFailure(errorNo: String?, strMsg: String?) {
            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("monthlyCard/index"), httpParamsBuild.httpParams, callback)
    }

    @SuppressLint("SetTextI18n")
    private fun showCards(data: MonthCardDataBean) {
        cardList = data.list
        // All rows are removed and rebuilt, so a refresh after paying or receiving never doubles
        // them.
        cardContainer.removeAllViews()
        val first = intent.getIntExtra("cardType", 0)
        // sortedBy is stable. With cardType 2 and cards typed 1, 2, 3 the order becomes 2, 1, 3,
        // and a cardType matching no card keeps the server order.
        val sorted = cardList.sortedBy { if (it.type == first) 0 else 1 }
        for (card in sorted) {
            val row = layoutInflater.inflate(R.layout.item_month_card, cardContainer, false)
            row.findViewById<TextView>(R.id.tv_card_name)!!.text = card.carname
            row.findViewById<TextView>(R.id.tv_card_price)!!.text = "¥${card.price}"
            row.findViewById<TextView>(R.id.tv_card_des)!!.text =
                    "立返${card.returnPtbAmount}平台币，每日可领${card.dayCollection}，共${card.totalCurrency}"
            row.findViewById<TextView>(R.id.tv_card_buy)!!.setOnClickListener {
                // Taps the guard reports as too fast are dropped, so a quick double tap opens one
                // pay page.
                if (!CommonUtil.isFastClick1000()) {
                    openPayPage(card.type)
                }
            }
            cardContainer.addView(row)
        }
        // dayCount is updated even while a double card is checked, so unchecking later shows the
        // fresh count.
        dayCount = data.count
        // While a double card is checked, its count stays on screen across refreshes.
        if (checkedDoubleCard == 0) {
            countText.text = "待领取${data.count}平台币"
        }
        // Only isReceive 1 disables the button; any other value, 0 included, offers the receive.
        if (data.isReceive == 1) {
            receiveText.text = "今日已领取"
            receiveText.isEnabled = false
        } else {
            receiveText.text = "领取今日平台币"
            receiveText.isEnabled = true
            receiveText.setOnClickListener {
                if (!CommonUtil.isFastClick1000()) {
                    receiveCoins()
                }
            }
        }
    }

    private fun openPayPage(cardType: Int) {
        // The buy page reuses MonthCardReceiveRequestBean with the chosen card type, and the same
        // params' authkey goes to the bridge.
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(MonthCardReceiveRequestBean(cardType)))
        // No listener is passed, so the pay result is handled in onMonthCardPayResultEvent rather
        // than here.
        payWebView.addJavascriptInterface(CommonJsForWeb(this, httpParamsBuild.authkey, null), "huosdk")
        payWebView.visibility = View.VISIBLE
        // The query built from the params is appended to the buy URL, so this page is fetched with
        // GET, unlike the lucky-buy page, which posts a form.
        payWebView.loadUrl(AppApi.getUrl("monthlyCard/buy") + httpParamsBuild.httpParams.e().toString())
    }

    /** Receives the day's coins of every card the user holds; the server refuses without one. */
    private fun receiveCoins() {
        // The checked double card (0 for none) is read once, so checking another card while the
        // request runs doesn't change what was sent.
        val cardType = checkedDoubleCard
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(MonthCardReceiveRequestBean(cardType)))
        val callback = object : HttpCallbackDecode<OptStatusBean>(mContext, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: OptStatusBean?) {
                // Only status 1 counts as received. The double card choice is cleared before
                // loadCards, so the refreshed screen shows the plain count and no ticked card.
                if (data != null && data.status == 1) {
                    T.show(mContext, "领取成功")
                    checkedDoubleCard = 0
                    // Screens listening for RefreshWelfareCenterEvent are told to refresh after
                    // each successful receive.
                    EventBus.getDefault().post(RefreshWelfareCenterEvent())
                    loadCards()
                } else {
                    T.show(mContext, "领取失败")
                }
            }

            override fun onFailure(errorNo: String?, strMsg: String?) {
                // A failure without a message falls back to the generic failure text.
                T.show(mContext, strMsg ?: "领取失败")
            }
        }
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("monthlyCard/receive"), httpParamsBuild.httpParams, callback)
    }

    /** The double cards the user holds, with the day's coins each would give. */
    private fun loadDoubleCards() {
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(BaseRequestBean()))
        val callback = object : HttpCallbackDecode<HonorVipDoubleCardResultBean>(mContext, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: HonorVipDoubleCardResultBean?) {
                if (data != null && !isFinishing) {
                    // Each answer replaces the list and sets a new adapter, ticking only the card
                    // whose type equals checkedDoubleCard; with none checked (0), no card is
                    // ticked unless one has type 0.
                    doubleCards = data.list
                    for (card in doubleCards) {
                        card.isChecked = card.type == checkedDoubleCard
                    }
                    doubleCardList.adapter = DoubleCardAdapter(doubleCards)
                }
            }

            override fun onFailure(errorNo: String?, strMsg: String?) {
            }
        }
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        // Read from the gloryVip endpoint, not from the monthlyCard ones used above.
        RxVolley.a(AppApi.getUrl("gloryVip/redoubleCard"), httpParamsBuild.httpParams, callback)
    }
}
