/*
 * Stand-in for CalendarView (com.haibin.calendarview): a month grid (a week-day row and six rows
 * of days) that the user flips month by month with a horizontal swipe and picks a day from with
 * a tap. A tap on a day reports onCalendarSelect(day, true); flipping the month or a programmed
 * move (a(year, month, day)) selects a day and reports onCalendarSelect(day, false); a tap on a
 * day before the select-start day reports onCalendarOutOfRange. Year changes are reported to
 * the OnYearChangeListener. Method names as the callers use them: a(y, m, d) scrolls to a day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 6;

    private final Calendar today;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private Calendar selectStart;
    private boolean onlyCurrentMonth;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // Layout attributes reach View only, so colours, text size and the week start (always
        // Sunday here) are fixed. The library's CalendarView reads these from its own layout
        // attributes.
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        selected = today;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        selectPaint.setColor(0xFFFF7E2F);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                showMonth(e2.getX() < e1.getX() ? 1 : -1);
                return true;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    /** Only the days of the shown month are drawn and can be picked. */
    public void setOnlyCurrentMode() {
        onlyCurrentMonth = true;
        invalidate();
    }

    /** Days before this one are out of range: drawn faded, and a tap on them is refused. */
    public void setSelectStartCalendar(Calendar startCalendar) {
        this.selectStart = startCalendar;
        invalidate();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Shows the month of this day and selects it. */
    public void a(int year, int month, int day) {
        int oldYear = shownYear;
        shownYear = year;
        shownMonth = month;
        select(Calendar.of(year, month, Math.min(day, daysInMonth(year, month))), false);
        if (year != oldYear && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    private void showMonth(int step) {
        int month = shownMonth + step;
        int year = shownYear;
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        // The month of today opens on today, any other month on its first day.
        int day = year == today.getYear() && month == today.getMonth() ? today.getDay() : 1;
        a(year, month, day);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private boolean isOutOfRange(Calendar calendar) {
        return selectStart != null && calendar.compareTo(selectStart) < 0;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Day-of-week column (0 = Sunday) of the first day of the shown month. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /** The day shown in a cell of the grid (row 0 is the first week), including days of the
     *  months before and after. */
    private Calendar dayAt(int row, int column) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + column - firstColumn());
        return Calendar.of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private void onTap(float x, float y) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) (ROWS + 1);
        int row = (int) (y / cellHeight) - 1;
        int column = (int) (x / cellWidth);
        if (row < 0 || row >= ROWS || column < 0 || column > 6) {
            return;
        }
        Calendar day = dayAt(row, column);
        boolean inShownMonth = day.getMonth() == shownMonth;
        if (!inShownMonth && onlyCurrentMonth) {
            return;
        }
        if (isOutOfRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (!inShownMonth) {
            int oldYear = shownYear;
            shownYear = day.getYear();
            shownMonth = day.getMonth();
            if (oldYear != shownYear && yearChangeListener != null) {
                yearChangeListener.onYearChange(shownYear);
            }
        }
        select(day, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        int height = resolveSize(rowHeight * (ROWS + 1), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) (ROWS + 1);
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2f;
        textPaint.setColor(0xFF999999);
        for (int column = 0; column < 7; column++) {
            canvas.drawText(WEEK_DAYS[column], cellWidth * (column + 0.5f), cellHeight / 2f - textOffset, textPaint);
        }
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < 7; column++) {
                Calendar day = dayAt(row, column);
                boolean inShownMonth = day.getMonth() == shownMonth;
                if (!inShownMonth && onlyCurrentMonth) {
                    continue;
                }
                float cx = cellWidth * (column + 0.5f);
                float cy = cellHeight * (row + 1.5f);
                if (day.equals(selected)) {
                    canvas.drawCircle(cx, cy, radius, selectPaint);
                    textPaint.setColor(0xFFFFFFFF);
                } else if (!inShownMonth || isOutOfRange(day)) {
                    textPaint.setColor(0xFFCCCCCC);
                } else if (day.equals(today)) {
                    textPaint.setColor(0xFFFF7E2F);
                } else {
                    textPaint.setColor(0xFF333333);
                }
                canvas.drawText(String.valueOf(day.getDay()), cx, cy - textOffset, textPaint);
            }
        }
    }
}
