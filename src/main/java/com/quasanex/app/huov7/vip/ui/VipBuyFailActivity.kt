/*
 * Screen shown after a failed VIP purchase, offering a way back and a retry. onCreate sets the
 * layout, binds the views with ButterKnife, then wires both click listeners in initViews. The back
 * arrow closes the screen and the retry button opens the VIP purchase web page. Callers open it
 * through the static start helper.
 */
package com.quasanex.app.huov7.vip.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.wangle.dongyoudi.R

class VipBuyFailActivity : ImmerseActivity() {

    @BindView(R.id.iv_titleLeft)
    lateinit var ivBack: ImageView
    /**
     * This binding and the layout use com.quasanex.app.huov7.R while ivBack uses
     * com.wangle.dongyoudi.R, so the ids must exist under both.
     */
    @BindView(com.quasanex.app.huov7.R.id.tv_buy_again)
    lateinit var tvBuyAgain: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.quasanex.app.huov7.R.layout.activity_vip_buy_fail)

        // Binding must follow setContentView, otherwise the lateinit views have nothing to bind to
        // and their first use in initViews throws.
        ButterKnife.bind(this)

        initViews()

    }

    private fun initViews() {

        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        tvBuyAgain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Returns early when isFastClick1000 reports a quick repeat, so a double tap does
                // not open the purchase page twice.
                if (CommonUtil.isFastClick1000())
                    return

                // This screen is not finished here, so backing out of the purchase page returns to
                // it.
                VipBuyWebActivity.start(mContext,
                        "懂游弟会员", AppApi.getUrl("user/vip/buy")
                )
            }

        })
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, VipBuyFailActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
    }
}
