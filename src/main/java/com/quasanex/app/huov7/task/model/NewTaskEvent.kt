/*
 * Declares an empty class whose instances carry no data, only their type.
 */
package com.quasanex.app.huov7.task.model

class NewTaskEvent
