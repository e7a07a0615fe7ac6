/*
 * Turns the TelephonyManager SIM state into a yes or no answer. Only an absent or unknown state
 * counts as no card. Locked, PIN-required, PUK-required and ready states all count as a card.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimCardCheckUtil {

    /**
     * 获得SIM卡状态
     *
     * @param context
     * @return true：有卡    false：无卡
     */
    public static boolean hasSimCard(Context context) {
        //获取TelephonyManager
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //手机sim状态
        int simState = tm.getSimState();
        // A locked card still counts as present, so callers cannot tell a locked card from a ready
        // one by this result.
        switch (simState) {
            /**
             * SIM_STATE_ABSENT 无卡
             * SIM_STATE_UNKNOWN 未知状态
             */
            case TelephonyManager.SIM_STATE_ABSENT:
            case TelephonyManager.SIM_STATE_UNKNOWN:
                return false;

            /**
             * SIM_STATE_NETWORK_LOCKED 网络锁定
             * SIM_STATE_PIN_REQUIRED 需PIN码解锁
             * SIM_STATE_PUK_REQUIRED 需PUK码解锁
             */
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return true;

            /**
             * SIM_STATE_READY 已准备就绪
             */
            case TelephonyManager.SIM_STATE_READY:
                return true;
        }

        // States not listed above, such as SIM_STATE_NOT_READY, also fall through to true.
        return true;
    }
}
