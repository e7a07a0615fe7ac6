/*
 * Declares a class with no properties, methods or constructor parameters.
 */
package com.quasanex.app.huov7.model

class HideGameLoadingEvent
