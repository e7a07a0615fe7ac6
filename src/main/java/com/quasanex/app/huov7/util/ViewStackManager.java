/*
 * Holds two private static lists: page ids as Integers in a synchronized wrapper, and Activities
 * in a plain ArrayList.
 */
package com.quasanex.app.huov7.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewStackManager {
    // 页面列表
    private static List<Integer> viewList = Collections
            .synchronizedList(new ArrayList<Integer>());
    private static List<Activity> activityList = new ArrayList<Activity>();

}
