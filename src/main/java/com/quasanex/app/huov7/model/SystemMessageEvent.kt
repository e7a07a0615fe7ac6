package com.quasanex.app.huov7.model

/**
 * Posted when one system message was marked read, so the list redraws.
 */
class SystemMessageEvent
