package com.quasanex.app.huov7.model

/**
 * 加密数据
 */
data class EncryptAgentResultBean(
        var data:EncryptAgent
): BaseModel()
