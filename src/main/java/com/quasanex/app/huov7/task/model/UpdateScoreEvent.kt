/*
 * A field-less class, so an instance signals only by its type.
 */
package com.quasanex.app.huov7.task.model

class UpdateScoreEvent
