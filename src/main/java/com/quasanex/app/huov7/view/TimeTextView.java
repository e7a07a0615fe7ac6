/*
 * Shows a countdown that updates once per second on the main thread, in one of four text formats
 * chosen by a mode number. Each setTimes overload stores the mode, the total duration and an
 * optional linked view, works out how much time has already passed since a wall-clock start time,
 * and then restarts the tick chain on tickHandler. Every tick computes remaining = totalMillis -
 * elapsed, updates the text, adds a fixed 1000 to elapsed and posts itself again. When nothing
 * remains, the view hides and the linked view is toggled.
 */
package com.quasanex.app.huov7.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class TimeTextView extends AppCompatTextView {

    long elapsed;
    /**
     * Defaults to 15 minutes (900,000 ms); the overloads that take no duration keep whatever value
     * was set last.
     */
    long totalMillis = 15 * 60 * 1000;
    /**
     * Modes 0, 1, 2 and 3 each select a text format; any other value still ticks but sets no text.
     */
    int displayMode = 0;
    private boolean countingDown = true;
    private View linkedView;//倒计时过程中及结束后需要切换显示状态的view

    public TimeTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the pending tick ends the self-reposting chain once the view leaves the window.
        tickHandler.removeMessages(0);
    }

    @SuppressLint("NewApi")
    public void setTimes(long openTime) {
        elapsed = System.currentTimeMillis() - openTime;
        // A start time in the future, or exactly now, hides the view and posts no tick.
        if (elapsed > 0) {
            // Removing any queued tick first keeps a single chain running when setTimes is called
            // again.
            tickHandler.removeMessages(0);
            tickHandler.sendEmptyMessage(0);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Strips whole days, then whole hours, and prints only minutes and seconds, each padded to two
     * digits. For 3,725,000 ms (1 h 2 min 5 s), 125,000 ms remain after the hour step, which gives
     * 2 min and 5 s, so the result is "02分05秒".
     */
    public static String formatMillis(long millis) {
        long afterDays = (long) (millis - (millis / (24 * 60 * 60 * 1000)) * (24 * 60 * 60 * 1000));
        long afterHour = (long) (afterDays - afterDays / (60 * 60 * 1000) * (60 * 60 * 1000));
        long afterMin = afterHour / (60 * 1000);
        long afterSec = (afterHour - afterMin * (60 * 1000)) / 1000;
        return (afterMin < 10 ? "0" + afterMin : "" + afterMin) + "分" + (afterSec < 10 ? "0" + afterSec : "" + afterSec) + "秒";
    }

    /**
     * @param playTimes   起始时间，毫秒级
     * @param countdowmMs 毫秒级
     */
    @SuppressLint("NewApi")
    public void setTimes(long playTimes, long countdowmMs, int mode) {
        displayMode = mode;
        this.totalMillis = countdowmMs;
        elapsed = System.currentTimeMillis() - playTimes;
        if (elapsed > 0) {
            tickHandler.removeMessages(0);
            tickHandler.sendEmptyMessage(0);
        } else {
            setVisibility(GONE);
        }
    }

    @SuppressLint("NewApi")
    private Handler tickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                long millis = totalMillis - elapsed;
                if (!countingDown) {
                    setVisibility(GONE);
                    if (displayMode == 2 && linkedView != null) {
                        linkedView.setVisibility(VISIBLE);
                    }
                    return;
                }
                if (millis > 0) {
                    if (displayMode == 0) {
                        String timestr = formatMillis(millis);
                        TimeTextView.this.setText("还剩 " + timestr);
                    } else if (displayMode == 1) {
                        String s = formatHms(millis);
                        TimeTextView.this.setText(s);
                    } else if (displayMode == 2) {
                        if (linkedView != null) {
                            linkedView.setVisibility(GONE);
                        }
                        String str = "修改时间 还剩" + formatMillis(millis);

                        SpannableString spannableString = new SpannableString(str);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFA81E"));
                        spannableString.setSpan(foregroundColorSpan, 0, 4, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Together with the span above, this colors three parts in the accent
                        // color: the first four characters, the minute digits between 剩 and 分, and
                        // the second digits between 分 and 秒.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA81E")), str.indexOf("剩") + 1, str.indexOf("分"), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA81E")), str.indexOf("分") + 1, str.indexOf("秒"), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                        TimeTextView.this.setLongClickable(false);
                        TimeTextView.this.setText(spannableString);
                    } else if (displayMode == 3) {
                        String str = "（剩余" + formatMillis(millis) + "）";
                        TimeTextView.this.setText(str);
                    }
                    // Elapsed advances by exactly one second per tick rather than rereading the
                    // clock, so the display steps down in whole seconds from the value set in
                    // setTimes.
                    elapsed += 1000;
                    tickHandler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    setVisibility(GONE);
                    // When the countdown ends, mode 2 shows the linked view it hid while counting,
                    // and mode 3 hides it.
                    if (displayMode == 2 && linkedView != null) {
                        linkedView.setVisibility(VISIBLE);
                    }
                    if (displayMode == 3 && linkedView != null) {
                        linkedView.setVisibility(GONE);
                    }
                }

            }
        }
    };
    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Splits whole seconds into hours, minutes and seconds, each zero-padded. For 3,725,000 ms
     * there are 3725 s, which becomes 62 min 5 s and then 1 h 2 min, so the result is "01:02:05".
     * Hours are not capped at 24.
     */
    public String formatHms(Long cha) {

        int allSecond = Long.valueOf(cha / 1000).intValue();
        int hours = 0;
        int minutes = 0;
        if (allSecond > 60) {
            minutes = allSecond / 60;
            allSecond = allSecond % 60;
        }
        if (minutes > 60) {
            hours = minutes / 60;
            minutes = minutes % 60;
        }

        String hour = hours < 10 ? "0" + hours : "" + hours;
        String minute = minutes < 10 ? "0" + minutes : "" + minutes;
        String s = allSecond < 10 ? "0" + allSecond : "" + allSecond;

        return hour + ":" + minute + ":" + s;

    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("NewApi")
    public void setTimes(long startTime, int mode, View linkedView) {
        // Keeps the previous totalMillis, so the duration comes from the default or an earlier
        // call.
        displayMode = mode;
        this.linkedView = linkedView;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 0) {
            tickHandler.removeMessages(0);
            tickHandler.sendEmptyMessage(0);
        } else {
            setVisibility(GONE);
        }
    }

    @SuppressLint("NewApi")
    public void setTimes(long startTime, long countdowmMs, int mode, View linkedView) {
        displayMode = mode;
        this.totalMillis = countdowmMs;
        this.linkedView = linkedView;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 0) {
            tickHandler.removeMessages(0);
            tickHandler.sendEmptyMessage(0);
        } else {
            setVisibility(GONE);
        }
    }
}
