/*
 * Declares an empty class with no fields, methods or state.
 */
package com.quasanex.app.huov7.statusbarutil;

public class StatusBarUtilsNew {
}
