/*
 * Runs a form for a recipient name, phone number and delivery address, used both to add a new
 * address and to edit an existing one. start puts an id and an edit flag into the intent.
 * initViews reads them back into addressId and editMode, which then choose the title, the button
 * text, whether the tip shows and whether loadAddress fills the fields from a server response. The
 * submit button runs submitAddress, which checks the trimmed fields, builds a request carrying
 * addressId, and closes the screen only when the reply has status 1. Each request body is turned
 * into JSON with Gson and wrapped in HttpParamsBuild, and that builder's authkey is also given to
 * the matching callback.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.AddOrUpdateAddressRequestBean
import com.quasanex.app.huov7.model.AddressBean
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

class DeliveryAddressActivity : ImmerseActivity() {

    @BindView(R.id.iv_titleLeft)
    lateinit var iv_titleLeft:ImageView
    @BindView(R.id.tv_titleName)
    lateinit var tv_titleName:TextView
    @BindView(R.id.tv_tip_msg)
    lateinit var tv_tip_msg:TextView
    @BindView(R.id.et_recipient_name)
    lateinit var et_recipient_name:EditText
    @BindView(R.id.et_mobile)
    lateinit var et_mobile:EditText
    @BindView(R.id.et_delivery_address)
    lateinit var et_delivery_address:EditText
    @BindView(R.id.btn_submit)
    lateinit var btn_submit:Button

    private var editMode = false//是否编辑模式
    /**
     * Stays 0 when the launching intent has no "id" extra, and this value goes into the submit
     * request either way.
     */
    private var addressId = 0L

    companion object {
        @JvmStatic
        fun start(context: Context, id: Long, isEdit: Boolean) {
            val starter = Intent(context, DeliveryAddressActivity::class.java)
            starter.putExtra("id", id)
            starter.putExtra("isEdit", isEdit)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_address)
        ButterKnife.bind(this)
        initViews()
    }

    fun initViews() {
        // If the extras are missing, the id is 0 and the screen opens in add mode.
        addressId = intent.getLongExtra("id", 0L)
        editMode = intent.getBooleanExtra("isEdit", false)

        if (editMode) {
            tv_titleName.text = "修改收货地址"
            btn_submit.text = "确认修改"

            tv_tip_msg.visibility = View.GONE
            // Only edit mode fills the fields, so add mode starts with them empty.
            loadAddress()
        } else {
            tv_titleName.text = "我的收货地址"
            btn_submit.text = "确认绑定"

            tv_tip_msg.visibility = View.VISIBLE
        }

        iv_titleLeft.setOnClickListener {
            finish()
        }
        btn_submit.setOnClickListener {
            // The click is dropped whenever CommonUtil.isFastClick1000 returns true, so taps it
            // reports as too fast never reach submitAddress.
            if (!CommonUtil.isFastClick1000()) {
                submitAddress()
            }
        }
    }

    override fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarDarkFont(this, true)
    }

    /**
     * These accessors are what the anonymous callbacks below call to reach the views and the mode.
     */
    fun getEtRecipientName(): EditText = et_recipient_name
    fun getEtMobile(): EditText = et_mobile
    fun getEtDeliveryAddress(): EditText = et_delivery_address
    fun getEditMode() = editMode

    private fun loadAddress() {
        var param = BaseRequestBean()
        // The body is an empty BaseRequestBean turned into JSON; the same builder gives both the
        // params and the callback's authkey.
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(param))

        val callback = object : HttpCallbackDecode<AddressBean>(context,
                httpParamsBuild.authkey) {
            override fun onDataSuccess(data: AddressBean) {
                // Each field is converted with toString and wrapped as a new Editable, which
                // replaces whatever the field held.
                getEtRecipientName().text = Editable.Factory.getInstance().newEditable(data.consignee.toString())
                getEtMobile().text = Editable.Factory.getInstance().newEditable(data.mobile.toString())
                getEtDeliveryAddress().text = Editable.Factory.getInstance().newEditable(data.address.toString())

            }

            override fun onFailure(code: String, msg: String) {
                // A failed load is only logged under logTag, and the fields keep their current
                // contents.
                L.e(logTag, code + " " + msg)
            }

            override fun onDataSuccess(data: AddressBean, code: String, msg: String) {
            }
        }
        // All three callback flags are set to false for this load.
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        var url = AppApi.getUrl("user/address/receivingAddress")
        RxVolley.a(url, httpParamsBuild.getHttpParams(), callback)
    }

    private fun submitAddress() {
        // Trimming makes input of only spaces count as empty; for example "  " becomes "" and
        // fails the first check.
        val mobile = getEtMobile().text.toString().trim()
        val consignee = getEtRecipientName().text.toString().trim()
        val address = getEtDeliveryAddress().text.toString().trim()

        // The checks run in a fixed order: mobile, name, address, then mobile format. The first
        // one that fails calls T.show and returns, so if both mobile and name are blank, only the
        // mobile message appears.
        if (mobile.isEmpty()) {
            T.show(context, "请输入手机号")
            return
        }
        if (consignee.isEmpty()) {
            T.show(context, "请输入收货人姓名")
            return
        }
        if (address.isEmpty()) {
            T.show(context, "请输入收货地址")
            return
        }
        // The format check runs only once all three fields are non-empty.
        if (!CommonUtil.isMobileNumber(mobile)) {
            T.show(context, "请输入正确的手机号")
            return
        }

        // In add mode addressId is usually 0, and the same endpoint receives both adds and edits.
        val param = AddOrUpdateAddressRequestBean(mobile, consignee, address, addressId)
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(param))

        val callback = object : HttpCallbackDecode<OptStatusBean>(context,
                httpParamsBuild.authkey) {
            override fun onDataSuccess(data: OptStatusBean) {
                // Any status other than 1 does nothing, so the screen stays open with no message.
                if (data.status == 1) {
                    if (getEditMode()) {
                        T.show(context, "修改地址成功")
                    } else {
                        T.show(context, "添加地址成功")
                    }
                    finish()
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.e(logTag, code + " " + msg)
                // The message on failure depends on editMode, the same way the success message
                // does.
                if (getEditMode()) {
                    T.show(context, "修改地址失败")
                } else {
                    T.show(context, "添加地址失败")
                }
            }

            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
            }
        }
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        var url = AppApi.getUrl("user/address/saveOrUpdateAddress")
        RxVolley.a(url, httpParamsBuild.getHttpParams(), callback)
    }
}
