/*
 * Groups one AdImageKeyBean for the banner with a list of activity AdImage entries.
 */
package com.quasanex.app.huov7.model

data class BannerDataBean(
    var bannerList: AdImageKeyBean,
    var activityList: List<AdImage>
)
