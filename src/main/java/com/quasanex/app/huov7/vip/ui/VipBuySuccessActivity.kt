/*
 * Confirmation screen after a VIP purchase, showing the product name, buy time and validity date
 * from the VipOrderInfoResultBean that start passes in. Both on-screen exits post a
 * VipCenterUpdateEvent on the default EventBus before closing. The privilege button also opens
 * VipCenterNewActivity. The system back key posts a RefreshWelfareCenterEvent instead.
 */
package com.quasanex.app.huov7.vip.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.vip.model.VipCenterUpdateEvent
import com.quasanex.app.huov7.vip.model.VipOrderInfoResultBean
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent
import org.greenrobot.eventbus.EventBus

class VipBuySuccessActivity : ImmerseActivity() {

    lateinit var vipOrderInfo: VipOrderInfoResultBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_buy_success)

        initViews()

    }

    private fun initViews() {
        // Requires the "data" extra that start puts in; if the activity is launched without it,
        // the cast of null to the non-null type throws.
        vipOrderInfo = intent.getSerializableExtra("data") as VipOrderInfoResultBean
        
        findViewById<TextView>(R.id.tv_vip_name).text = vipOrderInfo.productName

        findViewById<TextView>(R.id.tv_vip_buy_date).text = vipOrderInfo.buyTime

        findViewById<TextView>(R.id.tv_vip_validity_date).text = vipOrderInfo.validityDate


        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Posted before finishing. Unlike the system back key, this arrow does not post
                // RefreshWelfareCenterEvent.
                EventBus.getDefault().post(
                        VipCenterUpdateEvent()
                )

                finish()

            }
        })

        findViewById<TextView>(R.id.tv_check_vip_privilege).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                EventBus.getDefault().post(
                        VipCenterUpdateEvent()
                )
                // VipCenterNewActivity starts before this screen finishes, so it takes this
                // screen's place on the back stack.
                VipCenterNewActivity.start(mContext)
                finish()

            }
        })

    }

    companion object {

        @JvmStatic
        fun start(context: Context, data: VipOrderInfoResultBean) {
            val starter = Intent(context, VipBuySuccessActivity::class.java)
            starter.putExtra("data", data)
            context.startActivity(starter)
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
    }

    /**
     * Only the system back key reaches this method; the title back arrow calls finish directly and
     * skips this event.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        EventBus.getDefault().post(
                RefreshWelfareCenterEvent()
        )
    }
}
