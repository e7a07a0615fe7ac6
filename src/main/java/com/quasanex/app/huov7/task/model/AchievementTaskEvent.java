/*
 * Declares an empty class; an instance holds no fields or state.
 */
package com.quasanex.app.huov7.task.model;

public class AchievementTaskEvent {
}
