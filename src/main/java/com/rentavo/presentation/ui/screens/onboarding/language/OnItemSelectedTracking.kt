/*
 * Sends a language-selected analytics event with the row option's native name, casting the tracker
 * to AnalyticsManager and the option to LanguageOption.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import analyticsevents.LanguageSelectedEvent
import com.rentavo.presentation.analytics.AnalyticsManager
import languageitems.LanguageRowItem
import languages.LanguageOption

internal suspend fun OnboardingLanguageViewModelImpl.trackLanguageSelected(row: LanguageRowItem) {
    (analyticsTracker as AnalyticsManager).track(LanguageSelectedEvent((row.option as LanguageOption).nativeName), null)
}
