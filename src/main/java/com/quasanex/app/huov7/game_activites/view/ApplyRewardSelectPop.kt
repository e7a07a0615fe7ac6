/*
 * Shows a drop-down popup under an anchor view listing ApplySelectItemBean names. Tapping a row
 * passes that bean to onItemSelectListener and closes the popup. The PopupWindow, adapter and
 * items are built on the first show and reused afterwards. items copies selectItemBeans only at
 * that first build.
 */
package com.quasanex.app.huov7.game_activites.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.game_activites.model.ApplySelectItemBean
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.view.MyLinearLayoutManager

import me.drakeet.multitype.ItemViewProvider
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class ApplyRewardSelectPop(
    private val anchor: View,
    private val selectItemBeans: ArrayList<ApplySelectItemBean>,
    val onItemSelectListener: OnItemSelectListener
) {
    /**
     * Null until show is first called. It is readable from outside but only set here.
     */
    var popupWindow: PopupWindow? = null
        private set
    private val context = anchor.context
    private var recyclerView: RecyclerView? = null
    private val items = Items()
    private var adapter: MultiTypeAdapter? = null
    /**
     * Returns false before the first show.
     */
    fun isPopupShowing(): Boolean {
        return popupWindow?.isShowing ?: false
    }

    fun show() {
        if (popupWindow == null) {
            val inflate = LayoutInflater.from(context).inflate(R.layout.layout_apply_reward_select_pop, null)
            // Computed once from the anchor's current height using integer math. Example: anchor
            // 40px gives 40*3/2 = 60, times 9 = 540px; anchor 41px gives 123/2 = 61, so 549px.
            val h = (anchor.height * 3 / 2) * 9
            popupWindow = PopupWindow(inflate).apply {
                this.width = BaseAppUtil.dpToPx(context, 200F)
                this.height = h
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                this.isFocusable = true
                contentView = inflate

                recyclerView = contentView.findViewById(R.id.recyclerView)

                items.addAll(selectItemBeans)

                recyclerView!!.layoutManager = MyLinearLayoutManager(context)
                recyclerView!!.itemAnimator = RecyclerViewNoAnimator()


                adapter = MultiTypeAdapter(items)
                val itemProvider = ApplySelectItemProvider()
                adapter!!.register(ApplySelectItemBean::class.java, itemProvider)
                recyclerView!!.adapter = adapter

                // The listener is set before the popup is first shown, so rows can be clicked only
                // after it exists.
                itemProvider.onItemClickListener = object : ApplySelectItemProvider.OnItemClickListener {
                    override fun onItemClick(data: ApplySelectItemBean) {
                        onItemSelectListener.onItemSelect(data)
                        popupWindow?.dismiss()

                    }
                }
            }
        }
        // An open popup is closed and shown again, which re-anchors it below the anchor.
        if (isPopupShowing()) popupWindow?.dismiss()
        // Example: anchor height 40px places the popup 10px below the anchor's bottom edge.
        popupWindow?.showAsDropDown(anchor, 0, anchor.height / 4)
    }

    class ApplySelectItemProvider : ItemViewProvider<ApplySelectItemBean, ApplySelectItemProvider.ViewHolder>() {
        /**
         * Must be assigned before any row is clicked. Reading a lateinit property before it is set
         * throws UninitializedPropertyAccessException.
         */
        lateinit var onItemClickListener: OnItemClickListener
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder(inflater.inflate(R.layout.item_apply_reward_select_layout, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, bean: ApplySelectItemBean) {
            // Only the top row hides its divider, so dividers appear between rows and never above
            // the first.
            if (holder.adapterPosition == 0) holder.dividerView.visibility = View.GONE else holder.dividerView.visibility = View.VISIBLE
            holder.nameView.text = bean.name
            // A new listener is set on every bind and captures that bind's bean, so a recycled row
            // reports the item it now shows.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onItemClickListener.onItemClick(bean)
                }
            })
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val dividerView: View = itemView.findViewById(R.id.view_divider)
            val nameView: TextView = itemView.findViewById(R.id.tv_select_name)
        }

        interface OnItemClickListener {
            fun onItemClick(data: ApplySelectItemBean)
        }
    }

    interface OnItemSelectListener {
        fun onItemSelect(item: ApplySelectItemBean)
    }
}
