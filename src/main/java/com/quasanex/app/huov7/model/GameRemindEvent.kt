/*
 * Bundles a NewGameTrailerDataBean with two TextView references, holding the views themselves
 * rather than their text.
 */
package com.quasanex.app.huov7.model

import android.widget.TextView

data class GameRemindEvent(var gameBean: NewGameTrailerDataBean, var tvRemind: TextView, var tvPreCpunt: TextView)
