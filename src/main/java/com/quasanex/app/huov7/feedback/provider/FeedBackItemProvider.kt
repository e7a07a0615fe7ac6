/*
 * Binds feedback list rows that show the problem type, the content, the relative update time and
 * an unread marker, with swipe-to-delete. The single currentLayout field is shared by every row
 * this provider binds. The swipe delegate callbacks set and clear it, and the row touch listener
 * and the delete button close it. Through these paths, opening one row closes the row recorded
 * before it. Tapping a row opens the detail screen with the bean's id as a string, and delete taps
 * hand the bean to onDeleteListener.
 */
package com.quasanex.app.huov7.feedback.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.feedback.model.FeedbackBean
import com.quasanex.app.huov7.feedback.ui.FeedbackDetailActivity
import com.quasanex.app.huov7.util.DateUtil
import com.welvivex.views.recyclerview.swipe.BGASwipeItemLayout
import me.drakeet.multitype.ItemViewProvider

// 列表意见反馈界面
class FeedBackItemProvider:ItemViewProvider<FeedbackBean, FeedBackItemProvider.ViewHolder>() {
    // 当前处于打开状态的滑动条目
    var currentLayout: BGASwipeItemLayout? = null
    /**
     * Must be assigned before any delete button is tapped; reading the lateinit property while it
     * is unset throws UninitializedPropertyAccessException.
     */
    lateinit var onDeleteListener:OnDeleteListener
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val v = inflater.inflate(R.layout.item_feedback_layout, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: FeedbackBean) {
        // A hasNews of 0 hides the dot, and any other value shows it. INVISIBLE keeps the dot's
        // space in the layout, so the text does not shift between the two states.
        if (data.hasNews == 0) {//没有新消息
            holder.newMsgView.visibility = View.INVISIBLE
        } else {
            holder.newMsgView.visibility = View.VISIBLE
        }
        holder.problemTypeView.text = data.typeText
        holder.contentView.text = data.content

        // updateTime is treated as seconds and scaled to milliseconds, so 90 becomes 90000.
        holder.timeView.text = DateUtil.formatRelativeTime(data.updateTime * 1000)
        // Both branches set both colors because recycled holders keep whatever colors the previous
        // bind left. Status 2 greys the type and the content, and every other status uses the
        // darker colors.
        if (data.status == 2) {//灰色显示
            holder.problemTypeView.setTextColor(holder.itemView.context.resources.getColor(R.color.color_gray_a5a5a5))
            holder.contentView.setTextColor(holder.itemView.context.resources.getColor(R.color.color_gray_a5a5a5))
        } else {
            holder.problemTypeView.setTextColor(holder.itemView.context.resources.getColor(R.color.color_black_2a2e4))
            holder.contentView.setTextColor(holder.itemView.context.resources.getColor(R.color.color_gray_454f63))
        }
        // A new listener is set on every bind, so it captures the bean now shown instead of one
        // from an earlier bind.
        holder.itemView.setOnClickListener { FeedbackDetailActivity.start(it.context, data.id.toString()) }

        // While another swipe row is recorded as current, a touch closes it, forgets it and
        // returns true, so the touch is consumed. Otherwise it returns false and the touch passes
        // on.
        holder.itemView.setOnTouchListener { view, _ ->
            if ((null != currentLayout) && view !== currentLayout){
                currentLayout?.closeWithAnim()
                currentLayout = null
                true
            }else
                false
        }
        // The delegate is replaced on every bind, so its callbacks update the field shared by all
        // rows.
        holder.swipeLayout.setDelegate(object : BGASwipeItemLayout.BGASwipeItemLayoutDelegate {
            override fun onBGASwipeItemLayoutClosed(bgaSwipeItemLayout: BGASwipeItemLayout) {
                // The field is cleared without checking which layout closed, so a closing row that
                // was not the recorded one also clears the record.
                currentLayout = null
            }

            // A different recorded row is closed before this layout replaces it as current.
            override fun onBGASwipeItemLayoutOpened(bgaSwipeItemLayout: BGASwipeItemLayout) {
                if ((null != currentLayout) && bgaSwipeItemLayout !== currentLayout){
                    currentLayout?.closeWithAnim()
                }
                currentLayout = bgaSwipeItemLayout
            }

            override fun onBGASwipeItemLayoutStartOpen(bgaSwipeItemLayout: BGASwipeItemLayout) {

            }

        })
        // Closing on bind means a holder recycled from an open row does not appear already swiped
        // open.
        holder.swipeLayout.closeWithAnim()
        holder.deleteView.setOnClickListener {
            // Any open row is closed and forgotten before the listener runs, so no stale open
            // layout is left recorded for the row being deleted.
            if ((null != currentLayout)){
                currentLayout?.closeWithAnim()
                currentLayout = null
            }
            onDeleteListener.onDelete(data)
        }
    }

    interface OnDeleteListener{
        fun onDelete(data: FeedbackBean)
    }

    /**
     * Views are looked up once per holder. Each !! throws if its id is absent from the inflated
     * layout, and tv_time is resolved through another package's R class.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val swipeLayout: BGASwipeItemLayout = itemView.findViewById(R.id.item_swipe_root)!!
        val deleteView:TextView = itemView.findViewById(R.id.tv_item_swipe_delete)!!
        val newMsgView: View
        val problemTypeView: TextView
        val timeView: TextView
        val contentView: TextView
        init {
            newMsgView = itemView.findViewById(R.id.view_has_new_msg)!!
            problemTypeView = itemView.findViewById(R.id.tv_problem_type)!!
            timeView = itemView.findViewById(com.wangle.dongyoudi.R.id.tv_time)!!
            contentView = itemView.findViewById(R.id.tv_feedback_content)!!
        }
    }
}
