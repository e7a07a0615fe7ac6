/*
 * Declares an empty class with no fields, so it holds no data beyond its type.
 */
package com.quasanex.app.huov7.model

class MainTitleBean
