/*
 * Pairs a StartServerGameBean with a TextView; both properties are read-only.
 */
package com.quasanex.app.huov7.model

import android.widget.TextView

data class StartServerReservationEvent(
        val gameBean: StartServerGameBean,
        val view: TextView
        )
