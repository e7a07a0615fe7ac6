package com.quasanex.app.huov7.game_activites.model

/**
 *
 *申领奖励
 *
 */

data class ApplyRewardDataBean (
    /**
     * 商品类型 1.第三方实物，2.第三方礼券 3.平台实物，4.平台礼券 8.折扣券（折扣码）10.二维码 11.充值卡，充值链接 13游戏礼包码
     */
    var type: Int = 0,

    /**
     *商品名
     */
    var name : String ="",

    /**
     * 申领开始日期
     */
    var startDate: String = "",

    /**
     * 申领结束日期
     */
    var endDate: String = "",

    /**
     * 赠币日期
     */
    var locationTime: Long = 0,

    /**
     *赠币时长：1：当日赠送 2.次日 3:3个工作日
     */
    var givenTimeType : Int = 0,

    /***
     * 申领小号列表
     */
    var smallAccountList : ArrayList<SmallAccountBean> = arrayListOf(),


)
