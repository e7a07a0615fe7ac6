/*
 * Binds a RecyclerView of daily lottery cells from a list of EverydayLotteryBean. The item at
 * index 4 is drawn as the open-lottery button, and every other item is drawn as a prize. Both
 * layouts live in one inflated item view, and each bind switches which container is visible. A tap
 * on the button is passed to the caller through onItemClickListener, which the caller must assign
 * first.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.databinding.ItemEverydayLotteryLayoutBinding
import com.quasanex.app.huov7.honor_vip.model.EverydayLotteryBean
import com.quasanex.app.huov7.util.GlideUtils

class EverydayLotteryAdapter(private val list: java.util.ArrayList<EverydayLotteryBean>) :
    RecyclerView.Adapter<EverydayLotteryAdapter.ViewHolder>() {

    /**
     * Must be assigned before the open-lottery button can be tapped, because reading a lateinit
     * property that was never set throws UninitializedPropertyAccessException.
     */
    lateinit var onItemClickListener: OnItemClickListener

    class ViewHolder(val binding: ItemEverydayLotteryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        // The fifth cell is the "open lottery" button, the others show prizes
        if (position == 4) {
            holder.binding.llPrizeContainer.visibility = View.GONE
            holder.binding.llOpenLotteryContainer.visibility = View.VISIBLE
            val remainCount = bean.remainCount
            // A positive count, say 3, shows "3" in red between the prefix and suffix views, on
            // the active backgrounds. A count of zero or below hides the prefix, the suffix and
            // the icon, and shows a fixed gray text on the zero-count backgrounds.
            if (remainCount > 0) {
                holder.binding.llOpenLotteryContainer.setBackgroundResource(R.mipmap.open_lottery_bg)
                holder.binding.llRemaincountContainer.setBackgroundResource(R.drawable.everyday_lottery_remain_count_bg)
                holder.binding.tvOpenLottery.visibility = View.GONE
                holder.binding.ivOpenLottery.visibility = View.VISIBLE
                holder.binding.tvPre.visibility = View.VISIBLE
                holder.binding.tvSuffix.visibility = View.VISIBLE
                holder.binding.textRemainCount.text = remainCount.toString()
                holder.binding.textRemainCount.setTextColor(
                    holder.itemView.context.resources.getColor(
                        R.color.red_ff334a
                    )
                )
            } else {
                holder.binding.llOpenLotteryContainer.setBackgroundResource(R.mipmap.open_lottery_zero_bg)
                holder.binding.llRemaincountContainer.setBackgroundResource(R.drawable.everyday_lottery_remain_count_zero_bg)
                holder.binding.tvOpenLottery.visibility = View.VISIBLE
                holder.binding.ivOpenLottery.visibility = View.GONE
                holder.binding.tvPre.visibility = View.GONE
                holder.binding.tvSuffix.visibility = View.GONE
                holder.binding.textRemainCount.text = "今日剩余0次"
                holder.binding.textRemainCount.setTextColor(
                    holder.itemView.context.resources.getColor(
                        R.color.color_gray_888888
                    )
                )
            }


            // The click listener is attached only when itemIsClicked is true, and it hands the
            // whole bean of this cell to the caller.
            if(bean.itemIsClicked) {
                holder.binding.llOpenLotteryContainer.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        onItemClickListener.onItemClick(bean)
                    }

                })
            }

        } else {
            // Both containers are set on every bind because a recycled view may last have shown
            // the other layout.
            holder.binding.llPrizeContainer.visibility = View.VISIBLE
            holder.binding.llOpenLotteryContainer.visibility = View.GONE
            GlideUtils.loadRounded(holder.binding.ivLottoryIcon, bean.iconUrl)


            // The frame follows isSelected at bind time, so a change to the flag shows only after
            // the item is rebound.
            if (bean.isSelected) {
                holder.binding.llPrizeContainer.setBackgroundDrawable(
                    holder.binding.root.context.resources.getDrawable(R.mipmap.prize_selected_bg))
            } else {
                holder.binding.llPrizeContainer.setBackgroundDrawable(
                    holder.binding.root.context.resources.getDrawable(R.mipmap.prize_default_bg))
            }



            holder.binding.tvLotteryDes.text = bean.desc

        }
    }

    /**
     * The count includes the button cell, so the list needs at least five beans for the button to
     * appear.
     */
    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemEverydayLotteryLayoutBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ViewHolder(binding)
    }

    interface OnItemClickListener{
        fun onItemClick(bean: EverydayLotteryBean)
    }
}
