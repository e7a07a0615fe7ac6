package com.quasanex.app.huov7.model

/**
 * The row of scrolling text adverts on the home page.
 */
data class TjAdText(var adTextList: MutableList<AdImage> = ArrayList())
