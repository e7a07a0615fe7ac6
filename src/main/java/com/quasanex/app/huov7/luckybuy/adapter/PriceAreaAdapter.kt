/*
 * Shows the price-range options from the constructor list in a RecyclerView and reports taps to a
 * listener. getItemCount and onBindViewHolder both read that same list. Each row shows bean.des,
 * and its text color and background follow bean.selected. The adapter itself never changes
 * selected. A tap is passed on only when CommonUtil.isFastClick200() returns false.
 */
package com.quasanex.app.huov7.luckybuy.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.databinding.ItemPriceAreaLayoutBinding
import com.quasanex.app.huov7.luckybuy.model.PriceAreaBean
import com.quasanex.app.huov7.util.CommonUtil

/**
 * 价格区间选项adapter
 * */
class PriceAreaAdapter(private var list: ArrayList<PriceAreaBean>) :
    RecyclerView.Adapter<PriceAreaAdapter.ViewHolder>() {

    /**
     * This must be assigned before the first tap. Reading an unassigned lateinit throws
     * UninitializedPropertyAccessException, and the ?. does not prevent that.
     */
    lateinit var onItemClickListener: OnItemClickListener
    interface OnItemClickListener {
        fun onItemClick(bean: PriceAreaBean)
    }

    class ViewHolder(val binding: ItemPriceAreaLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            ItemPriceAreaLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both branches set the text color and the background, so a recycled holder never keeps
        // the styling of the item it showed before.
        val bean = list[position]
        holder.binding.tvPriceArea.apply {
            text = bean.des
            if (bean.selected) {
                setTextColor(holder.itemView.context.resources.getColor(R.color.white))
                background =
                    holder.itemView.context.resources.getDrawable(R.drawable.shape_price_area_selected_bg)
            } else {
                setTextColor(holder.itemView.context.resources.getColor(R.color.color_gray_888888))
                background =
                    holder.itemView.context.resources.getDrawable(R.drawable.shape_price_area_default_bg)
            }
        }
        // The lambda captures the bean for this position. Binding the holder again replaces the
        // listener, so a tap always reports the row currently shown.
        holder.itemView.setOnClickListener {
            if (!CommonUtil.isFastClick200()) {
                onItemClickListener?.onItemClick(bean)
            }
        }
    }
}
