/*
 * Wraps a required TodayStartServerBean payload as data in a BaseModel subclass.
 */
package com.quasanex.app.huov7.model

data class TodayStartServerResultBean(var data: TodayStartServerBean) : BaseModel()
