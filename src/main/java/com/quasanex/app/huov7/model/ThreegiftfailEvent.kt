package com.quasanex.app.huov7.model

//三个礼包失败
class ThreegiftfailEvent{
}
