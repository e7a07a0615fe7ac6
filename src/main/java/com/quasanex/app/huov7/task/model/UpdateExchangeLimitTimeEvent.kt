/*
 * Declares an empty class whose instances carry no fields, only their type.
 */
package com.quasanex.app.huov7.task.model

class UpdateExchangeLimitTimeEvent
