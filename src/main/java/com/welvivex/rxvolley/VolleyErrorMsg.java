/*
 * Turns a network failure into a message for the user, chosen from a status code and, for code -1,
 * the exception text.
 */
package com.welvivex.rxvolley;

/***************************
 * 处理网络层错误
 */
public class VolleyErrorMsg {

    /***************************
     * 网络请求错误返回的异常
     */
    public static String getErrorMessage(int code, String msg) {
        String errorMsg;
        String TIME_OUT_ERROR = "网络连接超时";
        String SERVER_ERROR = "服务器忙";
        switch (code) {
            // For code -1 the text decides: a null text or a ConnectException counts as a timeout,
            // an IllegalArgumentException counts as a parameter error, and anything else counts as
            // server busy.
            case -1:
                if (null == msg || msg.startsWith("java.net.ConnectException:")) {
                    errorMsg = TIME_OUT_ERROR;
                } else if (msg.startsWith("java.lang.IllegalArgumentException:")) {
                    errorMsg = "请求参数错误";
                } else {
                    errorMsg = SERVER_ERROR;
                }
                break;
            case 400:
                errorMsg = SERVER_ERROR;
                break;
            case 403:
                errorMsg = SERVER_ERROR;
                break;
            case 404:
                errorMsg = SERVER_ERROR;
                break;
            case 500:
                errorMsg = SERVER_ERROR;
                break;
            // 502 gets the no-connection message.
            case 502:
                errorMsg = "网络不通，请确认您手机已联网";
                break;
            // Any code not listed gets the generic prefix with the code appended, so 401 gives
            // that prefix followed by 401.
            default:
                errorMsg = "网络请求错误" + code;
                break;
        }
        return errorMsg;
    }
}
