/*
 * Mutable task record with string code and score, int status and type, and long time.
 */
package com.quasanex.app.huov7.newusergift.model

data class CommonTask(var code: String, var score: String, var status: Int, var time: Long, var type: Int)
