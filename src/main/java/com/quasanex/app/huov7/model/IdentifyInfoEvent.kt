/*
 * A class with no fields or methods, so its instances carry no data.
 */
package com.quasanex.app.huov7.model

class IdentifyInfoEvent {
}
