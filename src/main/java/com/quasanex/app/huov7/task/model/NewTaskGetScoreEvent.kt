/*
 * Declares a field-less class, so each instance conveys nothing beyond its type.
 */
package com.quasanex.app.huov7.task.model

class NewTaskGetScoreEvent
