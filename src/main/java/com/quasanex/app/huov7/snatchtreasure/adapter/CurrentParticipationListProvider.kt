/*
 * Renders one participant row per CurrentParticipationBean in a multitype RecyclerView list.
 * onCreateViewHolder inflates the row layout, and the ViewHolder looks up its five views once.
 * onBindViewHolder then fills those views on every bind. The avatar is loaded rounded with a
 * default portrait placeholder. The buyTime string is split on a space so the date and time parts
 * can be shown or hidden separately.
 */
package com.quasanex.app.huov7.snatchtreasure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.snatchtreasure.model.CurrentParticipationBean
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

import me.drakeet.multitype.ItemViewProvider

class CurrentParticipationListProvider : ItemViewProvider<CurrentParticipationBean, CurrentParticipationListProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_current_participation, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: CurrentParticipationBean) {
        GlideUtils.loadRoundedWithPlaceholder(holder.headImg,bean.avatar,R.mipmap.default_portrait_icon)
        holder.nickName.text = bean.nickname

        // ticketCount goes through a string template so that its numeric value becomes text for
        // the TextView.
        holder.amount.text = "${bean.ticketCount}"

        // buyTime is "date time"; show whichever parts are present
        val timeSplit = bean.buyTime?.split(" ")
        // If buyTime is null, the size is null, and if the string has more than one space there
        // are more than two parts; neither case matches a branch, so the date and time views keep
        // the text and visibility the recycled holder had before.
        when(timeSplit?.size){
            0->{
                holder.date.visibility = View.GONE
                holder.time.visibility = View.GONE
            }
            1-> {
                holder.date.visibility = View.VISIBLE
                holder.time.visibility = View.GONE
                holder.date.text = timeSplit?.get(0)
            }
            2->{
                holder.date.visibility = View.VISIBLE
                holder.time.visibility = View.VISIBLE
                holder.date.text = timeSplit?.get(0)
                holder.time.text = timeSplit?.get(1)
            }
        }
    }
    /**
     * Holds the row's views, looked up once when the holder is created so binds do no further
     * lookups.
     */
    class  ViewHolder:RecyclerView.ViewHolder{
        var headImg: RoundedImageView
        var nickName: TextView
        var amount: TextView
        var date: TextView
        var time: TextView
        constructor(itemView: View) : super(itemView){
            headImg = itemView.findViewById(R.id.riv_head_img)
            nickName = itemView.findViewById(R.id.tv_nickName)
            amount = itemView.findViewById(R.id.tv_amount)
            date = itemView.findViewById(R.id.tv_date)
            time = itemView.findViewById(R.id.tv_time)
        }
    }
}
