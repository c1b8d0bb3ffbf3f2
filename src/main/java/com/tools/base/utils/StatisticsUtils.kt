package com.tools.base.utils

/** Counts an event of a category (the notification's shows): handed to the event log. */
object StatisticsUtils {
    @JvmStatic
    fun track(category: String, event: String) = EventLogger.logEvent(category, event)
}
