/*
 * Wraps a mutable ArrayList of ActivitesTabBean entries in a BaseModel subclass.
 */
package com.quasanex.app.huov7.model

data class ActivitesDetialResultBean(var data:ArrayList<ActivitesTabBean>):BaseModel()
