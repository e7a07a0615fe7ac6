/*
 * Shows a score breakdown as rows, each with a star count for one score level and a progress bar
 * for its share. The constructor copies the given list. onBindViewHolder then maps each entry's
 * score to a right-aligned run of stars and sets the bar from percent.
 */
package com.quasanex.app.huov7.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.CommentScoreDetailBean

class ScoreDetailAdapter constructor(scoreDetails: MutableList<CommentScoreDetailBean>) :
        RecyclerView.Adapter<ScoreDetailAdapter.ViewHolder>() {

    /**
     * toMutableList makes a new list, so later additions to or removals from the caller's list do
     * not reach this adapter.
     */
    private var scoreDetails: List<CommentScoreDetailBean> = scoreDetails.toMutableList()

    override fun getItemCount(): Int {
        return scoreDetails.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_score_detail_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = scoreDetails[position]
        // Stars are hidden from star1 onward, so the visible ones always end at star5. For
        // example, score 3 hides star1 and star2 and shows star3 to star5. INVISIBLE keeps the
        // hidden stars' space so the bars of all rows line up. A score outside 1 to 5 matches no
        // branch, so the stars keep whatever visibility the recycled holder had from its previous
        // bind.
        when (dataBean.score) {
            5 -> {
                holder.star1.visibility = View.VISIBLE
                holder.star2.visibility = View.VISIBLE
                holder.star3.visibility = View.VISIBLE
                holder.star4.visibility = View.VISIBLE
                holder.star5.visibility = View.VISIBLE
            }
            4 -> {
                holder.star1.visibility = View.INVISIBLE
                holder.star2.visibility = View.VISIBLE
                holder.star3.visibility = View.VISIBLE
                holder.star4.visibility = View.VISIBLE
                holder.star5.visibility = View.VISIBLE
            }
            3 -> {
                holder.star1.visibility = View.INVISIBLE
                holder.star2.visibility = View.INVISIBLE
                holder.star3.visibility = View.VISIBLE
                holder.star4.visibility = View.VISIBLE
                holder.star5.visibility = View.VISIBLE
            }
            2 -> {
                holder.star1.visibility = View.INVISIBLE
                holder.star2.visibility = View.INVISIBLE
                holder.star3.visibility = View.INVISIBLE
                holder.star4.visibility = View.VISIBLE
                holder.star5.visibility = View.VISIBLE
            }
            1 -> {
                holder.star1.visibility = View.INVISIBLE
                holder.star2.visibility = View.INVISIBLE
                holder.star3.visibility = View.INVISIBLE
                holder.star4.visibility = View.INVISIBLE
                holder.star5.visibility = View.VISIBLE
            }
        }
        // percent is converted with toInt() before it becomes the bar's progress, and the bar's
        // maximum comes from the layout.
        holder.progressBar.progress = dataBean.percent.toInt()
    }

    /**
     * 评分详情
     */
    class ViewHolder : RecyclerView.ViewHolder {
        val star1: ImageView
        val star2: ImageView
        val star3: ImageView
        val star4: ImageView
        val star5: ImageView
        val progressBar: ProgressBar

        /**
         * The five star views are found in left-to-right order as star1 to star5, which the score
         * mapping above relies on.
         */
        constructor(itemView: View) : super(itemView) {
            this.star1 = itemView.findViewById(R.id.iv_start_one)
            this.star2 = itemView.findViewById(R.id.iv_start_two)
            this.star3 = itemView.findViewById(R.id.iv_start_three)
            this.star4 = itemView.findViewById(R.id.iv_start_four)
            this.star5 = itemView.findViewById(R.id.iv_start_five)
            this.progressBar = itemView.findViewById(R.id.pb_progress)
        }
    }

}
