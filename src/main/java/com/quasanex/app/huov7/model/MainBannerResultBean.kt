/*
 * Extends BaseModel with a required BannerDataBean payload named data, with no default.
 */
package com.quasanex.app.huov7.model

data class MainBannerResultBean (var data: BannerDataBean) : BaseModel()
