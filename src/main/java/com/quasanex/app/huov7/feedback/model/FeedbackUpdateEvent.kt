/*
 * A class with no fields or members, so an instance carries only its type.
 */
package com.quasanex.app.huov7.feedback.model

class FeedbackUpdateEvent
