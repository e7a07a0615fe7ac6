/*
 * Runs the app's startup handshake. initSdk counts this launch, sends the count in an encrypted
 * system/startup request, and on a reply posts the update info as a sticky event and then a
 * CheckUpdateEvent before it calls the listener. Both outcomes give the listener the last saved
 * account name. lastUser reads that name from the login store only when storage permission is
 * granted, and answers "" otherwise. The decoding callback is built with the same
 * HttpParamsBuild's authkey, so the request and its decoder must come from that one build.
 */
package com.game.sdk;

import android.content.Context;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.StartUpBean;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CheckUpdateEvent;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.welvivex.log.SP;

import org.greenrobot.eventbus.EventBus;

/**
 * The SDK's start: sends the startup request (StartUpBean, with the count of app opens) and posts
 * the update info of its answer as a sticky event, which MainActivity's update check reads, and a
 * CheckUpdateEvent for a main screen that checked before the answer came.
 */
public class HuosdkManager {
    private static HuosdkManager instance;

    /**
     * Synchronized lazy creation, so every caller shares one manager.
     */
    public static synchronized HuosdkManager getInstance() {
        if (instance == null) {
            instance = new HuosdkManager();
        }
        return instance;
    }

    public void initSdk(Context context, final OnInitSdkListener listener) {
        // The count read under OPEN_CNT (default 0) is raised by one and put back before the
        // request is sent, so the launch counts even if the request fails; with no earlier value
        // the request carries "1".
        int openCnt = SP.getInt(StartUpBean.OPEN_CNT, 0) + 1;
        SP.putInt(StartUpBean.OPEN_CNT, openCnt).commit();
        StartUpBean bean = new StartUpBean();
        bean.setOpen_cnt(String.valueOf(openCnt));
        // Read once, before the request, so the success and failure paths both report the same
        // name.
        final String lastUser = lastUser(context);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback must hold this build's authkey: the reply's data is encoded under it, and
        // any other key fails the check and decodes to nothing.
        HttpCallbackDecode<StartupResultBean> callback = new HttpCallbackDecode<StartupResultBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(StartupResultBean data) {
                // With no data or no up_info nothing is posted, but initSuccess still runs below.
                if (data != null && data.getUp_info() != null) {
                    // Sticky, so a subscriber that registers after this reply still receives the
                    // latest update info.
                    EventBus.getDefault().postSticky(data.getUp_info());
                    // MainActivity may have made its startup check already: it checks again
                    EventBus.getDefault().post(new CheckUpdateEvent());
                }
                listener.initSuccess("初始化成功", lastUser);
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.initError(msg, lastUser);
            }
        };
        // Startup runs in the background: no toast and no loading display for this request.
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("system/startup"), httpParamsBuild.getHttpParams(), callback);
    }

    private static String lastUser(Context context) {
        // the login store opens only with storage permission (UserLoginInfodao)
        if (!BaseAppUtil.hasStoragePermission(context)) {
            return "";
        }
        UserInfo user = UserLoginInfodao.getInstance(context).getLastUser();
        // A missing account or a row with a null username both give "", so the listener never
        // receives null.
        return user == null || user.username == null ? "" : user.username;
    }
}
