/*
 * Has no fields or members, so an instance carries nothing beyond its type.
 */
package com.quasanex.app.huov7.newusergift.model

class NewUserBindPhoneEvent
