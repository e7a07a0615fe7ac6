/*
 * Turns a duration in seconds into a Chinese day/hour/minute/second string, leaving out leading
 * units that are zero.
 */
package com.quasanex.app.huov7.task.model;

public class TimeTrans {
    // 将long时间(秒)格式转换成天/小时/分钟/秒显示
    // 外部调用方法
    public static String formatDateTime(long time) {
        String DateTimes = null;
        long days = time / (60 * 60 * 24);
        long hours = (time % (60 * 60 * 24)) / (60 * 60);
        long minutes = (time % (60 * 60)) / (60);
        long seconds = time % (60);
        // E.g. 90061 gives days 1 with remainder 3661, so the result is "1天1小时1分钟1秒". 3600 gives
        // "1小时0分钟0秒", because only the units above the first non-zero one are dropped.
        if (days > 0) {
            DateTimes = days + "天" + hours + "小时" + minutes + "分钟"
                    + seconds + "秒";
        } else if (hours > 0) {
            DateTimes = hours + "小时" + minutes + "分钟" + seconds + "秒";
        } else if (minutes > 0) {
            DateTimes = minutes + "分钟" + seconds + "秒";
        } else {
            DateTimes = seconds + "秒";
        }
        return DateTimes;
    }
}
