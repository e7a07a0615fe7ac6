/*
 * Small helpers around RxVolley. keyOf builds a key from an object's simple class name and hash
 * code, so a MyRequest object with hash code 12345 gives "MyRequest12345", and null input gives
 * null. getQueue returns RxVolley's request queue.
 */
package com.welvivex.rxvolley;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.http.RequestQueue;

/***************************
 * 基于该库的网络请求管理对象
 */
public class NetRequest {

    //根据请求对象获取唯一标识
    public static Object keyOf(Object object) {
        Object result = null;
        if (null != object) {
            result = object.getClass().getSimpleName() + object.hashCode();
        }
        return result;
    }

    // 获取请求队列
    public static synchronized RequestQueue getQueue() {
        return RxVolley.getRequestQueue();
    }
}
