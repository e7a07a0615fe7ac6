/*
 * Marker event with no fields; its type alone carries the signal.
 */
package com.quasanex.app.huov7.shop.model

class UnpaidOrderEvent
