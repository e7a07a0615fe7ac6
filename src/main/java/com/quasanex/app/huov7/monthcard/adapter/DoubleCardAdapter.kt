/*
 * Shows the multiplier cards in a RecyclerView and lets a tap leave at most one of them checked.
 * onBindViewHolder fills each row from its bean and posts an UpdateReceivePtbCountEvent on the
 * default EventBus for a row that is already checked. Taps on a row go through handleClick, which
 * can flip the tapped card, clear the others, rebind the list and post the event again. The
 * constructor's list is kept by reference, and its isChecked flags are changed in place, so the
 * caller's beans carry the selection.
 */
package com.quasanex.app.huov7.monthcard.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.databinding.ItemDoubleCardLayoutBinding
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBean
import com.quasanex.app.huov7.honor_vip.view.HonorVipDoubleCardAndRebateTipDialogUtil
import com.quasanex.app.huov7.monthcard.model.UpdateReceivePtbCountEvent
import com.quasanex.app.huov7.util.CommonUtil
import com.game.sdk.log.T
import org.greenrobot.eventbus.EventBus

class DoubleCardAdapter(list: ArrayList<DoubleCardBean>) : RecyclerView.Adapter<DoubleCardAdapter.ViewHolder>() {
    private var doubleCards: ArrayList<DoubleCardBean> = list
    override fun getItemCount(): Int {
        return doubleCards.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = doubleCards[position]
        // Type 4 hides the level requirement and shows the limited-edition container, and every
        // other type does the reverse.
        if (bean.type == 4){
            holder.binding.tvNeedLevel.visibility = View.GONE
            holder.binding.llLimitedEditionContainer.visibility = View.VISIBLE
        }else{
            holder.binding.tvNeedLevel.visibility = View.VISIBLE
            holder.binding.llLimitedEditionContainer.visibility = View.GONE
        }
        holder.binding.tvNeedLevel.text = "荣誉V" + bean.level+"专享"
        holder.binding.tvMultiple.text = "平台币${bean.multiple}倍卡"
        // The value shown is earn divided by 7, so an earn of 70 shows as 10.0元.
        holder.binding.tvEarnCount.text = (bean.earn / 7.0f).toString() + "元"
        holder.binding.tvRemainCount.text = (bean.remainingTimes).toString()
        holder.binding.cbDoubleCard.isChecked = bean.isChecked
        // This runs on every bind of a checked row, including the rebind after a click, so
        // subscribers can get the same event more than once.
        if (bean.isChecked){
            //勾选了使用当前的翻倍卡，需要更新平台币展示信息
            EventBus.getDefault().post(UpdateReceivePtbCountEvent(bean.type,bean.ptb,bean.isChecked))

        }
        // The checkbox area and the whole row share one handler, which gets the position captured
        // at this bind.
        holder.binding.llCbContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                handleClick(bean, view, position)
            }
        })
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                handleClick(bean, view, position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemDoubleCardLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private fun handleClick(bean: DoubleCardBean, view: View, position: Int) {
        // Taps that CommonUtil treats as too fast are dropped before any state changes.
        if (CommonUtil.isFastClick200()) {
            return
        }
        // A card with no uses left only shows a tip dialog, and the selection stays the same.
        if (bean.remainingTimes <= 0) {
            (HonorVipDoubleCardAndRebateTipDialogUtil()).showTipDialog(view.context, 5, 0.0f, null)
        } else if (bean.openStatus == 1) {
            // With three cards where card 0 is checked, tapping card 2 sets card 0 to false and
            // card 2 to true. Tapping card 2 again unchecks every card.
            var size = doubleCards.size
            for (index in 0 until size) {
                val item = doubleCards[index]
                if (position == index) {
                    item.isChecked = !item.isChecked
                } else {
                    item.isChecked = false
                }
            }
            // A full rebind is needed so the row that was checked before also shows its cleared
            // checkbox.
            notifyDataSetChanged()
            //需要更新勾选状态
            EventBus.getDefault().post(UpdateReceivePtbCountEvent(bean.type, bean.ptb, bean.isChecked))
        } else {
            // Cards that have uses left but whose openStatus is not 1 only show a toast.
            T.show(view.context , "可续费省钱卡继续使用翻倍特权哦")
        }
    }

    class ViewHolder(val binding: ItemDoubleCardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

}
