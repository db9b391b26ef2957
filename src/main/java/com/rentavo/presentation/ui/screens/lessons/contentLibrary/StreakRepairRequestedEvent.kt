package com.rentavo.presentation.ui.screens.lessons.contentLibrary

import com.rentavo.analytics.AnalyticsEvent

/** The streak repair offer shown on the lessons library (sent under the repair popup's event name). */
data object StreakRepairRequestedEvent : AnalyticsEvent {
    override val name: String get() = "streak_repair_popup"
}
