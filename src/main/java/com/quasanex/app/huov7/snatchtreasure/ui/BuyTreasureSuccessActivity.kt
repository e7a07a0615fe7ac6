/*
 * Shows the result screen after a points purchase of a treasure entry, filled in by two
 * independent network requests. A caller uses start() to pass the product id, period id and points
 * total as extras. onCreate runs initViews, which reads those extras, wires the click handlers and
 * fires the order-info request. It then calls loadShareDetail for the share content. The
 * order-info callback fills the text views and builds allCodes for the codes dialog, and the share
 * callback stores shareData for the share button. Until each response arrives, these fields hold
 * "" and null, so an early tap shows no codes or does nothing.
 */
package com.quasanex.app.huov7.snatchtreasure.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.ShareResultBean
import com.quasanex.app.huov7.share.ui.dialog.ShareToMakeMoneyDialogUtil
import com.quasanex.app.huov7.snatchtreasure.model.BuySuccessInfo
import com.quasanex.app.huov7.snatchtreasure.model.BuySuccessRequestBean
import com.quasanex.app.huov7.snatchtreasure.model.TreasureCode
import com.quasanex.app.huov7.snatchtreasure.view.MyAllTreasureCodeDialogUtil
import com.quasanex.app.huov7.ui.MainActivity
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.SdkConstant
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

class BuyTreasureSuccessActivity : ImmerseActivity(), View.OnClickListener {
    private var productId: Long = 0L
    private var periodId: Long = 0L
    private var totalCount: Int = 0
    /**
     * Assigned only in the order-info success callback, so reading it before that response lands
     * throws UninitializedPropertyAccessException.
     */
    lateinit var ticketList: ArrayList<TreasureCode>
    var shareData: ShareResultBean.DateBean? = null
    /**
     * Joined ticket codes shown by the "show all" dialog; it stays empty when the response has no
     * tickets.
     */
    var allCodes: String = ""

    companion object {
        /**
         * The extra keys here must match the ones initViews reads; a missing extra is read back as
         * 0.
         */
        fun start(context: Context, id: Long, periodId: Long, totalCount: Int) {
            val intent = Intent(context, BuyTreasureSuccessActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("periodId", periodId)
            intent.putExtra("totalCount", totalCount)
            context.startActivity(intent)
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_treasure_success)
        initViews()
        loadShareDetail()
    }

    private fun loadBuySuccessInfo() {
        val hashMap = BuySuccessRequestBean(productId, periodId)
        // The request bean is serialized to JSON with Gson, and the callback below gets the same
        // build's auth key.
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(hashMap))

        val callback = object : HttpCallbackDecode<BuySuccessInfo>(mContext, build.getAuthkey()) {
            override fun onDataSuccess(data: BuySuccessInfo?, code: String, msg: String) {
                // A null payload leaves every view at its layout default.
                data?.let { buySuccessInfo ->
                    findViewById<TextView>(R.id.tv_treasure_name).text = buySuccessInfo.productName
                    findViewById<TextView>(R.id.tv_treasure_periods).text = buySuccessInfo.period.toString()
                    findViewById<TextView>(R.id.tv_buy_time).text = buySuccessInfo.buyTime
                    findViewById<TextView>(R.id.tv_treasure_code_amount).text = buySuccessInfo.ticketCount.toString()
                    ticketList = buySuccessInfo.ticketList
                    if (ticketList != null && ticketList.size > 0) {
                        val stringBuilder = StringBuilder()
                        // Every code except the last gets the separator, so codes A, B and C
                        // become "A，  B，  C" with no trailing separator.
                        ticketList.forEach {
                            if (it != ticketList.last()) {
                                stringBuilder.append(it.ticket)
                                stringBuilder.append("，  ")
                            } else {
                                stringBuilder.append(it.ticket)
                            }
                        }
                        findViewById<TextView>(R.id.tv_treasure_code).text = stringBuilder.toString()
                        allCodes = stringBuilder.toString()
                    }
                    // Shows the points total passed in by the caller, not a value from the response.
                    findViewById<TextView>(R.id.tv_total_count).text = "合计：$totalCount" + "积分"
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.e(logTag, "$code $msg")
            }

            // Left empty; all view updates happen in the three-argument overload above.
            override fun onDataSuccess(data: BuySuccessInfo) {
            }

        }

        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        // No loading indicator is shown for this request.
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("cloud/orderInfo"), build.httpParams, callback)

    }

    private fun loadShareDetail() {
        val entity = AppApi.buildParams("share/detail")
        entity.a("gameid", SdkConstant.HS_APPID)
        entity.a("type", "1")
        // productId is already read from the intent: onCreate calls this only after initViews.
        entity.a("productId", productId.toString())

        val netRequest = NetRequest.create(this)
        netRequest.setParams(entity)

        // The share button reads shareData, so it stays inert unless both the response and its
        // data field are non-null.
        netRequest.execute(AppApi.getUrl("share/detail"), object : HttpJsonCallBackDialog<ShareResultBean>() {
            override fun onDataSuccess(data: ShareResultBean?) {
                data?.run {
                    if (data != null && data.data != null) {
                        shareData = data.data
                    }
                }
            }

            override fun onDataFailure(errorNo: Int, strMsg: String, t: String?) {
                // 1002: the login is no longer valid, so go home and ask for a new login
                if (errorNo == 1002) {
                    MainActivity.start(mContext, 0)
                    AuthLoginUtil.getInstance().startLogin(mContext, false)
                } else {
                    // Every error code other than 1002 goes to the base class handling.
                    super.onDataFailure(errorNo, strMsg, t)
                }
            }
        })
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tv_titleName).text = "积分夺宝"
        // These extras must be read before loadBuySuccessInfo runs at the end of this method,
        // because that request sends productId and periodId.
        productId = intent.getLongExtra("id", 0)
        periodId = intent.getLongExtra("periodId", 0)
        totalCount = intent.getIntExtra("totalCount", 0)
        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_show_all_code).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_check_record).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_share).setOnClickListener(this)
        loadBuySuccessInfo()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_titleLeft -> finish()
            R.id.tv_show_all_code -> {
                // This passes whatever allCodes holds, which may still be empty if the order info
                // has not arrived or had no tickets.
                MyAllTreasureCodeDialogUtil().showCode(mContext, allCodes)
            }
            R.id.tv_check_record -> SnatchTreasureRecordActivity.launch(mContext)
            // The dialog opens only once share detail has loaded; before that the tap is ignored.
            R.id.tv_share -> shareData?.run {
                ShareToMakeMoneyDialogUtil().showDialog(mContext, this)
            }
        }
    }
}
