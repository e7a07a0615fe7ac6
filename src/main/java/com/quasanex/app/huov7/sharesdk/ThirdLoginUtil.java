/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.quasanex.app.huov7.sharesdk;

public class ThirdLoginUtil {
}
