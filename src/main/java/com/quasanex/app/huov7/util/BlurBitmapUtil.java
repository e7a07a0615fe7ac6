/*
 * Declares BlurBitmapUtil in the util package; the class has no fields or methods.
 */
package com.quasanex.app.huov7.util;

public class BlurBitmapUtil {
}
