/*
 * Field-less event class; instances carry no data beyond their type.
 */
package com.quasanex.app.huov7.video.model

class LoginCancelEvent
