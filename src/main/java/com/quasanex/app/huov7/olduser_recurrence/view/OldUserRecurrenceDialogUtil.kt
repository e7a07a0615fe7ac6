/*
 * Shows a returning-user welcome dialog that lists welfare items in a horizontal row and lets the
 * user claim a return gift with one button. show builds the dialog, dismiss tears it down, and
 * receiveReturnGift posts the claim to the "UserReturn/receiveReturnGift" endpoint and closes the
 * dialog however the reply turns out. Only one dialog is held at a time, in the dialog field.
 * setDismissCallback must be called before the dialog is dismissed, because every dismissal
 * invokes the lateinit listener.
 */
package com.quasanex.app.huov7.olduser_recurrence.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent
import com.quasanex.app.huov7.olduser_recurrence.adapter.OldUserWelfareAdapter
import com.quasanex.app.huov7.olduser_recurrence.model.OldUserWelfareBean
import com.quasanex.app.huov7.util.AddMobClickUtill
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.game.sdk.SdkConstant
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import org.greenrobot.eventbus.EventBus

class OldUserRecurrenceDialogUtil {
    /**
     * The dialog currently shown, or null. dismiss resets it to null, so show and dismiss may be
     * called repeatedly.
     */
    private var dialog: Dialog? = null
    /**
     * Read by the dismiss listener that show installs; reading it before setDismissCallback has
     * assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var dismiss_lisener: Dismiss_callback_lisener

    @SuppressLint("SetTextI18n")
    fun show(context: Context, days: Int, list: ArrayList<OldUserWelfareBean>) {
        // Closes any dialog from an earlier call first, so a second show replaces the first
        // instead of stacking.
        dismiss()

        // Inflated without a parent, so the root's XML layout params are not applied; the window
        // size is set explicitly further down.
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_old_user_welfare_get_layout, null)
        dialog = Dialog(context, R.style.dialog_bg_style).apply {
            setContentView(content)
        }

        val tipLeft = content.findViewById<TextView>(R.id.tv_tip)
        val rvWelfare = content.findViewById<RecyclerView>(R.id.rlv_welfare)
        val tvGet = content.findViewById<TextView>(R.id.tv_get)

        val layoutManagerLogin = MyLinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        rvWelfare.layoutManager = layoutManagerLogin
        // Spacing: every item gets 7.5dp on its right, and the item at position 0 also gets 7dp on
        // its left, so the row starts slightly inset.
        rvWelfare.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.right = BaseAppUtil.dpToPx(context, 7.5f)

                val position = parent.getChildLayoutPosition(view)
                if (position == 0) {
                    outRect.left = BaseAppUtil.dpToPx(context, 7.0f)
                }
            }
        })

        val adapter = OldUserWelfareAdapter(list)
        rvWelfare.adapter = adapter

        // The day count is prepended to a fixed welcome line that contains a line break, e.g. days
        // = 30 gives "30天不见，…".
        tipLeft.text = days.toString() + "天不见，有你回来真好，这是我们\n精心为您准备的礼物，请收下！"
        tvGet.setOnClickListener {
            // The claim request is skipped whenever CommonUtil.isFastClick500() returns true.
            if (!CommonUtil.isFastClick500()) {
                receiveReturnGift(context)
            }
        }

        // The window wraps its content, so the dialog takes the size of the inflated layout rather
        // than the theme's default width.
        dialog!!.window!!.let {
            val attributes = it.attributes
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
        }

        // Neither an outside tap nor the back key closes it; it closes only through dismiss, which
        // the claim path always calls.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        dialog!!.show()

        // Set after show and fired on every dismissal, including the ones triggered by this
        // class's own dismiss.
        dialog!!.setOnDismissListener { dismiss_lisener.callback() }
    }

    /**
     * Does nothing to the window when no dialog is held, and always clears the field.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun setDismissCallback(lisener: Dismiss_callback_lisener) {
        dismiss_lisener = lisener
    }

    interface Dismiss_callback_lisener {
        fun callback()
    }

    /**
     * Sends an empty BaseRequestBean serialized to JSON. The callback decodes the reply with the
     * authkey from the same HttpParamsBuild.
     */
    fun receiveReturnGift(context: Context) {
        val baseRequestBean = BaseRequestBean()

        val httpParams = HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean))

        val httpCallbackDecode = object : HttpCallbackDecode<OptStatusBean>(context, httpParams.authkey) {
            override fun onDataSuccess(statusBean: OptStatusBean?) {
                // Only a non-null reply with status 1 counts as claimed. A null reply or any other
                // status shows the failure text.
                if (statusBean != null && statusBean.status == 1) {
                    AddMobClickUtill.onGetReturnGiftClick()
                    T.show(context, "领取成功，可前往个人中心查看")

                    // On success it also refreshes listeners of PersonalCenterUpdateEvent and
                    // clears the global SdkConstant.isShowReturnGiftDialog flag.
                    EventBus.getDefault().post(PersonalCenterUpdateEvent())

                    SdkConstant.isShowReturnGiftDialog = false
                } else {
                    T.show(context, "领取失败")
                }

                // Runs after both outcomes, so the dialog closes and dismiss_lisener fires even
                // when the claim was refused.
                this@OldUserRecurrenceDialogUtil.dismiss()
            }

            // A request or decoding failure shows the message passed in and closes the dialog as
            // well.
            override fun onFailure(code: String, msg: String) {
                T.show(context, msg)
                this@OldUserRecurrenceDialogUtil.dismiss()
            }
        }.apply {
            setShowTs(false)
            setLoadingCancel(false)
            setShowLoading(false)
        }

        RxVolley.a(AppApi.getUrl("UserReturn/receiveReturnGift"), httpParams.httpParams, httpCallbackDecode)
    }
}
