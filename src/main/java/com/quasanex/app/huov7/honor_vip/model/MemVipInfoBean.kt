/*
 * Mutable member level and experience values, each defaulting to zero or false.
 */
package com.quasanex.app.huov7.honor_vip.model

data class MemVipInfoBean(
        var level: Int = 0,
        var experienceValue:Int = 0,
        var dynamicExperienceValue:Int = 0,
        var nextLevelExperienceValue:Int = 0,
        var levelIsChanged:Boolean = false
)
