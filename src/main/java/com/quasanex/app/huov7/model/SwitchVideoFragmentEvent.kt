/*
 * Declares an empty class with no fields, so only its type carries meaning.
 */
package com.quasanex.app.huov7.model

class SwitchVideoFragmentEvent{
}
