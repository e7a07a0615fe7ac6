/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package com.quasanex.app.huov7.honor_vip.model

class DoubleCardBuyFailEvent
