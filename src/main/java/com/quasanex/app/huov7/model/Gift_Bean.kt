/*
 * Wraps a Gift_list_Bean in a BaseModel; generated equality compares only data.
 */
package com.quasanex.app.huov7.model

data class Gift_Bean(var data: Gift_list_Bean):BaseModel()
