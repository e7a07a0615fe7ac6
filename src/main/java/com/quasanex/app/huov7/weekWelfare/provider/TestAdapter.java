/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.quasanex.app.huov7.weekWelfare.provider;

class TestAdapter {}
