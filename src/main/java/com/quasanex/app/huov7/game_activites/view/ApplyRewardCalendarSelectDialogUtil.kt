/*
 * Shows a full-screen date-picker dialog built around a CalendarView and passes the picked year,
 * month and day to a listener the caller supplies. show closes any earlier dialog, inflates the
 * layout and wires the tap and calendar listeners. It then takes the starting selection from the
 * static fields of Apply_game_Activity or, when those are unset, from the calendar's current date.
 * After that, onCalendarSelect keeps the three selected fields up to date and the confirm tap
 * reads them. Tapping the top space closes the dialog, while confirm only reports the date and
 * leaves closing to the caller through dismiss.
 */
package com.quasanex.app.huov7.game_activites.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.game_activites.ui.Apply_game_Activity
import com.quasanex.app.huov7.util.PhoneUtil
import com.game.sdk.log.L
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

/**
 * @dec 日期选择弹窗
 */
class ApplyRewardCalendarSelectDialogUtil(private val context: Context) : View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    /**
     * Only the latest dialog is kept; show replaces it after dismissing the old one.
     */
    private var dialog: Dialog? = null
    private var calendarView: CalendarView? = null
    private var yearMonthText: TextView? = null

    private var selectedYear = 0      // 选中的年份
    private var selectedMonth = 0      // 选中的月份
    private var selectedDay = 0

    private var itemClickListener: OnItemClickListener? = null

    @SuppressLint("SetTextI18n")
    fun show(selectStartCalendar: Calendar, itemClickListener: OnItemClickListener) {
        dismiss() // 防止重复弹出

        val view = LayoutInflater.from(context).inflate(R.layout.applyreward_calendar_select_dialog_layout, null)
        val dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        dialog.setContentView(view)
        this.dialog = dialog

        val contentLayout = view.findViewById<LinearLayout>(R.id.ll_container)
        val spaceTop = view.findViewById<View>(R.id.space_top)
        // The confirm id comes from a different R class than the other views, and onClick matches
        // against that same one, so the two must change together.
        val confirmText = view.findViewById<TextView>(com.wangle.dongyoudi.R.id.tv_confirm)
        calendarView = view.findViewById<CalendarView>(R.id.calendarView)
        yearMonthText = view.findViewById(R.id.tv_year_month)

        spaceTop.setOnClickListener(this)
        confirmText.setOnClickListener(this)
        calendarView?.setOnYearChangeListener(this)
        calendarView?.setOnCalendarSelectListener(this)
        calendarView?.setOnlyCurrentMode()
        this.itemClickListener = itemClickListener
        calendarView!!.setSelectStartCalendar(selectStartCalendar)

        // An earlier pick is replayed only when a year above zero has been stored.
        if (Apply_game_Activity.selectYear > 0) {
            calendarView!!.a(Apply_game_Activity.selectYear, Apply_game_Activity.selectMonth, Apply_game_Activity.selectDay)
        }

        // Year, month and day come from the earlier pick when there is one, else from the
        // calendar's current date. Example: selectYear 2023, selectMonth 5 gives a title of 2023 and 5.
        selectedYear = if (Apply_game_Activity.selectYear > 0) Apply_game_Activity.selectYear else calendarView!!.curYear
        selectedMonth = if (Apply_game_Activity.selectMonth > 0) Apply_game_Activity.selectMonth else calendarView!!.curMonth
        selectedDay = if (Apply_game_Activity.selectDay > 0) Apply_game_Activity.selectDay else calendarView!!.curDay

        yearMonthText?.text = "$selectedYear" + "年" + "$selectedMonth" + "月"

        // The window fills the screen, and when a navigation bar is shown the content gets a
        // bottom margin equal to the bar's height so it sits above the bar. For example, a 48 px
        // bar gives a 48 px margin, and with no bar the layout's own margin stays.
        val hasBottomBar = PhoneUtil.isNavigationBarShown(context)
        L.d("BuyTreasureDialogUtil", "底部导航栏是否显示--->  $hasBottomBar")
        val dialogWindow = dialog.window
        val attributes = dialogWindow!!.attributes
        val navigationBarHeight = PhoneUtil.getNavigationBarHeight(context)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = attributes
        val params = contentLayout.layoutParams as LinearLayout.LayoutParams
        if (hasBottomBar) {
            params.bottomMargin = navigationBarHeight
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.space_top -> dismiss()
            com.wangle.dongyoudi.R.id.tv_confirm -> {
                // The dialog stays open here, and the listener gets the fields as last set by show
                // or onCalendarSelect.
                itemClickListener?.onDateConfirmed(selectedYear, selectedMonth, selectedDay)
            }
        }
    }

    /**
     * Returns null when show has never run, so it can be called before any dialog exists.
     */
    fun dismiss(): Unit? = dialog?.dismiss()

    /**
     * The fields and the title are updated on every selection, whether the user tapped or not;
     * isClick only gates the call at the end.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        yearMonthText?.text = "" + "${calendar.year}" + "年" + "${calendar.month}" + "月"

        selectedYear = calendar.year
        selectedMonth = calendar.month
        selectedDay = calendar.day

        if (isClick) {
            L.d("CalendarLog", "$selectedYear" + "年" + "$selectedMonth" + "月" + "$selectedDay" + "日")
        }
    }

    /**
     * Year changes need no handling because the title follows date selection only.
     */
    override fun onYearChange(year: Int) {
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    interface OnItemClickListener {
        fun onDateConfirmed(year: Int, month: Int, day: Int)
    }
}
