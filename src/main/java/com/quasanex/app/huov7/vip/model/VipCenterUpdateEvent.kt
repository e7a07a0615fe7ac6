/*
 * Declares an empty class, so an instance carries only its type.
 */
package com.quasanex.app.huov7.vip.model

class VipCenterUpdateEvent{
}
