/*
 * Wraps a Gift_Detail_Bean in a BaseModel; generated equality compares only data.
 */
package com.quasanex.app.huov7.model

data class Gift_Detail(var data: Gift_Detail_Bean):BaseModel()
