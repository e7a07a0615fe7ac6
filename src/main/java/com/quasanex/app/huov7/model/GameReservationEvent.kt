/*
 * Pairs a NewGameModel with a TextView in one value whose references can't be reassigned.
 */
package com.quasanex.app.huov7.model

import android.widget.TextView

data class GameReservationEvent (val gameBean: NewGameModel,val view: TextView)
