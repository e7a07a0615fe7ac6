/*
 * Both buttons run the same phone() check first, so a missing or malformed number stops either
 * action before any request. A successful send starts a 60-second countdown on the send button
 * that re-posts itself each second on mainHandler and re-enables the button at zero. The bind
 * request carries mobile and smscode in a VerifySmsCodeRequestBean. Before sending, it checks only
 * that a code was typed.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.accountCancellation.model.VerifySmsCodeRequestBean;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent;
import com.quasanex.app.huov7.model.SmsSendRequestBean;
import com.quasanex.app.huov7.model.SmsSendResultBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.VerifyPhoneNumberUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds a phone to the account: an SMS code (sms/send, smstype "1") to the number, then the number
 * and code to user/bindMobile. A success has the number checked as this device's own (one-tap
 * verification), asks the mine tab to reload and closes the screen.
 */
public class BindPhoneActivity extends ImmerseActivity implements View.OnClickListener {
    /**
     * Sent as smstype in the sms/send request.
     */
    public static final String SMS_TYPE_BIND = "1";

    private EditText etPhone;
    private EditText etCode;
    private TextView tvSendCode;

    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        etPhone = findViewById(R.id.et_bind_phone);
        etCode = findViewById(R.id.et_bind_code);
        tvSendCode = findViewById(R.id.tv_bind_send_code);
        tvSendCode.setOnClickListener(this);
        findViewById(R.id.tv_bind_submit).setOnClickListener(this);
        findViewById(R.id.iv_bind_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_bind_back) {
            finish();
        } else if (id == R.id.tv_bind_send_code) {
            sendSmsCode();
        } else if (id == R.id.tv_bind_submit) {
            bind();
        }
    }

    /**
     * Trims the input first. A null return means T.show has already been given the reason, and the
     * caller must stop.
     */
    private String phone() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.show(this, "请输入手机号");
            return null;
        }
        if (!CommonUtil.isMobileNumber(phone)) {
            T.show(this, "请输入正确的手机号");
            return null;
        }
        return phone;
    }

    private void sendSmsCode() {
        String phone = phone();
        if (phone == null) {
            return;
        }
        SmsSendRequestBean bean = new SmsSendRequestBean();
        bean.setMobile(phone);
        bean.setSmstype(SMS_TYPE_BIND);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<SmsSendResultBean> callback = new HttpCallbackDecode<SmsSendResultBean>(this,
                paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SmsSendResultBean data) {
                // The countdown starts only after the send succeeds; a failure leaves the button
                // clickable for another try.
                countdown(60);
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(BindPhoneActivity.this, msg);
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(true);
        callback.setLoadMsg("发送中...");
        RxVolley.a(AppApi.getUrl("sms/send"), paramsBuild.getHttpParams(), callback);
    }

    /**
     * Each call shows the remaining count and posts the next call with one less a second later.
     * Starting at 60, the button shows 已发送(60秒) down to 已发送(1秒), then at 0 it gets its original
     * text back and can be tapped again, about 60 seconds after the send.
     */
    private void countdown(final int remaining) {
        if (remaining <= 0) {
            tvSendCode.setText("获取验证码");
            tvSendCode.setClickable(true);
            return;
        }
        // Each step sets the button unclickable again, so it stays disabled for the whole count.
        tvSendCode.setClickable(false);
        tvSendCode.setText("已发送(" + remaining + "秒)");
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countdown(remaining - 1);
            }
        }, 1000);
    }

    private void bind() {
        String phone = phone();
        if (phone == null) {
            return;
        }
        // The code is checked only for being non-empty; its value is judged by the server.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            T.show(this, "请输入验证码");
            return;
        }
        VerifySmsCodeRequestBean bean = new VerifySmsCodeRequestBean();
        bean.setMobile(phone);
        bean.setSmscode(code);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback captures the phone local, so the number checked after a success is the
        // number that was sent, even if the field changed in the meantime.
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(this, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                T.show(BindPhoneActivity.this, "绑定成功");
                // one-tap check that the bound number is this device's own
                VerifyPhoneNumberUtil.getInstance().startNumberAuth(getApplicationContext(), phone);
                EventBus.getDefault().post(new PersonalCenterUpdateEvent());
                // finish comes after the event is posted, so the post does not depend on this
                // screen still being alive.
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(BindPhoneActivity.this, msg);
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(true);
        callback.setLoadMsg("绑定中...");
        RxVolley.a(AppApi.getUrl("user/bindMobile"), paramsBuild.getHttpParams(), callback);
    }
}
