package com.quasanex.app.huov7.olduser_recurrence.model

/**
 * Posted when the home page becomes visible again.
 */
class HomePageVisEvent
