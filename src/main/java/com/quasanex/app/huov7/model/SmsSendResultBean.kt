package com.quasanex.app.huov7.model

/**
 * Answer of sms/send; its arrival is all the caller needs.
 */
class SmsSendResultBean
