/*
 * One stage entry for ApplyRewardSubmitRequestBean.stageList, holding a stage id, a given type
 * code and prize content strings, all with defaults.
 */
package com.quasanex.app.huov7.game_activites.model

import java.util.ArrayList

data class ApplyStateRequestBean(var activityStageId: Long = 0,
                                 var givenType: Int = 0,
                                 var prizeContent: ArrayList<String> = ArrayList())
