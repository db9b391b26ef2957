package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequency

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's feedback frequency screen was shown (name chosen beside the other screens'). */
object FeedbackFrequencyScreen : AnalyticsEvent {
    override val name: String get() = "onboarding_feedback_frequency_scrn"
}
