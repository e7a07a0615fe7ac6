/*
 * Binds each DailyTaskBean row of a multitype RecyclerView list to an item view that shows the
 * task's icon, name, base score, a member bonus line and a completion status. The host sets the
 * member flag and level once, through setVipLevel and setIsVip. onBindViewHolder then reads those
 * values for every row, so they must be set before the list binds, and the list must be rebound
 * after they change. For each row the task code is mapped to a TaskEnum, one branch per known task
 * fills the text views from VipRuleHelper, and bindStatus sets the status label last.
 */
package com.quasanex.app.huov7.vip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.task.model.DailyTaskBean
import com.quasanex.app.huov7.task.model.TaskEnum
import com.quasanex.app.huov7.vip.model.VipRuleHelper

import me.drakeet.multitype.ItemViewProvider

class VipDailyTaskProvider(context: Context): ItemViewProvider<DailyTaskBean, VipDailyTaskProvider.ViewHolder>() {

    /**
     * Every row shares this level. It is passed to VipRuleHelper as it is, null included, and the
     * value at level 0 is subtracted from the result to get each bonus.
     */
    private var vipLevel: Int? = 0
    /**
     * Picks the member or non-member form of the bonus line for all rows. Each branch reads it
     * with !!, so it must not be null when any known task row binds.
     */
    private var isVip: Boolean? = false

    /**
     * The setter only assigns the value and redraws nothing, so rows already on screen keep their
     * old bonus until the list is rebound.
     */
    fun setVipLevel(level: Int?) {
        this.vipLevel = level
    }

    fun setIsVip(value: Boolean?) {
        isVip = value
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view itself; parent only
        // supplies the layout params.
        var view = inflater.inflate(R.layout.item_vip_daily_task_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, dailyTaskBean: DailyTaskBean) {
        // Maps the bean's task_code to a TaskEnum. A value that matches none of the branches below
        // reaches the empty else, so only the score and the status are set for that row.
        var taskEnum = TaskEnum.getEnumByCode(dailyTaskBean.task_code)
        var is_completed = dailyTaskBean.is_completed
        var is_took = dailyTaskBean.is_took
        // The score is followed by its suffix, so 10 renders as "10积分".
        holder.scoreText.text = "${dailyTaskBean.score}积分"
        // Each branch shows the member extra as the rule value at vipLevel minus the value at
        // level 0. For example, if getLoginScore returned 15 for level 3 and 10 for level 0,
        // bonusText would read "+5积分".
        when (taskEnum) {
            TaskEnum.DAY_LOGIN -> {
                holder.icon.setBackgroundResource(R.mipmap.vip_dialy_login_icon)
                holder.nameText.text = "每日登录"
                // Both sides set experienceText visibility explicitly, because holders are
                // recycled and may still show the other state from a previous row.
                if (isVip!!) {
                    holder.openVipText.text = "会员加成："
                    holder.bonusText.text = "+".plus(VipRuleHelper.getLoginScore(vipLevel) - VipRuleHelper.getLoginScore(0)).plus("积分")
                    // Unlike the score bonus, the experience figure is the absolute value at
                    // vipLevel, not a difference from level 0.
                    holder.experienceText.text = "会员经验 + ".plus(VipRuleHelper.getLoginExperience(vipLevel))
                    holder.experienceText.visibility = View.VISIBLE
                } else {
                    holder.openVipText.text = "开通会员额外"
                    // The non-member line is still computed from vipLevel, so the number shown
                    // depends on whatever level the host last set.
                    holder.bonusText.text = "+".plus(VipRuleHelper.getLoginScore(vipLevel) - VipRuleHelper.getLoginScore(0)).plus("积分")
                    holder.experienceText.visibility = View.GONE
                }
            }
            TaskEnum.DAY_SHARE -> {
                holder.icon.setBackgroundResource(R.mipmap.vip_dialy_share_icon)
                holder.nameText.text = "每日分享"
                if (isVip!!) {
                    holder.openVipText.text = "会员加成："
                    holder.bonusText.text = "+".plus(VipRuleHelper.getShareScore(vipLevel) - VipRuleHelper.getShareScore(0)).plus("积分")
                    holder.experienceText.text = "会员经验 + ".plus(VipRuleHelper.getShareExperience(vipLevel))
                    holder.experienceText.visibility = View.VISIBLE
                } else {
                    holder.openVipText.text = "开通会员额外"
                    holder.bonusText.text = "+".plus(VipRuleHelper.getShareScore(vipLevel) - VipRuleHelper.getShareScore(0)).plus("积分")
                    holder.experienceText.visibility = View.GONE
                }
            }
            TaskEnum.DAY_ANSWER -> {
                holder.icon.setImageResource(R.mipmap.vip_dialy_qanda_icon)
                holder.nameText.text = "每日回答"
                if (isVip!!) {
                    holder.openVipText.text = "会员加成："
                    holder.bonusText.text = "+".plus(VipRuleHelper.getAnswerScore(vipLevel) - VipRuleHelper.getAnswerScore(0)).plus("积分")
                    holder.experienceText.text = "会员经验 + ".plus(VipRuleHelper.getAnswerExperience(vipLevel))
                    holder.experienceText.visibility = View.VISIBLE
                } else {
                    holder.openVipText.text = "开通会员额外"
                    holder.bonusText.text = "+".plus(VipRuleHelper.getAnswerScore(vipLevel) - VipRuleHelper.getAnswerScore(0)).plus("积分")
                    holder.experienceText.visibility = View.GONE
                }
            }
            // The charge-any-amount task takes its values from the FirstCharge rules in
            // VipRuleHelper.
            TaskEnum.DAY_CHARGE -> {
                holder.icon.setImageResource(R.mipmap.vip_dialy_recharge_any_icon)
                holder.nameText.text = "充值任意金额"
                if (isVip!!) {
                    holder.openVipText.text = "会员加成："
                    holder.bonusText.text = "+".plus(VipRuleHelper.getFirstChargeScore(vipLevel) - VipRuleHelper.getFirstChargeScore(0)).plus("积分")
                    holder.experienceText.text = "会员经验 + ".plus(VipRuleHelper.getFirstChargeExperience(vipLevel))
                    holder.experienceText.visibility = View.VISIBLE
                } else {
                    holder.openVipText.text = "开通会员额外"
                    holder.bonusText.text = "+".plus(VipRuleHelper.getFirstChargeScore(vipLevel) - VipRuleHelper.getFirstChargeScore(0)).plus("积分")
                    holder.experienceText.visibility = View.GONE
                }
            }
            // The charge-100 task reads the Charge100 score and experience rules.
            TaskEnum.DAY_CHARGE_HUNDRED -> {
                holder.icon.setImageResource(R.mipmap.vip_dialy_recharge_hundred)
                holder.nameText.text = "充值满100元"
                if (isVip!!) {
                    holder.openVipText.text = "会员加成："
                    holder.bonusText.text = "+".plus(VipRuleHelper.getCharge100Score(vipLevel) - VipRuleHelper.getCharge100Score(0)).plus("积分")
                    holder.experienceText.text = "会员经验 + ".plus(VipRuleHelper.getCharge100Experience(vipLevel))
                    holder.experienceText.visibility = View.VISIBLE
                } else {
                    holder.openVipText.text = "开通会员额外"
                    holder.bonusText.text = "+".plus(VipRuleHelper.getCharge100Score(vipLevel) - VipRuleHelper.getCharge100Score(0)).plus("积分")
                    holder.experienceText.visibility = View.GONE
                }
            }
            // DAY_SNATCH_TREASURE takes its values from the CloudBuy rules.
            TaskEnum.DAY_SNATCH_TREASURE -> {
                holder.icon.setImageResource(R.mipmap.vip_dialy_snatchtreasure_icon)
                holder.nameText.text = "每日夺宝"
                if (isVip!!) {
                    holder.openVipText.text = "会员加成："
                    holder.bonusText.text = "+".plus(VipRuleHelper.getCloudBuyScore(vipLevel) - VipRuleHelper.getCloudBuyScore(0)).plus("积分")
                    holder.experienceText.text = "会员经验 + ".plus(VipRuleHelper.getCloudBuyExperience(vipLevel))
                    holder.experienceText.visibility = View.VISIBLE
                } else {
                    holder.openVipText.text = "开通会员额外"
                    holder.bonusText.text = "+".plus(VipRuleHelper.getCloudBuyScore(vipLevel) - VipRuleHelper.getCloudBuyScore(0)).plus("积分")
                    holder.experienceText.visibility = View.GONE
                }
            }
            else -> {
            }
        }

        // The status is bound after the when, for every row, including codes that match no branch.
        bindStatus(dailyTaskBean, holder.statusText)
    }

    /**
     * Checks is_completed first and is_took second, and each only against exactly 1. Any other
     * pair of values reaches the last branch and its yellow color.
     */
    fun bindStatus(dailyTaskBean: DailyTaskBean,
                   statusText: TextView) {
        if (dailyTaskBean.is_completed == 1) {
            statusText.text = "未完成"
            statusText.setTextColor(statusText.context.resources.getColor(R.color.text_gray))
        } else if (dailyTaskBean.is_took == 1) {
            statusText.text = "未完成"
            statusText.setTextColor(statusText.context.resources.getColor(R.color.text_gray))
        } else {
            statusText.text = "已完成"
            statusText.setTextColor(statusText.context.resources.getColor(R.color.color_yellow_eba544))
        }
    }

    /**
     * Looks up each child view once, when the holder is created, so that binding does not call
     * findViewById again for every row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_task_icon)
        val nameText : TextView = itemView.findViewById(R.id.tv_task_name)
        val scoreText : TextView = itemView.findViewById(R.id.tv_task_score)
        val openVipText : TextView = itemView.findViewById(R.id.tv_open_vip_txt)
        val bonusText : TextView = itemView.findViewById(R.id.tv_daily_bonus)
        val experienceText : TextView = itemView.findViewById(R.id.tv_daily_experience)
        val statusText : TextView = itemView.findViewById(R.id.tv_task_status)
    }

}
