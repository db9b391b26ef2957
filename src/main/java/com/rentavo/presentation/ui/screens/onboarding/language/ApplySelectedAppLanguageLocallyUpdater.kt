/*
 * Returns a suspending updater that copies the onboarding state with appLanguage replaced by the
 * given tag.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import unnamed.OnboardingInfoEntity

internal fun ApplySelectedAppLanguageLocallyUpdater(localeTag: String): suspend (OnboardingInfoEntity) -> OnboardingInfoEntity =
    { state ->
        state.copy(appLanguage = localeTag)
    }
