/*
 * Shows a drop-down PopupWindow over an anchor view, listing SellTypeBean entries in a
 * RecyclerView through a MultiTypeAdapter. The window, adapter and item list are built on the
 * first showPopup call and reused afterwards. Row sizes come from the anchor: the id 0 row matches
 * it exactly, and ids 1 to 6 are one and a half times as tall. Clicking a row passes the bean id
 * to OnSelectTypeClickListener and dismisses the window.
 */
package com.quasanex.app.huov7.shop.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.shop.model.SellTypeBean
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.view.MyLinearLayoutManager

import me.drakeet.multitype.ItemViewProvider
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class MySellTypePop public constructor(private val anchor: View, private val sellTypeBeans: ArrayList<SellTypeBean>, val listener: OnSelectTypeClickListener) {

    /**
     * Null until the first showPopup; later calls reuse the same window.
     */
    var popupWindow: PopupWindow?=null
    private val context: Context

    private  var recyclerView:RecyclerView? = null

    private var adapter: MultiTypeAdapter? = null

    init {

        context = anchor.context

    }
    /**
     * Filled once from sellTypeBeans when the window is first built, so later changes to that list
     * are not shown.
     */
    private var items = Items()


    fun isPopupShowing(): Boolean {
        return popupWindow != null && popupWindow!!.isShowing()
    }

    /**
     * Builds the window on first use, then shows it again aligned with the anchor.
     */
    fun showPopup(){
        if (popupWindow==null) {
             var contentView = LayoutInflater.from(context).inflate(R.layout.my_sell_type_pop_layout, null)


             // first row is as high as the anchor, every further row one and a half times that
             var height = anchor.height + anchor.height * 3 / 2 * (sellTypeBeans.size - 1) + 3

            // Worked height: an anchor 40 px tall with 4 beans gives 40 + 60*3 + 3 = 223, using
            // the same integer row height as onBindViewHolder; the width is the anchor's plus 3.
            popupWindow = PopupWindow(contentView, anchor.width + 3, height, true)
             // Color 0 is a fully transparent background, so only the rows are visible.
             popupWindow!!.setBackgroundDrawable(ColorDrawable(0))
             popupWindow!!.setContentView(contentView)

             recyclerView = contentView.findViewById<RecyclerView>(com.wangle.dongyoudi.R.id.recyclerView)
            items.addAll(sellTypeBeans)
             recyclerView!!.layoutManager= MyLinearLayoutManager(context)
             recyclerView!!.itemAnimator = RecyclerViewNoAnimator()

             adapter  =  MultiTypeAdapter(items)
            var itemPro = MySellTypeBeanItemProvider(anchor)
            adapter!!.register(SellTypeBean::class.java, itemPro)
            recyclerView!!.adapter = adapter
            // Assigned after the adapter is attached but before any row can be clicked, as the
            // provider's lateinit field requires.
            itemPro.onItemClickListener = object : MySellTypeBeanItemProvider.OnItemClickListener {
                override fun onItemClick(data: SellTypeBean) {
                    listener.onSelectType(data.id)
                    popupWindow?.dismiss()
                }
            }
        }



        // A call while the window is showing closes it and opens it again at the anchor.
        if(isPopupShowing()){
            popupWindow?.dismiss()
        }

        // The negative y offset lifts the window by the anchor's height, so its first row sits
        // over the anchor itself.
        popupWindow?.showAsDropDown(anchor, 0, -anchor.height)


    }

    interface OnSelectTypeClickListener {

        fun onSelectType(sellType: Int)
    }


    class MySellTypeBeanItemProvider(private val anchor: View) : ItemViewProvider<SellTypeBean, MySellTypeBeanItemProvider.ViewHolder>() {
        /**
         * Must be assigned before any row is clicked, or the click throws
         * UninitializedPropertyAccessException.
         */
        lateinit var onItemClickListener:OnItemClickListener



        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

            val root = inflater.inflate(R.layout.item_sell_type_layout, parent, false)

            return ViewHolder(root)
        }

        /**
         * Styles rows by id; ids outside 0 to 6 get no styling here, so a recycled view keeps the
         * look of its previous bean.
         */
        override fun onBindViewHolder(holder: ViewHolder, b: SellTypeBean) {


            holder.nameView.text = b.name.toString()
            holder.countView.text = b.count.toString()

            when(b.id){
                0->{
                    holder.itemView.isSelected = true
                    var lp =   holder.itemView.layoutParams
                    lp.width = anchor.width
                    lp.height = anchor.height
                    holder.itemView.layoutParams = lp
                    holder.itemView.setBackgroundResource(R.drawable.my_sell_tab_bg)
                    holder.nameView.setTextColor(holder.itemView.context.resources.getColor(R.color.white_fe))
                    holder.countView.setTextColor(holder.itemView.context.resources.getColor(R.color.white_fe))

                    // A count of 5 shows as "(5)" on this row, replacing the plain text set above.
                    holder.countView.text = "(" + b.count + ")"
                    holder.iconView.visibility = View.VISIBLE

                }

                1,2,3,4,5,6->{
                    holder.itemView.isSelected = false
                    var lp =   holder.itemView.layoutParams
                    lp.width = anchor.width
                    // An anchor 41 px tall gives 61 px, the same integer result the popup height
                    // formula uses for each row.
                    lp.height = anchor.height * 3 / 2
                    holder.itemView.layoutParams = lp
                    holder.itemView.setBackgroundResource(R.color.white_fe)
                    holder.nameView.setTextColor(holder.itemView.context.resources.getColor(R.color.color_black_25))
                    holder.countView.setTextColor(holder.itemView.context.resources.getColor(R.color.color_black_25))
                    holder.countView.text = b.count.toString()

                    holder.iconView.visibility = View.GONE
                }


            }

            // Reports the whole bound bean; the popup's handler turns it into the id.
            holder.itemView.setOnClickListener {
                onItemClickListener.onItemClick(b)
            }

        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView: TextView
            val countView: TextView
            val iconView:ImageView

            init {
                nameView = itemView.findViewById<View>(R.id.tv_type_name) as TextView
                countView = itemView.findViewById<View>(R.id.tv_count) as TextView
                iconView = itemView.findViewById<View>(R.id.iv_sell_type) as ImageView


            }

        }

        public interface OnItemClickListener {

            fun onItemClick(data: SellTypeBean)
        }
    }
}
