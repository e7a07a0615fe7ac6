/*
 * Contains only an empty static nested class, UsageStatsTimeBean.
 */
package com.quasanex.app.huov7.util;

public class UsageStatsManagerUtil {

    public static class UsageStatsTimeBean{
    }

}
