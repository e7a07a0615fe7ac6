/*
 * Holds one user's VIP profile: level with its experience bounds and current value, today's
 * experience against its cap, expiry and remaining days, display texts, and lists of activity
 * notices and daily tasks. Only isShowVipAccess has a default (false), so every other field must
 * be supplied.
 */
package com.quasanex.app.huov7.vip.model

import com.quasanex.app.huov7.model.HuodongNoticeBean
import com.quasanex.app.huov7.task.model.DailyTaskBean

/**
 * Every field is var, so instances stay mutable; equals and hashCode compare all constructor
 * fields, including both lists.
 */
data class VipInfoBean (
        var expireTime: String, //到期时间
        var level: Int, //v等级
        var currentExperienceLevelVal: Long, //v等级经验值下限
        var nextExperienceLevelVal: Long, //v等级经验值上限
        var experienceValue: Long, //v经验值
        var avatar: String, //头像
        var nickname: String, //昵称
        var vipStatus: Int, //VIP状态
        var isYearVip: Int, //是否是年费用户
        var experienceToday: Long, //今日获得经验值
        var experienceTodayTotal: Long, //今日可获得经验最大值
        var firstBuyText: String, //首冲文案
        var extraScore: Int, //赠送的代币
        var saveMoney: Float, //购买年费已节省金额
        var vipDealCostText: String,  //特权
        var vipRecycleAccountText: String, //回收文案
        var vipDealCostTextNew: String,
        var remainDays: Int, //v会员到期剩余天数
        var activityInfo: ArrayList<HuodongNoticeBean>, //活动公告
        var dayTaskData: ArrayList<DailyTaskBean>, //每日任务
        var isShowVipAccess: Boolean = false
)
