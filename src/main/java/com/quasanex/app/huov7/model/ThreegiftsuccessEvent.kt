package com.quasanex.app.huov7.model

//三个礼包成功
class ThreegiftsuccessEvent{
}
