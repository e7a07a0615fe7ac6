/*
 * An empty class: instances hold no state, and only the type distinguishes them.
 */
package com.quasanex.app.huov7.task.model

class OpenWechatEvent
