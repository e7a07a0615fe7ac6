/*
 * Holds one reward application for an activity: the activity and member ids, the player's server
 * and role, a list of per-stage requests, a user remark, a date and a payment id. It extends
 * BaseRequestBean.
 */
package com.quasanex.app.huov7.game_activites.model

import com.game.sdk.domain.BaseRequestBean

import java.util.ArrayList

/**
 * Every field has a default, so an empty instance can be built and filled in later; each instance
 * gets its own new, empty stageList.
 */
data class ApplyRewardSubmitRequestBean(
                                        var activityId: Long = 0,
                                        var mgMemId: Long = 0,
                                        var serverName: String = "",
                                        var roleName: String = "",
                                        var roleId: String = "",
                                        var stageList: ArrayList<ApplyStateRequestBean> = ArrayList(),
                                        var userRemark: String = "",
                                        var date: String = "",
                                        var payId: Long = 0) : BaseRequestBean()
