/*
 * Declares a public utility class with no fields or methods.
 */
package com.quasanex.app.huov7.video.util;

public class StorageUtil {
}
