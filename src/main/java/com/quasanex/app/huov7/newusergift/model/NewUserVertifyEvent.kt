/*
 * An empty class with no members, so instances carry nothing but their type.
 */
package com.quasanex.app.huov7.newusergift.model

class NewUserVertifyEvent {
}
