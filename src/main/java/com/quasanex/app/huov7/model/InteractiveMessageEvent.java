/*
 * Empty marker type with no fields; only its type carries meaning when it is passed around.
 */
package com.quasanex.app.huov7.model;

public class InteractiveMessageEvent {
}
