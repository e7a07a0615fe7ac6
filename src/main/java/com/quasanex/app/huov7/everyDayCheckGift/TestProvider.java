/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.quasanex.app.huov7.everyDayCheckGift;

class TestProvider {
}
